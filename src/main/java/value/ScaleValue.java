package value;

// A horizontal and vertical scale pair (Lottie ScaleXY).
public final class ScaleValue {
    /**
     * The fields are mutable, so a shared instance can change for everyone holding it.
     */
    public float scaleX;
    public float scaleY;

    public ScaleValue(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    // The identity scale, 1 by 1.
    public ScaleValue() {
        this(1f, 1f);
    }
}
