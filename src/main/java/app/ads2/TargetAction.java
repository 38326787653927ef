package app.ads2;

// An action applied to a target.
public interface TargetAction {
    void apply(Object target);
}
