/*
 * Maps names to service entries; a put on a name already present replaces its entry, as HashMap
 * does.
 */
package registry;

import java.util.HashMap;

import services.ServiceEntry;

// Service entries by name.
public final class Registry {
    public final HashMap<String, ServiceEntry> entries = new HashMap<>();

    public void put(String name, ServiceEntry entry) {
        entries.put(name, entry);
    }
}
