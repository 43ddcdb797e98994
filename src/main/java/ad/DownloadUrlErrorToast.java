/*
 * Runnable that shows a short toast saying the download address is wrong.
 */
package ad;

import android.widget.Toast;

public final class DownloadUrlErrorToast implements Runnable {
   @Override
   public final void run() {
      androidx.activity.Toasts.show("下载地址错误！", Toast.LENGTH_SHORT);
   }
}
