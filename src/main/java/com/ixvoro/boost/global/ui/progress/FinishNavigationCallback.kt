/*
 * An ad callback that, when the ad is dismissed, opens FinishActivity with the progress screen's
 * content type name as the "type" extra and closes ProgressActivity; load and failure events do
 * nothing.
 */
package com.ixvoro.boost.global.ui.progress

import app.subscription.AdCallback
import android.content.Intent
import com.ixvoro.boost.global.ui.finish.FinishActivity

class FinishNavigationCallback(
    private val activity: ProgressActivity
) : AdCallback {

    override fun onAdLoaded() {}

    override fun onAdFailed() {}

    override fun onAdDismissed() {
        val mode = activity.type
        val intent = Intent(activity, FinishActivity::class.java).apply {
            putExtra("type", mode.name)
        }

        activity.startActivity(intent)
        activity.finish()
    }
}
