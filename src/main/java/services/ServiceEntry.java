package services;

// A service entry kept in a registry.
public class ServiceEntry {
}
