/*
 * Serves as either a sync section or a LiveData observer, and the object passed to the constructor
 * decides which. execute() needs a WorkItem source, and onChanged needs a MainActivity source, so
 * any one instance can fill only one of these roles.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.boost.global.R;
import com.ixvoro.boost.global.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import sync.SyncGuard;
import work.WorkItem;

public final class TabStateBinder implements Observer, SyncGuard.Section {

    public final Object source;

    @Override
    public final Object execute() {
        return ((WorkItem) source).compute();
    }

    /**
     * true shows the tab bar. false makes it INVISIBLE, which keeps its layout space. A null value
     * fails while unboxing.
     */
    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = (MainActivity) source;
        Boolean bool = (Boolean) obj;
        MainActivity.Companion companion = MainActivity.companion;
        ((TabLayout) mainActivity.findViewCached(R.id.tl_tabs)).setVisibility(bool.booleanValue() ? View.VISIBLE : View.INVISIBLE);
    }

    public TabStateBinder(Object obj) {

        this.source = obj;
    }
}
