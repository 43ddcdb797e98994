package ad;

import com.telsafen.video.MyApplication;

public final class DownloadUrlErrorToast implements Runnable {
   @Override
   public final void run() {
      MyApplication app = MyApplication.instance;
      androidx.activity.Toasts.show("下载地址错误！", 0);
   }
}
