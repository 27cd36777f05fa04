// Stand-in for the object pool of the maker's crash SDK (com.tencent.bugly), which no registry serves:
// keeps up to a given number of reset objects of one class and hands them out again before making new ones.
package com.tencent.bugly.common.utils;

import java.util.ArrayDeque;

public class RecyclablePool {

    /** An object that the pool can hand out again once reset. */
    public abstract static class Recyclable {
        /** Clears the object's state before it goes back into the pool. */
        public abstract void reset();
    }

    private final Class<? extends Recyclable> clazz;
    private final int capacity;
    private final ArrayDeque<Recyclable> free = new ArrayDeque<>();

    public RecyclablePool(Class<? extends Recyclable> clazz, int capacity) {
        this.clazz = clazz;
        this.capacity = capacity;
    }

    /** A pooled object of the class, else a new one; null when the class cannot be made. */
    public synchronized Recyclable obtain(Class<? extends Recyclable> type) {
        Recyclable item = free.poll();
        if (item != null) {
            return item;
        }
        try {
            return (type != null ? type : clazz).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Resets the object and keeps it while the pool holds fewer than its capacity. */
    public synchronized void recycle(Recyclable item) {
        if (item == null) {
            return;
        }
        item.reset();
        if (free.size() < capacity && !free.contains(item)) {
            free.push(item);
        }
    }
}
