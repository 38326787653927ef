package app.ads2;

import request.LoadRequest;

public interface PrimaryAdLoader extends AdLoader {
    // Loads with a component already built; factory may be null.
    PendingResult loadWith(LoadRequest request, ComponentFactory factory, AdComponent component);
}
