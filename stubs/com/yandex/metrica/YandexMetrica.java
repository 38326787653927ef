// Stand-in for the Yandex Metrica (AppMetrica) analytics SDK: keeps the activation and the reported
// events in memory and logs them (tag "AppMetrica"); sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YandexMetrica {
    public static YandexMetricaConfig config;
    public static Context context;
    public static boolean activityAutoTracking;
    // every reported event, in order (events come from worker threads too)
    public static final List<Event> events = new CopyOnWriteArrayList<>();

    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return name + " " + attributes;
        }
    }

    public static void activate(Context ctx, YandexMetricaConfig cfg) {
        context = ctx.getApplicationContext();
        config = cfg;
    }

    public static void enableActivityAutoTracking(Application application) {
        // Sets a flag only; AppMetrica registers activity lifecycle callbacks on the application.
        activityAutoTracking = true;
    }

    public static void reportEvent(String name, Map<String, ?> attributes) {
        Event event = new Event(name, attributes == null ? null : new HashMap<String, Object>(attributes));
        events.add(event);
        Log.i("AppMetrica", "event " + event);
    }
}
