/*
 * Delegates every ImageHeaderParser call to the wrapped parser; parseType is getType under another
 * name, with the same stream handling.
 */
package app.decode

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.InputStream

/** Reads an image's type from its header bytes, through a Glide parser such as DefaultImageHeaderParser. */
class HeaderParser(parser: ImageHeaderParser) : ImageHeaderParser by parser {

    fun parseType(stream: InputStream): ImageType = getType(stream)
}
