/*
 * An immutable bundle of creative kind, impression timing and two event owners; create only calls
 * the constructor.
 */
package ads;

// What a session measures and who owns its events.
public final class SessionConfig {
    public final CreativeKind creativeKind;
    public final ImpressionTiming impressionTiming;
    /**
     * Impressions and media events each have their own owner, so one can be NATIVE while the other
     * is JAVASCRIPT.
     */
    public final EventOwner impressionOwner;
    public final EventOwner mediaEventsOwner;

    public SessionConfig(CreativeKind creativeKind, ImpressionTiming impressionTiming, EventOwner impressionOwner, EventOwner mediaEventsOwner) {
        this.creativeKind = creativeKind;
        this.impressionTiming = impressionTiming;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static SessionConfig create(CreativeKind creativeKind, ImpressionTiming impressionTiming, EventOwner impressionOwner, EventOwner mediaEventsOwner) {
        return new SessionConfig(creativeKind, impressionTiming, impressionOwner, mediaEventsOwner);
    }
}
