/*
 * On any broadcast it receives, opens MainActivity in a new task.
 */
package com.ixvoro.boost.global.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvoro.boost.global.ui.MainActivity;

public final class PowerConnectedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent intent2 = new Intent(context, MainActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a receiver's non-activity context
        // needs in order to start an activity.
        intent2.setFlags(268435456);
        context.startActivity(intent2);
    }
}
