package app.download

import android.app.DownloadManager
import android.content.Context

object DownloadManagerProvider : () -> DownloadManager {

    override fun invoke(): DownloadManager {
        // Looked up on every call; the cast throws if the service is null.
        return com.telsafen.video.MyApplication.instance
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
}
