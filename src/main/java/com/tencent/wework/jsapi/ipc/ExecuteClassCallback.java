/*
 * Copies the outcome of an invoked job's promise into the deferred of its ExecuteClassTask,
 * resolving with the result string or rejecting with the error.
 */
package com.tencent.wework.jsapi.ipc;

import com.tencent.wework.foundation.callback.CgiError;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Promise;


public class ExecuteClassCallback implements AlwaysCallback< String, CgiError >
{
    public final ExecuteClassTask task;

    public ExecuteClassCallback( ExecuteClassTask task ) {
        this.task = task;
    }

    @Override
    public void onAlways( Promise.State state, String result, CgiError fail ) {
        // jdeferred throws IllegalStateException when a settled deferred is resolved or rejected
        // again, so an outcome that arrives late is dropped.
        if ( !task.deferred.isPending() ) {
            // deferred已经结束时跳过
            return;
        }
        if ( Promise.State.RESOLVED == state ) {
            task.deferred.resolve( result );
        } else {
            task.deferred.reject( fail );
        }
    }
}
