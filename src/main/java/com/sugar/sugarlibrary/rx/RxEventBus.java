package com.sugar.sugarlibrary.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App-wide event bus. Sticky events are kept by type until they are removed.
 */
public class RxEventBus {

    private static final RxEventBus INSTANCE = new RxEventBus();

    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxEventBus getInstance() {
        return INSTANCE;
    }

    public void removeAllStickyEvents() {
        stickyEvents.clear();
    }
}
