package app.support;

import app.buffer.BufferUtil;
import app.cache.ArrayCache;
import app.decode.HeaderParser;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import kotlin.ResultKt;

/** Image types read by a list of header parsers, and checks of kotlin.Result values. */
public final class SupportUtils {

    private SupportUtils() {
    }

    /** Asks each HeaderParser in turn, the buffer rewound after each; the first type other than UNKNOWN wins. */
    public static ImageType getTypeFromBuffer(List<?> parsers, ByteBuffer buffer) throws IOException {
        for (Object parser : parsers) {
            ImageType type;
            try {
                type = ((HeaderParser) parser).getType(buffer);
            } finally {
                BufferUtil.rewind(buffer);
            }
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /** Asks each HeaderParser in turn, the stream reset to its mark after each (Glide's ImageHeaderParserUtils). */
    @SuppressWarnings("unchecked")
    public static ImageType getTypeFromStream(ArrayCache pool, InputStream stream, List<?> parsers) throws IOException {
        return ImageHeaderParserUtils.getType((List<ImageHeaderParser>) parsers, stream, pool);
    }

    /** Throws the exception of value when it is a failed kotlin.Result (as a continuation receives it). */
    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }

    /** A failed kotlin.Result of e, as a continuation receives it. */
    public static Object failure(Throwable e) {
        return ResultKt.createFailure(e);
    }
}
