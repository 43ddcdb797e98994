/*
 * Captures the generic type Map<String, ? extends Long> so Gson can read and write a URL-to-id
 * map.
 */
package ad;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class UrlIdMapTypeToken extends TypeToken<Map<String, ? extends Long>> {
}
