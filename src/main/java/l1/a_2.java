package l1;

/**
 * The binding of a list item's views.
 */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
