/*
 * A base ad whose instances each get their own event dispatcher.
 */
package app.ads2;

public class Ad {
    public final AdEventDispatcher eventDispatcher = new AdEventDispatcher();
}
