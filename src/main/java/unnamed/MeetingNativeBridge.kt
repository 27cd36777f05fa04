/*
 * Declares the native operations a meeting page can trigger: loading indicators, toasts, dialogs,
 * opening files and URLs, member, title and name updates, reporting and logging, packet sending,
 * saved values, and lifecycle calls such as pause, resume, reset and finish. No method returns a
 * value, getCurrentDockerId included, so any answer has to reach the caller by some other route.
 */
package unnamed

import android.content.Context
import android.os.Bundle

// Native operations invoked from meeting JS calls
interface MeetingNativeBridge {
    fun sendLongEvent(type: String, longValue: Long, intValue: Int)
    fun setMeetingId(meetingId: Long)
    fun leaveMeeting()
    fun setBoolProperty(key: String, value: Boolean)
    fun showLoading()
    fun hideLoading()
    fun handleBundleEvent(subType: Int, bundle: Bundle)
    fun reportDuration(arg1: Int, arg2: Long, arg3: Long)
    fun addCommonRecordPbByVid(iLogId: Int, itemName: String, iVal: Int)
    fun reportRecord(arg1: Long, arg2: String, arg3: String, arg4: Int, arg5: String)
    /**
     * openFile is the only method that takes a nullable Context, and its path array and file type
     * may also be null, so implementations must handle missing arguments.
     */
    fun openFile(context: Context?, filePath: Array<String?>?, fileType: String?, isWeltia: Long)
    fun updateMembers(memberList: Array<String?>, avatarUrlList: Array<String?>, listLength: Int, type: Int, arg5: Long)
    fun showToast(message: String)
    fun onBundleUpdate(bundle: Bundle)
    fun setUserId(id: Long)
    fun getCurrentDockerId()
    fun setMicState(type: Boolean, arg1: String)
    fun handleMeetingJsCallNative(params: String)
    fun onJsCall(arg1: String)
    fun cancelTimer(arg1: Long)
    fun clearCache()
    fun updateTitle(arg1: Long, arg2: String)
    fun dismissDialog()
    fun refreshView()
    fun openUrl(url: String)
    fun copyText(type: String)
    fun saveLong(arg1: String, arg2: Long)
    fun sendPacket(arg1: Int, arg2: Int, arg3: String, arg4: String, arg5: String, arg6: ByteArray)
    fun logStatus(arg1: Int, arg2: String, arg3: Long, arg4: String)
    fun setName(id: Long, name: String)
    fun setVisible(visible: Boolean)
    fun finish()
    fun resume()
    fun selectItems(id: Long, arg1: Int, arg2: Array<String?>)
    fun pause()
    fun reset()
}
