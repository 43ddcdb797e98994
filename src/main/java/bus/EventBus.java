package bus;

/**
 * The process-wide event bus.
 */
public final class EventBus {
    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
