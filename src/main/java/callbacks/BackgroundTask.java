package callbacks;

import com.ixvoro.boost.global.ui.splash.SplashActivity;

/**
 * Waits on its own thread until the splash may move on: the splash ad has closed, or TIMEOUT_MS
 * passed with no ad ready (a ready ad is waited for until it closes). It then hands over to
 * AdEventListener on the main thread.
 */
public final class BackgroundTask implements Runnable {

    public static final long TIMEOUT_MS = 10000;
    public static final long STEP_MS = 100;

    public final SplashActivity activity;

    public BackgroundTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The sleeps are counted rather than the clock read, so the wait is the same under a
        // paused clock (Robolectric)
        long waited = 0;
        // Ends once the splash has finished, or after 10000 ms (100 steps of 100 ms) unless an ad
        // is ready; a ready ad keeps it waiting with no limit.
        while (!activity.splashFinished && (waited < TIMEOUT_MS || Boolean.TRUE.equals(activity.adReadyData.getValue()))) {
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, but the handover below still happens.
                break;
            }
            waited += STEP_MS;
        }
        activity.splashFinished = true;
        // postValue, since this runs off the main thread; the observer then sees true.
        activity.adReadyData.postValue(true);
    }
}
