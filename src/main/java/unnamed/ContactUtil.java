/*
 * Static helpers around the device contact store and a local contact cache. A single raw contact
 * holding call-in numbers is created or updated, and its id is kept both in a data file and in
 * common config, with two separate slots chosen by a boolean. Contact lists are serialized into
 * one cache proto, and each contact's byte offset and length is recorded. saveContactRecords then
 * indexes those records by phone, so queryContact can later read back just one contact's bytes
 * through readContacts. This works when the file saved is the one readContacts opens. Phone type
 * labels are fetched under a temporarily forced Simplified Chinese locale and cached by type, and
 * mail account names and addresses are derived for profiles.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ContactUtil implements ContactConstants {
    /**
     * Prefix for buildSpContactIdKey; for example "abc" becomes "sp_contact_id_abc".
     */
    private static final String CONTACT_ID_KEY_PREFIX_SP = "sp_contact_id_";
    private static final String CONTACT_ID_KEY_PREFIX_KEY = "key_contact_id_";
    /**
     * The same literal also names the data file at pstnContactIdFileName, so the id has a config
     * key and a file of the same name.
     */
    private static final String PSTN_CONTACID_KEY = "PSTN_SPECAIL_CONTACTID";
    private static final String MULTI_PSTN_CONTACID_KEY = "MULTI_PSTN_SPECAIL_CONTACTID";
    /**
     * Filled in the static block with 27 one-character strings, A to Z followed by "#".
     */
    public static String indexLetters[];
    private static final String TAG = "ContactUtil";
    public static boolean logEnabled = true;

    /**
     * Maps an int phone type to its label; custom-type labels are never stored, because they
     * differ per field.
     */
    public static SparseArray<String> sTypeLabelCache = new SparseArray<>();

    /**
     * Copied once when the class initializes, so a later change to WwUtil.appContext is not seen
     * here.
     */
    public static Context appContext = WwUtil.appContext;

    /**
     * Both paths are resolved once at class load; getPstnContactId and savePstnContactId pick
     * between them by the multi flag.
     */
    public static String pstnContactIdFileName = FileUtil.getDataPath("PSTN_SPECAIL_CONTACTID");
    public static String multiPstnContactIdFileName = FileUtil.getDataPath("MULTI_PSTN_SPECAIL_CONTACTID");

    // 头像更新的时间戳
    public static long lastPhotoCacheUpdate = 0;

    static {
        new SparseArray<>();
        new SparseArray<>();
        // Runs after indexLetters is still null, so splitToChars builds the array here instead of
        // returning the cached one.
        indexLetters = splitToChars("ABCDEFGHIJKLMNOPQRSTUVWXYZ#");
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns the stored raw contact id unchanged, without touching the contact store, when the
     * name is empty or no phones are given. A stored id whose raw contact no longer exists is
     * reset to 0 so that a fresh contact is inserted. Only an id from a successful insert (greater
     * than 0) is persisted through savePstnContactId.
     */
    public static long addOrModifyPstnContact(Context context, String name, String[] phoneArray, String phoneMiscType, boolean multi) {
        long pstnRawContactId = getPstnContactId(multi);
        // 如果名字是空的, 不要存到通讯录里
        if (StringUtil.isEmpty(name)) {
            Logger7.warn(TAG, "addOrModifyPstnContact empty name: ", name, " phones: ", Arrays.toString(phoneArray));
            return pstnRawContactId;
        }

        if (phoneArray == null || phoneArray.length == 0) {
            return pstnRawContactId;
        }

        Logger7.info(TAG, "addOrModifyPstnContact pstnRawContactId: ", pstnRawContactId, " name: ", name, " phoneArray: ", Arrays.toString(phoneArray));

        Set<String> existPhones = new HashSet<>();
        if (0 != pstnRawContactId) {
            MobileContact mobileContact = SystemContactHelper.getRawContact(context, pstnRawContactId);
            if (mobileContact != null) {
                ContactSnapshot csi = mobileContact.getSnapshot();
                try {
                    Logger7.info(TAG, "addOrModifyPstnContact: ", csi.toString().replace("\n", " "));
                } catch (Exception e) {
                }

                // With the same name and the same phones there is nothing to write. With the same
                // name but other phones, numbers already on the contact are left out of
                // newContact. A different name leaves existPhones empty, so every number is sent.
                if (name == null || name.equals(csi.name)) {
                    if (StringUtil.arrayEquals(csi.phones, phoneArray)) {
                        return pstnRawContactId;
                    }
                    // 已有的号码不再重复添加
                    existPhones.addAll(Arrays.asList(csi.phones));
                }
            } else {
                pstnRawContactId = 0L;
            }
        }

        MobileContact newContact = new MobileContact();
        newContact.name = name;
        for (String phone : phoneArray) {
            if (existPhones.contains(phone)) {
                continue;
            }

            // Each new number becomes kind 1. It gets TYPE_CALLBACK when no label is given,
            // otherwise TYPE_CUSTOM carrying the label text.
            PhoneField phoneFiled = new PhoneField();
            phoneFiled.kind = 1;

            if (StringUtil.isEmpty(phoneMiscType)) {
                phoneFiled.type = Phone.TYPE_CALLBACK;
            } else {
                phoneFiled.type = Phone.TYPE_CUSTOM;
                phoneFiled.label = phoneMiscType;
            }

            phoneFiled.number = phone;
            newContact.phoneFields.add(phoneFiled);
        }

        // 更新失败或没有已存的联系人时新建一个
        boolean updated = pstnRawContactId > 0 && SystemContactHelper.updateRawContact(context, pstnRawContactId, newContact);
        if (!updated) {
            pstnRawContactId = SystemContactHelper.insertRawContact(context, newContact);
            if (pstnRawContactId > 0) {
                savePstnContactId(pstnRawContactId, multi);
            }
        }

        Logger7.info(TAG, "addOrModifyPstnContact did update, contactId: ", pstnRawContactId);
        return pstnRawContactId;
    }

    /**
     * Does nothing for a null contact or one without phones. The contact's own name wins, and the
     * name argument is only the fallback when that is empty. The store is written only after the
     * contact permission callback reports a grant; a refusal shows the no-permission toast.
     */
    public static void addOrModifyPstnContactAsync(PstnContact contact, String name, boolean isDingHao) {
        if (contact == null) {
            return;
        }
        if (contact.phones == null || contact.phones.length == 0) {
            return;
        }

        // One-element array so the resolved name can be captured by the anonymous callback below.
        final String[] names = new String[1];
        names[0] = StringUtil.stringOf(contact.name);
        if (TextUtils.isEmpty(names[0])) {
            names[0] = name;
        }

        final String phoneMiscType = StringUtil.stringOf(contact.phoneLabel);

        Logger7.info(TAG, "addOrModifyPstnContact: ", names, name, isDingHao);

        final boolean multi = isDingHao;
        final PstnContact finalContact = contact;
        PermissionHelper.requestContactPermission(WwUtil.appContext,
                new PermissionHelper.Callback() {
                    @Override
                    public void call(boolean isGranted) {
                        if (isGranted) {
                            addOrModifyPstnContact(getAppContext(), names[0], finalContact.phones, phoneMiscType, multi);
                        } else {
                            ToastUtil2.show(ContactResources.noPermissionTip, 1);
                        }
                    }
                });
    }

    public static class ContactIdHolder { public long contactId; }

    /**
     * Splits a string into one-character strings; for example "AB#" gives {"A", "B", "#"}, and an
     * empty string gives an empty array.
     */
    public static String[] splitToChars(String str) {
        // 索引字母表只拆分一次
        if (str == "ABCDEFGHIJKLMNOPQRSTUVWXYZ#" && indexLetters != null) {
            return indexLetters;
        }
        String[] result = new String[str.length()];
        for (int i = 0; i != str.length(); i++) {
            result[i] = str.substring(i, i + 1);
        }

        return result;
    }

    /**
     * The two lists must be the same size and aligned by index, or nothing is stored. Each phone
     * of contacts[i] gets one index item pointing at record i's offset and length, so a contact
     * with three numbers yields three items sharing one record. A contact with no phones gets no
     * item.
     */
    public static void saveContactRecords(Context context, List<MobileContact> contacts, List<ContactRecord> contactRecords) {
        if (context == null || contacts == null || contactRecords == null) {
            return;
        }

        if (contacts.size() != contactRecords.size()) {
            return;
        }

        int size = contacts.size();
        List<ContactIndexItem> indexItems = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            MobileContact contact = contacts.get(i);
            ContactRecord record = contactRecords.get(i);
            for (PhoneField phoneField : contact.phoneFields) {
                ContactIndexItem indexItem = new ContactIndexItem();
                indexItem.contactKey = contact.getKey();
                indexItem.phone = phoneField.number;
                indexItem.position = record.offset;
                indexItem.length = record.length;
                indexItems.add(indexItem);
            }
        }

        ContactIndexDao.putIndexList(context, indexItems);
    }

    /**
     * Logs one line per entry only when all four lists are non-null and the same size; otherwise
     * it logs just the sizes, or the lists themselves when any is null.
     */
    public static void logContactDetails(String memo, List<Long> cacheIdIdxArray, List<Long> contactIdList,
                                         List<String> nameList, List<String> phoneList) {
        if (!logEnabled) {
            return;
        }
        if (cacheIdIdxArray != null && contactIdList != null && nameList != null && phoneList != null) {
            int size = nameList.size();
            if (cacheIdIdxArray.size() == size && contactIdList.size() == size && phoneList.size() == size) {
                for (int i = 0; i != size; i++) {
                    Logger7.debug(TAG, memo, "D/Contact [source, id, name, phone]: ", cacheIdIdxArray.get(i),
                            contactIdList.get(i), nameList.get(i), phoneList.get(i));
                }
            } else {
                Logger7.debug(TAG, memo, "D/Contact diff size [source, id, name, phone]: ", cacheIdIdxArray.size(),
                        contactIdList.size(), nameList.size(), phoneList.size());
            }
        } else {
            Logger7.debug(TAG, memo, "D/Contact null [source, id, name, phone]: ", cacheIdIdxArray, contactIdList, nameList, phoneList);
        }
    }

    public static String buildSpContactIdKey(String andCode) {
        return (CONTACT_ID_KEY_PREFIX_SP + andCode);
    }

    public static String buildKeyContactIdKey(String andCode) {
        return (CONTACT_ID_KEY_PREFIX_KEY + andCode);
    }

    /**
     * Reads at most the first 64 bytes and decodes two fields. Any failure, including a missing
     * file or an unexpected tag, ends with 0.
     */
    public static long readContactIdFromFile(String uri) {
        long contactId = 0L;
        try {
            byte[] buffer = FileUtil.readRandomBytes(uri, 0L, 64);
            if (buffer == null) {
                return contactId;
            }
            CodedInputByteBufferNano inputBuffer = CodedInputByteBufferNano.newInstance(buffer, 0, buffer.length);
            contactId = mergeFromStream(inputBuffer, 2).contactId;
        } catch (Exception e) {
        }
        return contactId;
    }

    /**
     * Reads `counts` fields in order, and at least one even when counts is 0 or less. A field-1
     * tag is read as uint32 and only logged; a field-2 tag is read as uint64 and kept as
     * contactId. Any other tag, including the 0 returned at end of input, makes the whole result
     * null.
     */
    public static ContactIdHolder mergeFromStream(CodedInputByteBufferNano input, int counts) throws IOException {
        ContactIdHolder holder = new ContactIdHolder();
        for (int i = 0; ; ++i) {
            int tag = input.readTag();

            if (fieldOneTag == tag) {
                int number = input.readUInt32();
                Logger7.warn(TAG, "reducedMergeFrom: ", tag, number);
            } else if (fieldTwoTag == tag) {
                long number = input.readUInt64();
                Logger7.warn(TAG, "reducedMergeFrom: ", tag, number);
                holder.contactId = number;
            } else {
                Logger7.warn(TAG, "reducedMergeFrom err: ", tag);
                return null;
            }

            if (i + 1 >= counts) {
                break;
            }
        }
        return holder;
    }

    /**
     * Raw tags for field numbers 1 and 2 with wire type argument 0; mergeFromStream compares each
     * tag it reads against these exact values.
     */
    public static int fieldOneTag = TagUtil.makeTag(1, 0);
    public static int fieldTwoTag = TagUtil.makeTag(2, 0);

    public static MobileContact getContact(Context context, String phone) {
        return queryContact(context, phone, false);
    }

    /**
     * A null context returns before the try, so no refresh is triggered in that case. Every later
     * path, including an empty phone or a missing index entry, reaches the finally block and
     * reloads the cache when canRefresh is set.
     */
    public static MobileContact queryContact(Context context, String phone, boolean canRefresh) {
        if (context == null) {
            return null;
        }
        try {
            if (StringUtil.isEmpty(phone)) {
                return null;
            }

            ContactIndexItem indexItem = ContactIndexDao.getIndexByPhone(context, phone);
            if (indexItem == null) {
                return null;
            }

            // Rebuilds the record from the index so that readContacts reads only this contact's
            // byte slice.
            ContactRecord record = new ContactRecord();
            record.offset = indexItem.position;
            record.length = indexItem.length;

            List<MobileContact> contactList = null;
            try {
                contactList = readContacts(record);
                MobileContact contact = contactList.get(0);
                // The index may point at a contact that no longer lists this phone, so the match
                // is checked again. An empty result list throws on get(0), and the catch turns
                // that into null.
                if (contact != null && contact.hasPhone(phone)) {
                    return contact;
                }
            } catch (Exception e) {
            }
        } finally {
            if (canRefresh) {
                ContactCache.getInstance().load(ContactCache.LOAD_TYPE_UPDATE, null);
            }

        }
        return null;
    }

    public static String getPhoneTypeLabel(final Resources resources, final PhoneField field, final String defaultLabel) {
        if (resources == null || field == null) {
            return defaultLabel;
        }

        // A cache hit skips the locale switch entirely.
        String cached = sTypeLabelCache.get(field.type);
        if (cached != null) {
            return cached;
        }

        // 取标签时临时切换为简体中文
        Locale old = switchToSimplifiedChinese(resources);
        try {
            String label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(resources, field.type, field.label).toString();
            // Type 0 is TYPE_CUSTOM, whose label comes from field.label, so caching it by type
            // would give every custom field the same text.
            if (!StringUtil.isEmpty(label) && field.type != 0) {
                sTypeLabelCache.put(field.type, label);
            }
            return label;
        } catch (Exception e) {

        } finally {
            // Restores the saved locale even when getTypeLabel throws, after which defaultLabel is
            // returned.
            restoreLocale(resources, old);
        }

        return defaultLabel;
    }

    /**
     * Edits the Configuration object the Resources returns and pushes it back, so every lookup
     * through these Resources uses Simplified Chinese until restoreLocale is called with the
     * returned locale.
     */
    public static Locale switchToSimplifiedChinese(Resources resources) {
        Configuration conf = resources.getConfiguration();
        Locale old = conf.locale;
        conf.locale = Locale.SIMPLIFIED_CHINESE;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());

        return old;
    }

    public static void restoreLocale(Resources resources, Locale old) {
        Configuration conf = resources.getConfiguration();
        conf.locale = old;
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }

    /**
     * The file value is decoded with FileUtil.bytesToLongLE; only a 0 result falls back to the
     * config entry, whose default is also 0.
     */
    public static long getPstnContactId(boolean isDingHao) {
        byte[] cotsfBytes = FileUtil.readFileBytesOf(isDingHao ? multiPstnContactIdFileName : pstnContactIdFileName);
        long pstnContactId = FileUtil.bytesToLongLE(cotsfBytes);
        if (0 == pstnContactId) {
            pstnContactId = ConfigFactory.getInstance()
                    .getCommonConfig()
                    .getLong(isDingHao ? MULTI_PSTN_CONTACID_KEY : PSTN_CONTACID_KEY, 0L);
        }

        return pstnContactId;
    }

    /**
     * A missing or empty file gives an empty list. If parsing fails partway, the contacts
     * converted before the failure are still returned. Like the other synchronized helpers, it
     * locks on the class, so loads and saves do not interleave.
     */
    public static synchronized List<MobileContact> loadContactsFromFile(String file) {
        ArrayList<MobileContact> contacts = new ArrayList<>();
        byte[] buffer = FileUtil.readFileBytesOf(file);
        if (buffer == null || buffer.length <= 0) {
            return contacts;
        }

        try {
            ContactCacheProto loaded = ContactCacheProto.parseFrom(buffer);
            for (int i = 0; i != loaded.contacts.length; i++) {
                MobileContact contact = new MobileContact();
                contact.fromProto(loaded.contacts[i]);
                contacts.add(contact);
            }
        } catch (Exception ioe) {
            Logger7.warn(TAG, "loadCache err: ", ioe);
        }

        return contacts;
    }

    /**
     * Opens the contact file with a 4 << 10 (4096) argument and reads each record's slice as one
     * ContactProto. Records that read null or fail to parse are skipped, so the result can be
     * shorter than the input and is not index-aligned with it.
     */
    public static synchronized List<MobileContact> readContacts(ContactRecord... records) {
        List<MobileContact> contacts = new ArrayList<>();
        ContactFileReader contactFile = new ContactFileReader(ContactConstants.CONTACT_FILE_NAME, 4 << 10);
        for (ContactRecord record : records) {
            MobileContact contact = null;
            byte[] buffer = null;
            try {
                buffer = contactFile.read(record.offset, record.length);
                if (buffer != null) {
                    contact = new MobileContact();
                    contact.fromProto(ContactProto.parseFrom(buffer));
                    contacts.add(contact);
                }
            } catch (Exception ioe) {
                Logger7.debug(TAG, "readContact err: ", record, ioe);
            }
        }
        return contacts;
    }

    /**
     * Writes the id to both the config key and the data file, the two places getPstnContactId
     * reads from.
     */
    public static void savePstnContactId(long contactId, boolean multi) {
        ConfigFactory.getInstance()
                .getCommonConfig()
                .setLong(multi ? MULTI_PSTN_CONTACID_KEY : PSTN_CONTACID_KEY, contactId);
        byte[] bytes = FileUtil.longToBytes(contactId);
        FileUtil.writeFileBytes(multi ? multiPstnContactIdFileName : pstnContactIdFileName, bytes);
    }

    /**
     * The buffer must be exactly the serialized size. checkNoSpaceLeft throws if any bytes remain
     * unwritten, which is why serializeWithRecords sizes the array first.
     */
    public static final void writeToByteArray(ContactCacheProto message, byte[] flatArray, int offset, int limit,
                                              List<ContactRecord> contactRecords) {
        try {
            CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(flatArray, offset, limit);
            writeContactFields(message, output, contactRecords);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    // 序列化的同时记录每个联系人在数据中的偏移和长度
    public static void writeContactFields(ContactCacheProto message, CodedOutputByteBufferNano output,
                                          List<ContactRecord> contactRecords) throws IOException {
        // Zero version and zero count are left out of the output, matching protobuf's skipping of
        // default values.
        if (message.version != 0) {
            output.writeUInt32(1, message.version);
        }

        if (message.count != 0L) {
            output.writeUInt64(2, message.count);
        }

        if (message.contacts != null && message.contacts.length > 0) {
            for (int i = 0; i < message.contacts.length; i++) {
                MessageNano element = message.contacts[i];
                // Null elements are written nowhere and get no record, so records line up only
                // with the non-null contacts.
                if (element != null) {
                    output.writeMessage(3, element);
                    if (contactRecords != null) {
                        ContactRecord record = new ContactRecord();
                        // After writeMessage the position sits just past the message body, so
                        // subtracting the body size gives where the body starts, after its tag and
                        // length prefix. For example, starting at 10 with a 1-byte tag, a 1-byte
                        // length and a 50-byte body, the position ends at 62 and the offset is 12.
                        // ContactProto.parseFrom can read exactly those bytes. The cached size is
                        // valid because the serialized size was computed beforehand.
                        record.length = element.getCachedSize();
                        record.offset = output.position() - record.length;
                        contactRecords.add(record);
                    }
                }
            }
        }
    }


    public static final byte[] serializeWithRecords(ContactCacheProto message, List<ContactRecord> contactRecords) {
        // Computing the size first also fills the nested cached sizes that writeContactFields
        // reads for each record.
        int size = message.getSerializedSize();
        byte[] result = new byte[size];
        writeToByteArray(message, result, 0, size, contactRecords);

        return result;
    }

    /**
     * Stamps the current time as the photo cache update time; only the previous and new values are
     * logged.
     */
    public static void updateContactPhotoCache() {
        long last = lastPhotoCacheUpdate;
        lastPhotoCacheUpdate = System.currentTimeMillis();

        Logger7.info(TAG, "updateContactPhotoCache, last: " + last + ", new: " + lastPhotoCacheUpdate);
    }

    /**
     * Passes create = false, so an empty list leaves the existing file untouched.
     */
    public static synchronized void saveContacts(String fileName, List<MobileContact> contacts, List<ContactRecord> contactRecords) {
        saveContactsToFile(fileName, contacts, contactRecords, false);
    }

    public static synchronized void saveContactsToFile(String fileName, List<MobileContact> contacts,
                                                       List<ContactRecord> contactRecords, boolean create) {
        if (contacts == null) {
            return;
        }

        // With create set, an empty list still writes a file with version 2, count 0 and no
        // contacts.
        if (!create && contacts.isEmpty()) {
            return;
        }

        ContactCacheProto contactCache = new ContactCacheProto();
        contactCache.version = 2;

        int size = contacts.size();
        contactCache.count = size;
        contactCache.contacts = new ContactProto[size];
        for (int i = 0; i != size; i++) {
            MobileContact contact = contacts.get(i);
            contactCache.contacts[i] = contact.toProto();
        }

        // When contactRecords is non-null it receives one offset/length pair per written contact,
        // ready for saveContactRecords.
        byte[] flatArray = serializeWithRecords(contactCache, contactRecords);
        FileUtil.writeFileBytes(fileName, flatArray);
    }

    /**
     * The mail account's sender address: for supported protocols its default alias when one is
     * loaded, else its email.
     */
    public static String getEmailOrAlias(Account account) {
        String nick = account.getEmail();
        if (account.isSupportedProtocol()) {
            String defaultAlias = com.tencent.qqmail.model.mail.QMComposeDataManager.sharedInstance().getQMDefaultAlias(account.getId());
            if (defaultAlias != null) {
                nick = defaultAlias;
            }
        }
        return nick;
    }

    /**
     * Bundles the account id, the 16-char-limited display name and the sender address from
     * getEmailOrAlias.
     */
    public static com.tencent.qqmail.activity.contacts2.model.ProfileInfo buildProfileInfo(Account account) {
        return new com.tencent.qqmail.activity.contacts2.model.ProfileInfo(account.getId(), getDisplayName(account), getEmailOrAlias(account));
    }

    public static String getDisplayName(Account account) {
        return getDisplayNameLimited(account, true);
    }

    /**
     * The mail account's name: the settings nick; for supported protocols the default alias's nick,
     * else the default nick; a blank one falls back to the email, and an email to its local part.
     * Limited names are cut to 16 chars.
     */
    public static String getDisplayNameLimited(Account account, boolean limited) {
        String nick = com.tencent.qqmail.model.mail.QMSettingManager.sharedInstance().getAccountNick(account.getId());
        if (account.isSupportedProtocol()) {
            com.tencent.qqmail.model.mail.QMComposeDataManager manager = com.tencent.qqmail.model.mail.QMComposeDataManager.sharedInstance();
            String accountAlias = manager.getQMDefaultAlias(account.getId());
            // For supported protocols this replaces the settings nick even when the alias nick
            // comes back empty; that case falls to the compose data's default nick instead.
            nick = manager.getQMAliasNickByIndep(accountAlias, account.getId());
            if (nick == null || nick.isEmpty()) {
                com.tencent.qqmail.model.qmdomain.ComposeData data = manager.getComposeData(account.getId());
                nick = data == null ? null : data.getDefaultNick();
            }
        }
        if (nick == null || nick.trim().isEmpty()) {
            nick = account.getEmail();
        }
        // Only a nick exactly equal to the account email is cut at the first "@", keeping the part
        // before it; a nick that is some other text containing "@" stays whole.
        if (nick != null && nick.equals(account.getEmail())) {
            nick = nick.split("@")[0];
        }
        // For example, a 20-character name keeps its first 16 characters; with limited false the
        // name is never cut.
        if (limited && nick != null && nick.length() > 16) {
            nick = nick.substring(0, 16);
        }
        com.tencent.qqmail.utilities.log.QMLog.log(android.util.Log.INFO, "ContactUtil", "default profileName " + account.getId() + " " + nick);
        return nick;
    }
}
