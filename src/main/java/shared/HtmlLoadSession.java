package shared;

import java.util.Map;

// A page session whose channel carries messages to the page.
public final class HtmlLoadSession {
    /**
     * Null until it is set, so senders must check it first.
     */
    public Channel channel;

    public interface Channel {
        void sendMessage(Map message);
    }
}
