// Stand-in for the KS ad SDK's reward-video ad. Showing it plays no video: it tells the listener
// that play started, and PLAY_MS later that it ended, the reward was earned and the page closed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class KsRewardVideoAd {
    public static final long PLAY_MS = 15000;
    private final int ecpm;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, Object config) {
        RewardAdInteractionListener shown = listener;
        shown.onVideoPlayStart();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            shown.onVideoPlayEnd();
            shown.onRewardVerify();
            shown.onPageDismiss();
        }, PLAY_MS);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int extra);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);
    }
}
