/*
 * Screen that shows the activity_privacy_police layout and attaches a DismissClickListener to its
 * OK button. The button is found through a per-instance view cache before falling back to
 * findViewById. Pressing back starts MainActivity and then finishes this activity.
 */
package com.ixvoro.boost.global.ui.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;

import app.ui.handlers.DismissClickListener;

import base.BaseActivity;

import java.util.LinkedHashMap;

public final class PrivacyPoliceActivity extends BaseActivity {

    public static final int initialState = 0;
    /**
     * Maps a view resource id to its View and is filled lazily in onCreate.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacy_police);

        LinkedHashMap viewCache = this.viewCache;
        Integer okBtnId = R.id.okBtn;
        // A cache miss falls back to findViewById, and only a non-null result is stored for later
        // lookups.
        android.view.View view = (android.view.View) viewCache.get(okBtnId);
        if (view == null) {
            view = findViewById(R.id.okBtn);
            if (view == null) {
                view = null;
            } else {
                viewCache.put(okBtnId, view);
            }
        }
        ((Button) view).setOnClickListener(new DismissClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Back opens MainActivity and closes this screen, so back from Main leaves the app.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
