package app.ads2;

import java.util.ArrayList;
import java.util.List;

// The listeners an ad's events go to.
public class AdEventDispatcher {
    public final List<Object> listeners = new ArrayList<>();

    public void addListener(Object listener) {
        // Keeps duplicates and nulls, in the order they were added.
        listeners.add(listener);
    }
}
