package app;

/**
 * The application Context, as app.common.App2 gives it.
 */
public final class App2 {
    public static android.content.Context v() {
        return app.common.App2.getContext();
    }
}
