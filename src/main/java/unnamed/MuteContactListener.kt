package unnamed

import com.tencent.qqmail.activity.mutemanager.MuteContact

/**
 * [MuteContact] 接口监听器
 */
interface MuteContactListener {
  /**
   * 一个 [MuteContact] 对象的inMute状态变化
   */
  fun onMuteChanged(contact: MuteContact, inMute: Int)

  /**
   * 成员状态变化
   * @param holder 变化的成员
   */
  fun onContactEvent(holder: MuteTypeHolder)
}
