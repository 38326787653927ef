// Stand-in for Yandex Metrica's billing utils provider (q_2 in the app's build): the worker and UI executors the
// revenue tracker runs on, and the store of the billing info it has sent.
package com.yandex.metrica.impl.ob;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class q_2 {
    public final Executor worker;
    public final Executor ui;
    // product type -> (SKU -> history record) last sent
    public final Map<String, Map> store = new ConcurrentHashMap<>();

    public q_2(Executor worker, Executor ui) {
        this.worker = worker;
        this.ui = ui;
    }

    public Executor a() {
        return worker;
    }

    public Executor c() {
        return ui;
    }

    public Map<String, Map> e() {
        return store;
    }
}
