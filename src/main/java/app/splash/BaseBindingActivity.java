package app.splash;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import lazy.LazyValue;
import runtime.Host;

/**
 * An activity that shows its binding's root, then sets up its views and listeners.
 */
public abstract class BaseBindingActivity extends FragmentActivity {
    public final LazyValue<Host> contextProvider =
            new LazyValue<>(() -> new Host(getSupportFragmentManager(), getLifecycle()));
    private ViewBinding binding;

    public abstract ViewBinding createBinding();

    public abstract void initViews();

    public abstract void initListeners();

    public final ViewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        initViews();
        initListeners();
    }
}
