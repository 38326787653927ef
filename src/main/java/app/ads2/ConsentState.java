/*
 * An empty consent type, supplied through AppComponent's consentStateProvider.
 */
package app.ads2;

public class ConsentState {
}
