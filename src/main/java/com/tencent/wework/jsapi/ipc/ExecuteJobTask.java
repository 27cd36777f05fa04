/*
 * Runnable that runs one job instance through the MethodInvoker, passing both its runtime class
 * and the request itself. The invoker's promise settles deferred through ExecuteJobCallback. An
 * exception thrown by the invoke call rejects deferred with code -1 instead of leaving it pending.
 */
package com.tencent.wework.jsapi.ipc;

import com.tencent.wework.foundation.callback.CgiError;

import org.jdeferred.impl.DeferredObject;
import unnamed.ApiRequest;
import unnamed.MethodInvoker;

public class ExecuteJobTask implements Runnable
{
    public final DeferredObject< String, CgiError, Void > deferred;
    public final ApiRequest request;
    public final MethodInvoker invoker;

    public ExecuteJobTask( final JobScheduler scheduler, final MethodInvoker invoker, final ApiRequest request, final DeferredObject< String, CgiError, Void > deferred ) {
        this.invoker = invoker;
        this.request = request;
        this.deferred = deferred;
    }

    @Override
    public void run(){
        try {
            invoker.invoke(request.getClass(), request ).always(new ExecuteJobCallback(this) );
        } catch ( Throwable exp )
        {
            deferred.reject( CgiError.makeExcept( -1, "fail internal error" ) );
        }
    }
}
