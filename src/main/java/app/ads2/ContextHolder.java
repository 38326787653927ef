/*
 * Holds a Context provider and leaves the timing of get to its users.
 */
package app.ads2;

import android.content.Context;

public final class ContextHolder {
    public final ValueProvider<Context> context;

    public ContextHolder(ValueProvider<Context> context) {
        this.context = context;
    }
}
