// Stand-in for the KS ad SDK's entry point (com.kwad.sdk.api), which can't be had here: init
// keeps the config, and from then on getLoadManager hands out the stand-in load manager.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    public static void init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager();
    }

    /** Null until the SDK is initialised. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
