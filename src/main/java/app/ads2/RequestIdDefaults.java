package app.ads2;

import java.util.UUID;

/**
 * Each get of requestId yields a new random 36-character UUID string.
 */
public final class RequestIdDefaults {
    // A new random id each time; CachingProvider keeps one per module.
    public static final ValueProvider<String> requestId = () -> UUID.randomUUID().toString();
}
