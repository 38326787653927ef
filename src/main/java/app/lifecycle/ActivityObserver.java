/*
 * Declares a pair of calls for attaching and detaching an activity.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityObserver {

    void subscribe(Activity activity);

    void unsubscribe(Activity activity);

}
