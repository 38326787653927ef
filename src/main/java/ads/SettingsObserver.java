/*
 * A ContentObserver that keeps a context and its owning DeviceMonitor; it overrides no callback,
 * so notifications get ContentObserver's default handling.
 */
package ads;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

// Observes system settings (the media volume) for a DeviceMonitor.
public final class SettingsObserver extends ContentObserver {
    public final Context context;
    public final DeviceMonitor monitor;

    public SettingsObserver(Handler handler, Context context, DeviceMonitor monitor) {
        super(handler);
        this.context = context;
        this.monitor = monitor;
    }
}
