/*
 * Waits for one TOPIC_WXA_SELECT_PAGE event on the event bus on behalf of a pending deferred.
 * observe stores the deferred and registers this listener. The first event delivered unregisters
 * it and hands the deferred, if still pending, to the subclass's onEvent. Settling the deferred by
 * any path also clears it and unregisters.
 */
package com.tencent.mm.plugin.appbrand.jsapi.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.TPFEventListener;

public abstract class PendingSelectPageEvent implements TPFEventListener {
    private static final String[] TOPICS = {"TOPIC_WXA_SELECT_PAGE"};

    @Nullable
    public DeferredObject<String, CgiError, Void> deferred;

    public void observe(@NonNull DeferredObject<String, CgiError, Void> deferred) {
        this.deferred = deferred;
        WwUtil.getEventBus().register(this, TOPICS);

        // The field is cleared and the listener unregistered when the deferred settles by any
        // path, so a later event does not call onEvent.
        deferred.always(new AlwaysCallback<String, CgiError>() {
            @Override
            public void onAlways(Promise.State state, String resolved, CgiError rejected) {
                PendingSelectPageEvent.this.deferred = null;
                WwUtil.getEventBus().unregister(PendingSelectPageEvent.this, TOPICS);
            }
        });
    }

    @Override
    public void onTPFEvent(String itemKey, int mainCode, int subCode, int errorCode, Object ext) {
        // Unregisters before any check, so only the first event is handled, even when the deferred
        // is gone or already settled.
        WwUtil.getEventBus().unregister(this, TOPICS);
        if (deferred == null) {
            return;
        }
        if (!deferred.isPending()) return;
        //noinspection ConstantConditions
        onEvent(deferred, mainCode, ext);
        // Cleared after onEvent so a repeat delivery finds nothing to settle.
        deferred = null;
    }

    /**
     * Receives the pending deferred, the event's mainCode as result, and its ext; settling the
     * deferred here also runs the always callback registered in observe.
     */
    public abstract void onEvent(@NonNull DeferredObject<String, CgiError, Void> pending, int result, Object ext);
}
