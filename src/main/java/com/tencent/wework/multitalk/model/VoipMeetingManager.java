/*
 * Keeps one meeting's streams and members in insertion-ordered maps keyed by id, plus a nullable
 * active stream. The getters never return null: a missing id or an unset active stream yields the
 * shared DEFAULT instance of StreamInfo or MemberInfo. Those defaults have public mutable fields,
 * so writing to a returned default changes what every later miss returns. reset empties all three
 * at once.
 */
package com.tencent.wework.multitalk.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;

public class VoipMeetingManager {

  public static enum TriggerEvent {
    None,
    VideoStreamActivated;
  }

  /**
   * A plain mutable record; the DEFAULT instance has id 0, a null name, owner 0 and trigger None.
   */
  public static class StreamInfo {
    public static final StreamInfo DEFAULT = new StreamInfo();

    public long id;
    public String name;
    public long ownerId;
    public TriggerEvent trigger = TriggerEvent.None;

    public static StreamInfo getDefault() {
      return DEFAULT;
    }

    /**
     * An owner id of 0 counts as no owner, so the DEFAULT stream reports no owner unless someone
     * writes to it.
     */
    public boolean isNoOwner() {
      return 0L == ownerId;
    }
  }

  public static class MemberInfo {
    /**
     * Built with limit 0, not the 500 that the one-argument constructor leaves in place.
     */
    public static final MemberInfo DEFAULT = new MemberInfo(0L, 0);

    public final long ownerId;
    public long id;
    public int limit = 500;
    public float volume;
    public boolean muted = false;

    public MemberInfo(long ownerId) {
      this.ownerId = ownerId;
    }

    public MemberInfo(long ownerId, int limit) {
      this.ownerId = ownerId;
      this.limit = limit;
    }

    public static MemberInfo getDefault() {
      return DEFAULT;
    }
  }

  public static long NO_ID = -1L;

  @Nullable public StreamInfo activeStream = null;
  @NonNull public LinkedHashMap<Long, StreamInfo> streams = new LinkedHashMap<>();
  @NonNull public LinkedHashMap<Long, MemberInfo> members = new LinkedHashMap<>();

  public void putStream(StreamInfo streamInfo) {
    // A second stream with the same id replaces the first but keeps the first one's position,
    // since LinkedHashMap keeps insertion order on re-insert.
    streams.put(streamInfo.id, streamInfo);
  }

  /** Forgets the meeting's streams and members (a call that ends or starts again). */
  public void reset() {
    activeStream = null;
    streams.clear();
    members.clear();
  }

  public void clearActiveStream() {
    activeStream = null;
  }

  public void setActiveStream(StreamInfo activeStream) {
    this.activeStream = activeStream;
  }

  @NonNull
  public StreamInfo getStream(long streamId) {
    StreamInfo got = streams.get(streamId);
    return got == null ? StreamInfo.getDefault() : got;
  }

  @NonNull
  public StreamInfo getActiveStream() {
    return activeStream == null ? StreamInfo.getDefault() : activeStream;
  }

  public void putMember(@NonNull MemberInfo member) {
    // Keyed by id, not ownerId; id starts at 0, so members put without setting id overwrite each
    // other under key 0.
    members.put(member.id, member);
  }

  @NonNull public MemberInfo getMember(long memberId) {
    MemberInfo got = members.get(memberId);
    return got == null ? MemberInfo.getDefault() : got;
  }
}
