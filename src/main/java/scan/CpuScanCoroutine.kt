package scan

import app.subscription.AdManager
import com.ixvoro.boost.global.ui.cpuscanner.CpuScannerActivity
import com.ixvoro.boost.global.ui.progress.ProgressActivity
import content.ContentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The CPU scan launched by CpuScannerActivity in its lifecycle scope: about 3 s, then the CPU
 * progress run, then the scanner's ad, whose close finishes the scanner.
 */
class CpuScanCoroutine(
    private val activity: CpuScannerActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * delay suspends without blocking and throws when the scope is cancelled, so a cancelled scan
     * skips the stop, progress and ad steps.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onScanStart()
        delay(SCAN_MS)
        activity.onScanStop()
        // Progress opens before the ad loads, and the activity itself is the ad's callback.
        activity.startActivity(ProgressActivity.createIntent(activity, ContentType.CPU, null))
        AdManager.loadAd(activity, activity)
    }

    companion object {
        const val SCAN_MS = 3000L
    }
}
