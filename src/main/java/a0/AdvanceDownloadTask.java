/*
 * A runnable that calls FileDownloadTask.start(false) only when kind is 1; any other kind does
 * nothing. The activity passed in is not kept.
 */
package a0;

import android.app.Activity;

import ad.FileDownloadTask;

/**
 * Kind 1: five seconds into the first reward video, starts fetching the configured app, without
 * opening it, so that it is ready when the app is entered.
 */
public final class AdvanceDownloadTask implements Runnable {
    private final int kind;

    public AdvanceDownloadTask(Activity activity, int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FileDownloadTask.start(false);
        }
    }
}
