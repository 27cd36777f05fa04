/*
 * Creates the video tiles of a meeting: a factory chosen by its wide-layout and large flags picks
 * a holder subclass, which inflates its layout, binds it, then hides views and updates status as
 * the call changes. createView goes through inflateView, which needs the holder's large flag set
 * before inflation because the layout choice reads it. It also needs rootView set before
 * bindViews, because view lookups go through rootView. Holders ask the current call session for
 * member flags and readiness each time instead of keeping them.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwPvmerge;

import java.util.Set;

/**
 * 会议中的视频画面视图工厂类
 *
 */
public class MeetingViewHolderFactory implements VideoTileHolder.ViewHolderFactory {
  public final boolean large;
  public final boolean wideLayout;

  public MeetingViewHolderFactory(final boolean wideLayout, final boolean large) {
    this.wideLayout = wideLayout;
    this.large = large;
  }

  /**
   * The index encodes the two flags as wideLayout*2 + large: 0 is compact small, 1 compact large,
   * 2 wide small, 3 wide large.
   */
  public static final MeetingViewHolderFactory[] sharedFactories = new MeetingViewHolderFactory[]{
      new MeetingViewHolderFactory(false, false),
      new MeetingViewHolderFactory(false, true),
      new MeetingViewHolderFactory(true, false),
      new MeetingViewHolderFactory(true, true)
  };

  /**
   * Out-of-range or negative indexes raise ArrayIndexOutOfBoundsException, a subclass of
   * IndexOutOfBoundsException, so they are logged and fall back to the compact small factory at
   * index 0.
   */
  public static MeetingViewHolderFactory sharedFactory(final int index) {
    try {
      return sharedFactories[index];
    } catch (IndexOutOfBoundsException e) {
      Logger3.error("MeetingViewHolderFactory", "sharedFactory force type=0, caused by ", e.getMessage());
      return sharedFactories[0];
    }
  }


  // 创建ViewHolder
  public BaseViewHolder2 createViewHolder() {
    final BaseViewHolder2 viewHolder;
    // wideLayout selects LargeViewHolder, otherwise CompactViewHolder; the large flag is copied
    // onto the holder in both cases.
    if (wideLayout) {
      viewHolder = new LargeViewHolder();
    } else {
      viewHolder = new CompactViewHolder();
    }
    viewHolder.large = large;

    return viewHolder;
  }

  @Override
  public RelativeLayout createView(Context context, long vid, int profile, int maxAttenderNum,
                                   TalkRoomContext.VideoDecodeRequest request) {

    return BaseViewHolder2.createView(this, context, vid, profile, request);
  }

  // tag 不是 BaseViewHolder2 或读取出错时返回 true
  @Override
  public boolean matchesView(RelativeLayout view, int profile, int maxAttenderNum) {

    // A null tag fails instanceof without throwing; the catch covers a tag of another type, whose
    // cast throws ClassCastException.
    try {
      if (((VideoTileHolder) view.getTag()) instanceof BaseViewHolder2) {
        return false;
      }
    } catch (Exception e) {
      return true;
    }

    return true;
  }

  /// 子对象
  public static abstract class BaseViewHolder2 extends AvatarLayoutHolder {
    public View rootView;
    public SparseArray<View> viewCache = new SparseArray<>();
    public boolean large = false;

    public static RelativeLayout createView(MeetingViewHolderFactory self, Context context, long vid, int profile,
                                     TalkRoomContext.VideoDecodeRequest request) {
      return inflateView(self, context, vid, profile, request);
    }

    // 加载布局, 初始, 绑定
    public static RelativeLayout inflateView(MeetingViewHolderFactory self, @NonNull Context context, long vid, int profile,
                                              TalkRoomContext.VideoDecodeRequest request) {

      // The holder is created first because its getLayoutId reads the large flag copied in
      // createViewHolder.
      final BaseViewHolder2 viewHolder = self.createViewHolder();

      // With a null parent, the layout root's layout_ attributes are not turned into layout params
      // here.
      RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(viewHolder.getLayoutId(), null);
      bindLayout(viewHolder, root, vid, profile, request);
      // rootView must be assigned before bindViews, since LargeViewHolder.bindViews pads rootView
      // and findViewCached returns null without it.
      viewHolder.rootView = root;
      viewHolder.bindViews();

      return root;
    }

    public void bindViews() {
    }

    @Override
    public void updateLayout(long vid, int profile, boolean initializing,
                                Set<Long> backUpAttender, boolean showSelf, boolean mustAccurate) {

      // The superclass always sees initializing as true and mustAccurate as false, whatever the
      // caller passed; hiding runs after it, so these views end up gone whatever it set.
      super.updateLayout(vid, profile, true, backUpAttender, showSelf, false);

      final int[] hideIds;
      if ((hideIds = getIdsToHide()) != null) {
        for (int i = 0; i < hideIds.length; ++i) {
          ViewUtil.setGone(findViewCached(hideIds[i]));
        }
      }
    }


