package com.telsafen.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bumptech.glide.ConfiguredApp;
import com.telsafen.video.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import ad.RewardAdManager;
import app.databinding.ActivitySplashBinding;
import testing.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

    private static String config(String onOff, int status) {
        String videoConf = "{\\\"name\\\":\\\"game.apk\\\",\\\"url\\\":\\\"http://127.0.0.1/game.apk\\\","
                + "\\\"package_name\\\":\\\"com.example.game\\\",\\\"status\\\":" + status + "}";
        return "{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"jj_start\":\"" + onOff
                + "\",\"online_package_configuration\":\"" + videoConf + "\",\"video_id\":\"8951000101,8951000102\"}}";
    }

    private static Intent awaitNextActivity(SplashActivity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startFetchesConfigThenOpensMainScreen() throws Exception {
        serve("config.json", config("1", 1));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        assertTrue(activity.getBinding() instanceof ActivitySplashBinding);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("default"));

        Intent next = awaitNextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("http://127.0.0.1/game.apk", ConfiguredApp.url);
        assertEquals("game.apk", ConfiguredApp.fileName);
        assertEquals("com.example.game", ConfiguredApp.packageName);
        assertTrue(Arrays.asList(8951000101L, 8951000102L).contains(RewardAdManager.sceneId));
    }

    @Test
    public void switchOffFinishesSplashAndStatusZeroKeepsDownload() throws Exception {
        serve("config.json", config("0", 1));
        SplashActivity off = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitNextActivity(off);
        assertTrue(off.isFinishing());
        assertNull(ConfiguredApp.url);

        serve("config.json", config("1", 0));
        awaitNextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertNull(ConfiguredApp.url);
        assertTrue(RewardAdManager.sceneId != 0);
    }

    @Test
    public void serverDownOrBadBodyStillOpensMainScreen() throws Exception {
        server.close();
        Intent next = awaitNextActivity(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        System.setProperty("app.server", (server = stubs.ConfigServer.start(folder.getRoot().toPath(), 0)).url());
        serve("config.json", "not json");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
        assertNull(ConfiguredApp.url);
    }

    @Test
    public void noNetworkToastsAndFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).clearAllNetworks();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
