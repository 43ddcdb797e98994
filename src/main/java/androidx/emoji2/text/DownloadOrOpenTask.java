/*
 * A runnable that, only when kind is 1, passes the context, the URL and a derived file name to
 * DownloadUtil.downloadOrOpen; other kinds do nothing. The connection arrives boxed in a ValueRef,
 * whose value must hold an HttpURLConnection by the time run is called.
 */
package androidx.emoji2.text;

import android.content.Context;

import java.io.File;
import java.net.HttpURLConnection;

import ad.DownloadUtil;
import app.collections.ValueRef;

/**
 * Kind 1: a download URL answered 200, so the file that it leads to is downloaded, or opened when
 * it already is, under its own name.
 */
public final class DownloadOrOpenTask implements Runnable {
    private final int kind;
    private final ValueRef connection;
    private final Context context;
    private final String url;

    public DownloadOrOpenTask(int kind, ValueRef connection, Context context, String url) {
        this.kind = kind;
        this.connection = connection;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The name is the last segment of the connection's URL path, without any query:
            // /files/app.apk gives app.apk. After redirects, the connection's URL can differ from
            // url.
            String fileName = new File(((HttpURLConnection) connection.value).getURL().getPath()).getName();
            DownloadUtil.downloadOrOpen(context, url, fileName);
        }
    }
}
