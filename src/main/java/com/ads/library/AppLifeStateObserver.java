/*
 * Keeps a global flag for whether the observed lifecycle is started or stopped, and runs every
 * registered callback on each start. The single instance must be added as an observer to a
 * lifecycle owner before these annotated methods fire. Until the first event arrives, the flag
 * reads true.
 */
package com.ads.library;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppLifeStateObserver implements LifecycleObserver {

    public static final AppLifeStateObserver instance = new AppLifeStateObserver();

    public static boolean isForeground = true;
    public static ArrayList<Function0<Unit>> callbacks = new ArrayList<>();

    private AppLifeStateObserver() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onAppForegrounded() {
        isForeground = true;
        ArrayList<Function0<Unit>> list = callbacks;
        Iterator iterator = list.iterator();

        // Callbacks run in list order on every ON_START and are not removed afterwards, so each
        // one fires again on later starts.
        while (iterator.hasNext()) {
            ((Function0) iterator.next()).invoke();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onAppBackgrounded() {
        isForeground = false;
    }


}
