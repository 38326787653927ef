package ads;

import android.view.WindowManager;

// The display values the OM SDK measures views with.
public final class DisplayInfo {
    /**
     * Static and unset until assigned: windowManager is null and density is 0 until then.
     */
    public static WindowManager windowManager;
    public static float density;
}
