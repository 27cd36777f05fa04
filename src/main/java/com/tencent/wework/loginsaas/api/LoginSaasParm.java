/*
 * A Parcelable bundle of SaaS login page parameters: a type, a scene code, display texts, login
 * flags, a loginKey and sendTime, mask and authType. The scene codes fall into numeric bands, each
 * closed by a private exclusive upper bound, and the static predicates classify a code purely by
 * range. Instances travel in the Intent extra "intent_key_data" through attachToIntent and
 * fromIntent. writeToParcel and the Parcel constructor must keep exactly the same field order.
 */
package com.tencent.wework.loginsaas.api;

import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saas版本登录页参数
 */
public class LoginSaasParm implements Parcelable {
    public int type;
    /**
     * This holds one of the SENCE_ codes below, and it is what the range predicates test.
     */
    public int sence;
    public String title;
    public String content;
    public String headerDesc;
    public String headIcon;
    public boolean needCheckRealName;
    public boolean isHalfLogin;
    public boolean halfLogin2RealLogin;
    /**
     * No constructor sets mask, so it is assigned directly. It is parcelled but left out of
     * toString.
     */
    public int mask;
    public String loginKey;
    public int sendTime;
    /**
     * No constructor sets authType either, so it is assigned directly. It is the last field in the
     * parcel.
     */
    public int authType;

    /**
     * fromIntent falls back to this value when no parameters are found.
     */
    public static final int SENCE_UNKNOW = 0;
    public static final int AUTH_TYPE_PHONE = 1;//手机号授权
    public static final int AUTH_TYPE_WX = 2;//微信授权
    public static final int AUTH_TYPE_AUTO = 3;//自动授权
    public static final int AUTH_TYPE_RECOVERY = 4;//恢复授权

    public static final int SENCE_LOGIN_AUTO_AUTH = 1;  // 自动登录
    public static final int SENCE_LOGIN_RECOVERY = 2;   // 恢复登录状态
    public static final int SENCE_CLOUD_SERVICE_UPGRADE = 3;  // 升级到SAAS授权
    public static final int SENCE_OUT_CONTACT_OAUTH = 4; // 外部联系人授权
    public static final int SENCE_TENCENT_MEETING_SDK = 5; // 腾讯会议SDK
    public static final int SENCE_SCAN_SSO_OAUTH = 6; // 扫码SSO授权
    /**
     * These codes and the others above 1099 that sit outside a band (1300, 1400, 1500 to 1505,
     * 1600) pass only isOuterScene and no band predicate.
     */
    public static final int SENCE_BROADCAST_MSG = 1503; // 群发消息
    public static final int SENCE_CUSTOMER_SUCCEED = 1504;
    public static final int SENCE_FINDER = 1505; // finder插件的登录拉起


    /**
     * This divides inner scenes (below 999) from outer scenes (above 999). The value 999 itself
     * passes neither isInnerScene nor isOuterScene.
     */
    private static final int SENCE_LAST_INNER = 999;

    /**
     * 内部音视频场景
     */
    public static final int SENCE_VOIP_INNER = 100;
    public static final int SENCE_VOIP_INNER_SINGLE_START = 101;  // 单聊
    public static final int SENCE_VOIP_INNER_MULTI_START = 102;  // 群聊
    public static final int SENCE_VOIP_INNER_ACCEPT = 103;  // 接受
    public static final int SENCE_VOIP_INNER_CLICK_ADD = 104;  // 点击加号
    public static final int SENCE_VOIP_INNER_SELECT_PAGE_ADD_OUT = 105;
    public static final int SENCE_VOIP_INNER_SELECT_PAGE_ADD_INNER = 106;

    /**
     * This is an exclusive bound, so the inner call band covers 100 to 198.
     */
    private static final int SENCE_LAST_VOIP_INNER = 199;


    /**
     * 内部会议场景
     */
    public static final int SENCE_MEETING_INNER = 200;
    /**
     * The inner meeting codes are declared out of numeric order, but all fall in 200 to 298 and so
     * pass isMeetingInnerScene.
     */
    public static final int SENCE_MEETING_INNER_ACCEPT = 201;  // 接受
    public static final int SENCE_MEETING_INNER_SHARE = 205;  // 分享
    public static final int SENCE_MEETING_INNER_CLICK_ADD = 204;  // 点击加号邀请
    public static final int SENCE_MEETING_INNER_SELECT_PAGE_SELECT_OUTER = 203;
    public static final int SENCE_MEETING_INNER_SELECT_PAGE_SELECT_INNER = 202;
    public static final int SENCE_MEETING_INNER_NORMAL_ATION = 206;  //普通操作

    private static final int SENCE_LAST_MEEGINT_INNER = 299;

