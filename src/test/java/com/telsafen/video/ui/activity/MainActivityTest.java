package com.telsafen.video.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.almanac.android.R;
import com.kwad.sdk.api.KsRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import ad.AppPrefs;
import ad.RewardAdManager;
import testing.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSelectPagesAndMask() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        LinearLayout bar = activity.findViewById(R.id.navigationBar);
        View mask = activity.findViewById(R.id.mask);

        assertEquals(3, pager.getAdapter().getItemCount());
        assertFalse(pager.isUserInputEnabled());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bar.getChildAt(1).isSelected());
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        bar.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(bar.getChildAt(1).isSelected());
        assertEquals(View.GONE, mask.getVisibility());

        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, mask.getVisibility());
        assertEquals("应版权方要求，需要观看视频解锁后才能观看全部内容", ShadowToast.getTextOfLatestToast());

        AppPrefs.getPreferences().edit().putInt("watched_times", 4).commit();
        bar.getChildAt(1).performClick();
        assertEquals("再观看2次即可进入应用", ShadowToast.getTextOfLatestToast());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thirdRewardVideoEntersTheConfiguredApp() throws Exception {
        serve("files/game.apk", "apk bytes");
        com.bumptech.glide.ConfiguredApp.url = server.url() + "/files/game.apk";
        com.bumptech.glide.ConfiguredApp.fileName = "game.apk";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View unlock = activity.findViewById(R.id.unlockButton);

        for (int view = 1; view <= 3; view++) {
            unlock.performClick();
            int progress = view - 1;
            await(() -> ("您已观看" + progress + "次广告，再观看" + (3 - progress) + "次可立即进入应用")
                    .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(KsRewardVideoAd.PLAY_MS));
            assertEquals(view, AppPrefs.getPreferences().getInt("watched_times", 0));
            if (view < 3) {
                await(() -> RewardAdManager.cachedAd != null);
            }
        }

        Intent install = awaitStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(activity.getExternalFilesDir("Download"), "game.apk");
        assertEquals("apk bytes", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void sceneChoicePrefersBestBidThenChosenThenDefault() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(8951000172L, RewardAdManager.buildScene().posId);

        RewardAdManager.selectSceneIds(Arrays.asList(8951000101L, 8951000102L));
        assertTrue(RewardAdManager.sceneId == 8951000101L || RewardAdManager.sceneId == 8951000102L);
        assertEquals(RewardAdManager.sceneId, RewardAdManager.buildScene().posId);
        await(() -> ((Number) RewardAdManager.cachedEcpm.getFirst()).longValue() == 8951000102L);
        assertEquals(8951000102L, RewardAdManager.buildScene().posId);
    }
}
