package ad;

import java.util.Map;

import n3.a_2;

/**
 * The empty subclass keeps Map<String, ? extends Long> in its generic signature, where reflection
 * can read it.
 */
public final class UrlIdMapTypeToken extends a_2<Map<String, ? extends Long>> {
}
