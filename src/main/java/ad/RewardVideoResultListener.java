/*
 * Collects the bid for one scene. When results arrive, it compares the first ad's eCPM with the
 * best seen so far and records this scene id when the new bid is at least as high. Errors and
 * plain load callbacks are ignored.
 */
package ad;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import kotlin.Pair;

public final class RewardVideoResultListener implements KsLoadManager.RewardVideoAdListener {
   public final long sceneId;

   public RewardVideoResultListener(long sceneId) {
      this.sceneId = sceneId;
   }

   @Override
   public final void onError(int code, String message) {
   }

   @Override
   public final void onRewardVideoAdLoad(List ads) {
   }

   @Override
   public final void onRewardVideoResult(List ads) {
      if (ads != null && !ads.isEmpty()) {
         KsRewardVideoAd ad = (KsRewardVideoAd)ads.get(0);
         synchronized(RewardAdManager.lock) {
            // Keep the scene whose ad bids highest.
            if (ad.getECPM() >= ((Number)RewardAdManager.cachedEcpm.getSecond()).intValue()) {
               RewardAdManager.cachedEcpm = new Pair(this.sceneId, ad.getECPM());
            }
         }
      }
   }
}
