package i1;

import check.Preconditions;

/**
 * Short names for the null checks of check.Preconditions.
 */
public final class n_2 {
    public static void i(Object value, String expression) {
        Preconditions.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value, String name) {
        Preconditions.checkNotNullParameter(value, name);
    }
}