    /**
     * 外部联系人场景
     */
    public static final int SENCE_OUT_CONTECT = 1000;
    public static final int SENCE_OUT_CONTECT_FOR_MEETING = 1003;
    public static final int SENCE_OUT_CONTECT_CHECKLOGINIFNEED = 1004;
    public static final int SENCE_OUT_CONTECT_TENCENT_METTING_PROFILE = 1005;
    public static final int SENCE_COLLECT_GROUP_AUTH = 1001; // 收集群场景

    private static final int SENCE_LAST_OUT_CONTECT = 1099;


    /**
     * 外部音视频场景
     */
    public static final int SENCE_VOIP_OUTER = 1100;
    public static final int SENCE_VOIP_OUTER_SINGLE_START = 1101;  // 单聊
    public static final int SENCE_VOIP_OUTER_MULTI_START = 1102;  // 群聊
    public static final int SENCE_VOIP_OUTER_ACCEPT = 1103;  // 接受
    public static final int SENCE_VOIP_OUTER_CLICK_ADD = 1104;  // 点击加号
    public static final int SENCE_VOIP_OUTER_SELECT_PAGE_ADD_OUT = 1105;
    public static final int SENCE_VOIP_OUTER_SELECT_PAGE_ADD_INNER = 1106;

    private static final int SENCE_LAST_VOIP_OUTER = 1199;


    /**
     * 外部会议场景
     */
    public static final int SENCE_MEETING_OUTER = 1200;
    public static final int SENCE_MEETING_OUTER_ACCEPT = 1201;  // 接受
    public static final int SENCE_MEETING_OUTER_SHARE = 1205;  // 分享
    public static final int SENCE_MEETING_OUTER_CLICK_ADD = 1204;  // 点击加号邀请
    public static final int SENCE_MEETING_OUTER_SELECT_PAGE_SELECT_OUTER = 1203;
    public static final int SENCE_MEETING_OUTER_SELECT_PAGE_SELECT_INNER = 1202;
    public static final int SENCE_MEETING_OUTER_NORMAL_ATION = 1206;  // 普通操作
    public static final int SENCE_MEETING_START_BY_LINK = 1207;  // 通过链接发起会议

    private static final int SENCE_LAST_MEETING_OUTER = 1299;


    /**
     * At 1300 this is an outer scene that belongs to no band.
     */
    public static final int SENCE_CASUE_BY_PC_LOGIN = 1300;


    public static final int SENCE_CRM_TIPS = 1500;
    public static final int SENCE_ACCOUNT_NEED_WECHAT_AUTHORIZATION = 1002; //账号需要微信授权
    public static final int SENCE_CRM_ROOM = 1501; // CRM 聊天室
    public static final int SENCE_SNS_TIMELINE = 1502; // 朋友圈
    public static final int SENCE_LIVE_APP = 1400; // 直播插件的登录
    public static final int SENCE_JSAPI = 1600;


    /**
     * Any value below 999 counts as inner, including SENCE_UNKNOW (0), the plain login scenes 1 to
     * 6, and negative numbers.
     */
    public static boolean isInnerScene(int sence) {
        return sence < SENCE_LAST_INNER;
    }

    public static boolean isOuterScene(int sence) {
        return sence > SENCE_LAST_INNER;
    }

    /**
     * A code is a call scene if it is in either call band. For example, 104 and 1104 are both
     * true, while 1300 is false.
     */
    public static boolean isVoipScene(int sence) {
        return isVoipInnerScene(sence) || isVoipOuterScene(sence);
    }

    public static boolean isMeetingScene(int sence) {
        return isMeetingInnerScene(sence) || isMeetingOuterScene(sence);
    }

    /**
     * This is inclusive at 200 and exclusive at 299. For example, 206 is true and 1206 is false
     * here but true for isMeetingOuterScene.
     */
    public static boolean isMeetingInnerScene(int sence) {
        return sence >= SENCE_MEETING_INNER && sence < SENCE_LAST_MEEGINT_INNER;
    }

    public static boolean isMeetingOuterScene(int sence) {
        return sence >= SENCE_MEETING_OUTER && sence < SENCE_LAST_MEETING_OUTER;
    }

    /**
     * This is true for 100 to 198. The marker value 100 itself counts.
     */
    public static boolean isVoipInnerScene(int sence) {
        return sence >= SENCE_VOIP_INNER && sence < SENCE_LAST_VOIP_INNER;
    }

    public static boolean isVoipOuterScene(int sence) {
        return sence >= SENCE_VOIP_OUTER && sence < SENCE_LAST_VOIP_OUTER;
    }

    /**
     * This is true for 1000 to 1098, which includes 1001 (collect group) and 1002.
     */
    public static boolean isOutContactScene(int sence) {
        return sence >= SENCE_OUT_CONTECT && sence < SENCE_LAST_OUT_CONTECT;
    }

