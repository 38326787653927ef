/*
 * Adds up counts in an insertion-ordered map keyed by item text and message type, logging each
 * addition.
 */
package repository;

import java.util.LinkedHashMap;

import events.MessageEvent;
import logging.RepositoryLogger;

/**
 * Counts of dropped events, per item and kind.
 */
public final class RemainingTimeRepository {
    public static final RepositoryLogger logger = new RepositoryLogger("RemainingTimeRepository");
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>();

    public interface RemainingTimeCallback {
        Object apply(Object obj);
    }

    public void addEntry(int count, MessageEvent.MessageType type, String itemText) {
        // The text and the type's string form are joined by a slash, so each item and type pair
        // has its own running total.
        String key = itemText + "/" + type;
        Long old = entries.get(key);
        // A missing key starts from 0, so adding 3 stores 3 and a later add of 2 to the same key
        // stores 5.
        entries.put(key, (old == null ? 0 : old) + count);
        logger.d(key + " += " + count);
    }
}
