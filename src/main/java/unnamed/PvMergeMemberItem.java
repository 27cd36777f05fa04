/*
 * Wraps one merge-session member for a list. Boolean flags set by callers drive the diff callback
 * and the sort comparators, while the name, corp label, head url and description come from the
 * member record, the current call session and shared caches. loadUser is the common path to user
 * data: it answers from a cached user at once or fetches asynchronously. The head url and the
 * description each go through a per-item deferred that is resolved at most once and handed out as
 * a promise. Static caches and comparators are shared by all items.
 */
package unnamed;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.logic.CorpService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Comparator;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class PvMergeMemberItem {
  /**
   * Read once when the class loads; getCorpLabel returns externalTag for external users and puts
   * corpPrefix before other corp names.
   */
  public static final String corpPrefix = WwUtil.getString(StringRes2.corpPrefix);
  public static final String externalTag = WwUtil.getString(StringRes2.externalTag);

  /**
   * Looked up by vid in the current call session at construction and never refreshed;
   * getDisplayName allows it to be null.
   */
  public final VoipMemberHolder sourceInfo;

  public final WwPvmerge.PVMergeMember member;
  /**
   * Last tie-breaker in the order comparators, and part of the content check in sDiffCallback.
   */
  public int sortIndex;
  public boolean isStarred = false;
  public boolean isExternal = false;
  public boolean isCorpMember = false;
  public boolean hasSameDepartment = false;
  public boolean hasSameTitle = false;
  public boolean isSelfCorp = false;
  public boolean isFriendMarked = false;
  public boolean isPinned = false;
  public boolean isBlocked = false;

  // When set, department and title flags of non-external members also count as content changes
  public static boolean sStrictCompare = true;
  /**
   * Each deferred can resolve only once; resolveIfPending ignores later values, so the first head
   * url or description supplied wins.
   */
  public Deferred<String, Void, Void> headUrlPromise = new DeferredObject<String, Void, Void>();
  public Deferred<String, Void, Void> descriptionPromise = new DeferredObject<String, Void, Void>();
  /**
   * Filled on the first hashCode call and never cleared, so flags changed afterwards do not change
   * hashCode or equals.
   */
  public Integer cachedHash = null;

  public PvMergeMemberItem(final WwPvmerge.PVMergeMember member) {
    this.member = member;
    sourceInfo = CallSessionManager.getCurrentSession().getVoipMember(member.vid);
  }

  public static Deferred<String, Void, Void> getHeadUrlPromise(PvMergeMemberItem item) {
    return item.headUrlPromise;
  }

  public static void resolveWith(Deferred<String, Void, Void> promise, final String result) {
    resolveIfPending(promise, result);
  }

  public static Deferred<String, Void, Void> getDescriptionPromise(PvMergeMemberItem item) {
    return item.descriptionPromise;
  }

  // Decides whether two list rows hold the same member and whether their content changed
  public static final DiffUtil.ItemCallback<PvMergeMemberItem> sDiffCallback =
      new DiffUtil.ItemCallback<PvMergeMemberItem>() {
        @Override
        public boolean areContentsTheSame(@NonNull final PvMergeMemberItem lhs, @NonNull final PvMergeMemberItem rhs) {
          if (lhs.isCorpMember != rhs.isCorpMember) {
            return false;
          }
          if (lhs.isBlocked != rhs.isBlocked) {
            return false;
          }
          // When neither item is self-corp, the friend-marked and pinned flags are ignored; when
          // either is, both flags must match or the rows differ. Department and title are then
          // checked only if lhs is not external, and sortIndex must match last.
          if (!lhs.isSelfCorp && !rhs.isSelfCorp
              || lhs.isFriendMarked == rhs.isFriendMarked && lhs.isPinned == rhs.isPinned) {
            if (sStrictCompare && !lhs.isExternal) {
              if (lhs.hasSameDepartment != rhs.hasSameDepartment) {
                return false;
              }
              if (lhs.hasSameTitle != rhs.hasSameTitle) {
                return false;
              }
            }
            return lhs.sortIndex == rhs.sortIndex;
          }
          return false;
        }

        @Override
        public boolean areItemsTheSame(@NonNull final PvMergeMemberItem lhs, @NonNull final PvMergeMemberItem rhs) {
          // Items on opposite sides of the external-or-self-corp split are never the same row,
          // even with one vid; otherwise identity, the same member object or equal vids make them
          // the same.
          if ((lhs.isExternal || lhs.isSelfCorp) != (rhs.isExternal || rhs.isSelfCorp)) {
            return false;
          }
          if (lhs == rhs) {
            return true;
          }
          final WwPvmerge.PVMergeMember lhsMember = lhs.member;
          final WwPvmerge.PVMergeMember rhsMember = rhs.member;
          if (lhsMember == rhsMember) {
            return true;
          }
          return lhsMember != null && rhsMember != null && lhsMember.vid == rhsMember.vid;
        }
      };

  public final static Comparator<PvMergeMemberItem> sSelfFirstComparator =
      new Comparator<PvMergeMemberItem>() {
        @Override
        public int compare(final PvMergeMemberItem a, final PvMergeMemberItem b) {
          {
            // compareFlags gives 1 when only a matches, and negating it puts the matching item
            // first: a being the current user in its own corp returns -1.
            int order = compareFlags(
                a.isSelfCorp && (a.member.vid == AccountManager.getCurrentVid()),
                b.isSelfCorp && (b.member.vid == AccountManager.getCurrentVid())
            );
            if (order != 0) {
              return order * -1;
            }
          }

          {
            // Second tier: self-corp items that are friend-marked come before the rest.
            int order = compareFlags(
                a.isSelfCorp && a.isFriendMarked,
                b.isSelfCorp && b.isFriendMarked
            );
            if (order != 0) {
              return order * -1;
            }
          }

          return sPinyinOrderComparator.compare(a, b);
        }
      };
  /**
   * Same as sSelfFirstComparator, but without the friend-marked tier.
   */
  public final static Comparator<PvMergeMemberItem> sFriendFirstComparator =
      new Comparator<PvMergeMemberItem>() {
        @Override
        public int compare(final PvMergeMemberItem a, final PvMergeMemberItem b) {
          {
            int order = compareFlags(
                a.isSelfCorp && (a.member.vid == AccountManager.getCurrentVid()),
                b.isSelfCorp && (b.member.vid == AccountManager.getCurrentVid())
            );
            if (order != 0) {
              return order * -1;
            }
          }
          return sPinyinOrderComparator.compare(a, b);
        }
      };
  /**
   * Orders by flags and sortIndex only, not by name: special members first, then corp members,
   * then sortIndex descending for special members and ascending for the rest. Example: two special
   * members with sortIndex 3 and 5 give 5 - 3 = 2, so the one with 5 comes first.
   */
  public final static Comparator<PvMergeMemberItem> sPinyinOrderComparator =
      new Comparator<PvMergeMemberItem>() {
        @Override
        public int compare(final PvMergeMemberItem a, final PvMergeMemberItem b) {
          // NOTE: special members first
          {
            int order = compareFlags(
                a.isSpecialMember(),
                b.isSpecialMember()
            );
            if (order != 0) {
              return order * -1;
            }
          }

          // NOTE: corp members first
          {
            int order = compareFlags(
                a.isCorpMember,
                b.isCorpMember
            );
            if (order != 0) {
              return order * -1;
            }
          }

          if (a.isSpecialMember()) {
            return b.sortIndex - a.sortIndex;
          }
          return a.sortIndex - b.sortIndex;
        }
      };

  /**
   * Shared by all items and keyed by display name; holds up to 100 pinyin strings.
   */
  public static LruCache<String, String> sPinyinCache = new LruCache<String, String>(100);

  public static String getPinyinName(PvMergeMemberItem item) {
    return computePinyin(item);
  }

  /**
   * Empty names and any failure map to "#"; a computed pinyin is cached under the name, so
   * repeated comparisons skip PinYinMatch.
   */
  public static String computePinyin(PvMergeMemberItem item) {
    try {
      final String name = item.getDisplayName();
      if (TextUtils.isEmpty(name)) {
        return "#";
      }

      String result = sPinyinCache.get(name);
      if (result != null) {
        return result;
      }
      result = PinYinMatch.getPinyin(name);
      sPinyinCache.put(name, result);
      return result;
    } catch (final Throwable e) {
      return "#";
    }
  }

  public final static Comparator<PvMergeMemberItem> sPinyinNameComparator =
      new Comparator<PvMergeMemberItem>() {
        @Override
        public int compare(final PvMergeMemberItem a, final PvMergeMemberItem b) {
          // Pinyin is recomputed or read from sPinyinCache on every comparison; index keys are
          // compared first, then the full pinyin strings lexicographically.
          String n3a = getPinyinName(a);
          String n3b = getPinyinName(b);

          String cia = IndexUtil.getIndexKey(n3a);
          String cib = IndexUtil.getIndexKey(n3b);

          {
            final int order = IndexUtil.indexComparator.compare(cia, cib);
            if (order != 0) {
              return order;
            }
          }

          return n3a.compareTo(n3b);
        }
      };
  public final static Comparator<PvMergeMemberItem> sNameComparator =
      new Comparator<PvMergeMemberItem>() {
        @Override
        public int compare(final PvMergeMemberItem a, final PvMergeMemberItem b) {
          // NOTE: special members first
          {
            // Negated so special members sort first; ties fall through to pinyin-name order.
            final int order = compareFlags(
                a.isSpecialMember(),
                b.isSpecialMember()
            );
            if (order != 0) {
              return order * -1;
            }
          }

          return sPinyinNameComparator.compare(a, b);
        }
      };

  /**
   * The pending check skips a deferred that is already resolved, and any throwable from resolve is
   * swallowed, so callers never see a failure here.
   */
  public static void resolveIfPending(final Deferred<String, Void, Void> predicate, final String text) {
    try {
      if (predicate.isPending()) {
        predicate.resolve(text);
      }
    } catch (final Throwable e) {
    }
  }

  /**
   * Example: (true, false) gives 1, (false, true) gives -1, and equal flags give 0.
   */
  public static int compareBits(final boolean lhs, final boolean rhs) {
    return (lhs ? 1 : 0) - (rhs ? 1 : 0);
  }

  public static int compareFlags(final boolean lhs, final boolean rhs) {
    return compareBits(lhs, rhs);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null) {
      return false;
    }

    if (!(o instanceof PvMergeMemberItem)) {
      return false;
    }

    // Equality is decided by the cached hash, so two items with the same starred, external and
    // corp-member flags and the same vid compare equal.
    return this.hashCode() == o.hashCode();
  }

  public final void loadUser(final IGetUserCallback callback) {
    // Shared result handler for both the cached user and the fetched user.
    final IGetUserCallback workCallback = new IGetUserCallback() {
      @Override
      public void onResult(int errCode, User user) {
        if (errCode == 0) {
          final long corpId = user.getCorpId();
          // getCorpName answers with what is known now and calls back later; both the immediate
          // name and the callback's name are stored in CorpNameCache when non-null.
          final String corpName = EnterpriseMgrProvider.getInstance().getCorpName(
              user.getCorpId(),
              new Callbacks.CommonCallback() {
                @Override
                public void commonCallback(int i, int i2, int i3, String s, Object o) {
                  final String corpName = EnterpriseMgrProvider.getInstance().getCorpName(corpId);
                  if (corpName != null) {
                    CorpNameCache.put(corpId, corpName);
                  }
                }
              }
          );
          if (corpName != null) {
            CorpNameCache.put(corpId, corpName);
          }
        }

        // MemberNameCache is updated only when a callback was given.
        if (callback != null) {
          MemberNameCache.update(user);
          callback.onResult(errCode, user);
        }
      }
    };

    {
      // A cached user is handled synchronously, so the callback runs before loadUser returns;
      // otherwise the fetch answers later through workCallback.
      final User cached = ConversationManager2.getInstance().getUserWithoutUpate(member.vid);
      if (cached != null) {
        workCallback.onResult(0, cached);
        return;
      }
    }

    UserManagerProvider.getUserManager().getUserByIdWithScene(member.vid,
        999, 0L,
        workCallback);
  }

  /**
   * Order: the external tag for external users; otherwise the name from CorpNameCache, falling
   * back to member.corpname. An empty name is returned unchanged; any other name gets corpPrefix
   * in front.
   */
  public String getCorpLabel() {
    if (MeetingUtil.isExternalWeixinUser(this)) {
      return externalTag;
    }

    String corpName = CorpNameCache.get(member.corpid, "");
    if (StringUtil.isEmpty(corpName)) {
      corpName = member.corpname;
    }

    if (TextUtils.isEmpty(corpName)) {
      return corpName;
    }
    return corpPrefix + corpName;
  }

  @Override
  public int hashCode() {
    if (cachedHash == null) {
      // Example: starred false, external true, corp member false and vid 42 hash the string
      // "falsetruefalse42".
      cachedHash = (
          "" +
              isStarred + isExternal + isCorpMember + member.vid
      ).hashCode();
    }
    return cachedHash;
  }

  /**
   * Fallback order: session holder, then MemberNameCache, then member.username.
   */
  public String getDisplayName() {
    String name = sourceInfo != null ? sourceInfo.getDisplayName() : null;
    if (StringUtil.isEmpty(name)) {
      name = MemberNameCache.get(member.vid, "");
      if (StringUtil.isEmpty(name)) {
        name = member.username;
      }
    }
    return name;
  }

  public String getFullName() {
    // External and other-corp members get their corp label appended; members of the current corp
    // get the plain name.
    if (MeetingUtil.isExternalWeixinUser(this) || (AccountManager.getCurrentCorpId() != member.corpid)) {
      return getDisplayName() + getCorpLabel();
    }

    return getDisplayName();
  }

  public CharSequence getStyledName() {
    // Same test as getFullName, but the label is colored by highlighting its last match in the
    // combined text, with a different color for external users; an empty label yields the plain
    // name.
    final boolean isExtWx = MeetingUtil.isExternalWeixinUser(this);
    if (isExtWx || (AccountManager.getCurrentCorpId() != member.corpid)) {
      final String tag = getCorpLabel();
      if (TextUtils.isEmpty(tag)) {
        return getDisplayName();
      }
      return MeetingUtil.highlightLastMatchWithColor(
          getDisplayName() + tag,
          tag,
          isExtWx ? ColorRes19.externalWeixin : ColorRes19.otherCorp
      );
    }

    return getDisplayName();
  }

  public Promise<String, Void, Void> getHeadUrlAsync() {
    // An empty head url in the member record triggers loadUser, which resolves the deferred with
    // the user's head url, or with an empty string on error; a present url resolves it directly.
    // The promise may already be resolved on return when loadUser used a cached user.
    if (TextUtils.isEmpty(member.headurl)) {
      loadUser(new IGetUserCallback() {
        @Override
        public void onResult(final int errCode, final User user) {
          if (errCode != 0) {
            resolveWith(getHeadUrlPromise(PvMergeMemberItem.this), "");
            return;
          }

          resolveWith(getHeadUrlPromise(PvMergeMemberItem.this), user.getHeadUrl());
        }
      });
    } else {
      resolveIfPending(headUrlPromise, member.headurl);
    }
    return headUrlPromise.promise();
  }

  public Promise<String, Void, Void> getDescriptionAsync() {
    // Once resolved, the description is never reloaded.
    if (descriptionPromise.isResolved()) {
      return descriptionPromise.promise();
    }

    loadUser(new IGetUserCallback() {
      @Override
      public void onResult(int errCode, User user) {
        if (errCode != 0) {
          resolveWith(getDescriptionPromise(PvMergeMemberItem.this), "");
          return;
        }

        try {
          // Any failure while building the description falls back to an empty string, so the
          // promise still resolves.
          final UserInfo userInfo = UserInfo.getUserInfo2(user, null);
          final String result = UserDisplayHelper.getBestName(userInfo);
          resolveWith(getDescriptionPromise(PvMergeMemberItem.this), result);
        } catch (final Throwable e) {
          resolveWith(getDescriptionPromise(PvMergeMemberItem.this), "");
        }
      }
    });

    return descriptionPromise.promise();
  }

  public boolean isSpecialMember() {
    return isExternal || isSelfCorp;
  }

  /**
   * Static helpers that pick the description line shown for a user; getBestName is the entry
   * point.
   */
  public static class UserDisplayHelper {
    /**
     * False for null and for the logged-in user; otherwise true only when the extra attribute is
     * non-negative, has the 16384 bit set and lacks the 1048576 bit.
     */
    public static boolean isExtraFriend(User user) {
      if (user == null) {
        return false;
      }
      if (AccountProvider.getInstance().getLoginUserId() == user.getRemoteId()) {
        return false;
      }

      return (user.getExtraAttr2() >= 0L && WwUtil.hasFlag(user.getExtraAttr2(), 16384L)
          && !WwUtil.hasFlag(user.getExtraAttr2(), 1048576L));
    }

    /**
     * Null counts as hidden; otherwise hidden only when the attribute is non-negative and has the
     * 32768 bit set.
     */
    public static boolean isHiddenAttr(User user) {
      boolean isHidden = true;
      if (user == null) {
        return true;
      }

      long userAttr = user.getUserAttr();

      if (userAttr < 0L || !WwUtil.hasFlag(userAttr, 32768L)) {
        isHidden = false;
      }
      return isHidden;
    }

    public static boolean isExternalUser(UserInfo userInfo) {
      // Needs cross-corp enabled, a user that is not the current one, and a corp id that is not
      // the own corp.
      return userInfo != null && userInfo.user != null &&
          AccountManager.isCrossCorpEnabled() && !ConversationManager2.getInstance().isSelf(userInfo.user) && !EnterpriseMgrProvider.getInstance().isSelfCorp(userInfo.user.getInfo().corpid);
    }

    public static boolean isHiddenMember(UserInfo userInfo) {
      boolean hidden = false;
      // Only own-corp users can be hidden; refreshDepartNameList runs before the department checks
      // as a side effect of the test.
      if (userInfo != null && EnterpriseMgrProvider.getInstance().isSelfCorp(userInfo.getCorpId3())) {
        userInfo.refreshDepartNameList();
        if (DepartmentService.getDepartmentService().IsLimitDisplayOrganization() || DepartmentService.getDepartmentService().IsUserHiddenInArch(userInfo.user)) {
          hidden = true;
        }
      }
      return hidden;
    }

    public static boolean isInCorpGroup(User user) {
      boolean inGroup = false;
      if (!(user == null || !AccountManager.isCrossCorpEnabled())) {
        boolean isExistInCircle = CorpService.getService().IsExistInCircle(user);
        boolean isExistInGroup = CorpGroupService.getService().IsExistInGroup(user);
        if (isExistInCircle || isExistInGroup) {
          inGroup = true;
        }
      }
      return inGroup;
    }

    /**
     * External users outside any corp circle or group show their visible external position;
     * everyone else shows getDepartmentJob with -1.
     */
    public static String getDisplayNameOf(UserInfo userInfo) {
      if (userInfo == null) {
        return "";
      }
      // If the user is external, return visible extern position (not in corp group)
      if (isExternalUser(userInfo) && !isInCorpGroup(userInfo.user)) {
        return userInfo.getVisibleExternPosition();
      }
      // Get department job
      return userInfo.getDepartmentJob(-1L);
    }

    public static String getFriendName(UserInfo userInfo) {
      // Only other-corp users who are friends get a name here; all others get an empty string.
      if (UserInfo.isOtherCorpUser(userInfo.user)
          && EnterpriseMgrProvider.getInstance().isFriend(userInfo.user)) {
        return getDisplayNameOf(userInfo);
      }
      return "";
    }

    public static String getJobOrName(UserInfo userInfo) {
      if (isHiddenMember(userInfo)) {
        return "";
      }
      // Non-external users whom isHiddenAttr reports as not hidden and isExtraFriend accepts show
      // their raw job field; the rest fall through to getDisplayNameOf.
      if (!isExternalUser(userInfo)
          && !isHiddenAttr(userInfo.user)
          && isExtraFriend(userInfo.user)) {
        return userInfo.user.getInfo().job;
      }
      return getDisplayNameOf(userInfo);
    }

    public static String getBestName(UserInfo userInfo) {
      // External users take the friend path and everyone else the job path; either path may return
      // an empty string.
      if (isExternalUser(userInfo)) {
        return getFriendName(userInfo);
      }
      return getJobOrName(userInfo);
    }
  }
}
