package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SwipeDismissHelper implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;
    // The behavior's swipe direction (Material keeps its own field package-private): set both.
    public int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // Only acts when the behavior accepts this view; otherwise nothing moves and false is
        // returned so the command counts as not handled.
        if (this.behavior.canSwipeDismissView(view)) {
            int reverse = 0;
            // A layout direction of 1 is right-to-left, used to mirror the slide direction below.
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = this.swipeDirection;
            // slide the view out on the side matching the swipe direction, mirrored for right-to-left layouts
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                reverse = 1;
            }
            int width = view.getWidth();
            if (reverse != 0) {
                width = -width;
            }
            // Moving the view a full width to one side, then making it fully transparent, leaves
            // it off-screen and invisible without any animation.
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            // The behavior's listener is told of the dismissal.
            if (this.behavior.getListener() != null) this.behavior.getListener().onDismiss(view);
            return true;
        }
        return false;
    }

    public SwipeDismissHelper(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
