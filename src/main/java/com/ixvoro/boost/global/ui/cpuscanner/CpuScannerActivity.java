/*
 * Screen that requests consent on creation and starts the CPU scan coroutine in this activity's
 * lifecycle scope. The coroutine is cancelled with that scope when the activity is destroyed. The
 * scan start and stop hooks are empty.
 */
package com.ixvoro.boost.global.ui.cpuscanner;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.subscription.AdCallback;

import com.ixvoro.boost.global.R;

import consent.ConsentManager;

import java.util.LinkedHashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import scan.CpuScanCoroutine;

/**
 * Runs the CPU scan in a coroutine tied to this activity and closes itself when the ad callback
 * reports onAdDismissed.
 */
public final class CpuScannerActivity extends AppCompatActivity implements AdCallback {

    public static final int DEFAULT_STATE = 0;

    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ConsentManager instance = ConsentManager.instance;
        // Consent is requested before the scan is launched, both from onCreate.
        ConsentManager.requestConsent(this);


        // The coroutine starts right away with the default start mode and gets this activity; the
        // null second argument is its continuation slot.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CpuScanCoroutine(this, null));


    }

    @Override
    public final void onResume() {
        super.onResume();

    }


    // Back navigation is disabled while scanning.
    @Override
    public final void onBackPressed() {

    }


    public final void onScanStart() {
    }


    public final void onScanStop() {
    }


    @Override
    public final void onAdDismissed() {
        // Closing here is the only exit path, because onBackPressed does nothing.
        finish();
    }

    public CpuScannerActivity() {
        // The layout is passed to the base constructor, so AppCompatActivity inflates it during
        // onCreate.
        super(R.layout.activity_cpu_scanner);
    }
}
