/*
 * Coordinates reward video ads across scenes. selectSceneIds picks a fallback scene and, for two
 * or more ids, starts one load per id. Those results feed RewardVideoResultListener, which keeps
 * the highest-eCPM scene in cachedEcpm under lock. buildScene turns that choice into a KsScene.
 * showRewardAd plays cachedAd when present, or loads and shows a fresh ad otherwise; either way,
 * another ad is then requested into the cache.
 */
package ad;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RewardAdManager {
   /**
    * Main-thread handler shared with RewardInteractionListener for its delayed tasks; video end
    * and skip clear every pending callback on it.
    */
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Set by LogRewardVideoListener and consumed once by showRewardAd; null means no preloaded ad.
    */
   public static KsRewardVideoAd cachedAd;
   public static volatile Pair cachedEcpm;
   /**
    * Guards the compare-and-replace of cachedEcpm in RewardVideoResultListener.
    */
   public static final Object lock;
   /**
    * Scene picked by selectSceneIds; it stays 0 until then, which buildScene treats as unset.
    */
   public static long sceneId;

   static {
      lock = new Object();
      // The pair is scene id and eCPM; starting at (0, Integer.MIN_VALUE) lets any first result
      // win, and id 0 tells buildScene that no bid has arrived.
      cachedEcpm = new Pair(0L, Integer.MIN_VALUE);
   }

   // Picks one scene at random and preloads an ad for every scene to compare bids.
    public static void selectSceneIds(List sceneIds) {
      // An empty list leaves sceneId unchanged; one id is used directly with no bid loads; a
      // longer list picks a random index, e.g. three ids give nextInt(3) in 0..2.
      switch(sceneIds.size()) {
      case 0:
         break;
      case 1:
         sceneId = ((Number)sceneIds.get(0)).longValue();
         break;
      default:
         int count = sceneIds.size();
         sceneId = ((Number)sceneIds.get(Random.Default.nextInt(count))).longValue();
         Iterator iterator = ((List)sceneIds).iterator();

         while(iterator.hasNext()) {
            long id = ((Number)iterator.next()).longValue();
            (new v1.ActionThread(new LoadRewardVideoAction(id))).start();
         }
      }

   }

   // Prefers the highest-bidding scene, then the selected one, then the default.
   public static KsScene buildScene() {
      // Example: cachedEcpm (42, 35) gives scene 42; with no bid yet and sceneId 0, the built-in
      // default id is used.
      long id;
      if (((Number)cachedEcpm.getFirst()).longValue() != 0L) {
         id = ((Number)cachedEcpm.getFirst()).longValue();
      } else {
         id = sceneId;
         if (id == 0L) {
            id = 8951000172L;
         }
      }

      KsScene scene = (new KsScene.Builder(id)).screenOrientation(1).build();
      Intrinsics.checkNotNullExpressionValue(scene, "Builder(id)\n            …AIT)\n            .build()");
      return scene;
   }

   /**
    * The callback later receives the updated watch count when the ad page closes. A cached ad that
    * is no longer enabled is dropped without showing anything on this call, and a replacement is
    * then requested into the cache.
    */
   public static void showRewardAd(FragmentActivity activity, Function1 callback) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      KsRewardVideoAd ad = cachedAd;
      KsLoadManager loadManager;
      KsScene scene;
      if (ad != null) {
         if (ad.isAdEnable()) {
            ad.setRewardAdInteractionListener(new RewardInteractionListener(activity, callback));
            ad.showRewardVideoAd(activity, null);
         }

         cachedAd = null;
         loadManager = KsAdSDK.getLoadManager();
         if (loadManager != null) {
            scene = buildScene();
            loadManager.loadRewardVideoAd(scene, new LogRewardVideoListener());
         }
      } else {
         // With nothing cached, the ad is shown from the load callback in ShowRewardVideoListener,
         // so it appears only after the load finishes.
         loadManager = KsAdSDK.getLoadManager();
         if (loadManager != null) {
            scene = buildScene();
            loadManager.loadRewardVideoAd(scene, new ShowRewardVideoListener(activity, callback));
         }
      }

   }
}
