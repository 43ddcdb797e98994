/*
 * Implementers give the content's uri and a fallback uri, either of which may be null, and reset
 * releases any permission held on the uri.
 */
package app.input

import android.net.Uri

/** Where committed content comes from: its uri, a fallback (link) uri, and a permission reset. */
interface ContentInfoSource {

    fun getUri(): Uri?

    fun getFallbackUri(): Uri?

    /** Gives up any permission held on the uri. */
    fun reset()
}
