package com.telsafen.video.logic.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import lazy.LazyValue;

import app.download.DownloadManagerProvider;

import ad.AppPrefs;

import com.bumptech.glide.ApkInstaller;

import check.Preconditions;

import java.util.LinkedHashSet;
import java.util.Set;

import bus.EventBus;

import event.DownloadCompletedEvent;

/**
 * Handles download-complete broadcasts. It records the finished URL and passes the local file path
 * on.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * The download manager is resolved lazily, on the first broadcast that needs it.
     */
    public final LazyValue downloadManagerHolder = new LazyValue<>(DownloadManagerProvider.INSTANCE);

    @Override
    public final void onReceive(Context context, Intent intent) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(intent, "intent");
        if (Preconditions.areEqual(intent.getAction(), "android.intent.action.DOWNLOAD_COMPLETE")) {
            // -1 stands for a missing id extra, and such broadcasts are ignored.
            long downloadId = intent.getLongExtra("extra_download_id", -1L);
            if (downloadId != -1L) {
                DownloadManager manager = (DownloadManager) downloadManagerHolder.getValue();
                try (Cursor cursor = manager.query((new DownloadManager.Query()).setFilterById(downloadId))) {
                    // A null or empty cursor means the manager has no row for this id, so nothing
                    // happens.
                    if (cursor != null && cursor.moveToFirst()) {
                        int uriIndex = cursor.getColumnIndex("uri");
                        int localUriIndex = cursor.getColumnIndex("local_uri");
                        // If either column is absent, processing stops without recording anything.
                        if (uriIndex != -1 && localUriIndex != -1) {
                            String url = cursor.getString(uriIndex);
                            String localUriText = cursor.getString(localUriIndex);
                            if (localUriText != null) {
                                Uri uri = Uri.parse(localUriText);
                                // Only file URIs yield a path that can be passed on. Any other scheme
                                // returns before the URL is recorded.
                                if (!Preconditions.areEqual(uri.getScheme(), "file")) {
                                    return;
                                }
                                String path = uri.getPath();
                                if (path == null) {
                                    return;
                                }
                                Preconditions.checkNotNullExpressionValue(url, "url");
                                // The stored set is copied rather than changed in place, because the
                                // set returned by getStringSet must not be modified. Duplicate URLs
                                // collapse, and insertion order is kept.
                                Set<String> urlSet = new LinkedHashSet<>();
                                Set<String> oldUrlSet = AppPrefs.getPreferences().getStringSet("downloaded_urls", null);
                                if (oldUrlSet != null) {
                                    urlSet.addAll(oldUrlSet);
                                }
                                urlSet.add(url);
                                // apply writes asynchronously, so the event below may be posted before
                                // the preference reaches disk.
                                AppPrefs.getPreferences().edit().putStringSet("downloaded_urls", urlSet).apply();
                                // 发送下载完成通知
                                DownloadCompletedEvent event = new DownloadCompletedEvent();
                                EventBus.getInstance().post(event);
                                ApkInstaller.install(context, path);
                            }
                        }
                    }
                }
            }
        }
    }
}
