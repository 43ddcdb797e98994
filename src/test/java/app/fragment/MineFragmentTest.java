/*
 * Robolectric tests that start MainActivity, find its MineFragment and check what it shows: the
 * avatar and nickname chosen by the stored personal_index, the stored id, the version name and the
 * cache size. They then drive the cache text through a resume and the clear-cache button, tap the
 * version row, and check BindingUtils.formatCacheSize at each unit boundary.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.almanac.android.R;
import com.telsafen.video.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ad.AppPrefs;
import testing.AppTestBase;
import views.BindingUtils;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestBase {

    /**
     * Returns the first attached MineFragment; get throws if there is none.
     */
    private static MineFragment mine(ActivityController<MainActivity> controller) {
        return (MineFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
    }

    @Test
    public void profileVersionAndCache() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment fragment = mine(controller);
        // Read after setup, when the index lookups below need a value from 0 to 3; the default of
        // -1 would make them throw.
        int index = AppPrefs.getPreferences().getInt("personal_index", -1);
        int[] avatars = {R.drawable.profile_image_one, R.drawable.profile_image_two,
                R.drawable.profile_image_three, R.drawable.profile_image_four};
        assertEquals(avatars[index], shadowOf(fragment.binding.avatar.getDrawable()).getCreatedFromResId());
        assertEquals(MineFragment.nicknames[index], fragment.binding.nickname.getText().toString());
        String id = "ID:" + AppPrefs.getPreferences().getInt("id", -1);
        assertEquals(id, fragment.binding.id.getText().toString());
        assertEquals("1.0", fragment.binding.versionName.getText().toString());

        // A second activity must show the same nickname and id, so both have to come from stored
        // values rather than being chosen again.
        MineFragment again = mine(Robolectric.buildActivity(MainActivity.class).setup());
        assertEquals(MineFragment.nicknames[index], again.binding.nickname.getText().toString());
        assertEquals(id, again.binding.id.getText().toString());

        ((android.view.ViewGroup) controller.get().findViewById(R.id.navigationBar)).getChildAt(2).performClick();
        // After the third navigation tab is clicked, idling the main looper runs the work that
        // click queued before cacheSize is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView size = fragment.binding.cacheSize;
        assertEquals("0B", size.getText().toString());
        // The 3000 bytes written to the cache directory appear only after pause and resume, as
        // 3000 / 1024 = 2.93KB.
        Files.write(new File(fragment.requireContext().getCacheDir(), "cached").toPath(), new byte[3000]);
        controller.pause().resume();
        assertEquals("2.93KB", size.getText().toString());

        // Clearing must both empty the cache directory and reset the text to 0B.
        fragment.binding.clearCache.performClick();
        assertEquals("0B", size.getText().toString());
        assertEquals(0, fragment.requireContext().getCacheDir().listFiles().length);

        fragment.binding.version.performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheSizeFormats() {
        assertEquals("1023B", BindingUtils.formatCacheSize(1023).toString());
        assertEquals("1.50KB", BindingUtils.formatCacheSize(1536).toString());
        // 2L << 20 is exactly 2 MB, while 5L << 40 goes past GB and must still be printed in GB.
        assertEquals("2.00MB", BindingUtils.formatCacheSize(2L << 20).toString());
        assertEquals("3.00GB", BindingUtils.formatCacheSize(3L << 30).toString());
        assertTrue(BindingUtils.formatCacheSize(5L << 40).toString().endsWith("GB"));
    }
}
