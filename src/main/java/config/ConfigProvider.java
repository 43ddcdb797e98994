package config;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Provides the application's main-thread Handler.
 */
public final class ConfigProvider implements Function0<Handler> {
    public static final ConfigProvider instance = new ConfigProvider();

    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
