package ads;

import android.view.View;

// A measurement session of one ad view.
public abstract class OmidSession {
    public abstract void registerAdView(View view);

    public abstract void addObstruction(View view);

    /**
     * Start and finish bracket a session. DefaultOmidSession drops its views on finish.
     */
    public abstract void start();

    public abstract void finish();
}
