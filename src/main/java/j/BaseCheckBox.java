/*
 * A CheckBox subclass whose single constructor passes the context and attribute set straight to
 * the platform CheckBox.
 */
package j;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** The CheckBox base that themed check boxes extend; built with the platform check box style. */
public class BaseCheckBox extends CheckBox {
   public BaseCheckBox(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
