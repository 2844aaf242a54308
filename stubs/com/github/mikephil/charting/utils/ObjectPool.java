// Stand-in for MPAndroidChart (com.github.mikephil.charting): a small pool of reusable objects.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool<T> {

    private final int capacity;
    private final List<T> objects = new ArrayList<>();

    private ObjectPool(int capacity, T modelObject) {
        this.capacity = capacity;
        objects.add(modelObject);
    }

    public static synchronized <T> ObjectPool<T> create(int capacity, T object) {
        return new ObjectPool<T>(capacity, object);
    }

    /** A pooled object, or null when the pool is empty. */
    public synchronized T get() {
        if (objects.isEmpty()) {
            return null;
        }
        return objects.remove(objects.size() - 1);
    }

    public synchronized void recycle(T object) {
        if (objects.size() < capacity && !objects.contains(object)) {
            objects.add(object);
        }
    }
}
