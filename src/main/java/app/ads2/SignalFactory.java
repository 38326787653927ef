package app.ads2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * For type 3, get reads a Context from provider a and returns this app's own PackageInfo; every
 * other type returns the instance itself.
 */
public final class SignalFactory implements ValueProvider {
    public final Object a, b;
    public final int type;

    public SignalFactory(Object a, Object b, int type) {
        this.a = a;
        this.b = b;
        this.type = type;
    }

    @Override
    public Object get() {
        if (type != 3) {
            return this;
        }
        // 3: this app's package info.
        Context context = (Context) ((ValueProvider) a).get();
        try {
            // Flags 0 asks only for the basic package info, with no extra sections.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields null, so users of this value must accept a null
            // PackageInfo.
            return null;
        }
    }
}
