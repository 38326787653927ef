package ads;

/**
 * The options handed to each interstitial load (none are set yet).
 */
public final class AdLoadListener {
}
