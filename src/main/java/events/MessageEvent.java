package events;

/**
 * A logged event's kind.
 */
public final class MessageEvent {
    public enum MessageType {
        /**
         * The only kind listed, so its ordinal is 0.
         */
        MESSAGE_TOO_OLD
    }
}
