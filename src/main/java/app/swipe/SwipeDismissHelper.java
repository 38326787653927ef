package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

import accessibility.AccessibilityCommand;
import viewsupport.ViewAnimator;
import viewsupport.ViewUtils;

public final class SwipeDismissHelper implements AccessibilityCommand {
    public final SwipeDismissBehavior behavior;

    @Override
    public boolean dismiss(View view) {
        // Only acts when the behavior accepts this view; otherwise nothing moves and false is
        // returned so the command counts as not handled.
        if (this.behavior.s(view)) {
            WeakHashMap<View, ViewAnimator> weakHashMap = ViewUtils.animatorMap;
            int reverse = 0;
            // A layout direction of 1 is right-to-left, used to mirror the slide direction below.
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = this.behavior.c;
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
            ViewUtils.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            Objects.requireNonNull(this.behavior);
            return true;
        }
        return false;
    }

    public SwipeDismissHelper(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }
}
