package binding;

/**
 * The binding of an activity's views.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
