/*
 * Turns msgType codes from a RequestCallback into calls on the MeetingNativeBridge held in host,
 * unpacking each call's arguments from named Bundle extras with fallback defaults. host is shared
 * mutable state on this singleton, and while it is null every message is only logged. Cases 2, 8,
 * 14, 15, 16, 21, 22, 26, 29, 31 and 34 take no extras, and every other case does nothing when
 * extras is null. Codes without a branch, such as 35 and 36, are ignored.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import unnamed.MeetingNativeBridge
import unnamed.RequestCallback

object CallHostMessageHandler : RequestCallback {
    /**
     * Must be assigned before messages arrive; nothing here queues messages for a later host.
     */
    var host: MeetingNativeBridge? = null

    override fun onResult(msgType: Int, result: Int, message: String?, extras: Bundle?) {
        SDKLogUtils.logDebug { "handleMessage msgType=$msgType" }
        when (msgType) {
            1 -> {
                extras?.apply {
                    val checkedItems = getStringArray("open_ids") ?: emptyArray()
                    val meetingId = getLong("meeting_id", 0L)
                    // Missing ids become an empty array and a missing limit becomes 300, so the
                    // host always receives non-null values.
                    val maxSelectCount = getInt("max_select_count", 300)
                    host?.selectItems(meetingId, maxSelectCount, checkedItems)
                }
            }

            3 -> {
                extras?.apply {
                    val meetingId = getLong("meeting_id", -1L)
                    // The meeting_url value is what setName receives; a missing meeting_id becomes
                    // -1, unlike the 0 default in most other cases.
                    val topic = getString("meeting_url", "")
                    host?.setName(meetingId, topic)
                }
            }

            5 -> {
                extras?.apply {
                    host?.apply {
                        val url = getString("url", "")
                        val meetingId = getLong("meeting_id", 0L)
                        val actionType = getInt("scene_type", 0)
                        sendLongEvent(url, meetingId, actionType)
                    }
                }
            }

            7 -> {
                extras?.apply {
                    host?.apply {
                        val key = getString("open_id", "")
                        val meetingId = getLong("meeting_id", 0L)
                        saveLong(key, meetingId)
                    }
                }
            }

            6 -> {
                extras?.apply {
                    host?.apply {
                        // Defaults to true, so a bundle without isShowTips still calls
                        // setVisible(true).
                        val isShowTips = getBoolean("isShowTips", true)
                        setVisible(isShowTips)
                    }
                }
            }

            4 -> {
                extras?.apply {
                    // As in case 3, a missing id becomes -1; from defaults to 0.
                    val meetingId = getLong("meeting_id", -1L)
                    val meetingCode = getString("meeting_code", "")
                    val meetingUrl = getString("meeting_url", "")
                    val meetingSubject = getString("meeting_subject", "")
                    val from = getInt("from_MeetingInfo", 0)
                    host?.reportRecord(meetingId, meetingCode, meetingUrl, from, meetingSubject)
                }
            }

            2 -> {
                host?.clearCache()
            }

            8 -> {
                host?.finish()
            }

            9 -> {
                extras?.apply {
                    val appId = getInt("sendMsgType", 0)
                    val type = getInt("contentType", 0)
                    val title = getString("title", "")
                    val content = getString("content", "")
                    val snakClass = getString("desc", "")
                    // A missing thumbnail is sent as an empty byte array; the title, content and
                    // desc strings fall back to empty.
                    val thumb = getByteArray("thumb") ?: byteArrayOf()
                    host?.sendPacket(appId, type, title, content, snakClass, thumb)
                }
            }

            10 -> {
                extras?.apply {
                    val selectedIds = getStringArray("selectedIds") ?: emptyArray()
                    val disabledIds = getStringArray("disabledIds") ?: emptyArray()
                    val maxLimit = getInt("maxSelected", 0)
                    val scene = getInt("selectScene", 0)
                    val meetingId = getLong("meetingId", 0L)
                    host?.updateMembers(selectedIds, disabledIds, maxLimit, scene, meetingId)
                }
            }

            11 -> {
                extras?.apply {
                    // Unlike other cases, the array and title are read without defaults, so
                    // missing keys reach openFile as null, and its first argument is always null.
                    host?.openFile(null, getStringArray("openIds"), getString("title"), getLong("meetingId", 0L))
                }
            }

            12 -> {
                extras?.apply {
                    host?.apply {
                        // The isShowTips flag is passed as closed and the meetingCode string as
                        // the meeting id; a missing flag defaults to true.
                        val closed = getBoolean("isShowTips", true)
                        val meetingId = getString("meetingCode", "")
                        setMicState(closed, meetingId)
                    }
                }
            }

            13 -> {
                extras?.apply {
                    // Keys logId, itemName and val are shared with case 17, but here val is read
                    // as an Int; Bundle returns the default 0 when the stored type differs.
                    val scene = getInt("logId", 0)
                    val itemName = getString("itemName", "")
                    val value = getInt("val", 0)
                    host?.addCommonRecordPbByVid(scene, itemName, value)
                }
            }

            14 -> {
                host?.hideLoading()
            }

            15 -> {
                host?.showLoading()
            }

            16 -> {
                host?.reset()
            }

            17 -> {
                extras?.apply {
                    val scene = getInt("logId", 0)
                    val v1 = getString("itemName", "")
                    // The same val key is read as a Long here, so a sender must store a Long for
                    // this case or 0 is passed.
                    val v2 = getLong("val", 0L)
                    val v3 = getString("strId", "")
                    host?.logStatus(scene, v1, v2, v3)
                }
            }

            18 -> {
                extras?.apply {
                    // No defaults are given, so missing keys read as 0; the value under key scene
                    // is passed as the duration time.
                    val iLogId = getInt("iLogId")
                    val meetingId = getLong("meetingId")
                    val time = getLong("scene")
                    host?.reportDuration(iLogId, meetingId, time)
                }
            }

            19 -> {
                extras?.apply {
                    // A missing meetingId reaches setUserId as 0.
                    host?.setUserId(getLong("meetingId", 0L))
                }
            }

            20 -> {
                extras?.apply {
                    val params = getString("url", "")
                    host?.onJsCall(params)
                }
            }

            21 -> {
                host?.pause()
            }

            22 -> {
                host?.leaveMeeting()
            }

            23 -> {
                extras?.apply {
                    val meetingId = getLong("meetingId")
                    host?.setMeetingId(meetingId)
                }
            }

            24 -> {
                extras?.apply {
                    val params = getString("params", "")
                    host?.handleMeetingJsCallNative(params)
                }
            }

            25 -> {
                extras?.apply {
                    // Reads 0 when meetingId is absent, as in cases 18 and 23.
                    val meetingId = getLong("meetingId")
                    host?.cancelTimer(meetingId)
                }
            }

            26 -> {
                host?.resume()
            }

            27 -> {
                extras?.apply {
                    val params = getString("params", "")
                    host?.showToast(params)
                }
            }

            28 -> {
                extras?.apply {
                    // meetingId has no default and reads 0 when absent; subMeetingId falls back to
                    // empty.
                    val params = getLong("meetingId")
                    val params0 = getString("subMeetingId", "")
                    host?.updateTitle(params, params0)
                }
            }

            29 -> {
                host?.dismissDialog()
            }

            30 -> {
                extras?.apply {
                    val params = getString("url", "")
                    host?.openUrl(params)
                }
            }

            34 -> {
                // The return value, if any, is discarded, so this only triggers the host call.
                host?.getCurrentDockerId()
            }

            31 -> {
                host?.refreshView()
            }

            32 -> {
                extras?.apply {
                    host?.apply {
                        val key = getString("key", "")
                        // A missing key is passed as an empty string and a missing value as false.
                        val value = getBoolean("value", false)
                        setBoolProperty(key, value)
                    }
                }
            }

            33 -> {
                extras?.apply {
                    host?.apply {
                        val key = getString("key", "")
                        copyText(key)
                    }
                }
            }

            // 0x25 is 37; the whole bundle is forwarded with its cmd value, or -1 when cmd is
            // absent.
            0x25 -> {
                extras?.let { bundle ->
                    host?.handleBundleEvent(bundle.getInt("cmd", -1), bundle)
                }
            }
        }
    }
}
