/*
 * No-argument function that requests a reward video ad for one scene id, with screen orientation
 * 1, and routes the result to RewardVideoResultListener, which records that scene's bid. It does
 * nothing when the SDK has no load manager, and it always returns Unit.
 */
package ad;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadRewardVideoAction extends Lambda implements Function0 {
   public final long sceneId;

   public LoadRewardVideoAction(long sceneId) {
      super(0);
      this.sceneId = sceneId;
   }

   @Override
   public final Object invoke() {
      KsLoadManager loadManager = KsAdSDK.getLoadManager();
      if (loadManager != null) {
         loadManager.loadRewardVideoAd((new KsScene.Builder(this.sceneId)).screenOrientation(1).build(), new RewardVideoResultListener(this.sceneId));
      }

      return Unit.INSTANCE;
   }
}
