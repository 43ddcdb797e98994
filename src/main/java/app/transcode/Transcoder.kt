package app.transcode

import app.decode.DecodeOptions
import app.resource.CachedResource

/** Turns one resource into another, such as a drawable into bytes; null when it cannot. */
fun interface Transcoder {
    fun transcode(resource: CachedResource, options: DecodeOptions): CachedResource?
}
