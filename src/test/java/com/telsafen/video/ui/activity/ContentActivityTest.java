package com.telsafen.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.almanac.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.fragment.RecomFragment;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    private static String openedTitle(int viewId, RecomFragment fragment) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Earlier starts, such as the permission request, are passed over.
        }
        fragment.requireView().findViewById(viewId).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getCharSequenceExtra("title").toString();
    }

    @Test
    public void videoTabTilesOpenContentWithTheirTitles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecomFragment fragment = (RecomFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecomFragment).findFirst().get();

        assertEquals("性欲旺盛未亡人", openedTitle(R.id.header, fragment));
        assertEquals(fragment.binding.oneText.getText().toString(), openedTitle(R.id.one, fragment));
        assertEquals(fragment.binding.tenText.getText().toString(), openedTitle(R.id.ten, fragment));
        assertEquals(fragment.binding.nineText.getText().toString(), openedTitle(R.id.nine, fragment));
    }

    @Test
    public void contentShowsTitleRefreshesAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("title", "推荐一");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        ContentActivity first = controller.get();
        assertEquals("推荐一", ((TextView) first.findViewById(R.id.title)).getText().toString());

        first.findViewById(R.id.refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContentActivity reloaded = controller.get();
        assertNotSame(first, reloaded);
        assertEquals("推荐一", ((TextView) reloaded.findViewById(R.id.title)).getText().toString());
        assertFalse(reloaded.isFinishing());

        reloaded.findViewById(R.id.back).performClick();
        assertTrue(reloaded.isFinishing());
    }
}
