/*
 * A non-instantiable static forwarder: attachHandleIfNeeded passes model, registry and lifecycle
 * unchanged to SavedStateHandleController.attachHandleIfNeeded.
 */
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/** Re-attaches a reused view model's saved-state handle to the registry and lifecycle. */
public final class SavedStateAttacher {

    private SavedStateAttacher() {
    }

    public static void attachHandleIfNeeded(StoredViewModel model, SavedStateRegistry registry, Lifecycle lifecycle) {
        SavedStateHandleController.attachHandleIfNeeded(model, registry, lifecycle);
    }
}
