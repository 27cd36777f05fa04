package unnamed

import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.search.viewholder.SearchItemType

/**
 * 邮件搜索列表 item
 */
class MailSearchItem(val mail: Mail) : SearchItemBase(SearchItemType.MAIL) {

}
