package j4;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A source of random numbers.
 */
public final class d_2 {
    public Random a() {
        return ThreadLocalRandom.current();
    }
}
