/*
 * One shared instance holding a Context field that stays null until assigned.
 */
package ads;

import android.content.Context;

public final class AppStateTracker {
    public static final AppStateTracker instance = new AppStateTracker();
    public Context context;
}
