package v1;

/**
 * A thread that runs one action.
 */
public final class a_2 extends Thread {
    private final h4.a_2 action;

    public a_2(h4.a_2 action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.a();
    }
}
