/*
 * Runs a timed counting animation for one content type, stores when that action last ran, then
 * requests an ad that leads on to FinishActivity. onCreate reads the "type", "power" and "garbage"
 * extras written by createIntent or createGarbageIntent. It picks the centre image and starts a
 * ValueAnimator, whose update listener drives the count display and whose end listener switches
 * the mode. The pendingAd flag is shared with ModeSwitchListener: it is set when the animation
 * ends and cleared by showAd, so the ad is requested once, either at once or on the next resume.
 */
package com.ixvoro.boost.global.ui.progress

import app.subscription.AdManager
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.ixvoro.boost.global.R
import consent.ConsentManager
import app.attribution.DeviceStatus
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.launch
import listeners.ProgressUpdateListener
import content.ContentType

class ProgressActivity :
    BaseActivity(R.layout.activity_progress) {

    companion object {
        fun createIntent(context: Context, mode: ContentType, power: PowerMode?): Intent {
            return Intent(context, ProgressActivity::class.java).apply {
                putExtra("type", mode.name)
                if (power != null) {
                    putExtra("power", power.name)
                }
            }
        }

        /**
         * The type is always RAM. A null garbage leaves out the extra, which onCreate reads as 0,
         * giving a percent count.
         */
        fun createGarbageIntent(context: Context, garbage: Int?): Intent {
            return Intent(context, ProgressActivity::class.java).apply {
                putExtra("type", ContentType.RAM.name)
                if (garbage != null) {
                    putExtra("garbage", garbage)
                }
            }
        }
    }

    /**
     * Set in onCreate before the animator starts, so FinishNavigationCallback can read it when the
     * ad closes.
     */
    lateinit var type: ContentType

    var pendingAd: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ConsentManager.requestConsent(this)

        Log.e("!!!", "Open progress")
        val powerpack = intent.getStringExtra("power")
        // valueOf throws IllegalArgumentException if the extra is not an exact PowerMode name.
        val power = powerpack?.let { PowerMode.valueOf(it) }

        val tmp = intent.getStringExtra("type")

        // An unknown or missing type falls back to RAM without setting the image or resetting the
        // stored garbage size. POWER stores no timestamp.
        val startProgress = when (tmp) {
            "BOOST" -> {
                findViewById<AppCompatImageView>(R.id.imageCenter).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_big_rocket))
                DeviceStatus.prefs.edit().putLong("boostered", System.currentTimeMillis()).apply()

                ContentType.BOOST
            }
            "CPU" -> {
                findViewById<AppCompatImageView>(R.id.imageCenter).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_big_cpu))
                DeviceStatus.prefs.edit().putLong("cooled", System.currentTimeMillis()).apply()
                ContentType.CPU
            }
            "POWER" -> {
                findViewById<AppCompatImageView>(R.id.imageCenter).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_big_power))
                ContentType.POWER
            }
            "RAM" -> {
                findViewById<AppCompatImageView>(R.id.imageCenter).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_big_bin))
                DeviceStatus.prefs.edit().putInt("garbage_size", 0).apply()
                val time = System.currentTimeMillis()
                DeviceStatus.prefs.edit().putLong("cleaned", time).apply()
                ContentType.RAM
            }
            else -> ContentType.RAM
        }
        type = startProgress
        val garbage = intent.getIntExtra("garbage", 0)
        // A shared reference is handed to ProgressUpdateListener, so the unit chosen below is in
        // place before the animator starts.
        var measurement = Ref.ObjectRef<String>().apply {
            element = "%"
        }

        // Counts the garbage size down to zero in Mb, otherwise counts up to 100 percent
        var target = 100
        var start = 0

        // For example, garbage 350 animates from 350 down to 0 labelled Mb, while garbage 0 or
        // absent animates from 0 up to 100 labelled %.
        if (garbage > 0) {
            measurement.element = "Mb"
            start = garbage
            target = 0;
        }


        // The duration is a random value from 8000 up to, but not including, 10000 ms. The
        // background transition gets the same length, so both end together.
        val interval = Random.Default.nextLong(8000, 10000)

        (findViewById<ConstraintLayout>(R.id.progressRoot).background as? TransitionDrawable)?.startTransition(interval.toInt())
        val animator = ValueAnimator.ofInt(start, target).apply {
            duration = interval
            addUpdateListener(ProgressUpdateListener(this@ProgressActivity, measurement))
            addListener(ModeSwitchListener(power, this@ProgressActivity))
        }
        animator.start()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (pendingAd) {
            showAd()
        }
    }

    /**
     * Navigation to FinishActivity happens only in the callback's onAdDismissed.
     */
    fun showAd() {
        Log.e("!!!", "On resume")
        // the pending ad is being shown: a later resume shows no other
        pendingAd = false
        lifecycleScope.launch {
            AdManager.loadAd(this@ProgressActivity, FinishNavigationCallback(this@ProgressActivity))
        }
    }
}