    /**
     * Fields that are not assigned keep the Java defaults: null strings, false flags and 0
     * numbers.
     */
    public LoginSaasParm(int type, int sence) {
        this.type = type;
        this.sence = sence;
    }

    public LoginSaasParm(int type, int sence, boolean isHalfLogin) {
        this.type = type;
        this.sence = sence;
        this.isHalfLogin = isHalfLogin;
    }


    public LoginSaasParm(int type, int sence, String loginKey, int sendTime) {
        this.type = type;
        this.sence = sence;
        this.loginKey = loginKey;
        this.sendTime = sendTime;
    }

    public LoginSaasParm(int type, int sence, String loginKey, int sendTime, String title, String content, String headerDesc, String headIcon, boolean needCheckRealName) {
        this.type = type;
        this.sence = sence;
        this.loginKey = loginKey;
        this.sendTime = sendTime;
        this.title = title;
        this.content = content;
        this.headerDesc = headerDesc;
        this.headIcon = headIcon;
        this.needCheckRealName = needCheckRealName;
    }

    public LoginSaasParm(int type, int sence, String title, String content, String headerDesc, String headIcon, boolean needCheckRealName) {
        this.type = type;
        this.sence = sence;
        this.title = title;
        this.content = content;
        this.headerDesc = headerDesc;
        this.headIcon = headIcon;
        this.needCheckRealName = needCheckRealName;
    }

    /**
     * This reads in exactly the order writeToParcel writes: type, sence, four strings, three
     * booleans, mask, loginKey, sendTime, authType. The boolean encoding depends on SDK_INT on
     * both sides, so one device writes and reads the same format.
     */
    public LoginSaasParm(Parcel in) {
        type = in.readInt();
        sence = in.readInt();
        title = in.readString();
        content = in.readString();
        headerDesc = in.readString();
        headIcon = in.readString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isHalfLogin = in.readBoolean();
            needCheckRealName = in.readBoolean();
            halfLogin2RealLogin = in.readBoolean();
        } else {
            // Only the stored value 1 reads back as true, and anything else reads as false.
            isHalfLogin = in.readInt() == 1;
            needCheckRealName = in.readInt() == 1;
            halfLogin2RealLogin = in.readInt() == 1;
        }
        mask = in.readInt();
        loginKey = in.readString();
        sendTime = in.readInt();
        authType = in.readInt();
    }


    /**
     * Parcelable needs this public static field named CREATOR to rebuild instances.
     */
    public static final Creator<LoginSaasParm> CREATOR = new Creator<LoginSaasParm>() {
        @Override
        public LoginSaasParm createFromParcel(Parcel in) {
            return new LoginSaasParm(in);
        }

        @Override
        public LoginSaasParm[] newArray(int size) {
            return new LoginSaasParm[size];
        }
    };

    /**
     * This never returns null. If the intent is null or the extra is missing, it returns
     * LoginSaasParm(0, 0), which has scene SENCE_UNKNOW and default values for every other field.
     */
    public static LoginSaasParm fromIntent(Intent intent) {
        LoginSaasParm result = null;
        if (intent != null) {
            result = (LoginSaasParm) intent.getParcelableExtra("intent_key_data");
        }
        if (result == null) {
            result = new LoginSaasParm(0, 0);
        }
        return result;
    }

    /**
     * This reuses the given intent, or creates one when it is null, and returns it. The extra key
     * must match the one fromIntent reads.
     */
    public Intent attachToIntent(Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }

        intent.putExtra("intent_key_data", this);
        return intent;
    }

    @Override
    public String toString() {
        // mask is left out of this output.
        return "LoginSaasParm{" +
                "type=" + type +
                ", sence=" + sence +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", headerDesc='" + headerDesc + '\'' +
                ", headIcon='" + headIcon + '\'' +
                ", needCheckRealName=" + needCheckRealName +
                ", isHalfLogin=" + isHalfLogin +
                ", halfLogin2RealLogin=" + halfLogin2RealLogin +
                ", loginKey=" + loginKey +
                ", sendTime=" + sendTime +
                ", authType=" + authType +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field, or later fields will
        // read the wrong values.
        dest.writeInt(type);
        dest.writeInt(sence);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(headerDesc);
        dest.writeString(headIcon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(isHalfLogin);
            dest.writeBoolean(needCheckRealName);
            dest.writeBoolean(halfLogin2RealLogin);
        } else {
            dest.writeInt(isHalfLogin ? 1 : 0);
            dest.writeInt(needCheckRealName ? 1 : 0);
            dest.writeInt(halfLogin2RealLogin ? 1 : 0);
        }
        dest.writeInt(mask);
        dest.writeString(loginKey);
        dest.writeInt(sendTime);
        dest.writeInt(authType);
    }
}
