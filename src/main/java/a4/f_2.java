package a4;

import kotlin.Unit;

/**
 * The "no result" value of the providers.
 */
public final class f_2 {
    public static final Object a = Unit.INSTANCE;
}
