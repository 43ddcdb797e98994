package com.telsafen.video.logic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lazy.LazyValue;

import ad.DownloadUtil;

import com.bumptech.glide.ApkInstaller;

import check.Preconditions;

import java.io.File;

/**
 * Runs for any broadcast it receives and passes the context and the holder's file to
 * ApkInstaller.install. The intent is only null-checked.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(intent, "intent");
        ApkInstaller.install(context, (File) DownloadUtil.targetFileHolder.getValue());
    }
}
