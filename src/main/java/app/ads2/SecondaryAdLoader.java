package app.ads2;

import request.LoadRequest;

public interface SecondaryAdLoader extends AdLoader {
    // Loads with a component already built; factory may be null.
    PendingResult loadWith(LoadRequest request, ComponentFactory factory, AdComponent component);
}
