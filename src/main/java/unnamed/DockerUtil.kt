/*
 * Keeps docker-id settings in step between ISettingManager and QMSettingManager. hasExmailFreego
 * reports whether the freego value is non-empty. migrateDockerId compares the current id with the
 * stored older one. When they differ, it sets or clears the freego marker and then stores the
 * current id. An in-memory flag turns later calls into no-ops for the rest of the process.
 */
package unnamed

import android.text.TextUtils
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.foundation.api.ISettingManager

object DockerUtil {
    private var migrated = false

    @JvmStatic
    fun hasExmailFreego(): Boolean {
        val settingManager = QMSettingManager.sharedInstance()
        return !TextUtils.isEmpty(settingManager.exmailFreego)
    }

    // Syncs the stored docker id and the exmail freego flag, once per process
    fun migrateDockerId() {
        if (migrated || AppConfig.isDockerSyncDisabled()) return
        val settingManager = ISettingManager.get()
        val currentDockerid = settingManager.currentDockerId
        val qmSettingManager = QMSettingManager.sharedInstance()
        // A missing stored id is treated as empty for the comparison.
        val olderDockerid = qmSettingManager.wwDockerId ?: ""
        QMLog.log(4, "WeworkDockerUtil", "currentDockerid=$currentDockerid olderDockerid=$olderDockerid")
        if (olderDockerid != currentDockerid) {
            // Current id now empty, for example older "a" and current "": freego is cleared only
            // if it holds the marker value, and any other value is left alone.
            if (TextUtils.isEmpty(currentDockerid)) {
                if (qmSettingManager.exmailFreego.equals("QY_Ria_FinalDocker")) {
                    qmSettingManager.exmailFreego = ""
                    QMLog.log(4, "WeworkDockerUtil", "setexmailFreego 0")
                }
            } else if (TextUtils.isEmpty(qmSettingManager.exmailFreego)) {
                qmSettingManager.exmailFreego = "QY_Ria_FinalDocker"
                QMLog.log(4, "WeworkDockerUtil", "setexmailFreego QY_Ria_FinalDocker")
            }
            qmSettingManager.wwDockerId = currentDockerid
        }
        // Also set when the ids already match. It is not set when sync is disabled, so a later
        // call can still run the migration.
        migrated = true
    }
}
