/*
 * Bridges a plain View click to the Kotlin action stored on an AnimatedButton. The action is read
 * when the click happens, so an action set after this listener was attached still runs.
 */
package buttons;

import android.view.View;

import com.ixvoro.boost.global.customview.AnimatedButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action set on an AnimatedButton, if any.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final AnimatedButton button;

    public ButtonClickListener(AnimatedButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> action = button.getOnClick();
        // A button with no action set ignores the click.
        if (action != null) {
            action.invoke();
        }
    }
}
