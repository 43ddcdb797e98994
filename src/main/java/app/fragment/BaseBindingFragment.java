/*
 * Subclasses build their binding in inflateBinding, and the fragment keeps it in the public
 * binding field. The view and its data are then set up in a fixed order.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import views.Binding;

/**
 * A fragment that shows its binding's root, then loads its data and sets up its views.
 */
public abstract class BaseBindingFragment<T extends Binding> extends Fragment {
    public T binding;

    public abstract Binding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    public abstract void setupViews();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The unchecked cast is not verified at run time; a binding of another type fails only
        // where a subclass uses a member of T.
        binding = (T) inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before setupViews, and both run after the view exists, so both may use
        // binding. Data that arrives back on the main thread finds the views already set up by
        // setupViews.
        initData();
        setupViews();
    }
}
