package thirdtab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.customview.AnimatedButton;
import com.ixvoro.boost.global.ui.cpuscanner.CpuScannerActivity;

import app.attribution.DeviceStatus;
import app.attribution.TitledValue;
import app.ui.handlers.StatusFragment;

import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * Tab 2: CPU cooler. Shows the CPU temperature and opens the CPU scanner.
 */
public final class ThirdTabFragment extends StatusFragment implements TitledValue {

    // A cooling younger than this counts as recent, so the tab shows as done
    public static final long RECENT_MS = 30 * 60 * 1000L;

    /**
     * Keys are boxed view ids. The map is emptied in releaseViews, so views from an old root are
     * not handed out again.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public ThirdTabFragment() {
        super(R.layout.fragment_cpu);
    }

    // Only views that were found are cached, as in BatterySaverFragment
    public final View findCachedViewById(int id) {
        // A cached view is returned as it is. A view missing from the root is looked up again on
        // every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null && (view = rootView.findViewById(id)) != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public final void releaseViews() {
        // Without this, a new root view would still get views from the old one.
        viewCache.clear();
    }

    @Override
    public View getStatusView() {
        return findCachedViewById(R.id.background);
    }

    @Override
    public AnimatedButton getActionButton() {
        return (AnimatedButton) findCachedViewById(R.id.btn_cool_down);
    }

    @Override
    public int getIndex() {
        return R.drawable.menu_cpu_selector;
    }

    @Override
    public int getTitle() {
        return R.string.cpu_cooler_title;
    }

    @Override
    public final boolean isStatusActive() {
        // RECENT_MS is 1,800,000 ms. With no "cooled" value stored, the difference is the whole
        // clock value, so the tab is not done. A cooled time later than now gives a negative
        // difference and counts as recent.
        return System.currentTimeMillis() - DeviceStatus.prefs.getLong("cooled", 0L) < RECENT_MS;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((AnimatedButton) findCachedViewById(R.id.btn_cool_down)).setOnClick(() -> {
            // the scanner hands on to the progress run when its scan ends
            startActivity(new Intent(requireContext(), CpuScannerActivity.class));
            // The click handler is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onResume() {
        // The temperature is set on every resume rather than once, so coming back from the scanner
        // shows the current reading.
        super.onResume();
        ((TextView) findCachedViewById(R.id.tv_cpu_temperature)).setText(DeviceStatus.cpuTemperature + "°C");
    }
}
