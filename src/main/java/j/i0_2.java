package j;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The CheckBox base that themed check boxes extend; built with the platform check box style. */
public class i0_2 extends CheckBox {
   public i0_2(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
