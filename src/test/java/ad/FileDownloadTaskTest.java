/*
 * Robolectric tests that run FileDownloadTask synchronously through run() against local HTTP
 * servers, then check the file written under the app's external Download folder, the notification
 * posted under id 1 and the install intent started. AppTestBase, which the class extends, supplies
 * server, serve, await and awaitStarted. Each test first points ConfiguredApp.url at what to
 * fetch. The cases are a download with a known size, one sent without a length, and one that fails
 * with notification permission never granted.
 */
package ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import testing.AppTestBase;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadTaskTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void downloadsRenamesNotifiesAndInstalls() throws Exception {
        byte[] body = new byte[10000];
        Arrays.fill(body, (byte) 7);
        // Fills the served file with 10000 bytes of value 7, so the downloaded copy can be
        // compared byte for byte.
        Files.write(serve("files/game.apk", "").toFile().toPath(), body);
        com.bumptech.glide.ConfiguredApp.url = server.url() + "/files/game.apk";
        // Only this test grants POST_NOTIFICATIONS; the failure test leaves it ungranted and
        // expects no notification at all.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        new FileDownloadTask(true).run();

        // The task exposes its target file through DownloadUtil.targetFileHolder: it is always
        // app.apk, whatever the URL's file name, and no .temp file may remain beside it.
        File apk = (File) DownloadUtil.targetFileHolder.getValue();
        assertEquals(new File(app.getExternalFilesDir("Download"), "app.apk"), apk);
        assertArrayEquals(body, Files.readAllBytes(apk.toPath()));
        assertFalse(new File(apk.getPath() + ".temp").exists());
        assertFalse(DownloadUtil.isNotifying);
        // Notification id 1 is reused: the finished notice replaces the progress one, and its
        // first action opens the installer.
        Notification done = shadowOf(notifications).getNotification(1);
        assertEquals("app.apk下载完成", title(done));
        assertEquals("安装", done.actions[0].title.toString());
        // Finishing the download must start an ACTION_VIEW for the apk at once, and firing the
        // notification action below must start it a second time.
        assertEquals(apk.getName(), awaitStarted(Intent.ACTION_VIEW).getData().getLastPathSegment());

        done.actions[0].actionIntent.send();
        assertEquals(apk.getName(), awaitStarted(Intent.ACTION_VIEW).getData().getLastPathSegment());

        // A progress update after completion still posts under id 1, now with the in-progress
        // title and no action buttons.
        DownloadUtil.showProgressNotification(40);
        Notification running = shadowOf(notifications).getNotification(1);
        assertEquals("app.apk正在下载中...", title(running));
        assertNull(running.actions);
    }

    @Test
    public void downloadsWithoutContentLength() throws Exception {
        // Binds to an ephemeral loopback port; passing length 0 to sendResponseHeaders makes
        // HttpServer use chunked encoding, so the response has no Content-Length.
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[5000]);
            exchange.close();
        });
        chunked.start();
        com.bumptech.glide.ConfiguredApp.url = "http://127.0.0.1:" + chunked.getAddress().getPort() + "/game.apk";
        new FileDownloadTask(false).run();
        chunked.stop(0);
        // All 5000 bytes must arrive even though the total size was never announced.
        assertEquals(5000, ((File) DownloadUtil.targetFileHolder.getValue()).length());
    }

    @Test
    public void failedDownloadOrDeniedPermissionLeavesNothing() {
        // Nothing is served at this path, so the download fails; isNotifying starts true to show
        // that the failure path clears it.
        com.bumptech.glide.ConfiguredApp.url = server.url() + "/files/missing.apk";
        DownloadUtil.isNotifying = true;
        new FileDownloadTask(true).run();
        assertFalse(DownloadUtil.isNotifying);
        assertFalse(new File(app.getExternalFilesDir("Download"), "app.apk").exists());

        // Without the notification permission, even a 100 percent update posts nothing.
        DownloadUtil.showProgressNotification(100);
        assertEquals(0, shadowOf(notifications).size());
    }
}
