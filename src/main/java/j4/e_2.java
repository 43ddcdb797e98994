package j4;

/**
 * The shared random source, under both of its names.
 */
public final class e_2 {
    public static final d_2 a = new d_2();
    public static final d_2 b = a;
}
