/*
 * Implementers give the clip description, which may be null, and through getEmpty the platform
 * object they wrap.
 */
package app.clip

import android.content.ClipDescription

/** Content described by a clip description, wrapping a platform object when there is one. */
interface ClipContent {

    fun getClipDescription(): ClipDescription?

    /** The wrapped platform object, or null. */
    fun getEmpty(): Any?
}
