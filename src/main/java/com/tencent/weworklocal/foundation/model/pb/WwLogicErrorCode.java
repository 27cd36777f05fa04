/*
 * Holds the numeric result codes of logic-layer operations as named int constants. LEC_OK (0)
 * means success, and every other value names one failure or follow-up condition. There are no
 * methods: callers compare a returned code against these names. Each field is a compile-time
 * constant, so its value is copied into every class that reads it, and changing a number takes
 * effect there only after recompiling.
 */
package com.tencent.weworklocal.foundation.model.pb;

public interface WwLogicErrorCode {
    /**
     * Numbers are only loosely grouped by range, not by declaration order: 5100 to 5105 hold the
     * LEC_SPAM_ names, 7700 to 7706 the LEC_CUSTOMER_ names, and 10000 to 10009 and 100001 to
     * 100007 form two further runs. No value appears twice, so a new code needs a number not
     * listed here.
     */
    int LEC_ADD_CONTACT_NEED_APPLY_REASON = 202;
    int LEC_ADD_MEMBER_NEED_CONFIRM = 45;
    int LEC_ADD_WX_MEMBER_NEED_ADMIN_GROUP_CONFIRM = 59;
    int LEC_ADMIN_HAS_EXIST = 174;
    int LEC_AGREE_WX_CONTACT_NO_PERMITION_USER = 6300;
    int LEC_ALERT_MSG_EXPIRED = 700;
    int LEC_APP_VERSION_LOW = 5000;
    int LEC_APPMSG_CONTENT_LIMIT = 2010;
    int LEC_APPROVAL_MISSING_SIGNATUER = 11000;
    int LEC_ATTENDANCE_NOT_SUPPORT_ERROR = 900;
    int LEC_ATTENDANCE_UPLOAD_IMG_FAIL = 901;
    int LEC_AUTH_ERROR = 158;
    int LEC_AUTO_VERIFY_REFUSE = 601;
    int LEC_BBS_COMMENT_NOT_EXISTS = 1002;
    int LEC_BBS_POST_NOT_EXISTS = 1001;
    int LEC_CALENDAR_PROFILE_EXIST = 70;
    int LEC_CALENDAR_PROFILE_NEED_SECOND_PASSWORD = 72;
    int LEC_CALENDAR_PROFILE_NOT_EXIST = 71;
    int LEC_CAN_NOT_CHAT = 20002;
    int LEC_CHAT_ALREADY_SEND = 3003;
    int LEC_CHAT_NO_RIGHT = 3001;
    int LEC_CLOUD_DISK_ACCESS_DENY = 400;
    int LEC_CONTACT_CRM_KEFU_NUMBER_OUT_OF_LIMIT = 215;
    int LEC_CONTACT_CRM_KEFU_NUMBER_OUT_OF_LIMIT_OF_PERSON = 216;
    int LEC_CONTACT_CorpUnCertFriendOut = 220;
    int LEC_CONTACT_DISMISS = 6202;
    int LEC_CONTACT_NEED_VERIFY_CORP_INFO = 206;
    int LEC_CONTACT_NOT_EXIST = 200;
    int LEC_CONTACT_NOT_OPEN_EXTERNAL_PERMISSION = 203;
    int LEC_CONTACT_NOT_VERIFY_REAL_NAME = 207;
    int LEC_CONTACT_QRCODE_EXPIRED = 159;
    int LEC_CONTACT_REMOVED = 204;
    int LEC_CONTACT_SELF_NOT_BIND_WX = 214;
    int LEC_CONTACT_SEND_MESSAGE_TO_DISMISS_MEMBER = 6206;
    int LEC_CONTACT_SWITCH_NO_TARGET = 6203;
    int LEC_CONTACT_WXUSER_QRORVCARD_FORBIDDEN = 208;
    int LEC_CONV_ALL_BAN = 27;
    int LEC_CONV_CREAT_MEMBERS_LIMIT = 24;
    int LEC_CONV_EXIST = 6;
    int LEC_CONV_MSG_NO_PERMIT = 29;
    int LEC_CONV_NO_MORE_MESSAGE = 5;
    int LEC_CONV_OWNER_BAN = 28;
    int LEC_CORP_CONV_NOT_PERMIT = 17;
    int LEC_CORP_CONV_OVERLOADED = 18;
    int LEC_CORP_NAME_DIRT = 152;
    int LEC_CORP_NAME_ISREGISTER = 153;
    int LEC_CORP_USER_NOTMATCH_BANKCARD = 151;
    int LEC_CORP_USER_NO_BANKCARD = 150;
    int LEC_CORP_WX_EXPIRED = 154;
    int LEC_CRM_BUSSINESS_ADD_FRIEND_CUSTOMER_LIMIT_EXCEED = 231;
    int LEC_CRM_BUSSINESS_ADD_FRIEND_CUSTOMER_LIMIT_EXCEED_GO_PURCHASE = 233;
    int LEC_CRM_BUSSINESS_ADD_GROUP_MEMBER_CUSTOMER_LIMIT_EXCEED = 232;
    int LEC_CRM_BUSSINESS_ADD_GROUP_MEMBER_CUSTOMER_LIMIT_EXCEED_GO_PURCHASE = 234;
    int LEC_CRMCORP_NOTVERIFIED_ROOM_OUT_OF_LIMIT = 225;
    int LEC_CRMROOM_DEDUPLICATION_REPEATED_FILTER_TASK = 6207;
    int LEC_CUSTOMER_CONTENT_IN_REVIEW = 7700;
    int LEC_CUSTOMER_CONTENT_NO_PERMIT = 7701;
    int LEC_CUSTOMER_MSG_ALREADY_SENT = 7704;
    int LEC_CUSTOMER_NO_CUSTOMER = 7702;
    int LEC_CUSTOMER_NO_GROUP = 7705;
    int LEC_CUSTOMER_OFFICIAL_STOP = 7706;
    int LEC_CUSTOMER_REMIND_COUNT_OVER_LIMIT = 7703;
    int LEC_CUSTOMER_RESIGN_TRANSFER_OVER_LIMIT = 6204;
    int LEC_CUSTOMER_RESIGN_TRANSFER_TOO_MANY_PEOPLE = 6205;
    int LEC_ContactDismissAllowSwith = 6201;
    int LEC_DECRYPT_FILE_FAILED = 33;
    int LEC_DECRYPT_MESSAGE_FAILED = 31;
    int LEC_DOWNLOAD_FILE_EXPIRED = 3000;
    int LEC_DOWNLOAD_FILE_SERVER_ERROR = 3002;
    int LEC_DPT_HAS_NO_PARENT = 4;
    int LEC_DPT_HAS_NO_SON = 3;
    int LEC_EMAIL_OCCUPY = 157;
    int LEC_ENCRYPT_FILE_FAILED = 32;
    int LEC_ENCRYPT_MESSAGE_FAILED = 30;
    /**
     * A generic failure, distinct from LEC_PARAM_ERROR (2) and LEC_SERVER_ERROR (800). To detect
     * any failure, test against LEC_OK, not against this value.
     */
    int LEC_ERROR = 1;
    int LEC_EXTERN_ROOM_MEMBER_HAS_REACH_LIMIT = 222;
    int LEC_FETCH_HIS_DENIED_ALL_CLOUD = 12;
    int LEC_FILE_NOT_EXIST_TO_ENCRYPT_CONV = 35;
    int LEC_FILE_NOT_EXIST_TO_NONENCRYPT_CONV = 36;
    /**
     * The explicit public static final changes nothing, because every interface field already has
     * these modifiers. These fields behave exactly like the bare int ones around them.
     */
    public static final int LEC_FORBID_QUIT_CONV = 10007;
    int LEC_GET_ADMIN_NO_AUTH = 2021;
    int LEC_GET_ID_FAILED = 9;
    int LEC_GET_USER_ATTR_FAILED = 2022;
    int LEC_GROUP_CAN_NOT_ADD_MEMBER = 49;
    int LEC_GROUP_FORBIDDEN = 48;
    int LEC_HAS_CANCEL = 60;
    int LEC_HAS_CHANGED_NEW_BBS = 1000;
    int LEC_HISTORY_MSG_FINISH = 16;
    int LEC_INFO_ACCTID_EXIST = 172;
    int LEC_INFO_ALERT_NOT_EXIST = 130;
    int LEC_INFO_ENGLISH_NAME_EXIST = 170;
    int LEC_INFO_HIDDEN_CHILD_EXIST = 171;
    int LEC_INFO_MAIL_EXIST = 102;
    int LEC_INFO_MOBILE_EXIST = 101;
    int LEC_INFO_MOBILE_INVALID = 173;
    int LEC_INFO_NEED_CHOOSE_CORP = 103;
    int LEC_INFO_NEED_VERIFY_CODE = 98;
    int LEC_INFO_VERIFY_CODE_ERROR = 100;
    int LEC_INFO_VERIFY_CODE_EXPIRED = 155;
    int LEC_INFO_VERIFY_CODE_FREQ = 156;
    int LEC_INFO_VERIFY_EMAIL_PWD_ERROR = 99;
    int LEC_INVITE_NEED_PERMISSON_FROM_TARGET_MEMBER = 223;
    public static final int LEC_LARGE_ARCH_SYNING = 10009;
    /**
     * This is the only negative code, so a failure test written as code > 0 would miss it.
     */
    int LEC_LOGIC_EXPIRED_MSG = -5116;
    int LEC_MAIL_DELETED = 501;
    int LEC_MAIL_NOT_BINDED = 500;
    int LEC_MAIL_UIN_NOT_MATCHED = 502;
    int LEC_MODIFY_ROOM_TIPS = 47;
    int LEC_MSG_FORWARD_EXPIRED = 15;
    int LEC_MSG_NOT_SUPPORT = 43;
    int LEC_MSG_PICK_EXPIRED = 8;
    int LEC_MSG_REVOKE_TOO_LATE = 7;
    int LEC_NEED_APPLY_CHAT = 20001;
    int LEC_NEED_MANUAL = 602;
    int LEC_NEW_CONTACT_MAX_SIZE = 226;
    public static final int LEC_NOT_ALLOW_DEL_CREATOR = 10005;
    int LEC_NOT_CONV_OWNER = 46;
    /**
     * These two are separate codes (20 and 21), as are the numbered LEC_NO_OUT_PERMISSION and
     * LEC_OVERLOAD_EXTERNAL_LIMIT variants. A caller that wants to treat them alike must list
     * every variant.
     */
    int LEC_NOT_FRIENDS1 = 20;
    int LEC_NOT_FRIENDS2 = 21;
    public static final int LEC_NOT_IN_ROOM = 10000;
    int LEC_NOT_PERMIT_UPDATE_USERLABEL = 100003;
    /**
     * This is not LEC_NOT_REAL_NAME: this one is 600 and that one is 10003, so the spelling
     * decides which condition matches.
     */
    int LEC_NOT_REALNAME = 600;
    public static final int LEC_NOT_REAL_NAME = 10003;
    int LEC_NO_GET_WX_CONTACT_RIGHT = 217;
    int LEC_NO_OUT_PERMISSION1 = 22;
    int LEC_NO_OUT_PERMISSION2 = 23;
    int LEC_OAUTH_UNSUPPORTED = 1100;
    /**
     * Zero is also the default of an unset int, so a result field that was never assigned reads as
     * success.
     */
    int LEC_OK = 0;
    int LEC_ONJOB_INHERITANCE_ONLY_GROUP = 227;
    public static final int LEC_OUT_CONTACT_EXPRIED = 10006;
    public static final int LEC_OUT_CONTACT_NOT_PERMIT = 10001;
    int LEC_OVERLOAD_EXTERNAL_LIMIT = 212;
    int LEC_OVERLOAD_EXTERNAL_LIMIT2 = 213;
    int LEC_OVERLOAD_EXTERNAL_LIMIT3 = 219;
    public static final int LEC_OWNER_OUT_CONTACT_NOT_PERMIT = 10002;
    public static final int LEC_P2P_NOT_OUT_CONTACT_NOT_PERMIT_ = 10004;
    int LEC_PARAM_ERROR = 2;
    int LEC_PROTECT_NO_CONV = 26;
    int LEC_PROTECT_NO_SINGLE = 25;
    int LEC_REACH_CORP_MAX_EXTERNALROOM = 221;
    int LEC_REACH_CORP_MAX_ROOM_CUSTOMER_COUNT = 218;
    int LEC_REPLY_XCX_MESSAGE_COUNT_OUT = 38;
    int LEC_REPLY_XCX_MESSAGE_SESSION_CHANGE = 39;
    int LEC_REPLY_XCX_MESSAGE_TIMEOUT = 37;
    int LEC_REVOKE_WX_OVER_2_MIN = 62;
    int LEC_ROOM_INFO_NEED_UPDATE = 19;
    int LEC_SCAN_QR_HIT_SAFE_POLICY = 224;
    int LEC_SEARCH_COLLEAGUE_MORE_FREQ = 50;
    int LEC_SEARCH_CONTACT_NO_OPEN_RECOMMEND = 205;
    int LEC_SEARCH_OUTER_CONTACT_ONLY_SAMECORP = 210;
    int LEC_SEARCH_OUTER_CONTACT_ONLY_SELF = 209;
    /**
     * 10008 is inside the 10000 to 10009 run but lacks the explicit modifiers of its neighbours.
     * Its meaning is the same either way.
     */
    int LEC_SEARCH_OVER_LIMIT = 10008;
    int LEC_SELF_NOT_OPEN_EXTERNAL_PERMISSION = 211;
    int LEC_SERVER_ERROR = 800;
    int LEC_SPAM_IllEGAL_ACCOUNT_BAN = 5105;
    int LEC_SPAM_IllEGAL_ANNOUNCE = 5103;
    int LEC_SPAM_IllEGAL_CORP_NAME = 5102;
    int LEC_SPAM_IllEGAL_ROOM_NAME = 5101;
    int LEC_SPAM_IllEGAL_ROOM_NICKNAME = 5104;
    int LEC_SPAM_IllEGAL_USER_NAME = 5100;
    int LEC_TEAM_ALREADY_PASS = 13;
    int LEC_TEAM_NO_PERMISSION_DISMISS_COPR = 14;
    int LEC_UPDATE_VIRTUAL_INFO_AUTOVERIFY_FAILED = 300;
    int LEC_UPLOAD_ATTACH_FAILED = 10;
    /**
     * This run uses six-digit values and skips 100006. A range check written for 10000 to 10009
     * will not match any code in it.
     */
    public static final int LEC_UPLOAD_LOCATION_REFUSE = 100007;
    int LEC_VCARD_HAS_EXIST = 2001;
    int LEC_VCARD_NOT_EXIST_IN_LOCAL = 2000;
    int LEC_VIRTUAL_CARD_HAS_CLICKED = 303;
    int LEC_VIRTUAL_CHANGE_NEW_CORP_ID = 301;
    int LEC_VIRTUAL_ENTER_NEW_CORP = 302;
    int LEC_VOICE2TEXT_NO_TEXT = 1120;
    int LEC_VOIP_CHECK_MOBILE_EXIST = 57;
    int LEC_VOIP_CHECK_MOBILE_NONE = 58;
    int LEC_WECHAT_GROUP_OVERLIMIT = 53;
    public static final int LEC_WXTIMELINE_OBJECT_HANDLING = 100002;
    public static final int LEC_WXTIMELINE_OBJECT_NOT_EXIST = 100001;
    int LEC_WX_AUTH_EXPIRE = 6101;
    int LEC_WX_NO_PERMISSION_GET_FRIENDS = 201;
    /**
     * 100005 and 100004 are adjacent but separate outcomes, so telling a deleted document from a
     * denied one needs both checks.
     */
    public static final int LEC_XM_DISKDOC_DELETED = 100005;
    public static final int LEC_XM_DISKDOC_PERMISSION_DENY = 100004;
}
