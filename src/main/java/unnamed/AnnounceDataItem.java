/*
 * Builds one entry for the announcement list from either a received message or a stored
 * announcement. It copies time, subject, abstract, secrecy, attachment count, ids, sender and
 * picture URL into public fields, which the interface getters return. Each constructor calls the
 * matching apply method, which also records the raw object as source; getSourceType and the nested
 * comparator later branch on that object's class. Equality and hashing use the item id alone.
 * Blank subjects and abstracts get placeholder strings, and a missing sender name on the
 * announcement path is filled in asynchronously.
 */
package unnamed;

import android.text.format.DateUtils;
import android.text.format.Time;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwAnnouncement;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.api.IAnnounceItem;
import com.tencent.weworklocal.foundation.model.Announcement;
import com.tencent.weworklocal.foundation.model.Message;

import java.util.Comparator;

public class AnnounceDataItem implements IAnnounceItem {
    public String dateText = null;
    public String senderName = null;
    public String subject = null;
    public String abstractText = null;
    public String announceId = null;
    public int attachmentCount = 0;
    /**
     * Raw Message or Announcement the item was built from; getSourceType and the comparator read
     * its class.
     */
    public Object source = null;
    public boolean secret = false;
    public int secretFlag = 0;
    public long timeMillis = 0;
    public String picUrl = "";
    /**
     * Stays -1 when message parsing fails before the id is read, so such items all compare equal
     * to one another.
     */
    public long itemId = -1;

    public AnnounceDataItem(Message msgItem) {
        applyMessage(msgItem);
    }

    public AnnounceDataItem(Announcement announcement) {
        applyAnnouncement(announcement);
    }

    public final void applyMessage(Message msgItem) {
        source = msgItem;
        WwMessage.Message message = msgItem.getInfo();

        try {
            // The payload is decoded as a serialized AnnounceInfo; if this or any later step
            // throws, the catch logs it and the fields keep whatever was set before the failure.
            WwAnnouncement.AnnounceInfo announceInfo = WwAnnouncement.AnnounceInfo.parseFrom(message.content);

            // Send time is in seconds and is converted to milliseconds: a sendTime of 5 gives
            // 5000.
            timeMillis = message.sendTime * DateUtils.SECOND_IN_MILLIS;
            dateText = TimeFormatUtil.formatTime(timeMillis, true);
            itemId = message.id;
            subject = StringUtils3.toText(announceInfo.subject);

            if (StringUtils3.isEmpty(subject)) {
                subject = WwUtil.getString(StringRes7.announceNoSubject);
            }

            abstractText = StringUtils3.toText(announceInfo.abstract_);

            if (StringUtils3.isEmpty(abstractText)) {
                abstractText = WwUtil.getString(StringRes7.announceNoAbstract);
            }

            // Stores the raw flag in secretFlag and derives the boolean from it in one step;
            // getDisplaySubject reads the boolean.
            secret = SecretStateHelper.isSecret(secretFlag = announceInfo.issecret);
            attachmentCount = announceInfo.attachments == null ? 0 : announceInfo.attachments.length;
            announceId = String.valueOf(announceInfo.announceid);
            senderName = message.extras.sendername;
            picUrl = StringUtils3.toTextOrEmpty(announceInfo.picUrl);
        } catch (Exception e) {
            Logger7.error("AnnounceDataItem", "AnnounceDataItem from msgItem error", e);
        }
    }

    public final void applyAnnouncement(Announcement announcement) {
        source = announcement;
        WwAnnouncement.AnnouncementInfo info = announcement.getInfo();
        timeMillis = info.fromtime * DateUtils.SECOND_IN_MILLIS;
        Time nowTime = new Time();
        nowTime.setToNow();
        Time annTime = new Time();
        annTime.set(timeMillis);
        DateUtil2.isSameDayTime(nowTime, annTime);
        DateUtil2.isSameYear(nowTime, annTime);
        dateText = TimeFormatUtil.formatTime(timeMillis, false, false, false, false, 2);
        itemId = info.storeid;
        subject = StringUtils3.toText(info.subject);

        if (StringUtils3.isEmpty(subject)) {
            subject = WwUtil.getString(StringRes7.announceNoSubject);
        }

        abstractText = StringUtils3.toText(info.abstract_);

        if (StringUtils3.isEmpty(abstractText)) {
            abstractText = WwUtil.getString(StringRes7.announceNoAbstract);
        }

        secret = SecretStateHelper.isSecret(secretFlag = info.secret);
        attachmentCount = info.attachList.length;
        announceId = StringUtils3.toText(info.announceId);
        picUrl = StringUtils3.toTextOrEmpty(info.picUrl);
        senderName = StringUtils3.toText(info.sendername);

        // sender name is missing, so look the sender up and fill it in later
        if (StringUtils3.isNullOrEmpty(senderName)) {
            // The lookup is asynchronous: senderName is still null or empty when this method
            // returns, and is set only if the callback delivers a non-null user array, using its
            // first entry.
            UserManagerProvider.get().getUserByIdWithScene(new long[]{info.senderid}, 4, 0, (resCode, users) -> {
                if (users != null) {
                    UserInfo userInfo = UserInfo.createBasicUserInfo(users[0]);
                    if (userInfo != null) {
                        senderName = userInfo.getDisplayNameDefault(false);
                    }
                }
            });
        }
    }

    @Override
    public String getAnnounceId() {
        return announceId;
    }

    @Override
    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public int getSourceType() {
        // Returns 1 for message-based items and 0 for anything else, including a null source.
        return source instanceof Message ? 1 : 0;
    }

    @Override
    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public String getDisplaySubject() {
        // Secret items show the subject wrapped in a format string; the stored subject is left
        // unchanged.
        return secret ? WwUtil.formatString(StringRes7.announceSecretSubject, subject) : subject;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores every field but the item id, so a message item and an announcement item
        // with the same id are equal.
        return obj instanceof AnnounceDataItem && ((AnnounceDataItem) obj).getItemId() == this.getItemId();
    }

    @Override
    public int hashCode() {
        long id = getItemId();
        // Folds the 64-bit id into 32 bits by XOR of its two halves, matching equals: an id of 1L
        // hashes to 1, and -1L hashes to 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public Object getSource() {
        return source;
    }

    @Override
    public String getDateText() {
        return dateText;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public int getAttachmentCount() {
        return attachmentCount;
    }

    @Override
    public String getAbstract() {
        return abstractText;
    }

    /**
     * Both items must have a non-null source, since compare calls getClass on each.
     */
    public static class AnnounceItemComparator implements Comparator<IAnnounceItem> {

        public AnnounceItemComparator() {
        }

        @Override
        public int compare(IAnnounceItem item1, IAnnounceItem item2) {
            // Items whose sources are of different classes are grouped by class name. Messages
            // sort by ascending time; announcements sort by descending item id.
            if (item1.getSource().getClass().equals(item2.getSource().getClass())) {
                if (item1.getSource() instanceof Message) {
                    return WwUtil.compareLong(item1.getTimeMillis(), item2.getTimeMillis());
                } else {
                    return WwUtil.compareLong(item2.getItemId(), item1.getItemId());
                }
            }

            return item1.getSource().getClass().getName().compareTo(item2.getSource().getClass().getName());
        }
    }
}
