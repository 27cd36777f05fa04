/*
 * Lists the files in a note backup directory, newest first. create() builds an instance from the
 * companion's directory. That directory is fixed once, as the log base path plus notebackup/, when
 * the companion is first used.
 */
package unnamed

import java.io.File
import java.text.SimpleDateFormat

class NoteBackup(var backupDir: String, backupPrefix: String, maxSize: Long) {

    /**
     * Returns an empty list when the path is not a directory or when listFiles gives null.
     * Otherwise it returns every entry, subdirectories included, sorted by last-modified time,
     * newest first.
     */
    fun listBackups(): List<File> {
        val backupsList: List<File>?
        backupsList = ArrayList()
        val file = File(backupDir)
        if (!file.isDirectory) {
            return emptyList()
        } else {
            val backupFiles = file.listFiles()
            if (backupFiles == null) {
                return backupsList
            } else if (backupFiles.size > 1) {
                // 按照文件修改时间排序，最新的文件放在最前面
                backupFiles.sortWith(compareByDescending<File> { it.lastModified() })
            }
            return backupFiles.asList()
        }
    }

    companion object {
        private val BACKUP_PREFIX = "note"
        private val BACKUP_DIR: String
        private val MAX_SIZE: Long = 2L * 1024 * 1024 // 2M

        fun getBackupPrefix(): String {
            return BACKUP_PREFIX
        }

        fun getMaxSize(): Long {
            return MAX_SIZE
        }

        fun getBackupDir(): String {
            return BACKUP_DIR
        }

        fun create(): NoteBackup {
            return NoteBackup(getBackupDir(), NoteBackup.Companion.getBackupPrefix(), NoteBackup.Companion.getMaxSize())
        }

        init {
            BACKUP_DIR = LogPathManager.getInstance().getBasePath() + "/notebackup/"
        }
    }

    init {
        SimpleDateFormat("yyyyMMdd_HH_mm_ss")
    }

}
