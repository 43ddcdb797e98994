/*
 * Starts APK downloads through the system DownloadManager and tracks them by URL. startDownload
 * enqueues a request and merges the returned id into a JSON map kept under the url_id_map
 * preference. downloadOrOpen reads that same map to find a URL's id and queries the manager for
 * its status. Depending on that status, it installs the finished file, shows a wait toast, or
 * calls startDownload again. showProgressNotification posts or replaces a single notification with
 * id 1, and adds an install action once progress reaches 100.
 */
package ad;

import a0.NotifyTask;
import a0.NotificationPoster;
import a0.NotificationAction;
import a0.NotificationBuilder;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.almanac.android.R;
import com.google.gson.Gson;
import com.telsafen.video.logic.receiver.DownloadReceiver;

import app.common.App2;

import kotlin.jvm.internal.Intrinsics;

import lazy.LazyValue;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DownloadUtil {
   public static final LazyValue downloadManagerHolder;
   public static long downloadId;
   public static final LazyValue executorHolder;
   public static volatile boolean isNotifying;
   public static final LazyValue targetFileHolder;
   public static final LazyValue tempFileHolder;
   public static final LazyValue<Handler> mainHandler;

   static {
      DownloadFactory provider = DownloadFactory.downloadManagerProvider;
      downloadManagerHolder = new LazyValue(provider);
      provider = DownloadFactory.executorProvider;
      executorHolder = new LazyValue(provider);
      provider = DownloadFactory.downloadDirProvider;
      targetFileHolder = new LazyValue(provider);
      provider = DownloadFactory.tempFileProvider;
      tempFileHolder = new LazyValue(provider);
      provider = DownloadFactory.mainHandlerProvider;
      mainHandler = new LazyValue(provider);
   }

   /**
    * Shows a start toast, enqueues the request, then reads, updates and writes back the whole
    * url_id_map preference so that earlier entries are kept.
    */
   public static void startDownload(Context context, String url, String fileName) {
      Toast.makeText(App2.getContext(), "开始下载，可在状态栏查看进度！", Toast.LENGTH_SHORT).show();
      Log.d("lytest", "downloadApk, url: " + url + ", fileName: " + fileName);
      // The request keeps the system notification visible while running and after completion,
      // saves to the app's external Downloads files directory under fileName, and sets the APK
      // package MIME type.
      DownloadManager.Request request = (new DownloadManager.Request(Uri.parse(url))).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName).setMimeType("application/vnd.android.package-archive");
      // enqueue returns the id that downloadOrOpen later uses to query this download's status.
      long id = ((DownloadManager)downloadManagerHolder.getValue()).enqueue(request);

      // Remember the download id for this URL.
      LazyValue prefsGsonHolder = AppPrefs.gsonHolder;
      // A fresh LinkedHashMap stays mutable even when nothing is stored; with no saved JSON, the
      // string is null, Gson returns null, and the check below skips the merge.
      Map urlIds = new LinkedHashMap();
      Gson gson = (Gson)prefsGsonHolder.getValue();
      SharedPreferences preferences = AppPrefs.getPreferences();
      String json = preferences.getString("url_id_map", (String)null);
      LazyValue mapTypeHolder = AppPrefs.mapTypeHolder;
      Object mapType = mapTypeHolder.getValue();
      Intrinsics.checkNotNullExpressionValue(mapType, "<get-mapType>(...)");
      Map savedIds = (Map)gson.fromJson(json, (Type)mapType);
      if (savedIds != null) {
         urlIds.putAll(savedIds);
      }

      // Example: stored {u1=5}, new url u2 with id 9 gives {u1=5, u2=9}; repeating u1 with id 12
      // replaces 5 with 12.
      urlIds.put(url, id);
      SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
      Gson writer = (Gson)prefsGsonHolder.getValue();
      Object writeType = mapTypeHolder.getValue();
      Intrinsics.checkNotNullExpressionValue(writeType, "<get-mapType>(...)");
      String updatedJson = writer.toJson(urlIds, (Type)writeType);
      // apply updates the in-memory preferences at once, so the next getString of url_id_map
      // already sees this id.
      editor.putString("url_id_map", updatedJson).apply();
   }

   // Installs a finished download, reports one in progress, or starts a new one.
   public static void downloadOrOpen(Context context, String url, String fileName) {
      // The map is read fresh from preferences on each call; with no stored JSON, urlIds is null
      // and control reaches startDownload at the end.
      Gson gson = (Gson)AppPrefs.gsonHolder.getValue();
      SharedPreferences preferences = AppPrefs.getPreferences();
      String json = preferences.getString("url_id_map", (String)null);
      Object mapType = AppPrefs.mapTypeHolder.getValue();
      Intrinsics.checkNotNullExpressionValue(mapType, "<get-mapType>(...)");
      Map urlIds = (Map)gson.fromJson(json, (Type)mapType);
      Long id;
      if (urlIds != null) {
         // A URL that was never stored yields null here, which also leads to a new download.
         id = (Long)urlIds.get(url);
      } else {
         id = null;
      }

      if (id != null) {
         // try-with-resources closes the cursor on every exit, including the early returns inside;
         // the id filter matches at most one row.
         try (Cursor cursor = ((DownloadManager)downloadManagerHolder.getValue()).query((new DownloadManager.Query()).setFilterById(id))) {
            // When the saved id has no row, a new download starts. When its status or path cannot be
            // read, the method returns without starting one.
            if (cursor == null || !cursor.moveToFirst()) {
               startDownload(context, url, fileName);
               return;
            }

            int status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            // getColumnIndex returns -1 when the column is absent.
            if (status == -1) {
               return;
            }

            // The same variable first held the column index and now holds the status value read
            // from it.
            status = cursor.getInt(status);
            // Pending and running downloads only show a wait toast, and a successful one opens the
            // finished file. Any other status falls through to a new download.
            if (status != DownloadManager.STATUS_PENDING && status != DownloadManager.STATUS_RUNNING) {
               if (status == DownloadManager.STATUS_SUCCESSFUL) {
                  int uriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                  if (uriColumn == -1) {
                     return;
                  }

                  String path = cursor.getString(uriColumn);
                  if (path == null) {
                     return;
                  }

                  path = Uri.parse(path).getPath();
                  if (path != null) {
                     com.bumptech.glide.ApkInstaller.install(context, path);
                  }

                  return;
               }
            } else {
                androidx.activity.Toasts.show("正在下载文件，请稍候。", Toast.LENGTH_SHORT);
                return;
            }
         }
      }

      // Reached when no id is stored, or the stored download's status is neither pending, running
      // nor successful.
      startDownload(context, url, fileName);
   }

   /**
    * Each call builds one notification and posts it with null tag and id 1, so it replaces the
    * previous one; progress is a percentage against a max of 100, and any negative value makes the
    * bar indeterminate.
    */
   public static void showProgressNotification(int progress) {
      // Without the notification permission, it returns before a notification is built.
      if (ContextCompat.checkSelfPermission(App2.getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
         return;
      NotificationBuilder builder = new NotificationBuilder(App2.getContext(), "default");
      builder.notification.icon = R.drawable.icon;
      builder.progressMax = 100;
      builder.progress = progress;
      builder.progressIndeterminate = progress < 0;
      builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
      builder.priority = 0;
      builder.category = Notification.CATEGORY_PROGRESS;
      builder.onlyAlertOnce = true;
      // Only exactly 100 counts as finished: the title becomes the configured file name plus a
      // completion suffix, and both tapping and the install action send a broadcast to
      // DownloadReceiver.
      if (progress == 100) {
         builder.contentTitle = NotificationBuilder.limitCharSequenceLength(com.bumptech.glide.ConfiguredApp.fileName.concat("下载完成"));
         int flags;
         // FLAG_IMMUTABLE exists from API 23; older versions pass no flags.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
         } else {
            flags = 0;
         }

         // Request code 0 with the same explicit intent each time makes every call resolve to the
         // same PendingIntent.
         PendingIntent installIntent = PendingIntent.getBroadcast(App2.getContext(), 0, new Intent(App2.getContext(), DownloadReceiver.class), flags);
         builder.contentIntent = installIntent;
         builder.actions.add(new NotificationAction(0, "安装", installIntent));
      } else {
         builder.contentTitle = NotificationBuilder.limitCharSequenceLength(com.bumptech.glide.ConfiguredApp.fileName.concat("正在下载中..."));
      }

      Context context = App2.getContext();
      NotificationPoster poster = new NotificationPoster(context);
      Notification notification = builder.build();
      Bundle extras = notification.extras;
      // When the extras request a side channel, the notification goes to the poster as a
      // NotifyTask and any direct notification with id 1 is cancelled; otherwise it is posted
      // directly with id 1.
      if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
         poster.post(new NotifyTask(context.getPackageName(), notification));
         poster.notificationManager.cancel((String)null, 1);
      } else {
         poster.notificationManager.notify((String)null, 1, notification);
      }

   }
}