    @Nullable
    /// 得到需要隐藏的 resID
    public abstract int[] getIdsToHide();

    @Override
    public boolean isWaitingFlag(long vid, int flag) {
      // Returns false when there is no current session, and for members the session knows that are
      // not special members; unknown vids fall through to the flag tests.
      final AbstractVoipSdkApi voipApi = CallSessionManager.getCurrentSession();
      if (voipApi == null) {
        return false;
      }

      final MemberRef memberRef = voipApi.getRefByVid(vid);
      if (memberRef != null && !memberRef.isSpecialMember()) {
        return false;
      }

      // 自己
      if (AccountManager.getSelfVid() == vid) {
        // For the local user the passed flag is ignored and the session's call flags are tested
        // with BitFlags instead.
        final int cacheFlag = voipApi.getCallFlags();
        return (!BitFlags.hasFlag(cacheFlag, 16))
            && BitFlags.hasFlags(cacheFlag, 40);
      }
      // Other members are tested on the flag argument, with a different pair of masks.
      return !BitFlags.hasFlag(flag, 61456)
          && BitFlags.hasFlags(flag, 10);
    }

    public int getLayoutId() {
      // Config2.useAlternateLayout switches every tile type to its alternate layout.
      if (Config2.useAlternateLayout) {
        return LayoutIds2.tile_alt;
      }
      return LayoutIds2.tile;
    }


    @Override
    public void updateMemberInfo(WwPvmerge.PVMergeMember pvMergeMember, boolean highCached) {
      // The highCached argument is dropped and false is passed; the name is then replaced with the
      // MemberRef's styled name when both the text view and the member exist.
      super.updateMemberInfo(pvMergeMember, false);
      if (this.nameText != null && pvMergeMember != null) {
        final MemberRef memberRef = new MemberRef(pvMergeMember);
        this.nameText.setText(memberRef.getStyledName());
      }
    }

    public View findViewCached(int id) {
      if (rootView == null) return null;

      // Only found views are cached, so a missing id is looked up again on each call; the cache is
      // never cleared, so entries stay tied to the rootView they were found in.
      View view = viewCache.get(id);
      if (view != null) return view;

      view = rootView.findViewById(id);
      if (view != null) {
        viewCache.put(id, view);
      }
      return view;
    }

    @Override
    public String getStatusString(boolean hasVideo) {

      if (hasVideo) {
        return WwUtil.getString(StringRes2.video_on_status);
      } else {
        return WwUtil.getString(StringRes2.video_off_status);
      }
    }

    @Override
    public void setStatusIcon(ImageView volumeStatus, boolean hasVideo, boolean vidOn, boolean isMicOn) {
      MeetingUtil.updateVolumeIcon(vid, volumeStatus, false);
    }
  }

  public static class LargeViewHolder extends BaseViewHolder2 {
    public static final int AVATAR_CORNER_RADIUS = WwUtil.dip2px(4);
    public static final int ROOT_PADDING = WwUtil.getDimensionPixelSize(DimenIds.tile_padding);
    /**
     * smallHideIds and largeHideIds hold the same three status ids, so the large flag does not
     * change which views are hidden.
     */
    public int[] smallHideIds;
    public int[] largeHideIds;
    public int[] waitingHintIds;
    public boolean avatarChecked = true;
    /** When the member was first seen ready (ms); 0 while it is not. */
    public long readySinceMs = 0L;
    @Nullable
    public Throwable avatarTrace;

    public LargeViewHolder() {
      this.smallHideIds = new int[]{
          ViewIds17.status_bar, ViewIds17.status_text, ViewIds17.status_icon};
      this.largeHideIds = new int[]{
          ViewIds17.status_bar, ViewIds17.status_text, ViewIds17.status_icon};
      this.waitingHintIds = new int[]{
          ViewIds17.waiting_hint,
          ViewIds17.waiting_text,
          ViewIds17.waiting_icon
      };
    }

    // 成员就绪并持续 500ms 后才刷新状态
    @Override
    public void updateStatus() {
      final AbstractVoipSdkApi voipApi = CallSessionManager.getCurrentSession();
      if (voipApi == null) {
        return;
      }
      final long vid = this.vid;
      // A waiting member returns here without touching the ready timer.
      if (isWaitingFlag(vid, voipApi.getMemberFlags(vid))) {
        return;
      }
      if (!voipApi.isMemberReady(this.vid)) {
        readySinceMs = 0L;
        return;
      }
      // Example: the first ready call at 1000 ms stores 1000; a call at 1300 is only 300 ms in and
      // skips the refresh, while one at 1500 or later refreshes. Nothing here schedules another
      // call.
      if (readySinceMs == 0L) {
        readySinceMs = System.currentTimeMillis();
      }
      if (readySinceMs != 0L && System.currentTimeMillis() - readySinceMs >= 500L
          && voipApi.isMemberReady(this.vid)) {
        super.updateStatus();
      }
    }

