package app.support;

import app.cache.ArrayCache;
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

    /** Asks each HeaderParser in turn, the buffer rewound after each (Glide's ImageHeaderParserUtils). */
    @SuppressWarnings("unchecked")
    public static ImageType getTypeFromBuffer(List<?> parsers, ByteBuffer buffer) throws IOException {
        return ImageHeaderParserUtils.getType((List<ImageHeaderParser>) parsers, buffer);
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
