/*
 * A click listener that does nothing; its shared static instance saves creating a new one each
 * time.
 */
package app.ui.handlers;

import android.view.View;

import com.ixvoro.boost.global.ui.MainActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        MainActivity.Companion companion = MainActivity.companion;
    }
}
