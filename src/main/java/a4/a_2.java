package a4;

/**
 * A pair: a scene id and the eCPM bid of its ad.
 */
public final class a_2 {
    public final Object a;
    public final Object b;

    public a_2(long a, int b) {
        this.a = a;
        this.b = b;
    }
}
