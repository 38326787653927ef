package ads.init;

/**
 * The host that the ad library is started for (AdInitializer holds its activity).
 */
public interface AdsHost {
}
