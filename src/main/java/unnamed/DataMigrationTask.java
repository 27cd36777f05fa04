/*
 * Moves files from the app directory given by FileUtil.getAppDir into the base app directory,
 * keeping each file's path relative to the root. The base task calls checkWhetherNeedRun,
 * onVisitDir, onVisitFile and processFile; descent goes only into the root and into directories
 * whose absolute path contains an INCLUDED_DIRS entry. onVisitFile stores the destination in
 * targetFile and processFile moves the file there, so processFile depends on onVisitFile having
 * just run for the same file. When the task completes, it clears the need-to-migrate flag and sets
 * the migrated flag.
 */
package unnamed;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.init.task.file.FileIteratorBaseTask;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class DataMigrationTask extends FileIteratorBaseTask {
    /**
     * Matched as substrings of absolute paths, so "filecache" also matches any directory whose
     * path merely contains that text. The third entry is read from MailManager while this class
     * initializes.
     */
    public static final String[] INCLUDED_DIRS = {"filecache", "imagecache", MailManager.getInstance().getUploadEmlEmlDir()};
    /**
     * Shared between onVisitFile and processFile; it holds the last destination computed.
     */
    public File targetFile;
    public String targetRoot = FileUtil.getBaseAppDir();

    public DataMigrationTask() {
        super(FileUtil.getAppDir());
    }

    @Override
    public String getTaskName() {
        return "DataMigrationTask";
    }

    @Override
    public void notifyCompleted() {
        Logger7.info("DataMigrationTask", "postRunTask");
        ConfigFactory.setNeedMigrateExternalStorage(false);
        ConfigFactory.setMigrateExternalStorage(true);
        super.notifyCompleted();
    }

    @Override
    public FileIteratorBaseTask.FileVisitResult checkWhetherNeedRun() {
        // Without storage permission the task terminates before visiting anything.
        if (PermissionHelper.hasStoragePermission(WwUtil.appContext)) {
            return FileIteratorBaseTask.FileVisitResult.CONTINUE;
        }
        Logger7.warn("DataMigrationTask", "don't have storage permission, can't migrate data");
        return FileIteratorBaseTask.FileVisitResult.TERMINATE;
    }

    @Override
    public FileIteratorBaseTask.FileVisitResult onVisitFile(File file) {
        // Missing files and directories return SKIP_SELF.
        if (file == null || !file.exists() || file.isDirectory()) {
            return FileIteratorBaseTask.FileVisitResult.SKIP_SELF;
        }
        // Cuts the root prefix off the absolute path. For example, with root "/r/" and file
        // "/r/filecache/a.png", the relative path is "filecache/a.png" and the target is
        // targetRoot + "/filecache/a.png".
        String filePath = file.getAbsolutePath().substring(this.rootPath.length());
        File target = new File(this.targetRoot + File.separator + filePath);
        this.targetFile = target;
        // CONTINUE lets the base task move the file. A file whose destination already exists is
        // logged and skipped, so files already at the target are left in place.
        if (target == null || !target.exists()) {
            return FileIteratorBaseTask.FileVisitResult.CONTINUE;
        }
        Logger7.debug("DataMigrationTask", "file exist:" + filePath);
        return FileIteratorBaseTask.FileVisitResult.SKIP_SELF;
    }

    @Override
    public void processFile(File file) {
        try {
            // Commons IO moveFile renames the file or copies and deletes it. A failure is only
            // logged, and the source stays where it was.
            FileUtils.moveFile(file, this.targetFile);
        } catch (IOException e) {
            Logger7.error("DataMigrationTask", "file " + file.getAbsolutePath() + " fail to move to " + this.targetFile.getAbsolutePath() + ": " + e);
        }
    }

    @Override
    public FileIteratorBaseTask.FileVisitResult onVisitDir(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return FileIteratorBaseTask.FileVisitResult.SKIP_SELF;
        }
        // getAbsolutePath carries no trailing '/', so the root path is trimmed before comparing;
        // otherwise the root would not match itself and would be skipped.
        String rootPath = this.rootPath;
        if (rootPath.endsWith("/")) {
            rootPath = rootPath.substring(0, rootPath.length() - 1);
        }
        // The root itself must continue, or none of the included directories below it would be
        // reached.
        if (dir.getAbsolutePath().equals(rootPath)) {
            return FileIteratorBaseTask.FileVisitResult.CONTINUE;
        }
        String[] strArr = INCLUDED_DIRS;
        for (String includedDir : strArr) {
            if (dir.getAbsolutePath().contains(includedDir)) {
                return FileIteratorBaseTask.FileVisitResult.CONTINUE;
            }
        }
        return FileIteratorBaseTask.FileVisitResult.SKIP_SELF;
    }
}
