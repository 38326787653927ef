package ads;

import android.content.Context;

public final class ScreenStateTracker {
    /**
     * One shared tracker whose context is null until a caller assigns it.
     */
    public static final ScreenStateTracker instance = new ScreenStateTracker();
    public Context context;
}
