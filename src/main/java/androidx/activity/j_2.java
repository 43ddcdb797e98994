package androidx.activity;

import ad.RewardInteractionListener;

/**
 * Kind 12: the reward video has played 3 seconds, which the listener counts in watchedTimes.
 */
public final class j_2 implements Runnable {
    private final int kind;
    private final RewardInteractionListener listener;

    public j_2(int kind, RewardInteractionListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 12) {
            listener.watchedTimes++;
        }
    }
}
