/*
 * Starts a file-iteration task off the calling thread: each tryStartTask call posts a job to
 * BackgroundThread that creates a new FileIteratorTaskImpl, stores it in currentTask and then runs
 * it there.
 */
package com.tencent.wework.launch.init.task.file;

import unnamed.BackgroundThread;
import unnamed.FileIteratorTaskImpl;
import unnamed.LogUtil;

public class FileTaskManager {
    public enum State{
        INIT,
        RUNNING,
        END,
    }
    public static FileIteratorBaseTask currentTask;

    public static void tryStartTask(){
        LogUtil.info("FileTaskManager", "tryStartTask");
        BackgroundThread.post(new Runnable(){
            @Override
            public void run() {
                FileIteratorBaseTask task = new FileIteratorTaskImpl();
                currentTask = task;
                task.runTask();
            }
        });
    }
}
