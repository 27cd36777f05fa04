/*
 * Runs one group of jobs from a Compose, either in the calling process or, for MAIN_PROCESS, in
 * the main process through MainProcessTask. For MAIN_PROCESS, start creates resultPromise and
 * calls keepMe and execAsync. The copy rebuilt from the parcel in the main process then runs the
 * jobs by class in runInMainProcess, stores the outcome in result and sends itself back with
 * invokeCallback, and runInClientProcess turns that result into a resolve or reject of
 * resultPromise. Every other schedule runs the job instances directly with chainJobs(true). In
 * both paths the jobs run one at a time, each on a thread picked by runOnProcess.
 */
package com.tencent.wework.jsapi.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.annotations.AnyProcess;
import com.tencent.mm.plugin.appbrand.annotations.ClientProcess;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.wework.foundation.callback.CgiError;

import java.util.LinkedList;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.ApiRequest;
import unnamed.Logger3;
import unnamed.MethodInvoker;
import unnamed.SyncTask;
import unnamed.ThreadUtil;

/**
 *  task的调度器，为一个compose类服务
 *
 */
public class JobScheduler extends MainProcessTask implements Parcelable {

    private static final String TAG = "JobScheduler";

    /**
     * 这里运行在客户端的
     */
    @ClientProcess public Compose.Schedule    schedule   = Compose.Schedule.ANY_PROCESS;

    @AnyProcess
    public String composeTag;// 从Compose传进来的tag

    @ClientProcess public LinkedList<ApiRequest> jobs     = new LinkedList<>();// 不参与parcel，跨进程只传递jobClasses
    @ClientProcess public DeferredObject< String, CgiError, Void > resultPromise;//  不为空的话结果通知给这个deferred

    /**
     * Crosses the parcel in both directions: the main process fills it and the client reads it.
     */
    @AnyProcess public CgiError result = new CgiError();// 执行结果，跨进程传递

    @AnyProcess public LinkedList< Class< ? extends ApiRequest > > jobClasses = new LinkedList<>(); // jobs的class，在parcel两边转换

    @Override
    public void runInMainProcess() {
        chainJobs( false ).always( new AlwaysCallback< String, CgiError >() {
            @Override
            public void onAlways( Promise.State state, String resolved, CgiError rejected ) {
                // A null rejection means the chain resolved, so the resolved string is wrapped as
                // a return with code 0.
                if ( null == rejected ) {
                    result = CgiError.makeReturn( 0, resolved );
                    result.errtype = 2;// errtype不为0时客户端进程才会处理结果
                } else {
                    result = rejected;
                    // The client ignores a rejection with errtype 0, so it is logged and marked 2
                    // so that the caller still sees the failure.
                    if ( rejected.errtype == 0 ) {
                        Logger3.E( TAG, "runInMainProcess callback:", rejected );
                        result.errtype = 2 ;
                    }
                }
                invokeCallback( JobScheduler.this );// 把结果回传给客户端进程
            }
        } );
    }

    @Override
    public void runInClientProcess() {
        releaseMe();
        // Returns for a copy without resultPromise, or when no marked result came back; releaseMe
        // has already run in every case.
        if ( null == resultPromise || null == result || result.errtype == 0 ) {
            return;
        }
        // Only the error code is checked, and success resolves with "ok", so the string resolved
        // in the main process does not reach resultPromise.
        if ( 0 == result.errcode ) {
            resultPromise.resolve( "ok" );
        } else {
            CgiError cgiErr = result;
            resultPromise.reject( cgiErr );
        }
    }

    static public boolean invokeCallback( JobScheduler jobScheduler ) {
        return jobScheduler.callback();
    }
    /**
     * 启动任务
     */
    public Promise<String, CgiError, Void> start() {
        // Only the job classes, tag and result cross to the main process; the returned promise
        // settles when runInClientProcess handles the reply.
        if ( Compose.Schedule.MAIN_PROCESS == schedule ) {
            // 在主进程执行时，用deferred接收结果
            resultPromise = new DeferredObject<>();
            keepMe();
            execAsync();// 准备好deferred和callback，丢进去运行
            return resultPromise;
        }
        // WXA_PROCESS and ANY_PROCESS both run the job instances here, in the calling process.
        return chainJobs( true );
    }

    public static Promise dispatchJob( final JobScheduler scheduler, final MethodInvoker invoker, ApiRequest job ) {
        return scheduler.executeJob( invoker, job );
    }

    public static Promise dispatchClass( final JobScheduler scheduler, final MethodInvoker invoker, Class jobClass ) {
        return scheduler.executeClass( invoker, jobClass );
    }

