package app.ads2;

// Marks a source of ad-request signals.
public interface StageListener {
}
