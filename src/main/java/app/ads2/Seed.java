package app.ads2;

// A fixed seed value.
public final class Seed {
    public final long value;

    public Seed(long value) {
        this.value = value;
    }
}
