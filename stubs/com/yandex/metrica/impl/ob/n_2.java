// Stand-in for Yandex Metrica's billing-info storage updater (n_2 in the app's build): keeps the history records of
// a product type as the billing info sent for it.
package com.yandex.metrica.impl.ob;

import java.util.HashMap;
import java.util.Map;

public class n_2 {
    public static final n_2 a = new n_2();

    // Kotlin's default-arguments form: mask 16 leaves the time source (5th argument) to its default
    public static void a(n_2 updater, Map purchasesByType, Map historyByType, String type, Map<String, Map> store, Object timeSource, int mask) {
        store.put(type, new HashMap(historyByType));
    }
}
