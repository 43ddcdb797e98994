package app.os

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Makes handlers whose messages are not held back by sync barriers. */
object AsyncHandlers {
    /** Handler.createAsync on API 28+, HandlerCompat's fallback below that. */
    @JvmStatic
    fun create(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
