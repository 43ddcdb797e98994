package collection;

/**
 * A view with its index among its siblings.
 */
public final class IndexedView {
    public final int index;
    public final Object view;

    public IndexedView(int index, Object view) {
        this.index = index;
        this.view = view;
    }
}
