package firsttab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.customview.AnimatedButton;
import com.ixvoro.boost.global.ui.progress.ProgressActivity;

import app.attribution.DeviceStatus;
import app.attribution.TitledValue;
import app.ui.handlers.StatusFragment;
import app.util.AppUtils;

import content.ContentType;

import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * Tab 0: phone boost. Shows the RAM use and starts the boost run.
 */
public final class FirstTabFragment extends StatusFragment implements TitledValue {

    // A boost younger than this counts as recent, so the tab shows as done
    public static final long RECENT_MS = 30 * 60 * 1000L;

    /**
     * Keyed by view id. releaseViews() empties it, so no cached view outlives the fragment's view.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public FirstTabFragment() {
        super(R.layout.fragment_boost);
    }

    // Only views that were found are cached, as in BatterySaverFragment
    public final View findCachedViewById(int id) {
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            // Before the view exists, getView() is null, so null is returned and nothing is
            // cached.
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
        return (AnimatedButton) findCachedViewById(R.id.btn_boost);
    }

    @Override
    public int getIndex() {
        // Despite the name, this is the tab's menu icon drawable, not a position.
        return R.drawable.menu_boost_selector;
    }

    @Override
    public int getTitle() {
        return R.string.boost_title;
    }

    @Override
    public final boolean isStatusActive() {
        // RECENT_MS is 1,800,000 ms. With no "boostered" time, the default 0 makes the gap large,
        // so the tab is not active.
        return System.currentTimeMillis() - DeviceStatus.prefs.getLong("boostered", 0L) < RECENT_MS;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AnimatedButton) findCachedViewById(R.id.btn_boost)).setOnClick(() -> {
            // the boost's real work: close the other apps' background processes, then the progress run
            AppUtils.killBackgroundApps();
            startActivity(ProgressActivity.Companion.createIntent(requireContext(), ContentType.BOOST, null));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        // RAM use is read again on each resume, so the text reflects a boost run that just ended.
        super.onResume();
        ((TextView) findCachedViewById(R.id.tv_ram_usage)).setText(DeviceStatus.INSTANCE.ramUsage());
    }
}
