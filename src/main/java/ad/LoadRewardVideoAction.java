package ad;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import h4.a_2;

import app.collections.g_2;

public final class LoadRewardVideoAction extends g_2 implements a_2 {
   public final long sceneId;

   public LoadRewardVideoAction(long sceneId) {
      super(0);
      this.sceneId = sceneId;
   }

   @Override
   public final Object a() {
      KsLoadManager loadManager = KsAdSDK.getLoadManager();
      if (loadManager != null) {
         // With no load manager, nothing loads and no bid is recorded. The orientation value
         // matches RewardAdManager.buildScene.
         loadManager.loadRewardVideoAd((new KsScene.Builder(this.sceneId)).screenOrientation(1).build(), new RewardVideoResultListener(this.sceneId));
      }

      return a4.f_2.a;
   }
}
