/*
 * Checkbox that can tint its button with colours taken from the current theme. The tint list is
 * built once per view from the activated, on-surface and surface theme colours, then reused.
 * setUseMaterialThemeColors applies or removes it. onAttachedToWindow applies it again when the
 * flag is set but no button tint is present.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.bumptech.glide.ContextUtils;
import com.kwad.sdk.R;

import androidx.core.widget.CompoundButtonCompat;

import j.BaseCheckBox;

public final class ThemedCheckBox extends BaseCheckBox {
   /**
    * Four state rows in fixed order, matched by index to the colour array: enabled checked,
    * enabled unchecked, disabled checked, disabled unchecked; ColorStateList uses the first row
    * that matches.
    */
   public static final int[][] checkedStates = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   public ColorStateList materialTintList;
   public boolean useMaterialThemeColors;

   private ColorStateList getMaterialThemeColorsTintList() {
      // Built only on the first request and then kept in the field for later calls.
      if (this.materialTintList == null) {
         int activatedColor = ContextUtils.getThemeColor(this, R.attr.colorControlActivated);
         int onSurfaceColor = ContextUtils.getThemeColor(this, com.almanac.android.R.attr.colorOnSurface);
         int surfaceColor = ContextUtils.getThemeColor(this, com.almanac.android.R.attr.colorSurface);
         // Colours blended over the surface colour at decreasing opacity for each state.
         this.materialTintList = new ColorStateList(checkedStates, new int[]{ContextUtils.layer(surfaceColor, 1.0F, activatedColor), ContextUtils.layer(surfaceColor, 0.54F, onSurfaceColor), ContextUtils.layer(surfaceColor, 0.38F, onSurfaceColor), ContextUtils.layer(surfaceColor, 0.38F, onSurfaceColor)});
      }

      return this.materialTintList;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint already set before attach is kept; only a missing tint is replaced.
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean use) {
      this.useMaterialThemeColors = use;
      // Passing false clears the button tint entirely, whichever tint was set.
      if (use) {
         CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         CompoundButtonCompat.setButtonTintList(this, (ColorStateList)null);
      }

   }

   /**
    * Both arguments go to BaseCheckBox; the flag starts false, so no theme tint applies until
    * setUseMaterialThemeColors(true) is called.
    */
   public ThemedCheckBox(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
