package services;

import registry.Registry;

// Registers a service entry and returns the registry it went into.
public interface EntryRegistrar {
    /**
     * Implementations return the registry that now holds the entry, for further puts.
     */
    Registry register(ServiceEntry entry);
}
