/*
 * Resolves a display nickname for an account and email address from two in-memory maps: one built
 * from compose sender settings and one built from contact data. The constructor schedules a full
 * rebuild after one second and clearCache schedules another after five; the rebuild empties each
 * map and reloads it from QMComposeDataManager and QMContactManager. Lookups lowercase the
 * address, consult the compose map first and fall back to the contact map, and
 * getPossibleNickNameWithSendNick keeps the caller's sender nick unless the cached entry ranks at
 * least SENDMAIL_NICK. updateByComposeData and updateNickNameByContact patch the maps between
 * rebuilds.
 */
package com.tencent.qqmail.model.qmdomain;

import com.google.common.collect.Maps;
import com.tencent.qqmail.model.contact.QMContactManager;
import com.tencent.qqmail.model.mail.QMComposeDataManager;
import com.tencent.qqmail.utilities.log.QMLog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

import unnamed.SearchKeyUtil;
import unnamed.ThreadUtil2;

public class NickNameCache {

    // a higher ordinal means a higher priority
    public static enum NickPriority {
        /**
         * NONE is the marker NickNameData uses for a priority not yet computed; no rule in
         * getPriority returns it.
         */
        NONE,
        EMPTY,
        PREFIX,
        WEBMAIL_QQ_NICK,
        WEBMAIL_HISTORY,
        /**
         * The threshold in getPossibleNickNameWithSendNick: entries ranked below this, from NONE
         * to WEBMAIL_HISTORY, give way to the nick supplied by the caller.
         */
        SENDMAIL_NICK,// 发件人昵称
        LOCAL_CONTACT,
        WEBMAIL_RDGZ,
        QQ_MARK,
        WEBMAIL_CONTACT,
        VIP,
        SETTING_NICK
    };

    private static final String TAG = "NickNameCache";

    private ContactNickNameCache mContactCache = new ContactNickNameCache();

    private ComposeNickNameCache mComposeCache = new ComposeNickNameCache();

    /**
     * Shared by the constructor and clearCache; it runs the rebuild only when ThreadUtil2 fires
     * the delayed post.
     */
    private Runnable mResetCacheTask = new Runnable() {
        @Override
        public void run() {
            resetCaches();
        }
    };

    public NickNameCache(){
        // Until the delayed rebuild runs, both maps are empty and every lookup falls back to the
        // caller's sender nick.
        resetCache();
    }

    public static class NickNameData implements Comparable<NickNameData>{

        /**
         * Defaults to ""; ContactNickNameCache.initialize skips entries whose email is empty.
         */
        private String email = "";

        private String name;
        private String cid;
        private String mark;
        private boolean isvip;
        private boolean isHistory;
        private int type;
        private int accountId;
        /**
         * Parsed form of cid; Integer.MIN_VALUE means no cid or one that is not an integer, and
         * getPriority treats that value as a local contact.
         */
        private int mIntCid = Integer.MIN_VALUE;;
        /**
         * Memoized result of getPriority; NONE means it has not been computed yet.
         */
        private NickPriority mPriority = NickPriority.NONE;

        public int getAccountId() {
            return accountId;
        }

        public String getCid() {
            return cid;
        }

        public String getEmail() {
            return email;
        }

