package fourthtab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.customview.AnimatedButton;
import com.ixvoro.boost.global.ui.progress.ProgressActivity;

import app.attribution.DeviceStatus;
import app.attribution.TitledValue;
import app.ui.handlers.StatusFragment;

import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * Tab 3: junk cleaner. Shows the junk size and starts the cleaning run.
 */
public final class FourthTabFragment extends StatusFragment implements TitledValue {

    // A cleaning younger than this counts as recent, so the tab shows as done
    public static final long RECENT_MS = 30 * 60 * 1000L;

    /**
     * Keyed by view id; releaseViews() empties it so that cached views do not outlive the
     * fragment's view.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public FourthTabFragment() {
        super(R.layout.fragment_junk);
    }

    // Only views that were found are cached, as in BatterySaverFragment
    public final View findCachedViewById(int id) {
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // With no view yet, getView() is null, so null comes back and nothing is cached.
            if (rootView != null && (view = rootView.findViewById(id)) != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public final void releaseViews() {
        viewCache.clear();
    }

    @Override
    public View getStatusView() {
        return findCachedViewById(R.id.background);
    }

    @Override
    public AnimatedButton getActionButton() {
        return (AnimatedButton) findCachedViewById(R.id.btn_clean);
    }

    @Override
    public int getIndex() {
        // Despite the name, this is the tab's menu icon drawable, not a position.
        return R.drawable.menu_junk_selector;
    }

    @Override
    public int getTitle() {
        return R.string.junk_cleaner_title;
    }

    @Override
    public final boolean isStatusActive() {
        // RECENT_MS is 1,800,000 ms; with no "cleaned" time, the default 0 keeps the tab inactive.
        return System.currentTimeMillis() - DeviceStatus.prefs.getLong("cleaned", 0L) < RECENT_MS;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AnimatedButton) findCachedViewById(R.id.btn_clean)).setOnClick(() -> {
            // The size passed is the one junkSize() gives at the moment of the click.
            startActivity(ProgressActivity.Companion.createGarbageIntent(requireContext(), DeviceStatus.INSTANCE.junkSize()));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        // Once the last cleaning is no longer recent, the stored size (0 after a clean) is dropped
        // so that junkSize() measures again; done before super.onResume() restyles the tab
        if (!isStatusActive()) {
            DeviceStatus.prefs.edit().remove("garbage_size").apply();
        }
        super.onResume();
        ((TextView) findCachedViewById(R.id.tv_junk_size)).setText(DeviceStatus.INSTANCE.junkSize() + " mb");
    }
}
