/*
 * Load listener used when no ad was cached. On a successful load, it attaches a
 * RewardInteractionListener and shows the first ad at once. It then starts another load, whose
 * result LogRewardVideoListener keeps as the cached ad. Failures are only logged, and no load
 * follows them.
 */
package ad;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShowRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
   public final Activity activity;
   public final Function1 callback;


   public ShowRewardVideoListener(FragmentActivity activity, Function1 callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void onError(int code, String message) {
      String text = "AdUtil loadRewardVideoAd onError: code: " + code + ", msg: " + message;
      Log.e("lytest", text);
   }

   @Override
   public final void onRewardVideoAdLoad(List ads) {
      if (ads != null && !ads.isEmpty()) {
         Object lock = RewardAdManager.lock;
         KsRewardVideoAd ad = (KsRewardVideoAd)ads.get(0);
         // An ad that is not enabled is not shown, but the load below still runs.
         if (ad.isAdEnable()) {
            ad.setRewardAdInteractionListener(new RewardInteractionListener(this.activity, this.callback));
            ad.showRewardVideoAd(this.activity, null);
         }

         // Preload the next ad into the cache.
         KsLoadManager loadManager = KsAdSDK.getLoadManager();
         if (loadManager != null) {
            loadManager.loadRewardVideoAd(RewardAdManager.buildScene(), new LogRewardVideoListener());
         }
      }
   }

   @Override
   public final void onRewardVideoResult(List ads) {
   }
}