    /**
     * 依次执行作业任务
     * @param executeJobs 执行job实例还是按class执行
     */
    public final Promise< String, CgiError, Void > chainJobs( boolean executeJobs ) {
        // Seeded with a resolved promise so every job is chained the same way; with no jobs, the
        // chain resolves at once with "ok".
        Promise< String, CgiError, Void > jobSemiChain = new DeferredObject< String, CgiError, Void >().resolve( "ok" );
        // One invoker, carrying the compose tag, is shared by all jobs of this scheduler.
        final MethodInvoker invoker = new MethodInvoker( composeTag );

        final JobScheduler jobScheduler = this;
        if ( executeJobs ) {

            // Each job starts only after the one before it resolves; a rejection skips the
            // remaining jobs and rejects the returned chain.
            for ( final ApiRequest job : jobs ) {
                jobSemiChain = jobSemiChain.then( new DonePipe< String, String, CgiError, Void >() {
                    @Override
                    public Promise< String, CgiError, Void > pipeDone( String s ) {
                        return dispatchJob( jobScheduler, invoker, job );
                    }
                } );
            }
        } else {
            // On a copy rebuilt from the parcel, jobs is empty and only jobClasses is filled, so
            // this branch runs by class.
            for ( final Class jobClass : jobClasses ) {
                jobSemiChain = jobSemiChain.then( new DonePipe<String, String, CgiError, Void>() {
                    @Override
                    public Promise< String, CgiError, Void > pipeDone(String s) {
                        return dispatchClass( jobScheduler, invoker, jobClass );
                    }
                } );
            }
        }

        return jobSemiChain;
    }

    public final Promise< String, CgiError, Void > executeJob( final MethodInvoker invoker , final ApiRequest job ) {
        final DeferredObject< String, CgiError, Void > deferred = new DeferredObject<>();
        Runnable runnable = new ExecuteJobTask(this, invoker, job, deferred );

        // 根据job类型选择线程执行runnable
        runOnProcess( job.getClass() , runnable );
        // The deferred is returned before the job finishes. When the job ran inline on the main
        // thread it may already be settled, and jdeferred still calls callbacks added later.
        return deferred;
    }

    public final Promise< String, CgiError, Void > executeClass( final MethodInvoker invoker , final Class< ? extends ApiRequest > jobClass )
    {
        final DeferredObject< String, CgiError, Void > deferred = new DeferredObject<>();
        Runnable runnable = new ExecuteClassTask(this, invoker, jobClass, deferred);

        // 根据job类型选择线程执行runnable
        runOnProcess( jobClass, runnable);
        return deferred;
    }

    public final void runOnProcess( final Class< ? extends ApiRequest > jobClass, Runnable runnable ) {
        // SyncTask jobs run on a background thread. Other jobs run on the main thread: posted there
        // from any other thread, run inline when already on it.
        if ( SyncTask.class.isAssignableFrom( jobClass ) ) {
            // The check is made on the class, so subclasses of SyncTask also go to the background.
            ThreadUtil.runOnBackground( runnable );
        } else {
            if ( !ThreadUtil.isMainThread() ) {
                ThreadUtil.postToMainThread( runnable );
            } else {
                runnable.run();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Fields follow the base class data and must be written in the order parseFromParcel reads
        // them: tag, result, count, then one name per class. schedule, jobs and resultPromise are
        // not written, so the main-process copy has the defaults.
        super.writeToParcel( dest, flags );
        dest.writeString( composeTag );
        dest.writeParcelable( result, flags );
        // 只记录类，而不是实例
        dest.writeInt( jobClasses.size() );
        for ( Class jobClass : jobClasses ) {
            dest.writeString( jobClass.getName() );
        }
    }

    @Override
    public void parseFromParcel( Parcel parcel ) {
        super.parseFromParcel( parcel );
        composeTag = parcel.readString();
        // Read with CgiError's own class loader so the parcelable can be resolved in the receiving
        // process.
        result = parcel.readParcelable( CgiError.class.getClassLoader() );
        int size = parcel.readInt();
        for ( int index = 0; index < size; ++ index ) {
            try { // 找不到的类直接忽略
                // The name is read before Class.forName can fail, so a skipped class still
                // consumes its string and later names stay aligned. The rebuilt list can be
                // shorter than the count written.
                jobClasses.add( (Class< ? extends ApiRequest >) Class.forName( parcel.readString() ) );
            } catch( ClassNotFoundException e )
            {

            }
        }
    }

    public static final Creator<JobScheduler> CREATOR = new Creator<JobScheduler>() {
        @Override
        public JobScheduler createFromParcel(Parcel in) {
            // A fresh instance starts with an empty jobClasses list, which parseFromParcel then
            // appends to.
            JobScheduler scheduler = new JobScheduler();
            scheduler.parseFromParcel( in );
            return scheduler;
        }

        @Override
        public JobScheduler[] newArray(int size) {
            return new JobScheduler[size];
        }
    };
}
