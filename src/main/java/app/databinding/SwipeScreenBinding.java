/*
 * Holds the swipe screen's views as public finals, which the constructor fills once from views the
 * caller has already found. Nothing here checks any of them for null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of swipe_screen; the refresh layout stands under both of its names.
 */
public final class SwipeScreenBinding implements views.Binding {
    public final FrameLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipeToRefresh;
    public final RecyclerView contentView;
    public final View loadingView;

    public SwipeScreenBinding(FrameLayout root, SwipeRefreshLayout refreshLayout, RecyclerView contentView, View loadingView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        // swipeToRefresh is the very same object as refreshLayout, so code that uses either name
        // acts on one view.
        this.swipeToRefresh = refreshLayout;
        this.contentView = contentView;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
