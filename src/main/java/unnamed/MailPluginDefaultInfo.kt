/*
 * Keeps the default and system mail addresses in memory for the account whose vid sits at index 0.
 * `loadDefaultInfo` reads both addresses from `QMSettingManager`. Until it has run,
 * `fetchDefaultMail` hands each callback to `MailPluginManager2` to wait. After that, callers get
 * the cached address at once. `clearDefaults` resets both fields, so later fetches queue again
 * until the next load.
 */
package unnamed

import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog

internal object MailPluginDefaultInfo 
{
  @JvmStatic
  val DEFAULT_ICON_URL = "https://static.example/images/app_system_default_mail_icon.png"
  
  private var defaultMail: String? = null 
  @JvmStatic
  var systemMail : String? = null 
    private set
  
  @JvmStatic
  fun clearDefaults()
  {
    defaultMail = null
    systemMail = null
  }
  
  @JvmStatic
  fun getDefaultMail2(): String
  {
    // In corp mode the cached field is ignored and the provider's corp address is returned;
    // otherwise an unloaded address reads as an empty string.
    return if(Mail.isCorpMode())
      MailConfigProvider.get().GetCorpDefaultMail()
    else 
      defaultMail ?: ""
  }
  
  @JvmStatic
  fun fetchDefaultMail(callback: TextListener)
  {
    val defaultMail = this.defaultMail
    
    // A blank cached address counts as not loaded, so the callback is queued rather than called
    // with it.
    if(!defaultMail.isNullOrBlank())
    {
      callback.onValueChanged(defaultMail)
    }
    else 
    {
      MailPluginManager2.addCallback(callback)
    }
  }
  
  @JvmStatic
  fun loadDefaultInfo()
  {
    val vid = AccountManager2.sharedInstance().getVid(0)

    defaultMail = QMSettingManager.sharedInstance().getDefaultMail(vid)
    systemMail = QMSettingManager.sharedInstance().getSystemEmailAddr(vid)

    QMLog.logMessage("MailPluginDefaultInfoService", "get default mail $defaultMail sysMail Sender $systemMail for vid $vid")
    // Those who asked before the address was loaded get it now.
    if (!defaultMail.isNullOrBlank()) {
      MailPluginManager2.instance.deliverDefaultMail(defaultMail)
    }
  }
}