    @Nullable
    @Override
    public int[] getIdsToHide() {
      return large ? largeHideIds : smallHideIds;
    }

    @Override
    public void setStatusIcon(ImageView volumeStatus, boolean hasVideo, boolean vidOn, boolean isMicOn) {
      MeetingUtil.updateVolumeIcon(vid, volumeStatus, true);
    }

    @Override
    public int getLayoutId() {
      // In large mode the wide tile reuses the base tile layouts; only the small wide tile gets
      // the wide_tile layouts.
      if (large) {
        return super.getLayoutId();
      }
      if (Config2.useAlternateLayout) {
        return LayoutIds2.wide_tile_alt;
      }
      return LayoutIds2.wide_tile;
    }

    @Override
    public ImageView getAvatarView() {
      final ImageView avatarView = super.getAvatarView();
      // Runs only while avatarChecked is false, and it starts true. A hidden avatar is logged
      // once, with the stack saved on the previous call if there is one, and the check then stops.
      // Otherwise the current stack is saved as last for a later report.
      if (!this.avatarChecked) {
        if (avatarView != null && avatarView.getVisibility() != View.VISIBLE) {
          this.avatarChecked = true;
          final Throwable th = this.avatarTrace;
          if (th == null) {
            Logger3.logThrowable("MeetingViewHolderFactory", "avatarView not VISIBLE",
                new Throwable("catch you"));
          } else {
            Logger3.logThrowable("MeetingViewHolderFactory", "avatarView not VISIBLE", th);
          }
        }
        if (!this.avatarChecked) {
          this.avatarTrace = new Throwable("last");
        }
      }
      return avatarView;
    }

    @Override
    public void bindViews() {
      super.bindViews();
      if (!large && rootView != null) {
        rootView.setPadding(ROOT_PADDING, ROOT_PADDING, ROOT_PADDING, ROOT_PADDING);
      }

      // The local user's avatar is made invisible and others are made visible; getAvatarView is
      // then called to run its visibility check on the result.
      if (getVid() == AccountManager.getSelfVid()) {
        ViewUtil.setInvisible(avatarImage);
      } else {
        ViewUtil.setVisible(avatarImage);
      }
      getAvatarView();
    }

    @Override
    public void updateLayout(long vid, int profile, boolean initializing,
                                Set<Long> backUpAttender, boolean showSelf, boolean mustAccurate) {

      super.updateLayout(vid, profile, initializing, backUpAttender, large, mustAccurate);
      final boolean notLarge = !this.large;
      // The member's flags are passed as the flag argument.
      final AbstractVoipSdkApi voipApi = CallSessionManager.getCurrentSession();
      final boolean waiting = voipApi != null && isWaitingFlag(vid, voipApi.getMemberFlags(vid));
      // In small mode the waiting hints are hidden unless the member is waiting, and the avatar
      // gets rounded corners on every layout pass.
      if (notLarge) {
        // large模式不需要隐藏提示
        if (!waiting) {
          for (int i = 0; i < this.waitingHintIds.length; ++i) {
            ViewUtil.setGone(findViewCached(this.waitingHintIds[i]));
          }
        }
        this.avatarImage.setRoundedCornerMode(true, AVATAR_CORNER_RADIUS);
      }
    }
  }

  public static class CompactViewHolder extends BaseViewHolder2 {
    /**
     * A pixel value, applied with unit 0 (TypedValue.COMPLEX_UNIT_PX) in updateLayout so it is not
     * scaled a second time.
     */
    public static final int NAME_TEXT_SIZE = WwUtil.dip2px(12);
    public static final int[] HIDE_IDS = new int[]{
        ViewIds17.compact_label, ViewIds17.compact_icon, ViewIds17.status_bar, ViewIds17.status_text,
        ViewIds17.status_icon};

    @Nullable
    @Override
    public int[] getIdsToHide() {
      return HIDE_IDS;
    }

    @Override
    public void bindViews() {
      // Replaces the base bindViews without calling super; vid is read when the avatar is clicked,
      // so the listener follows the holder's current member, and vid 0 does nothing.
      avatarImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (vid != 0L) {
            MeetingUtil.openProfile(v.getContext(), vid);
          }
        }
      });
    }

    @Override
    public void updateLayout(long vid, int profile, boolean initializing,
                                Set<Long> backUpAttender, boolean showSelf, boolean mustAccurate) {

      // Passes its own large flag as showSelf, discarding the caller's value; the name size is
      // applied after super on each layout pass.
      super.updateLayout(vid, profile, initializing, backUpAttender, large, mustAccurate);
      if (nameText != null) {
        nameText.setTextSize(0, NAME_TEXT_SIZE);
      }
    }

  }
}
