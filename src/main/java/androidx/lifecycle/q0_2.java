package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/** Re-attaches a reused view model's saved-state handle to the registry and lifecycle. */
public final class q0_2 {

    private q0_2() {
    }

    public static void a(w0_2 model, SavedStateRegistry registry, Lifecycle lifecycle) {
        SavedStateHandleController.attachHandleIfNeeded(model, registry, lifecycle);
    }
}
