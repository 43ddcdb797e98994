package app.buffer

import java.io.FilterInputStream
import java.io.InputStream

/** The stream of a data source, read through in turn by header parsing and decoding. */
open class SourceStream(source: InputStream) : FilterInputStream(source)
