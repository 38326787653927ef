/*
 * Records in memory the ad view and obstruction views given to a measurement session, along with
 * started and finished flags. Once finish has run, every method becomes a no-op, so a finished
 * session cannot be restarted or given views again.
 */
package ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Keeps the ad view and the views that cover it until the session finishes.
public final class DefaultOmidSession extends OmidSession {
    public final SessionConfig config;
    public final SessionContext context;
    public View adView;
    public final List<View> obstructions = new ArrayList<>();
    public boolean started;
    public boolean finished;

    public DefaultOmidSession(SessionConfig config, SessionContext context) {
        this.config = config;
        this.context = context;
    }

    @Override
    public void registerAdView(View view) {
        if (!finished) {
            adView = view;
        }
    }

    @Override
    public void addObstruction(View view) {
        // Views already in the list, compared with equals, are skipped, so each obstruction
        // appears once.
        if (!finished && !obstructions.contains(view)) {
            obstructions.add(view);
        }
    }

    @Override
    public void start() {
        if (!finished) {
            started = true;
        }
    }

    @Override
    public void finish() {
        if (!finished) {
            finished = true;
            // A finished session holds no views.
            adView = null;
            obstructions.clear();
        }
    }
}
