package app.collections;

import kotlin.jvm.internal.Lambda;

/**
 * The base of the app's providers, a function of the given arity.
 */
public abstract class g_2 extends Lambda<Object> {
    public g_2(int arity) {
        super(arity);
    }
}
