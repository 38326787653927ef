package listeners;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.TextView;

import com.ixvoro.boost.global.R;

import kotlin.jvm.internal.Ref;

/**
 * Shows each animated value of the progress run with its unit ("42%", "120Mb").
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity activity;
    public final Ref.ObjectRef<String> measurement;

    public ProgressUpdateListener(Activity activity, Ref.ObjectRef<String> measurement) {
        this.activity = activity;
        this.measurement = measurement;
    }

    /**
     * Example: value 42 with unit "%" shows "42%". The view is looked up on every tick, not
     * cached.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The unit is read on each tick, as it may change after construction
        ((TextView) activity.findViewById(R.id.textProgress)).setText(animation.getAnimatedValue() + measurement.element);
    }
}
