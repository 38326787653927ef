/*
 * Opens NoAdsActivity from the main screen, using the activity itself as the launching context.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvoro.boost.global.ui.MainActivity;
import com.ixvoro.boost.global.ui.noads.NoAdsActivity;

public final class NoAdsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        MainActivity.Companion companion = MainActivity.companion;
        // The intent carries no extras, so the target screen starts without any data from this
        // one.
        Intent intent = new Intent(context, NoAdsActivity.class);
        context.startActivity(intent);
    }

    public NoAdsClickListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }
}
