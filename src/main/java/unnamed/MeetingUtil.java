/*
 * Static helpers for the meeting screens: click handling on video tiles, opening a member's
 * profile, highlighting search text, reporting stat events, and showing the volume or mic icon for
 * a member. The click listener, updateVolumeIcon and isVideoman all read state from a call
 * session, either the one passed in or the current one from CallSessionManager. Profile opening
 * first checks the contact, then looks the user up asynchronously and starts the detail screen in
 * its callback. Drawables for icons go through a shared cache keyed by resource id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.IContact;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen;
import com.tencent.wework.multitalk.model.VoipMeetingManager;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import org.jetbrains.annotations.Nullable;

public class MeetingUtil
{
    static {
        // This loads a class by name when MeetingUtil is first used. Any failure, even an Error,
        // is swallowed, so loading MeetingUtil never fails because of it.
        try {
            Class.forName("com.tencent.wework.contact.controller.ContactDetailBriefInfoProfileActivity");
        } catch (Throwable t) {
        }
    }

    public static View.OnClickListener createVideoClickListener(AbstractVoipSdkApi callSession) {

        // When the feature is off, clicks are only logged.
        if (Config2.disabled) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger3.log("MeetingUtil","buildOnClickVideo no impl yet");
                }
            };
        }

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null) {
                    return;
                }
                // The tile's VideoTileHolder is read from the view's tag. Views without one are
                // ignored.
                final VideoTileHolder holder = (VideoTileHolder) v.getTag();
                if (holder == null) {
                    return;
                }
                final int callFlags = callSession.getCallFlags();
                final int state = callSession.getMemberState(holder.getVid());
                // If call flag 32 or member-state flag 8 is set, the click is dropped, which is
                // logged as a system call hold.
                if (BitFlags.hasFlag(callFlags, 32) || BitFlags.hasFlag(state, 8)) {
                    Logger3.log("MeetingUtil","onClickVideoView ignore when syscall hold on");
                    return;
                }
                // This cast requires the tile to be attached to an Activity context.
                final Activity activity = (Activity) v.getContext();
                if ((activity instanceof ClickableHost.Clickable) && !((ClickableHost.Clickable) activity).isClickable()) {
                    Logger3.log("MeetingUtil","onClickVideoView not isClickable");
                    return;
                }
                final MemberRef ref = callSession.getRefByVid(holder.getVid());
                // With no member ref for the tile, the click falls back to the profile screen.
                if (ref == null) {
                    Logger3.log("MeetingUtil","onClickVideoView else");
                    openProfile(activity, holder.getVid());
                    return;
                }

                final boolean videoman = isVideoman(callSession,holder);
                Logger3.log("MeetingUtil","onClickVideoView isVideoman:",ref.isSelfCorp, videoman);

                // Only a member of the user's own corp who is not the videoman goes full screen,
                // with an event that tells self from others apart. Every other case opens the
                // profile.
                if (ref.isCorpMember && ref.isSelfCorp && !videoman) {
                    if (holder.getVid() == AccountManager.getSelfVid()) {
                        MeetingUtil.reportEvent("meeting_enlarge_myself");
                    } else {
                        MeetingUtil.reportEvent("meeting_enlarge_other");
                    }
                    MeetingVideoFullScreen.start(activity, holder.getVid());
                }else{
                    openProfile(activity, holder.getVid());
                }
            }
        };
    }

    public static boolean isExternalWeixinUser(PvMergeMemberItem ref) {

        if (ref == null) {
            return false;
        }

        return isWeixinXid(ref.member.vid) && !hasExternalPrefix(ref.member.vid);
    }

    public static boolean hasExternalPrefix(long vid) {

        // This tests the top 16 bits of the vid: a vid built as (72L << 48) | 5 shifts down to 72
        // and returns true.
        return (vid >> 48) == 72L;
    }

    @Nullable
    public static CharSequence highlightLastMatch(@Nullable String src, @Nullable String toHightlight) {

        return highlightLastMatchWithColor(src, toHightlight, ColorIds.HIGHLIGHT);
    }

    /**
     * There are five volume level icons, ordered from the lowest level to the highest;
     * updateVolumeIcon picks an index from 0 to 4.
     */
    public static final int[] levelIcons = new int[]{
            ResourceIds30.LEVEL_0,
            ResourceIds30.LEVEL_1,
            ResourceIds30.LEVEL_2,
            ResourceIds30.LEVEL_3,
            ResourceIds30.LEVEL_4,
    };

    public static CharSequence highlightLastMatchWithColor(@Nullable String src, @Nullable String toHightlight, @ColorRes int colorRes) {
        // Null input comes back as null. An empty needle, or one that is not found, gives back the
        // plain string without a span.
        if (src == null) {
            return src;
        }

        if (!TextUtils.isEmpty(toHightlight)) {

            // Only the last match is colored: in "abcab" with "ab", start is 3 and end is 5, so
            // the second "ab" gets the span.
            int start = src.lastIndexOf(toHightlight);

            if (start < 0) {
                return src;
            }

            int end = start + toHightlight.length();

            SpannableString spanString = new SpannableString(src);
            spanString.setSpan(new ForegroundColorSpan(WwUtil.getColor(colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanString;
        } else {

            return src;
        }
    }

    public static boolean isContactAdded(long xid) {
        // Any failure in the contact service counts as not added.
        try {
            return ContactService.getService().IsContactAdded(xid);
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean isVideoman(AbstractVoipSdkApi callSession, VideoTileHolder holder) {
        // This returns true only when some member has flag 128, the tile is not the user's own,
        // the recording, screen sharing and corp mode combination is not active, and the tile's
        // vid is the owner's.
        if (!callSession.anyMemberHasFlag(128)) {
            return false;
        }
        final long vid = holder.getVid();
        if (vid == AccountManager.getSelfVid()) {
            return false;
        }
        if (callSession.isRecording() && callSession.isScreenSharing() && callSession.isCorpMode()) {
            return false;
        }
        return vid == callSession.getOwnerVid();
    }

    public static boolean isWeixinXid(long xid) {
        return BaseUser.isWeixinXidUser(xid);
    }

    /** What a meeting's share link carries: the meeting and who shared it (a query string). */
    public static String getShareParam(long meetingId) {
        // For meeting 42 and a sharer vid of 7, the result is "meetingid=42&sharer=7".
        return "meetingid=" + meetingId + "&sharer=" + AccountProvider.getInstance().getVid();
    }

    public static void reportEvent(String code) {

        reportKv(code);
    }

    public static void reportKv(String key) {
        try {
            // Each event is counted once under one fixed stat id. A failure is only logged and
            // never reaches the caller.
            SS.pStat(79505634, key, 1);
        } catch (Throwable t) {
            Logger3.log("MeetingUtil","kvreport error key=", key);
        }
    }

    public static SparseArray<Drawable> drawableCache = new SparseArray<>();

    public static Drawable getCachedDrawable(int id) {

        Drawable drawable = drawableCache.get(id);

        // A cached entry is reused only if it is a BitmapDrawable whose bitmap has not been
        // recycled. Any other entry, including one of another drawable type, is loaded again and
        // replaces the old cache entry.
        if (drawable != null && drawable instanceof BitmapDrawable &&
                !((BitmapDrawable) drawable).getBitmap().isRecycled() ) {

            // already cached
            return drawable;
        } else {

            // re-create drawable
            drawable = WwUtil.getResources().getDrawable(id);

            drawableCache.put(id, drawable);
            return drawable;
        }
    }

    public static void openProfile(Context context, long vid) {

        if (Config2.disabled) {
            return;
        }

        // Members whose vid passes isWeixinXid are opened only once they are an added contact.
        // Otherwise the call is logged and ignored.
        if (isWeixinXid(vid) && !isContactAdded(vid)) {
            Logger3.log("MeetingUtil","not isContactAdded, where=", context, "openProfile ignore xid=",vid);
            return;
        }

        // The lookup is asynchronous, so the detail screen starts later, inside the callback. A
        // non-zero error code ends it without any message.
        UserManagerProvider.getUserManager().getUserByIdWithScene(vid, 999,
            0L, new IGetUserCallback() {
            @Override
            public void onResult(int errCode, User user) {
                if (errCode != 0) {
                    return;
                }

                final ContactDetailActivity_Params ctParams = new ContactDetailActivity_Params();
                final Intent detailIntent = IContact.get().obtainIntent_ContactDetailActivity(
                        WwUtil.sContext, user, ctParams, new UserSceneType(999, 0L),
                        new FriendAddType(146),
                        null, false
                );

                if (detailIntent == null) {
                    Logger3.log("MeetingUtil","openProfile null intent");
                    return;
                }

                // NEW_TASK lets the start work from a non-Activity context, and the extra flags
                // open the detail screen as a popup in a separate task left out of recents.
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                detailIntent.putExtra("EXTRA_POPUP_STYLE", true);

                detailIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                detailIntent.putExtra(
                    "com.tencent.wework.launch.multitask.interceptor.never", true);

                WwUtil.startActivity(context, detailIntent);

                // A custom transition can only be set on an Activity, so other contexts keep the
                // default animation.
                if(context instanceof Activity){
                    ((Activity)context).overridePendingTransition(
                        AnimationRes.enterAnim, AnimationRes.exitAnim);
                }
            }
        });
    }

    public static void openProfileForUser(Context context, MemberRef ref) {
        if (ref == null) {
            return;
        }

        openProfile(context, ref.member.vid);
    }

    public static void setDrawableSafely(@NonNull ImageView imageView, int resId) {
        try {
            imageView.setImageDrawable(getCachedDrawable(resId));
        } catch (Throwable throwable) {
            // If loading or setting the cached drawable throws, the view loads the resource itself
            // instead.
            imageView.setImageResource(resId);
        }
    }

    /**
     * Shows a mic or volume-level icon for a member, or hides it, in the order of the checks
     * below. The first rule that matches sets the visibility and returns. Where a branch would
     * show the enabled or muted icon, inCorpMode false hides the icon instead.
     */
    public static void updateVolumeIcon(long vid, ImageView imageView, boolean inCorpMode) {

        if (imageView == null) {
            return;
        }

        final AbstractVoipSdkApi callSession = CallSessionManager.getCurrentSession();
        final VoipMeetingManager.MemberInfo member = callSession.getMeetingManager().getMember(vid);
        final MemberRef ref = callSession.getRefByVid(vid);

        // In corp mode only members of the user's own corp get an icon. Outside corp mode only
        // external members do.
        if (callSession.isCorpMode()) {

            if (ref == null || !ref.isSelfCorp) {
                imageView.setVisibility(View.GONE);
                return;
            }
            if (callSession.isMicEnabled(vid)) {
                if (inCorpMode) {
                    imageView.setVisibility(View.VISIBLE);
                    setDrawableSafely(imageView, ResourceIds30.MIC_ENABLED_ICON);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                return;
            }
        } else {

            if (ref == null || !ref.isExternal) {
                imageView.setVisibility(View.GONE);
                return;
            }

            if (callSession.isMicMuted(vid)) {

                if (inCorpMode) {
                    imageView.setVisibility(View.VISIBLE);
                    setDrawableSafely(imageView, ResourceIds30.MIC_MUTED_ICON);
                } else {

                    imageView.setVisibility(View.GONE);
                }
                return;
            }
        }

        if (callSession.isMuteFor(vid)) {
            if (inCorpMode) {
                imageView.setVisibility(View.VISIBLE);
                setDrawableSafely(imageView, ResourceIds30.MIC_MUTED_ICON);
            } else {
                imageView.setVisibility(View.GONE);
            }
            return;
        }

        final long curTime = SystemClock.uptimeMillis();

        // When ownerId plus limit is already earlier than the current uptime, the muted icon is
        // shown instead of a level.
        if (member.ownerId + member.limit < curTime) {
            if (inCorpMode) {
                imageView.setVisibility(View.VISIBLE);
                setDrawableSafely(imageView, ResourceIds30.MIC_MUTED_ICON);
            } else {
                imageView.setVisibility(View.GONE);
            }
            return;
        }

        float volume = member.volume;

        if (member.muted) {
            // scale the level down by the remaining share of the limit
            long leftTime = member.ownerId + member.limit - curTime;
            // The denominator is limit + 1, so a limit of 0 does not divide by zero. For example,
            // 500 ms left of a 1000 limit gives 500 / 1001, about 0.4995; a volume of 0.8 then
            // scales to about 0.3996.
            float ratio = (1.0f * leftTime) / (member.limit + 1);
            ratio = ratio > 1.0f ? 1.0f : (ratio < 0.0f ? 0.0f : ratio);

            volume = volume * ratio;
        }

        // The volume is multiplied by the icon count and truncated. 0.3996 becomes index 1, and a
        // full volume of 1.0 gives 5, which the next check clamps to the last index, 4.
        int level = (int) (volume * levelIcons.length);
        if (level >= levelIcons.length) {
            level = levelIcons.length - 1;
        }

        imageView.setVisibility(View.VISIBLE);
        MeetingUtil.setDrawableSafely(imageView, levelIcons[level]);
    }
}
