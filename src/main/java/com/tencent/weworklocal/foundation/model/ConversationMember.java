/*
 * Value holder for one conversation member, keeping the user, join time, ban type, nickname and
 * display order; one of two constructors fills it, and the fields are read through getters. The
 * first constructor scales its join time by 1000, while the second copies the protobuf joinTime
 * unchanged.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.foundation.model.pb.WwConversation;

public class ConversationMember {
    private int mBanType;
    private int mDispOrder;
    private long mJoinTime;
    private String mNickName;
    private User mUser;

    /**
     * Named values for mBanType as returned by getBanType; neither constructor checks the value
     * against them.
     */
    public interface ConversationMemberBanType {
        public static final int BAN_TYPE_DEFAULT = 0;
        public static final int BAN_TYPE_PASS = 2;
        public static final int BAN_TYPE_STOP = 1;
    }

    public interface ConversationMemberJoinScene {
        public static final int JOIN_SCENE_ADDED = 2;
        public static final int JOIN_SCENE_NORMAL = 1;
        public static final int JOIN_SCENE_QRCODE = 3;
    }

    public ConversationMember(User user, User user2, long j, int i, String str, int i2) {
        this.mUser = user;
        // A join time of 5 is stored as 5000, and getJoinTime returns the scaled value.
        this.mJoinTime = j * 1000;
        this.mBanType = i;
        this.mNickName = str;
        this.mDispOrder = i2;
    }

    public int getBanType() {
        return this.mBanType;
    }

    public int getDispOrder() {
        return this.mDispOrder;
    }

    public long getJoinTime() {
        return this.mJoinTime;
    }

    public String getNickName() {
        return this.mNickName;
    }

    public User getUser() {
        return this.mUser;
    }

    public void setUser(User user) {
        this.mUser = user;
    }

    /**
     * joinTime is copied without scaling, and mDispOrder is left at 0.
     */
    public ConversationMember(User user, WwConversation.ConvMember convMember) {
        this.mUser = user;
        this.mJoinTime = convMember.joinTime;
        this.mBanType = convMember.banType;
        this.mNickName = convMember.nickName;
    }

    @Override
    public String toString() {
        return "ConversationMember  " + getUser() + " mJoinTime: " + this.mJoinTime;
    }
}
