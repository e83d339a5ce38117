/*
 * The app's event bus: post(payload, tag) hands the payload to every method of a registered object
 * that is annotated @Subscribe(tag = …) or @EventTag(tag = …) with that tag. A sticky post is also
 * kept per tag and handed to objects registered later.
 */
package com.android.mltcode.paycertificationapi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One instance, reached through getInstance, keeps registered objects in a copy-on-write set and
 * the latest sticky payload for each tag in a concurrent map. Nothing is cached per class, so
 * every delivery scans the subscriber's methods by reflection. An object only receives non-sticky
 * events posted after it registers.
 */
public final class EventBusHub {
    private static final EventBusHub INSTANCE = new EventBusHub();

    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();
    private final Map<String, Object> stickyEvents = new ConcurrentHashMap<>();

    public static EventBusHub getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // add returns false for an object that is already registered (by equals), so a second
        // register neither duplicates it nor replays the sticky events.
        if (subscribers.add(subscriber)) {
            for (Map.Entry<String, Object> sticky : stickyEvents.entrySet()) {
                deliver(subscriber, sticky.getValue(), sticky.getKey());
            }
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * tag must be non-null because deliver calls tag.equals. Iteration runs over a snapshot of the
     * set, so registering or unregistering during a post does not change this post's recipients.
     */
    public void post(Object event, String tag) {
        for (Object subscriber : subscribers) {
            deliver(subscriber, event, tag);
        }
    }

    public void postSticky(Object event, String tag) {
        // A later sticky post under the same tag replaces the earlier one, so later registrants
        // get only the newest payload.
        stickyEvents.put(tag, event);
        post(event, tag);
    }

    private static void deliver(Object subscriber, Object event, String tag) {
        // getMethods lists public methods only, inherited ones included. If a method carries both
        // annotations, the @Subscribe tag wins.
        for (Method method : subscriber.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            EventTag eventTag = method.getAnnotation(EventTag.class);
            String methodTag = subscribe != null ? subscribe.tag()
                    : eventTag != null ? eventTag.tag() : null;
            if (tag.equals(methodTag)) {
                try {
                    if (method.getParameterCount() == 0) {
                        method.invoke(subscriber);
                    } else {
                        method.invoke(subscriber, event);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // The subscriber's own exception becomes the cause, and it ends delivery of
                    // this event to the remaining methods and subscribers.
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