        public int getIntCid() {
            return mIntCid;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        /**
         * Picks the mark only when the priority is QQ_MARK; every other priority yields the name,
         * which may be null or empty.
         */
        public String getPossibleNickName(){
            if (getPriority() == NickPriority.QQ_MARK){
                return mark;
            } else return name;
        }

        /**
         * Computed once and cached, so setters called after the first call do not change the
         * result. Checks run in order: empty name and mark, vip, protocol contact type, then the
         * parsed cid. Examples: cid "12" with isHistory gives WEBMAIL_HISTORY, cid "-5" gives
         * WEBMAIL_RDGZ, cid "-200000" with mark "x" gives QQ_MARK, and no cid gives LOCAL_CONTACT.
         */
        public NickPriority getPriority(){

            if (mPriority != NickPriority.NONE){
                return mPriority;
            }

            if (StringUtils.isEmpty(name) && StringUtils.isEmpty(mark)){
                mPriority = NickPriority.EMPTY;
                return mPriority;
            }

            if (isvip){
                mPriority = NickPriority.VIP;
                return mPriority;
            }

            if (type == MailContact.ContactType.ProtocolContact.ordinal()) {
                mPriority = NickPriority.LOCAL_CONTACT;
                return mPriority;
            }

            if (mIntCid != Integer.MIN_VALUE){
                if (mIntCid >= 0) {
                    if (isHistory) {
                        mPriority = NickPriority.WEBMAIL_HISTORY;
                    } else {
                        mPriority = NickPriority.WEBMAIL_CONTACT;
                    }
                    return mPriority;
                }
                // Reached only for negative cids, so this range is -99999 to -1; -100000 and below
                // fall through to the mark test.
                if (mIntCid > -100000) {
                    mPriority = NickPriority.WEBMAIL_RDGZ;
                    return mPriority;
                }

                if (!StringUtils.isEmpty(mark)){
                    mPriority = NickPriority.QQ_MARK;
                } else {
                    mPriority = NickPriority.WEBMAIL_QQ_NICK;
                }
            } else {
                mPriority = NickPriority.LOCAL_CONTACT;
            }

            return mPriority;
        }

        public int getType() {
            return type;
        }

        public boolean isHistory() {
            return isHistory;
        }

        public boolean isIsvip() {
            return isvip;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setCid(String cid) {
            this.cid = cid;
            // Null, "" and unparsable text such as "abc" all leave mIntCid at MIN_VALUE; a
            // priority already cached is not recalculated.
            if (StringUtils.isEmpty(cid)){
                mIntCid = Integer.MIN_VALUE;
            } else {
                try {
                    mIntCid = Integer.parseInt(cid);
                } catch (Exception e){
                    mIntCid = Integer.MIN_VALUE;
                }
            }
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHistory(boolean history) {
            isHistory = history;
        }

        public void setIsvip(boolean isvip) {
            this.isvip = isvip;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }


        /**
         * Orders first by priority ordinal, then by parsed cid; it returns 0 only when both
         * priority and cid match, whatever the names.
         */
        @Override
        public int compareTo(NickNameData another) {

            NickPriority ours = this.getPriority();
            NickPriority others = another.getPriority();

            if (ours != others){
                return ours.compareTo(others);
            } else {

                int ours_cid = this.getIntCid();
                int others_cid = another.getIntCid();

                if (ours_cid < others_cid){
                    return -1;
                } else if (ours_cid == others_cid){
                    return 0;
                } else {
                    return 1;
                }

            }
        }
    }

    /**
     * The best nickname found so far for one address, together with the priority and cid it came
     * from; compareAndReSet replaces it in place.
     */
    public static class NickName {
        public String nick = "";
        public int cid = Integer.MIN_VALUE;
        public NickPriority prioty;

        public NickName(String nick, int cid, NickPriority nickpriority){
            this.nick = nick;
            this.prioty = nickpriority;
            this.cid = cid;
        }

        /**
         * Lower priority data is ignored and higher priority data replaces all three fields. At
         * equal priority, the same cid takes the new nick only when it is non-empty, while a
         * larger cid takes cid and nick even if the nick is empty. Example: an entry
         * (WEBMAIL_CONTACT, 3, "A") given data at WEBMAIL_CONTACT with cid 7 and name "B" becomes
         * (WEBMAIL_CONTACT, 7, "B").
         */
        public void compareAndReSet(NickNameData data){

            NickPriority ourprioty = this.prioty;
            NickPriority otherprioty = data.getPriority();

            if (otherprioty == ourprioty){
                if (data.getIntCid() == cid){
                    String nickname = data.getPossibleNickName();

                    if (StringUtils.isEmpty(nickname)){
                        return;
                    }

                    this.nick = nickname;

                } else if (data.getIntCid() > cid){
                    cid = data.getIntCid();
                    nick = data.getPossibleNickName();
                }
            } else if (otherprioty.ordinal() > ourprioty.ordinal()){
                prioty = otherprioty;
                cid = data.getIntCid();
                nick = data.getPossibleNickName();
            }
        }

    }

    public void clearCache() {
        // Does not clear anything at once: the maps keep serving old entries until the rebuild
        // posted here runs after 5000 ms.
        ThreadUtil2.postDelayed(mResetCacheTask, 5 * 1000);
    }

    private NickName getPossibleNickNameData(int accountId, String email){
        String lowerEmail = StringUtils.lowerCase(email);

        // The address is lowercased first because both maps are keyed by lowercased addresses.
        NickName contactNickName = getPossibleNickNameFromCache(accountId, lowerEmail);

        return contactNickName;
    }

    // compose settings take precedence over contacts
    private NickName getPossibleNickNameFromCache(int accountId, String email) {
        // A compose entry wins as soon as one exists for the address, even when its nick is empty;
        // the contact map is then not consulted.
        NickName changeF = mComposeCache.getNickName(accountId, email);

        if (changeF == null) {
            return mContactCache.getNickName(accountId, email);
        } else {
            return changeF;
        }
    }
    private void resetCaches(){
        // Each map is cleared before it is refilled, so a lookup running during the rebuild can
        // miss and fall back to the sender nick.
        QMLog.log(4, TAG, "reset cache");
        mComposeCache.clear();
        mComposeCache.initialize(QMComposeDataManager.sharedInstance().getAllComposeData());

        mContactCache.clear();
        mContactCache.initialize(QMContactManager.sharedInstance().fetchAllNickNameData());
    }

    private void resetCache(){
        ThreadUtil2.postDelayed(mResetCacheTask, 1 * 1000);
    }

    public String getPossibleNickNameWithSendNick(int accountId, String mailAddress, String sendNick) {

        String email = StringUtils.lowerCase(mailAddress);

        NickName data = getPossibleNickNameData(accountId, email);

        // Example: a cached WEBMAIL_HISTORY entry "Bob" still returns sendNick, while a
        // LOCAL_CONTACT entry "Bob" returns "Bob"; compose entries are SETTING_NICK and pass
        // whenever their nick is non-empty.
        if (data == null || data.prioty.ordinal() < NickPriority.SENDMAIL_NICK.ordinal()) {
            return sendNick;
        }

        String nick = data.nick;

        if (StringUtils.isEmpty(nick)) {
            return sendNick;
        } else {
            return nick;
        }
    }

    public void updateByComposeData(ComposeData data) {
        // Data without items is dropped here; passing it on would make updateCache replace the
        // account's compose map with an empty one.
        if (data==null || data.getItems() == null
                || data.getItems().size() <= 0) {
            return;
        }

        mComposeCache.updateCache(data);
    }



    public void updateNickNameByContact(int accountId, MailContact contact) {
        mContactCache.updateNickName(accountId, contact);
    }

    public static class ContactNickNameCache{
        /**
         * Account id to lowercased address to best nickname; a plain HashMap, unlike the
         * ConcurrentHashMap used by the compose map.
         */
        public HashMap<Integer, HashMap<String, NickName>> datas = Maps.newHashMap();

        private ContactNickNameCache(){}

        public void clear(){
            datas.clear();
        }

        public NickName getNickName(int accountId, String lowerEmail) {
            HashMap<String, NickName> contacts = datas.get(accountId);

            if (contacts == null){
                return null;
            }

            return contacts.get(lowerEmail);
        }

        /**
         * Each entry is merged through compareAndReSet, so for duplicate addresses the
         * highest-ranked data wins, and at equal rank the input order decides.
         */
        public void initialize(Collection<NickNameData> contacts) {

            if (contacts == null){
                return;
            }

            Iterator<NickNameData> iterator = contacts.iterator();

            while(iterator.hasNext()){

                NickNameData data = iterator.next();

                // The account map is created before the empty-email check, so an account whose
                // data all lacks an email still gets a map, which updateNickName needs in order to
                // do anything.
                HashMap<String, NickName> contactNickNameMap = datas.get(data.accountId);

                if (contactNickNameMap == null){
                    contactNickNameMap = Maps.newHashMap();
                    datas.put(data.accountId, contactNickNameMap);
                }

                if (StringUtils.isEmpty(data.email)){
                    continue;
                }

                String email = data.email.toLowerCase();

                NickName contactNickName = contactNickNameMap.get(email);

                if (contactNickName == null){

                    NickName one = new NickName(data.getPossibleNickName(), data.getIntCid(), data.getPriority());

                    contactNickNameMap.put(email, one);
                } else {
                    contactNickName.compareAndReSet(data);
                }

            }
        }

        public void updateNickName(int accountId, MailContact contact) {
            // Does nothing for an account that has no map yet, for example before the first
            // rebuild or for an account absent from the rebuild data.
            HashMap<String, NickName> contacts = datas.get(accountId);

            if (contacts == null){
                return;
            }

            // One NickNameData is shared by all of the contact's addresses, so each of them is
            // merged with the same nickname, cid and priority.
            NickNameData data = new NickNameData();

            data.setName(contact.getName());
            data.setAccountId(accountId);
            data.setMark(contact.getMark());
            data.setType(contact.getType().ordinal());
            data.setCid(contact.getCid());
            data.setHistory(contact.isHistory());
            data.setIsvip(contact.isVip());

            if (contact.getEmails() != null) {
                for (ContactEmail contactEmail : contact.getEmails()) {

                    String email = contactEmail.getEmail().toLowerCase();

                    NickName contactNickName = contacts.get(email);

                    if (contactNickName == null) {

                        NickName one = new NickName(data.getPossibleNickName(), data.getIntCid(), data.getPriority());

                        contacts.put(email, one);

                    } else {
                        contactNickName.compareAndReSet(data);
                    }

                }
            }

        }
    }

    /**
     * Account id to lowercased sender alias to the nickname set in compose settings; every entry
     * gets SETTING_NICK, the highest priority.
     */
    public static class ComposeNickNameCache {
        public ConcurrentHashMap<Integer, HashMap<String, NickName>> datas = new ConcurrentHashMap<>();

        private ComposeNickNameCache() {}

        public void clear() {
            datas.clear();
        }

        public Collection<NickName> getAccountComposeNickName(int accountId) {
            Map<String, NickName> changeF = datas.get(accountId);
            // Returns the map's live values view or null for an unknown account; it is not used by
            // the lookups in this class.
            return changeF == null ? null : changeF.values();
        }

        public NickName getNickName(int accountId, String email) {
            Map<String, NickName> changeF = datas.get(accountId);

            return changeF == null ? null : changeF.get(email);
        }

        public void initialize(Collection<ComposeData> localComposeData) {

            if (localComposeData == null){
                return;
            }

            Iterator<ComposeData> iterator = localComposeData.iterator();

            ComposeData data;

            while(iterator.hasNext()){
                data = iterator.next();
                updateCache(data);
            }
        }

        public void updateCache(ComposeData data) {
            // Builds a new map and swaps it in for the whole account, so aliases absent from the
            // new data disappear instead of being merged.
            HashMap<String, NickName> contactNickNameMap = Maps.newHashMap();

            List senders = data.getItems();

            String email;
            String nick;

            if (senders != null) {
                for (ComposeData.ComposeDataSender sender : (List<ComposeData.ComposeDataSender>) senders) {
                    // A sender whose signvalid is "1" uses its own nick; other senders use the
                    // data's default nick when it is non-empty, and are otherwise left out of the
                    // map.
                    if ("1".equals(sender.getSignvalid())) {
                        email = StringUtils.lowerCase(sender.getAlias());
                        nick = sender.getNick();

                        NickName contactNickName = new NickName(nick, 0, NickPriority.SETTING_NICK);
                        contactNickNameMap.put(email, contactNickName);
                    } else if (!SearchKeyUtil.isEmpty(data.getDefaultNick())){
                        email = StringUtils.lowerCase(sender.getAlias());
                        nick = data.getDefaultNick();

                        NickName contactNickName = new NickName(nick, 0, NickPriority.SETTING_NICK);
                        contactNickNameMap.put(email, contactNickName);
                    }
                }
            }

            // Replaces any previous map for this account in one put.
            datas.put(data.getAccountId(), contactNickNameMap);
        }
    }

}
