/*
 * Shows the battery saver screen, where three buttons pick normal, ultra or extra power mode and a
 * label shows the remaining battery time. The selected button mirrors DeviceStatus flags and is
 * refreshed when the activity is created and on every resume. Taps pass through
 * runWithWriteSettings, so ProgressActivity opens only once the app may write system settings. A
 * shared BatteryReceiver is registered for battery broadcasts, and its level LiveData drives the
 * remaining-time text through RemainingTimeObserver.
 */
package app.batterysaver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.customview.AnimatedButton;
import com.ixvoro.boost.global.ui.custom.BatteryButton;
import com.ixvoro.boost.global.ui.progress.ProgressActivity;

import app.attribution.BatteryReceiver;
import app.attribution.DeviceStatus;
import app.attribution.TitledValue;
import app.ui.handlers.StatusFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.ixvoro.boost.global.ui.progress.PowerMode;
import content.ContentType;
import util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class BatterySaverFragment extends StatusFragment implements TitledValue {

    /**
     * Single shared receiver instance; it is registered in onActivityCreated and unregistered in
     * onDestroy, so both must refer to this same object.
     */
    public final BatteryReceiver batteryReceiver = BatteryReceiver.Companion.getInstance();

    /**
     * Maps view id to found view; it must be cleared whenever the view hierarchy goes away, or
     * lookups would return views from the old layout.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public BatterySaverFragment() {
        super(R.layout.fragment_battery_saver);
    }

    /**
     * Returns the cached view, else looks it up under getView() and caches only non-null hits; it
     * returns null before the view exists or for an absent id, and callers here cast and
     * dereference the result directly.
     */
    public final View findCachedViewById(int id) {
        View findViewById;
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null && (findViewById = rootView.findViewById(id)) != null) {
                map.put(id, findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    @Override
    public final void releaseViews() {
        this.viewCache.clear();
    }

    @Override
    public AnimatedButton getActionButton() {
        return null;
    }

    @Override
    public int getIndex() {
        return R.drawable.menu_battery_selector;
    }

    @Override
    public int getTitle() {
        return R.string.battery_saver_title;
    }

    @Override
    public View getStatusView() {
        // The status view is the background layout of this screen.
        return (ConstraintLayout) findCachedViewById(R.id.background);
    }

    // Runs the action when the app may modify system settings, otherwise asks for that permission.
    public final void runWithWriteSettings(Function0<Unit> action) {
        // From API 23 the grant is checked with Settings.System.canWrite and given on the system
        // settings screen for this package, opened with request code 1.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(getContext())) {
                action.invoke();
                return;
            }
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            Context context = getContext();
            intent.setData(Uri.parse("package:" + (context == null ? null : context.getPackageName())));
            startActivityForResult(intent, 1);
        } else if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_SETTINGS") == 0) {
            action.invoke();
            return;
        } else {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.WRITE_SETTINGS"}, 1);
        }
        // Reached only on the paths that asked for permission; the action is not run in this call.
        String string = getString(R.string.allow_write_settings);
        ToastUtils.show(string);
    }

    @Override
    public final boolean isStatusActive() {
        boolean isUltraActive;
        DeviceStatus deviceStatus = DeviceStatus.INSTANCE;
        // Active means ultra or extra mode is on; normal mode alone gives false.
        if (!deviceStatus.isUltraActive()) {
            isUltraActive = deviceStatus.isExtraActive();
        } else {
            isUltraActive = true;
        }
        return isUltraActive;
    }

    /**
     * Every button is deselected first, so exactly one ends up selected below.
     */
    public final void updateModeButtons() {
        ((BatteryButton) findCachedViewById(R.id.b_normal)).deselect();
        ((BatteryButton) findCachedViewById(R.id.b_ultra)).deselect();
        ((BatteryButton) findCachedViewById(R.id.b_extra)).deselect();
        // Extra is tested before ultra, so if both flags are set the extra button wins; with
        // neither set, normal is selected.
        DeviceStatus deviceStatus = DeviceStatus.INSTANCE;
        // Highlight the button of the mode that is currently active
        ((BatteryButton) (deviceStatus.isExtraActive() ? findCachedViewById(R.id.b_extra)
                : deviceStatus.isUltraActive() ? findCachedViewById(R.id.b_ultra)
                : findCachedViewById(R.id.b_normal))).select();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        updateModeButtons();
        FragmentActivity requireActivity = requireActivity();
        // Registered on the activity, not the fragment, which is why onDestroy unregisters it
        // through getActivity().
        requireActivity.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // An exception in any lookup or cast here is printed and skips the remaining listeners,
        // but the observer below is still attached.
        try {
            ((BatteryButton) findCachedViewById(R.id.b_normal)).setOnClickListener(view -> runWithWriteSettings(() -> {
                // The last argument selects the mode: normal, ultra, extra, matching the button.
                Intent intent = ProgressActivity.Companion.createIntent(getActivity(), ContentType.POWER, PowerMode.NORMAL);
                // Opens the progress screen for the chosen mode only after runWithWriteSettings
                // confirmed the grant.
                startActivity(intent);
                return Unit.INSTANCE;
            }));
            ((BatteryButton) findCachedViewById(R.id.b_ultra)).setOnClickListener(view -> runWithWriteSettings(() -> {
                Intent intent = ProgressActivity.Companion.createIntent(getActivity(), ContentType.POWER, PowerMode.ULTRA);
                startActivity(intent);
                return Unit.INSTANCE;
            }));
            ((BatteryButton) findCachedViewById(R.id.b_extra)).setOnClickListener(view -> runWithWriteSettings(() -> {
                Intent intent = ProgressActivity.Companion.createIntent(getActivity(), ContentType.POWER, PowerMode.EXTRA);
                startActivity(intent);
                return Unit.INSTANCE;
            }));
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        // Bound to the fragment lifecycle, so updates stop once it is destroyed.
        this.batteryReceiver.levelLiveData.observe(this, new RemainingTimeObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // getActivity() may be null here; requireNonNull then throws and the catch swallows
            // it, as it does for an unregister failure.
            Context requireActivity = getActivity();
            Objects.requireNonNull(requireActivity);
            requireActivity.unregisterReceiver(this.batteryReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views belong to the destroyed hierarchy, so the cache is emptied before a new view
        // is created.
        this.viewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mode may have changed while another screen was shown, so the buttons are refreshed
        // on each resume.
        updateModeButtons();
    }
}
