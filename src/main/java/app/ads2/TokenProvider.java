package app.ads2;

/**
 * Stores a token source, an executor and an app context as plain Objects with a type code, and
 * reads none of them itself.
 */
public final class TokenProvider {
    public final Object tokenSource, executor, appContext;
    public final int type;

    public TokenProvider(Object tokenSource, Object executor, Object appContext, int type) {
        this.tokenSource = tokenSource;
        this.executor = executor;
        this.appContext = appContext;
        this.type = type;
    }
}
