package o0;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** Reads and sets a compound button's button tint list through CompoundButtonCompat. */
public final class b_2 {
   private b_2() {
   }

   /** The button's tint list, or null when none is set. */
   public static ColorStateList a(CompoundButton button) {
      return CompoundButtonCompat.getButtonTintList(button);
   }

   /** Sets the button's tint list; null removes it. */
   public static void c(CompoundButton button, ColorStateList tint) {
      CompoundButtonCompat.setButtonTintList(button, tint);
   }
}
