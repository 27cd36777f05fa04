/*
 * Declares a receiver of member notifications tagged by MemberType, with a Factory for creating
 * receivers.
 */
package com.tencent.wework.multitalk.model;

import androidx.annotation.NonNull;

import unnamed.Logger;

public interface VoipMemberAbstract {
  abstract class Factory {
    @NonNull
    public abstract VoipMemberAbstract create();

    /**
     * The shared default factory logs a warning and returns null from create.
     */
    @NonNull public static VoipMemberAbstract.Factory DEFAULT = new Factory() {
      @Override
      public VoipMemberAbstract create() {
        Logger.warn("VoipMemberAbstract.Factory", "create stub, create null");
        return null;
      }
    };
  }
  enum MemberType {
    VoiceGroupMem,
    TalkRoomMember,
    MultiTalkMember,
    PVMergeWWMember,
    PVMergeMember,
    WXVoipMember,
    MeetingMember;
  }
  void notifyMember(MemberType type, @NonNull Object info);
}
