package ad

import a0.NotificationPoster
import com.bumptech.glide.ApkInstaller
import com.bumptech.glide.ConfiguredApp
import com.telsafen.video.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

class FileDownloadTask(@Volatile var openWhenDone: Boolean) : Runnable {
    companion object {
        private var running: FileDownloadTask? = null

        /**
         * Starts fetching the configured app on the download executor. While a fetch runs, no other
         * starts; a request to open the app makes the running fetch open it when done.
         */
        @JvmStatic
        fun start(openWhenDone: Boolean) {
            if (DownloadUtil.isNotifying) {
                if (openWhenDone) running?.openWhenDone = true
                return
            }
            DownloadUtil.isNotifying = true
            running = FileDownloadTask(openWhenDone)
            (DownloadUtil.executorHolder.value as Executor).execute(running)
        }
    }

    override fun run() {
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            connection = URL(ConfiguredApp.url).openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            inputStream = connection.inputStream
            val tempFile = DownloadUtil.tempFileHolder.value as File
            if (tempFile.exists()) {
                tempFile.delete()
            }
            tempFile.createNewFile()
            outputStream = FileOutputStream(tempFile)
            val buffer = ByteArray(4096)
            // -1 when the server sends no length, which shows the progress as unknown.
            val fileLength = connection.contentLength
            var total = 0
            var count: Int
            while (inputStream.read(buffer).also { count = it } != -1) {
                outputStream.write(buffer, 0, count)
                total += count
                if (System.currentTimeMillis() - DownloadUtil.downloadId >= 1000) {
                    DownloadUtil.showProgressNotification((total.toFloat() / fileLength * 100).toInt())
                    DownloadUtil.downloadId = System.currentTimeMillis()
                }
            }
            // 重命名临时文件为正式文件
            val file1 = DownloadUtil.tempFileHolder.value as File
            val file = DownloadUtil.targetFileHolder.value as File
            file1.renameTo(file)
            DownloadUtil.showProgressNotification(100)
            DownloadUtil.isNotifying = false
            if (openWhenDone) {
                ApkInstaller.install(MyApplication.instance.applicationContext, file)
            }
        } catch (e: Exception) {
            // 下载出错: the temp file and the progress notification go; a request to open the app
            // gets the error toast.
            DownloadUtil.isNotifying = false
            (DownloadUtil.tempFileHolder.value as File).delete()
            NotificationPoster(MyApplication.instance).notificationManager.cancel(null, 1)
            if (openWhenDone) DownloadUtil.mainHandler.value.post(DownloadUrlErrorToast())
        } finally {
            outputStream?.close()
            inputStream?.close()
            connection?.disconnect()
        }
    }
}
