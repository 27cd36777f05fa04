/*
 * Runs startup preloading for the mail module and lets callers wait until it ends. preload posts
 * several init tasks to background threads, schedules a job check after 5000 ms, registers recall
 * observers on its own thread, then posts finishAll to the main thread. whenFinished queues a
 * callback on the main thread, or runs it at once if finished is already true. finishAll does not
 * wait for the background tasks, so finished means they were dispatched, not that they completed.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.tencent.qqmail.folderlist.QMFolderManager;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.utilities.encryptionalgorithm.RsaEncryption;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.notification.QMNotificationManager;
import com.tencent.qqmail.utilities.schedule.QMScheduledJobs;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;

public class WelcomeLoader {
    /**
     * Created eagerly when the class loads.
     */
    public static WelcomeLoader instance = new WelcomeLoader();
    /**
     * Set by finishAll on the main thread; preload resets it on whatever thread it runs on.
     */
    public boolean finished = false;
    /**
     * Callbacks waiting for finishAll; the list is cleared after each run.
     */
    public ArrayList<FinishCallback> pendingCallbacks = new ArrayList<>();

    public interface FinishCallback {
        void finish();
    }

    public static WelcomeLoader getInstance() {
        return instance;
    }

    public boolean isFinished() {
        return this.finished;
    }

    @MainThread
    public void whenFinished(@NonNull final FinishCallback finishCallback) {
        // Posted to the main thread, so the finished check and the list add run on the same thread
        // as finishAll, and the plain ArrayList is never touched from two threads at once.
        ThreadUtil2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WelcomeLoader.this.enqueueCallback(finishCallback);
            }
        });
    }

    public void preloadAsync() {
        // preload runs on a background thread, so the MailRecallManager registration inside it
        // happens there too.
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                WelcomeLoader.this.preload();
            }
        });
    }

    private void enqueueCallback(FinishCallback finishCallback) {
        if (this.finished) {
            finishCallback.finish();
        } else {
            this.pendingCallbacks.add(finishCallback);
        }
    }

    public final void preload() {
        // Resetting finished makes callbacks added during a rerun wait for the next finishAll.
        this.finished = false;
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                QMMailManager.init();
            }
        });
        QMLog.log(4, "WelcomeLoader", "preload, init QMMailManager");
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                QMFolderManager.init();
            }
        });
        QMLog.log(4, "WelcomeLoader", "preload, init FolderDataManager");
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                RsaEncryption.setPublicKey(WwUtil.appContext);
            }
        });
        QMLog.log(4, "WelcomeLoader", "preload, init RsaEncryption");
        // The job check starts 5000 ms later, so it can run after finishAll.
        ThreadUtil2.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("from", QMScheduledJobs.FromType.MAIN_START_UP);
                QMScheduledJobs.check(bundle);
            }
        }, 5000L);
        QMLog.log(4, "WelcomeLoader", "preload, check QMScheduledJobs");
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                QMNotificationManager.init();
            }
        });
        QMLog.log(4, "WelcomeLoader", "preload, init QMNotificationManager");
        // Runs synchronously on preload's thread, before finishAll is posted.
        MailRecallManager.getInstance().registerObservers();
        QMLog.log(4, "WelcomeLoader", "preload, init GlobalWatcherManager");
        ThreadUtil2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WelcomeLoader.this.finishAll();
            }
        });
    }

    public final void finishAll() {
        this.finished = true;
        // Null entries are skipped, and the list is cleared afterwards so each queued callback
        // runs once.
        int len = this.pendingCallbacks.size();
        for (int i = 0; i < len; i++) {
            FinishCallback cb = this.pendingCallbacks.get(i);
            if (cb != null) {
                cb.finish();
            }
        }
        this.pendingCallbacks.clear();
    }
}
