/*
 * Runnable that runs one job by class only, passing a null request to the MethodInvoker, as used
 * on the side that received just class names. ExecuteClassCallback forwards the invoker's promise
 * to deferred, and an exception thrown while invoking rejects it with code -1.
 */
package com.tencent.wework.jsapi.ipc;

import com.tencent.wework.foundation.callback.CgiError;

import org.jdeferred.impl.DeferredObject;
import unnamed.MethodInvoker;

public class ExecuteClassTask implements Runnable
{
    public final DeferredObject< String, CgiError, Void > deferred;
    public final Class requestClass;
    public final MethodInvoker invoker;

    public ExecuteClassTask(final JobScheduler scheduler, final MethodInvoker invoker, final Class requestClass, final DeferredObject< String, CgiError, Void > deferred ) {
        this.invoker = invoker;
        this.requestClass = requestClass;
        this.deferred = deferred;
    }

    @Override
    public void run(){
        try {
            invoker.invoke(requestClass, null).always(new ExecuteClassCallback(this));
        } catch ( Throwable exp )
        {
            deferred.reject( CgiError.makeExcept( -1, "fail internal error" ) );
        }
    }
}
