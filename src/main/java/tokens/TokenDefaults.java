/*
 * Holds one TokenSource, created at class load and shared through a static field.
 */
package tokens;

import app.ads2.TokenSource;

public final class TokenDefaults {
    public static final TokenSource source = new TokenSource();
}
