package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.almanac.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The material tint list follows setUseMaterialThemeColors. */
@RunWith(RobolectricTestRunner.class)
public class ThemedCheckBoxTest {
    @Test
    public void tintListOnAndOff() {
        ThemedCheckBox box = new ThemedCheckBox(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        box.setUseMaterialThemeColors(true);
        // Enabled and checked: the accent at full opacity.
        assertEquals(0xFFE53935, box.getButtonTintList().getColorForState(ThemedCheckBox.checkedStates[0], 0));
        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());
    }
}
