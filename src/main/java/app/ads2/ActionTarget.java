package app.ads2;

// A target that an action triggers.
public interface ActionTarget {
    void trigger();
}
