/*
 * Fans each attach and detach callback out to every registered listener, holding them in a
 * concurrent sorted set so add, remove and clear can run from any thread. Listeners are ordered by
 * hashCode with System.identityHashCode as a tie-break, so callbacks run in that order and not in
 * the order of registration. Each dispatch iterates over a snapshot copy, so a listener that adds
 * or removes listeners during a callback only changes later dispatches.
 */
package com.tencent.mm.plugin.appbrand;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.ResultConsumer;

/**
 * Full implement for {@link OnAppBrandRuntimeAttachStateChangeListener},
 * and dispatches callback to it's managed {@link OnAppBrandRuntimeAttachStateChangeListener}.
 */
public class RuntimeAttachStateChangeListenersStore implements OnAppBrandRuntimeAttachStateChangeListener {

    private final ConcurrentSkipListSet<OnAppBrandRuntimeAttachStateChangeListener> mOnAttachStateChangeListeners = new ConcurrentSkipListSet<>(new Comparator<OnAppBrandRuntimeAttachStateChangeListener>() {
        @Override
        public int compare(OnAppBrandRuntimeAttachStateChangeListener leftListener, OnAppBrandRuntimeAttachStateChangeListener rightListener) {
            // The same object compares equal, so adding a listener that is already present does
            // nothing.
            if (leftListener == rightListener) {
                return 0;
            }
            final int byHash = Integer.compare(leftListener.hashCode(), rightListener.hashCode());
            if (byHash != 0) {
                return byHash;
            }
            // Breaks ties between different listeners whose hashCode values collide.
            return Integer.compare(System.identityHashCode(leftListener), System.identityHashCode(rightListener));
        }
    });

    private void invoke(@NonNull final ResultConsumer<OnAppBrandRuntimeAttachStateChangeListener> result) {
        // Copying first lets listeners change the set during the loop without touching this round.
        final List<OnAppBrandRuntimeAttachStateChangeListener> all = new LinkedList<>(mOnAttachStateChangeListeners);
        for (final OnAppBrandRuntimeAttachStateChangeListener listener : all) {
            result.accept(listener);
        }
    }

    public void add(OnAppBrandRuntimeAttachStateChangeListener listener) {
        // Null is ignored here because ConcurrentSkipListSet throws on null elements.
        if (listener == null) {
            return;
        }
        mOnAttachStateChangeListeners.add(listener);
    }

    public void clear() {
        mOnAttachStateChangeListeners.clear();
    }

    @Override
    public void onAttachedToRuntimeContainer(@NonNull final IRuntimeContainerHandler containerHandler) {
        invoke(new ResultConsumer<OnAppBrandRuntimeAttachStateChangeListener>() {
            @Override
            public void accept(OnAppBrandRuntimeAttachStateChangeListener listener) {
                listener.onAttachedToRuntimeContainer(containerHandler);
            }
        });
    }

    @Override
    public void onDetachedFromRuntimeContainer() {

        invoke(new ResultConsumer<OnAppBrandRuntimeAttachStateChangeListener>() {
            @Override
            public void accept(OnAppBrandRuntimeAttachStateChangeListener listener) {
                listener.onDetachedFromRuntimeContainer();
            }
        });

    }

    public void remove(OnAppBrandRuntimeAttachStateChangeListener listener) {
        // Null is ignored for the same reason as in add.
        if (listener == null) {
            return;
        }
        mOnAttachStateChangeListeners.remove(listener);
    }
}
