package com.ixvoro.boost.global;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvoro.boost.global.ui.policy.PrivacyPoliceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start (not a test: `mvn -q -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false test`):
// launches the manifest's launcher activity on a first run, lets the main looper run until the
// splash hands over, follows each screen the app opens (accepting the privacy policy as a user
// would), prints each screen with its texts and draws the last one to target/start.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends Screens {

    static void texts(View v, StringBuilder out) {
        // Hidden views are skipped, along with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("\n    ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static Activity show(Intent i) {
        // The screen class comes from the intent's component. asSubclass throws if that class is
        // not an Activity.
        Activity a = Robolectric.buildActivity(shadowOf(i).getIntentClass().asSubclass(Activity.class), i).setup().get();
        idle();
        View root = a.getWindow().getDecorView();
        // The window is laid out by hand at 480×800, the size of the bitmap drawn at the end.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder out = new StringBuilder("screen: " + a.getClass().getSimpleName());
        texts(a.getWindow().getDecorView(), out);
        System.out.println(out);
        return a;
    }

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = show(launch);
        Intent next = null;
        // the splash waits for its ad on another thread, so the looper is run until it hands over
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            Thread.sleep(50);
            next = next(a);
        }
        // Follows screens until one opens nothing; the last one shown is the one drawn.
        while (next != null) {
            a = show(next);
            // Accepts the policy as a user would, so the chain goes on past it.
            if (a instanceof PrivacyPoliceActivity) {
                System.out.println("  (tap " + ((TextView) a.findViewById(R.id.okBtn)).getText() + ")");
                a.findViewById(R.id.okBtn).performClick();
            }
            next = next(a);
        }
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        a.getWindow().getDecorView().draw(new Canvas(b));
        // The path is relative to the working directory, and target/ must already exist.
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("drawn: target/start.png (" + a.getClass().getSimpleName() + ")");
    }
}
