package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import ad.AppPrefs;
import ad.RewardAdManager;
import stubs.ConfigServer;

/**
 * Points the app at the stand-in config server over a temporary folder, and clears the app's
 * process-wide state between tests.
 */
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ConfigServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps its roots for the process; each test has folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = ConfigServer.start(folder.getRoot().toPath(), 0);
        System.setProperty("app.server", server.url());
        com.bumptech.glide.ConfiguredApp.url = null;
        com.bumptech.glide.ConfiguredApp.fileName = "app.apk";
        com.bumptech.glide.ConfiguredApp.packageName = null;
        RewardAdManager.sceneId = 0;
        RewardAdManager.cachedAd = null;
        RewardAdManager.cachedEcpm = new kotlin.Pair(0L, Integer.MIN_VALUE);
        ad.DownloadUtil.isNotifying = false;
        AppPrefs.getPreferences().edit().clear().commit();
    }

    @After
    public void stopServer() {
        server.close();
        System.clearProperty("app.server");
    }

    /** Writes a file that the server serves: config.json, apps.json or files/NAME. */
    protected Path serve(String name, String text) throws IOException {
        Path file = folder.getRoot().toPath().resolve(name);
        Files.createDirectories(file.getParent());
        return Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Waits for the app to start an activity with this action, passing over the others. */
    public static Intent awaitStarted(String action) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent intent;
            while (found[0] == null
                    && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                found[0] = action.equals(intent.getAction()) ? intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper, letting time pass, until the condition holds (at most 20 s). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
