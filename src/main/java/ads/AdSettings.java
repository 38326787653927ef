package ads;

// The ad layer's settings; here the instance that holds the ad SDK's flags.
public class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final AdFlags.Store flagStore = new AdFlags.Store();
}
