/*
 * Pairs a fragment manager with a lifecycle in two final public fields, set once by the
 * constructor, so code can pass both together as one value.
 */
package runtime;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * What hosts an activity's pages: its fragment manager and lifecycle.
 */
public final class Host {
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;

    public Host(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }
}
