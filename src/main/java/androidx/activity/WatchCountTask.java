/*
 * A runnable that adds one to the listener's public watchedTimes only when kind is 12; other kinds
 * do nothing. The increment is a plain read-modify-write with no locking.
 */
package androidx.activity;

import ad.RewardInteractionListener;

/**
 * Kind 12: the reward video has played 3 seconds, which the listener counts in watchedTimes.
 */
public final class WatchCountTask implements Runnable {
    private final int kind;
    private final RewardInteractionListener listener;

    public WatchCountTask(int kind, RewardInteractionListener listener) {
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
