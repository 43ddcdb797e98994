/*
 * Load listener for preloading. On failure it logs the code and message. On a successful load it
 * stores the first ad in RewardAdManager.cachedAd, where the next showRewardAd call picks it up. A
 * null or empty list leaves the cache as it was.
 */
package ad;

import android.util.Log;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public final class LogRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
   @Override
   public final void onError(int code, String message) {
      String text = "AdUtil loadCachedRewardVideoAd onError: code: " + code + ", msg: " + message;
      Log.e("lytest", text);
   }

   @Override
   public final void onRewardVideoAdLoad(List ads) {
      if (ads != null && !ads.isEmpty()) {
         Object lock = RewardAdManager.lock;
         // Keep the ad for the next show.
         RewardAdManager.cachedAd = (KsRewardVideoAd)ads.get(0);
      }
   }

   @Override
   public final void onRewardVideoResult(List ads) {
   }
}
