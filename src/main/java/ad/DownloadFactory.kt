package ad

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.telsafen.video.MyApplication
import h4.a_2
import app.collections.g_2
import java.io.File
import java.util.concurrent.Executors

/**
 * Provides the download-related values selected by [kind].
 */
class DownloadFactory(val kind:
    Int) : g_2(0), a_2 {
companion object {
    val downloadDirProvider: DownloadFactory = DownloadFactory(0)
    val tempFileProvider: DownloadFactory = DownloadFactory(1)
    val downloadManagerProvider: DownloadFactory = DownloadFactory(2)
    val executorProvider: DownloadFactory = DownloadFactory(3)
    val mainHandlerProvider: DownloadFactory = DownloadFactory(4)
    val prefsProvider: DownloadFactory = DownloadFactory(5)
    val gsonProvider: DownloadFactory = DownloadFactory(6)
    val cacheDirProvider: DownloadFactory = DownloadFactory(7)
}

override fun a(): Any? {
        return when (this.kind) {
            0 -> this.getTargetFile()
            1 -> this.getTargetFile()
            2 -> MyApplication.instance.appContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            3 -> Executors.newFixedThreadPool(5)
            4 -> Handler(Looper.getMainLooper())
            5 -> MyApplication.instance.appContext().getSharedPreferences("my_shared_preferences",
    Context.MODE_PRIVATE)
            6 -> Gson()
            else -> UrlIdMapTypeToken().b
        }
    }

fun getTargetFile(): File {
    return when (this.kind) {
        0 -> File(MyApplication.instance.appContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), e_2.c)
        else -> File("${(DownloadUtil.notificationManagerHolder.a() as File).absolutePath}.temp")
    }
}
}
