package app.ads2;

/**
 * Holds the AppContextModule it was built with, set once.
 */
public final class StateMachine {
    public final AppContextModule module;

    public StateMachine(AppContextModule module) {
        this.module = module;
    }
}
