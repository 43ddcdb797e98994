package ad

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.ConfiguredApp
import com.google.gson.Gson
import com.telsafen.video.MyApplication
import kotlin.jvm.internal.Lambda
import java.io.File
import java.util.concurrent.Executors

/**
 * Provides the download-related values selected by [kind].
 */
class DownloadFactory(val kind:
    Int) : Lambda<Any?>(0), () -> Any? {
companion object {
    @JvmField val downloadDirProvider: DownloadFactory = DownloadFactory(0)
    @JvmField val tempFileProvider: DownloadFactory = DownloadFactory(1)
    @JvmField val downloadManagerProvider: DownloadFactory = DownloadFactory(2)
    @JvmField val executorProvider: DownloadFactory = DownloadFactory(3)
    @JvmField val mainHandlerProvider: DownloadFactory = DownloadFactory(4)
    @JvmField val prefsProvider: DownloadFactory = DownloadFactory(5)
    @JvmField val gsonProvider: DownloadFactory = DownloadFactory(6)
    @JvmField val mapTypeProvider: DownloadFactory = DownloadFactory(7)
}

override fun invoke(): Any? {
        return when (this.kind) {
            0 -> this.getTargetFile()
            1 -> this.getTargetFile()
            2 -> MyApplication.instance.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            3 -> Executors.newFixedThreadPool(5)
            4 -> Handler(Looper.getMainLooper())
            5 -> MyApplication.instance.applicationContext.getSharedPreferences("my_shared_preferences",
    Context.MODE_PRIVATE)
            6 -> Gson()
            else -> UrlIdMapTypeToken().type
        }
    }

fun getTargetFile(): File {
    return when (this.kind) {
        0 -> File(MyApplication.instance.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ConfiguredApp.fileName)
        else -> File("${(DownloadUtil.targetFileHolder.value as File).absolutePath}.temp")
    }
}
}
