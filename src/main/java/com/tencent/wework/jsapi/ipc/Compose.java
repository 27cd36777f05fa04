/*
 * Groups ApiRequest jobs into an ordered list of JobSchedulers, one per run of jobs aimed at the
 * same process, and runs the schedulers one after another. setSchedule opens a new scheduler when
 * the target changes, and add appends to the last one. The first call to done, fail or release
 * builds the promise chain through scheduleJobs; after that add throws and the chain is fixed.
 * Each scheduler receives composeTag before it starts. done reads the collected values from Tuple
 * under that tag, and release removes them once the chain settles.
 */
package com.tencent.wework.jsapi.ipc;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;

import java.util.LinkedList;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.ApiRequest;
import unnamed.Logger3;

/**
 * 编排job
 */
public class Compose {

    /**
     * compose的标记，执行时会赋给各个JobScheduler，用于进程间数据共享
     */
    public final String composeTag;
    /**
     * Process-name prefix for every composeTag made in this process.
     */
    public final static String BASE_KEY = WwUtil.getProcessName();

    /**
     * 创建一个Compose
     */
    public static Compose create() {
        return new Compose();
    }

    /**
     * 调度目标执行的类型
     */
    public enum Schedule {
        MAIN_PROCESS, WXA_PROCESS, ANY_PROCESS
    }

    /**
     * 设置当前任务执行的目标进程
     */
    public Compose setSchedule(Schedule schedule) {
        // The first call always creates a scheduler, even for ANY_PROCESS.
        if ( schedulers.isEmpty() ) {
            JobScheduler scheduler = new JobScheduler();
            scheduler.schedule = schedule;
            schedulers.add( scheduler );
            return this;
        }
        // After the first scheduler, ANY_PROCESS never opens a new group, so the jobs that follow
        // join the current one. For example,
        // setSchedule(MAIN_PROCESS).add(a).setSchedule(ANY_PROCESS).add(b) puts a and b in one
        // main-process scheduler.
        if ( schedule == Schedule.ANY_PROCESS ) {
            return this;
        }
        // Repeating the last target does nothing; only a change opens a new scheduler, so MAIN,
        // WXA, MAIN gives three schedulers.
        if ( schedulers.getLast().schedule != schedule ) {
            JobScheduler scheduler = new JobScheduler();
            scheduler.schedule = schedule;
            schedulers.add( scheduler );
        }
        return this;
    }

    /**
     * 添加作业
     * @param job 作业
     */
    public Compose add( ApiRequest job ) {
        JobScheduler scheduler;
        if ( null != chainPromise ) {
            // Once scheduleJobs has built the chain its content is fixed, so further jobs are
            // refused.
            throw new IllegalStateException( "already scheduleJobs" );
        }
        if ( schedulers.isEmpty() ) {
            // 加一个第0个scheduler
            scheduler = new JobScheduler();
            scheduler.schedule = Schedule.ANY_PROCESS;
            schedulers.add( scheduler );
        } else {
            scheduler = schedulers.getLast();
        }
        scheduler.jobs.add( job );
        // The class is recorded next to the instance because only classes cross to another process
        // in a JobScheduler parcel.
        scheduler.jobClasses.add( job.getClass() );
        return this;
    }

    /**
     * no arg constructor
     */
    public Compose() {
        super();
        // hashCode is not overridden here, so the tag follows the object's identity hash within
        // this process.
        composeTag = BASE_KEY + "_Compose@" + hashCode(); // 只在自己当前进程有效
    }

    /**
     * 任务全部完成后的回调，只有一个结果时传入该结果，否则传入null
     * @param callback done回调
     */
    public <D> Compose done( final DoneCallback< D > callback ) {
        // Builds the chain first, so chainPromise is never null at the check below.
        scheduleJobs();
        if ( null != chainPromise ) {
            chainPromise.done( new DoneCallback<String>() {
                @Override
                public void onDone(String result) {
                    // The string the chain resolves with is ignored; values are read from Tuple
                    // under composeTag.
                    Object[] returns = Tuple.load(composeTag).objects;
                    try {
                        // No stored values, or more than one, both give the callback null; exactly
                        // one value is passed through an unchecked cast. Any exception from the
                        // cast or the callback is logged and not rethrown.
                        if (returns == null) {

                            callback.onDone(null);

                        } else if (returns.length != 1) {

                            callback.onDone(null);

                        } else {
                            Object value = returns[0];
                            callback.onDone((D) value);
                        }
                    } catch (Throwable tx) {
                        Logger3.E("Compose", "onDone error:", tx);
                    }
                }
            } );
        }
        return this;
    }


    /**
     * 失败回调
     */
    public Compose fail( FailCallback<CgiError> callback ) {
        scheduleJobs();
        if ( null != chainPromise ) {
            chainPromise.fail( callback );
        }
        return this;
    }

    /**
     * Removes this compose's Tuple entry after the chain settles, whether it succeeded or failed.
     * It also builds the chain if nothing else has.
     */
    public void release(){
        scheduleJobs();
        if ( null != chainPromise ) {
            chainPromise.always( new AlwaysCallback<String, CgiError>() {
                @Override
                public void onAlways(Promise.State state, String resolved, CgiError rejected) {
                    Tuple.remove(composeTag);
                }
            } );
        }
    }


    public LinkedList< JobScheduler > schedulers = new LinkedList<>();

    @Nullable
    public Promise< String, CgiError,Void > chainPromise = null;

    public final void scheduleJobs() {
        if ( null != chainPromise ) {
            return;
        }
        // 把所有的job映射，链接起来
        chainPromise = new DeferredObject< String, CgiError, Void >().resolve( "ok" );
        // The chain is seeded with an already resolved promise so every scheduler is linked the
        // same way. Each scheduler starts only after the previous one resolves, and a rejection
        // passes down the chain, skipping the rest and reaching the fail callbacks.
        for ( final JobScheduler jobScheduler : schedulers ) {
            chainPromise = chainPromise.then( new DonePipe< String, String, CgiError, Void >() {
                @Override
                public Promise< String, CgiError,Void > pipeDone( String result ) {
                    // The tag is set just before start so the MethodInvoker built in chainJobs
                    // gets this compose's tag.
                    jobScheduler.composeTag = composeTag;
                    return jobScheduler.start();
                }
            } );
        }
    }

}
