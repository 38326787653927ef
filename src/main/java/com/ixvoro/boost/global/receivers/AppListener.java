/*
 * Handles a broadcast by reading the encoded scheme-specific part of the intent's data URI. An
 * intent without data makes getData return null and the call throw.
 */
package com.ixvoro.boost.global.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppListener extends BroadcastReceiver {


    @Override
    public final void onReceive(Context context, Intent arg1) {
        Uri data = arg1.getData();
        data.getEncodedSchemeSpecificPart();
    }
}
