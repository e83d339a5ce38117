/*
 * Computes a value once, on first request, and hands that same value to every later caller of
 * get(). Only the thread whose compareAndSet claims initializer runs initialize(). Subclasses must
 * return a non-null value from initialize(), because a null result leaves get() looping.
 */
package com.android.mltcode.paycertificationapi;

import org.apache.commons.lang3.concurrent.ConcurrentInitializer;

import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.concurrent.ConcurrentException;

public abstract class LazyInitializer<T> implements ConcurrentInitializer<T> {


    public final AtomicReference<LazyInitializer<T>> initializer =
            new AtomicReference<>();


    public final AtomicReference<T> result = new AtomicReference<>();


    @Override
    public final T get() throws ConcurrentException {
        T value;

        // threads that lose the race spin until the winner has stored the result
        while ((value = result.get()) == null) {
            // Succeeds once at most, unless initialize() throws: then the slot is freed and the
            // exception goes to the caller, so a later get() tries again.
            if (initializer.compareAndSet(null, this)) {
                // initialize the T
                try {
                    result.set(initialize());
                } catch (Throwable t) {
                    initializer.set(null);
                    throw t;
                }
            }
        }

        return value;
    }


    public abstract T initialize() throws ConcurrentException;

}
