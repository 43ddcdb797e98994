package views;

/**
 * The binding of a fragment's views.
 */
public interface Binding extends binding.ViewBinding {
}
