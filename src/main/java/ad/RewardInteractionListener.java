/*
 * Tracks a user's reward video viewing. When playback starts, it toasts how many of three views
 * are done and schedules delayed tasks on the shared main handler. Ending or skipping the video
 * clears every pending callback on that handler. When the ad page closes, it increments the
 * persisted watched_times count and passes the new total to the callback.
 */
package ad;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.kwad.sdk.api.KsRewardVideoAd;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
   public final Activity activity;
   public final Function1 callback;
   public int watchedTimes;

    public RewardInteractionListener(Activity activity, Function1 callback) {
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public final void onAdClicked() {
   }

   @Override
   public final void onExtraRewardVerify(int extra) {
   }

   @Override
   public final void onPageDismiss() {
      // The count persists and keeps growing across dismissals, e.g. stored 2 becomes 3 and 3 is
      // passed to the callback.
      int watched = AppPrefs.getPreferences().getInt("watched_times", 0) + 1;
      AppPrefs.getPreferences().edit().putInt("watched_times", watched).apply();
      Function1 callback = this.callback;
      if (callback != null) {
         callback.invoke(watched);
      }

   }

   @Override
   public final void onRewardStepVerify(int taskType, int currentTaskStatus) {
   }

   @Override
   public final void onRewardVerify() {
   }

   @Override
   public final void onVideoPlayEnd() {
      RewardAdManager.mainHandler.removeCallbacksAndMessages((Object)null);
   }

   @Override
   public final void onVideoPlayError(int code, int extra) {
   }

   @Override
   public final void onVideoPlayStart() {
      // Example: a stored 4 gives progress 1, so the toast says 1 done and 2 to go; a stored 3
      // gives 0 done and 3 to go.
      int watched = AppPrefs.getPreferences().getInt("watched_times", 0);
      // Every third view unlocks the app.
      int progress = watched % 3;
      String text = "您已观看" + progress + "次广告，再观看" + (3 - progress) + "次可立即进入应用";
      Intrinsics.checkNotNullParameter(text, "text");
      androidx.activity.Toasts.show(text, Toast.LENGTH_SHORT);
      Handler handler = RewardAdManager.mainHandler;
      // WatchCountTask runs after 3 seconds unless an end or skip clears the handler first.
      handler.postDelayed(new androidx.activity.WatchCountTask(12, this), 3000L);
      // Only when the stored count is 0 is AdvanceDownloadTask scheduled, 5 seconds later; the
      // same clearing cancels it.
      if (watched == 0) {
         Activity activity = this.activity;
         a0.AdvanceDownloadTask task = new a0.AdvanceDownloadTask(activity, 1);
         handler.postDelayed(task, 5000L);
      }

   }

   @Override
   public final void onVideoSkipToEnd(long playDuration) {
      RewardAdManager.mainHandler.removeCallbacksAndMessages((Object)null);
   }
}
