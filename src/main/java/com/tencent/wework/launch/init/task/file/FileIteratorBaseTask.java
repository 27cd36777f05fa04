package com.tencent.wework.launch.init.task.file;

import java.io.File;
import java.util.List;

import unnamed.LogUtil;

/**
 * Template for a depth-first walk from rootPath. Subclasses decide for each directory and file
 * whether to descend, process, skip or stop.
 */
public abstract class FileIteratorBaseTask {
    // 每一个Task需要自定义名字
    public abstract String getTaskName();
    public String rootPath;
    public List<CompletionListener> listeners;

    public FileIteratorBaseTask(String rootPath){
        FileTaskManager.State state = FileTaskManager.State.INIT;
        this.rootPath = rootPath;
    }
    public void notifyCompleted() {
        if(listeners!=null && !listeners.isEmpty()) {
            for (CompletionListener l : listeners) {
                l.onCompleted();
            }
        }
    }
    public enum FileVisitResult{
        /**
         * onVisitDir or onVisitFile:
         * If this result is returned from successfully visiting a directory then it should either:
         *   checkfor files under the directory, or
         *   continue with next sibling of the directory.
         * If this result is returned from successfully visiting a file then it should continue with next sibling of the file.
         * onFileVisited:
         * continue with next file
         */
        CONTINUE,

        SKIP_SELF, // support onVisitDir & onVisitFile

        SKIP_SIBLINGS, // support onVisitDir & onVisitFile

        TERMINATE; // support onVisitFile & onFileVisited

    }

    public interface CompletionListener{
        public void onCompleted();
    }

    // 是否需要运行
    public abstract FileVisitResult checkWhetherNeedRun();

    /**
     *
     * @param dir
     * @return 1. CONTINUE 继续访问 , 2. SKIP_SIBLINGS 跳过该Dir的孩子，但是兄弟不受影响
     *
     * check父级目录是否要干什么
     */
    public abstract FileVisitResult onVisitDir(final File dir);

    /**
     *
     * @param file
     * @return 1. SKIP_SIBLINGS 则跳过兄弟目录， 2. SKIP_SELF 则自己不会被执行
     *
     * ckeck之后，要做的事情。
     */
    public abstract FileVisitResult onVisitFile(final File file);

    public FileVisitResult onFileVisited(final File file){
        return FileVisitResult.CONTINUE;
    }

    public abstract void processFile(File file);

    /**
     * 循环遍历指定目录下的所有文件与目录
     *
     * @param rootDir
     */
    public void visitDirectory(File rootDir) {

        if (rootDir == null || !rootDir.exists() || !rootDir.isDirectory()) {
            return;
        }

        // Any result other than CONTINUE skips this directory and everything under it. The
        // parent's loop then moves on to the next sibling.
        if (onVisitDir(rootDir) != FileVisitResult.CONTINUE) {
            LogUtil.verbose("FileIteratorTask", "not visit Dir " + rootDir.getAbsolutePath());
            return;
        }

        File[] files = rootDir.listFiles();
        if (files == null) {
            return;
        }
        // Children are handled in listFiles order, so which files count as later siblings depends
        // on that order.
        for (File child : files) {
            if (child.isDirectory()) {
                // A subdirectory's outcome does not reach this loop. SKIP_SIBLINGS or TERMINATE
                // inside it only ends the walk of that subdirectory.
                visitDirectory(child);
            } else {
                FileVisitResult result = onVisitFile(child);
                switch (result) {
                    case SKIP_SELF:
                        break;
                    case SKIP_SIBLINGS:
                        // SKIP_SIBLINGS and TERMINATE both end only the current directory's loop,
                        // and the walk resumes in the parent.
                        return;
                    case CONTINUE:
                        processFile(child);
                        // onFileVisited runs only after processFile, and only for files that
                        // onVisitFile accepted.
                        result = onFileVisited(child);
                        if(result == FileVisitResult.TERMINATE || result == FileVisitResult.SKIP_SIBLINGS){
                            return;
                        }
                        break;
                    case TERMINATE:
                        return;
                    default:
                        break;
                }
            }
        }

    }
    public void runTask(){
        // Unless this returns CONTINUE, no file is touched and no listener is notified.
        if (checkWhetherNeedRun() != FileVisitResult.CONTINUE) {
            LogUtil.info("FileIteratorTask", "checkWhetherNeedRun is false");
            return;
        }
        LogUtil.info("FileIteratorTask", getTaskName() + " runTask begin");
        FileTaskManager.State state = FileTaskManager.State.RUNNING;
        try {
            File root = new File(this.rootPath);
            if(root.exists() && root.isDirectory()) {
                visitDirectory(root);
            }else{
                // A rootPath that is not an existing directory goes straight to processFile, even
                // if it does not exist.
                this.processFile(root);
            }
            // Listeners are notified only when the walk finishes without an exception. An
            // exception is just logged.
            notifyCompleted();
        }catch(Exception e){
            LogUtil.error("FileIteratorTask", getTaskName() + " error: " + e);
        }
        state = FileTaskManager.State.END;
        LogUtil.info("FileIteratorTask", getTaskName() + " runTask end");
    }
}
