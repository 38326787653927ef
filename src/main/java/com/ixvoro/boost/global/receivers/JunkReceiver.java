/*
 * Broadcast receiver whose onReceive does nothing with the incoming context or intent.
 */
package com.ixvoro.boost.global.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class JunkReceiver extends BroadcastReceiver {


    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
