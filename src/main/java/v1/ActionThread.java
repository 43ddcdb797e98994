/*
 * A Thread whose run invokes the given Kotlin function once and ignores its result.
 */
package v1;

import kotlin.jvm.functions.Function0;

/**
 * A thread that runs one action.
 */
public final class ActionThread extends Thread {
    private final Function0<?> action;

    public ActionThread(Function0<?> action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
