package animation;

// A parsed animation.
public final class AnimationModel {
}
