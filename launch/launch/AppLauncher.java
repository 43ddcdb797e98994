/*
 * Runs one launch of the app end to end under Robolectric. A local ConfigServer serves
 * stubs/server/data on port 8765, and the app is pointed at it through the app.server system
 * property. The splash screen is built from the package's own launch intent, and the intent it
 * starts next builds MainActivity. Each of the first three navigation tabs is then clicked, the
 * main looper is run for a while, and the non-empty texts of that tab's fragment are printed by a
 * recursive walk over its views.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsafen.video.ui.activity.MainActivity;
import com.telsafen.video.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import stubs.ConfigServer;
import testing.AppTestBase;

/**
 * Starts the app under Robolectric as its launcher does, against the stand-in config server on
 * 127.0.0.1:8765 over stubs/server/data, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        try (ConfigServer server = ConfigServer.start(Paths.get("stubs/server/data"), 8765)) {
            // The property is set before any screen is built, because the splash screen starts
            // fetching as soon as it is set up.
            System.setProperty("app.server", server.url());
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            System.out.println("Splash screen: " + splash.getLocalClassName() + ", fetching " + server.url());
            // Waits until the splash screen has asked to start another activity. Peeking leaves
            // that intent queued, so getNextStartedActivity on the next line can take it.
            AppTestBase.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getShortClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Assumes the navigation bar has at least three children, and that the fragment
            // manager lists the tab fragments in the same order, so index tab finds the fragment
            // of the clicked tab.
            for (int tab = 0; tab < 3; tab++) {
                ViewGroup bar = main.findViewById(com.almanac.android.R.id.navigationBar);
                bar.getChildAt(tab).performClick();
                // Twenty rounds of 200 ms idling give 4 seconds of main-looper time. The short
                // real sleeps between rounds let background threads, such as a tab's network load,
                // post results that the next round then runs.
                for (int i = 0; i < 20; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    Thread.sleep(50);
                }
                System.out.println("Main screen, tab " + tab + " (" + ((TextView) bar.getChildAt(tab)).getText() + "):");
                // requireView throws if that fragment has not created its view by now.
                print(main.getSupportFragmentManager().getFragments().get(tab).requireView(), "  ");
            }
        }
    }

    /**
     * Walks the tree depth first in child order and prints every non-empty text. The indent is
     * passed down unchanged, so all lines share one indent.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
