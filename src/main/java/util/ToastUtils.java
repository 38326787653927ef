package util;

import android.widget.Toast;

import com.ixvoro.boost.global.AppClass;

/**
 * Short toasts from anywhere, on the application context.
 */
public final class ToastUtils {

    public static void show(String text) {
        // Uses the application context, so no activity is held. Toast needs a Looper thread, so
        // call this from the main thread.
        Toast.makeText(AppClass.Companion.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
