/*
 * Supplies a gov-industry flag (0 or 1) from the main process. updateData computes it into the
 * static sIsCurrentCorpGovIndustry. On the first run in a process, or when awaitUpdateData is set,
 * runInMainProcess blocks until that update finishes. Otherwise it refreshes in the background and
 * returns at once, so the reply may carry the earlier value. writeToParcel sends the static value
 * when WwUtil.shouldUseSharedGovIndustry is true, else this task's own field.
 */
package com.tencent.mm.plugin.webview.ui.tools.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.wework.common.utils.WwUtil;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AccountProvider;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;

public class ParamsQueryTask extends MainProcessTask {
    public static final Parcelable.Creator<ParamsQueryTask> CREATOR = new Parcelable.Creator<ParamsQueryTask>() {
        @Override
        public ParamsQueryTask createFromParcel(Parcel source) {
            return new ParamsQueryTask(source);
        }

        @Override
        public ParamsQueryTask[] newArray(int size) {
            return new ParamsQueryTask[size];
        }
    };
    /**
     * Set by the caller to force the blocking path, so the reply carries a freshly computed value.
     */
    public boolean awaitUpdateData;
    /**
     * -1 means not set; it is sent only when the shared value is not used.
     */
    public int isCurrentCorpGovIndustry;

    public ParamsQueryTask() {
        this.awaitUpdateData = false;
        this.isCurrentCorpGovIndustry = -1;
    }

    /**
     * Shared by all tasks in the process: -1 until the first update, then 0 or 1.
     */
    private static int sIsCurrentCorpGovIndustry = -1;

    /**
     * Makes the first call in a process wait, so the value is never sent as -1 once an update has
     * run.
     */
    private static boolean isFirst = true;

    /**
     * Runs on a background thread and writes only the static, not the instance field.
     */
    private void updateData() {
        // Start from 0; it becomes 1 only for a logged-in profile whose corp is government,
        // or, when not logged in, if WwUtil.isGovIndustry.
        int value = 0;
        if (AccountProvider.getInstance().isCurrentProfileLogin()) {
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
                value = 1;
            }
        } else if (WwUtil.isGovIndustry()) {
            value = 1;
        }
        ParamsQueryTask.sIsCurrentCorpGovIndustry = value;
    }

    /**
     * Resets the defaults, then overwrites both fields from the parcel.
     */
    public ParamsQueryTask(Parcel in) {
        this.awaitUpdateData = false;
        this.isCurrentCorpGovIndustry = -1;
        parseFromParcel(in);
    }

    @Override
    public void runInMainProcess() {
        if (this.awaitUpdateData || ParamsQueryTask.isFirst) {
            // Block until the async update has finished.
            final Lock lock = new ReentrantLock();
            final Condition condition = lock.newCondition();
            // A one-element array lets the runnable set the flag; it is read and written under the
            // lock.
            final boolean[] done = {false};
            ThreadUtil.runAsync(new Runnable() {
                public void run() {
                    ParamsQueryTask.this.updateData();
                    // Setting the flag and signalling under the lock means the waiter cannot miss
                    // the signal between its check and its await.
                    lock.lock();
                    done[0] = true;
                    condition.signalAll();
                    lock.unlock();
                }
            });
            lock.lock();
            try {
                // The loop re-checks the flag, so a spurious wakeup does not end the wait early.
                while (!done[0]) {
                    condition.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            lock.unlock();
            // Cleared only after a blocking update, so later calls take the asynchronous path
            // unless awaitUpdateData is set.
            ParamsQueryTask.isFirst = false;
            return;
        }
        ThreadUtil.runAsync(new Runnable() {
            public void run() {
                ParamsQueryTask.this.updateData();
            }
        });
    }

    @Override
    public void runInClientProcess() {
        super.runInClientProcess();
        releaseMe();
    }

    @Override
    public void parseFromParcel(Parcel source) {
        this.awaitUpdateData = source.readByte() == 1;
        this.isCurrentCorpGovIndustry = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.awaitUpdateData ? (byte) 1 : 0);
        // Chooses between the shared static result and this instance's field, which the main
        // process never updates.
        if (WwUtil.shouldUseSharedGovIndustry()) {
            dest.writeInt(ParamsQueryTask.sIsCurrentCorpGovIndustry);
        } else {
            dest.writeInt(this.isCurrentCorpGovIndustry);
        }
    }
}
