/*
 * Robolectric tests of SwipeScreen: the app list it loads from apps.json, the per-row download
 * button that works through the system DownloadManager, and the download-complete broadcast that
 * records a URL and installs. Before each test two apps are listed and only a.apk is served. Two
 * preferences tie the parts together: url_id_map maps a URL to its DownloadManager id, and
 * downloaded_urls holds URLs whose app shows STATUS_INSTALL. Checks go through await wherever the
 * list or the effect of a click may arrive later.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almanac.android.R;
import com.telsafen.video.logic.model.App;
import com.telsafen.video.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;

import ad.AppPrefs;
import testing.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class SwipeScreenTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    private String urlA;
    private String urlB;

    @Before
    public void serveApps() throws Exception {
        urlA = server.url() + "/files/a.apk";
        urlB = server.url() + "/files/b.apk";
        serve("files/a.apk", "a");
        serveList(urlA, urlB);
    }

    /**
     * Builds a JSON array giving item i the id i, the name appi, an empty iconUrl and the given
     * downloadUrl, for example [{"id":0,"name":"app0","iconUrl":"","downloadUrl":"…a.apk"},…].
     */
    private void serveList(String... urls) throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < urls.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"app").append(i)
                    .append("\",\"iconUrl\":\"\",\"downloadUrl\":\"").append(urls[i]).append("\"}");
        }
        serve("apps.json", json.append("]").toString());
    }

    /**
     * Starts a fresh MainActivity each time and waits until the SwipeScreen adapter holds the
     * expected number of apps.
     */
    private SwipeScreen openSwipeTab(int expectedApps) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwipeScreen screen = (SwipeScreen) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SwipeScreen).findFirst().get();
        await(() -> screen.appAdapter.getItemCount() == expectedApps);
        return screen;
    }

    private App item(SwipeScreen screen, int position) {
        return (App) screen.appAdapter.getCurrentList().get(position);
    }

    /**
     * Waits for the row's view holder to exist before clicking, since a row that is not laid out
     * has none.
     */
    private void clickDownload(SwipeScreen screen, int position) {
        await(() -> screen.binding.contentView.findViewHolderForAdapterPosition(position) != null);
        screen.binding.contentView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button).performClick();
    }

    @Test
    public void listShowsAppsMarksInstalledAndRefreshes() throws Exception {
        // Marking urlB as downloaded before the list opens makes the second row STATUS_INSTALL
        // with the installed label, while the first stays STATUS_DOWNLOAD.
        AppPrefs.getPreferences().edit().putStringSet("downloaded_urls", Collections.singleton(urlB)).commit();
        SwipeScreen screen = openSwipeTab(2);
        assertEquals(View.INVISIBLE, screen.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.contentView.getVisibility());
        assertEquals(App.STATUS_DOWNLOAD, item(screen, 0).getStatus());
        assertEquals(App.STATUS_INSTALL, item(screen, 1).getStatus());
        await(() -> screen.binding.contentView.findViewHolderForAdapterPosition(1) != null);
        assertEquals("已安装", ((Button) screen.binding.contentView.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.button)).getText().toString());

        serveList(urlA, urlB, urlA + "?2");
        // Calls the private mListener field of SwipeRefreshLayout directly to refresh without a
        // swipe; the third URL differs from the first only by its query, and the list must grow to
        // three.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.binding.refreshLayout)).onRefresh();
        await(() -> screen.appAdapter.getItemCount() == 3);
    }

    @Test
    public void downloadButtonEnqueuesWaitsThenInstalls() throws Exception {
        // The second app points at a URL the test server does not serve; clicking it ends the test
        // with an error toast.
        serveList(urlA, "http://127.0.0.1:1/missing.apk");
        SwipeScreen screen = openSwipeTab(2);
        // A saved id that the system no longer lists starts a new download.
        AppPrefs.getPreferences().edit().putString("url_id_map", "{\"" + urlA + "\":999}").commit();

        // The click must enqueue a new request, because the saved id 999 is not known to the
        // download manager.
        clickDownload(screen, 0);
        await(() -> shadowOf(manager).getRequestCount() == 1);
        String map = AppPrefs.getPreferences().getString("url_id_map", "");
        // The map holds a single entry, so the greedy pattern keeps the digits after the last
        // colon, which are the new download id.
        long id = Long.parseLong(map.replaceAll(".*:(\\d+)}", "$1"));
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        // The request must be an APK download into a Download folder, named after the last segment
        // of the URL.
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/a.apk"));

        // While the saved download is running, another click only shows the please-wait toast; the
        // request count stays at one until the failure below.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        clickDownload(screen, 0);
        await(() -> "正在下载文件，请稍候。".equals(ShadowToast.getTextOfLatestToast()));

        // A failed download is retried: a second request is enqueued, and url_id_map then holds
        // just a.apk's new id.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        clickDownload(screen, 0);
        await(() -> shadowOf(manager).getRequestCount() == 2);
        assertTrue(AppPrefs.getPreferences().getString("url_id_map", "").matches("\\{\"[^\"]*a.apk\":\\d+}"));
        assertTrue(!AppPrefs.getPreferences().getString("url_id_map", "").equals(map));

        long newest = Long.parseLong(AppPrefs.getPreferences().getString("url_id_map", "").replaceAll(".*:(\\d+)}", "$1"));
        // Once the newest request reports success, a click starts ACTION_VIEW with the APK MIME
        // type instead of downloading again.
        shadowOf(shadowOf(manager).getRequest(newest)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        clickDownload(screen, 0);
        Intent install = awaitStarted(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());

        clickDownload(screen, 1);
        await(() -> "下载地址错误！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadCompleteRecordsUrlMarksAppAndInstalls() {
        SwipeScreen screen = openSwipeTab(2);
        // finished saves to a local file and is marked successful, while remote is left pending
        // with a content URI as its destination.
        File apk = new File(app.getExternalFilesDir("Download"), "b.apk");
        long finished = manager.enqueue(new DownloadManager.Request(Uri.parse(urlB)).setDestinationUri(Uri.fromFile(apk)));
        shadowOf(shadowOf(manager).getRequest(finished)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        long remote = manager.enqueue(new DownloadManager.Request(Uri.parse(urlA)).setDestinationUri(Uri.parse("content://x/a.apk")));

        // Neither an unknown id nor the pending download with a content destination may record a
        // URL, so downloaded_urls must stay unset.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 999L));
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, remote));
        await(() -> true);
        assertNull(AppPrefs.getPreferences().getStringSet("downloaded_urls", null));

        // The successful download starts the installer on b.apk, records urlB, and the open list's
        // second row changes to STATUS_INSTALL.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, finished));
        Intent install = awaitStarted(Intent.ACTION_VIEW);
        assertTrue(install.getData().getPath().endsWith("b.apk"));
        Set<String> urls = AppPrefs.getPreferences().getStringSet("downloaded_urls", null);
        assertEquals(Collections.singleton(urlB), urls);
        await(() -> item(screen, 1).getStatus() == App.STATUS_INSTALL);
    }
}
