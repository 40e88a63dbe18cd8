package app.state;

/**
 * The hooks are empty, so dispatching does nothing.
 */
public final class StateDispatcher {
    public static void onEnter(ViewState state) {
    }

    public static void onExit(ViewState state) {
    }

    public static void dispatchEnter(ViewState state) {
        onEnter(state);
    }

    public static void dispatchExit(ViewState state) {
        onExit(state);
    }
}
