package common;

import app.ads2.ConstantProvider;
import app.ads2.StageHandler;
import app.ads2.ValueProvider;

public final class MapUtils {
    public static final ValueProvider<StageHandler> rendererStageFactory = ConstantProvider.of(new StageHandler());

    // Capacity of a hash map that holds n entries without resizing (dagger's DaggerCollections).
    public static int capacity(int n) {
        // Example: n = 2 gives 3; n = 6 gives (int)(6 / 0.75 + 1) = 9.
        if (n < 3) {
            return n + 1;
        }
        // From 2^30 upwards, the result saturates at Integer.MAX_VALUE.
        return n < (1 << 30) ? (int) (n / 0.75f + 1f) : Integer.MAX_VALUE;
    }
}
