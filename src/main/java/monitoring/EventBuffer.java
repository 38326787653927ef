/*
 * Holds a raw linked-list queue, a default limit of 100 and a slot for the shared instance.
 */
package monitoring;

import java.util.LinkedList;

import events.EventStore;

public final class EventBuffer implements EventStore {
  public static final Integer DEFAULT_LIMIT = 100;
  public LinkedList queue = new LinkedList<>();
  // Shared instance, created lazily.
  public static EventBuffer instance;
}
