// Stand-in for the stack sampler of the maker's performance monitor SDK (com.tencent.rmonitor), which no registry
// serves: while a message is dispatched it takes the looper thread's stack on the monitor thread every
// stackInterval milliseconds, and when the dispatch ends it hands the samples to the observer as one TraceInfo.
package com.tencent.rmonitor.looper.provider;

import android.os.Handler;

import com.tencent.bugly.common.thread.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.LooperMonitorConfig;
import unnamed.LooperStackProvider;
import unnamed.StackObserver;
import unnamed.TraceInfo;

public class StackQueueProvider implements LooperStackProvider {
    private Handler handler;
    private Thread thread;
    private LooperMonitorConfig config;
    private StackObserver observer;
    private final List<StackTraceElement[]> samples = new ArrayList<>();
    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            synchronized (samples) {
                samples.add(thread.getStackTrace());
            }
            handler.postDelayed(this, config.getStackInterval());
        }
    };

    @Override
    public void prepare(Thread thread, LooperMonitorConfig config, StackObserver observer) {
        this.thread = thread;
        this.config = config;
        this.observer = observer;
        this.handler = new Handler(ThreadManager.getMonitorThreadLooper());
    }

    @Override
    public void startCollect(long beginNs) {
        synchronized (samples) {
            samples.clear();
        }
        handler.postDelayed(sample, config.getStackInterval());
    }

    @Override
    public void stopCollect(long beginNs, long endNs) {
        handler.removeCallbacks(sample);
        List<StackTraceElement[]> stacks;
        synchronized (samples) {
            stacks = new ArrayList<>(samples);
            samples.clear();
        }
        observer.onAfterStack(new TraceInfo(beginNs, endNs, stacks));
    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(sample);
        }
    }
}
