/*
 * Binds the inviter tile of a VoIP view: avatar, blurred background, mask, name and subtitle for
 * one member taken from a MeetingApi. onViewUpdated finds the views, tracks the avatar's window
 * position, forces a user-info refresh and calls updateView, which member-change events also
 * rerun. Avatar loads report back through onCallBack, which blurs the bitmap into the background
 * and resets the mask alpha. blurHash stops the same bitmap from being blurred twice, and blurDone
 * records that a blurred background is in place.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.data.IOnVoipEventLisnter;
import com.tencent.wework.multitalk.data.VoipEvent;

import java.util.ArrayList;
import java.util.List;
import org.jdeferred.DoneCallback;

public class VoipInviterItemView implements ViewEventListener<ViewGroup>, IOnVoipEventLisnter, ImageLoadCallback {
    /**
     * Hash code of the last bitmap sent to the blur, used to skip repeats.
     */
    public int blurHash;
    public ImageView backgroundView;
    public View maskView;
    public PhotoImageView avatarView;
    public TextView nameView;
    public TextView subtitleView;
    /**
     * Set only when an asynchronous blur finishes, and cleared when the default avatar is shown. A
     * true value keeps the lighter mask alpha.
     */
    public boolean blurDone = false;
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the avatar's y in the window.
     */
    public int[] windowLocation = new int[2];
    public MeetingApi memberSource;
    public boolean showInviter;
    /**
     * True only for a VoipSdkStub of type 3. Such members pass through VoipUtil.resolveMember and
     * load their avatar through updateAvatar.
     */
    public boolean isSpecialType;

    public VoipInviterItemView(MeetingApi memberSource2, boolean showInviter2) {
        this.memberSource = memberSource2;
        this.showInviter = showInviter2;
        this.isSpecialType = false;
        if (memberSource2 instanceof VoipSdkStub) {
            this.isSpecialType = ((VoipSdkStub) memberSource2).getType() == 3;
        }
    }

    public static int[] getWindowLocation(VoipInviterItemView view) {
        return view.windowLocation;
    }

    public static PhotoImageView getAvatarView(VoipInviterItemView view) {
        return view.avatarView;
    }

    public static ImageView getBackgroundView(VoipInviterItemView view) {
        return view.backgroundView;
    }

    /**
     * Returns the value it sets, for use by the blur's DoneCallback.
     */
    public static boolean setBlurDone(VoipInviterItemView view, boolean blurDone) {
        view.blurDone = blurDone;
        return blurDone;
    }

    @Override
    public void onViewUpdated(ViewGroup view) {
        this.backgroundView = (ImageView) view.findViewById(VoipViewIds.inviter_background);
        this.maskView = view.findViewById(VoipViewIds.inviter_mask);
        this.avatarView = (PhotoImageView) view.findViewById(VoipViewIds.inviter_avatar);
        this.nameView = (TextView) view.findViewById(VoipViewIds.inviter_name);
        this.subtitleView = (TextView) view.findViewById(VoipViewIds.inviter_subtitle);
        // On each layout change, the avatar's window y minus the status bar height goes into
        // BaseGridLayoutManager.windowOffset. For example, y 300 with a 72 px status bar gives
        // 228. A y of 0 leaves the previous offset.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override // android.view.View.OnLayoutChangeListener
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                VoipInviterItemView.getAvatarView(VoipInviterItemView.this).getLocationInWindow(VoipInviterItemView.getWindowLocation(VoipInviterItemView.this));
                if (VoipInviterItemView.getWindowLocation(VoipInviterItemView.this)[1] != 0) {
                    BaseGridLayoutManager.windowOffset = VoipInviterItemView.getWindowLocation(VoipInviterItemView.this)[1] - WwUtil.getStatusBarHeight();
                }
            }
        });
        refreshUserInfo();
        updateView();
    }

    public final void showDefaultAvatar() {
        // The default avatar replaces any image, the background is cleared and blurDone is reset,
        // so the mask depends only on whether the member is in the room.
        BitmapDrawable drawable = (BitmapDrawable) WwUtil.getAppResources().getDrawable(R.mipmap.default_avatar);
        if (drawable != null) {
            this.avatarView.setImageDrawable(drawable);
        }
        this.backgroundView.setImageDrawable(null);
        this.blurDone = false;
        setMaskAlpha(isActive());
    }

    public final boolean isActive() {
        return this.memberSource.isInMultiTalkRoom();
    }

    public final void updateAvatar(WwPvmerge.PVMergeMember m) {
        // A headurl starting with "android.resource" is loaded synchronously and passed to
        // onCallBack with code 0, so it takes the same blur path as loaded images. A blank URL
        // shows the default avatar, and anything else loads through ImageLoader3 with this view as
        // callback.
        if (m.headurl == null || !m.headurl.startsWith("android.resource")) {
            if (StringUtil.isBlank(m.headurl)) {
                showDefaultAvatar();
            } else {
                ImageLoader3.load(this.avatarView, m.headurl, this);
            }
        } else {
            try {
                BitmapDrawable drawable = (BitmapDrawable) ViewUtil.getDrawableFromUri(WwUtil.getAppResources(), m.headurl);
                if (drawable != null) {
                    this.avatarView.setImageDrawable(drawable);
                    onCallBack(m.headurl, 0, drawable);
                }
            } catch (Exception e) {
                Logger3.logError("VoipInviterViewModel", "updateAvatarViewForOpenTalk err: ", e);
            }
        }
    }

    public final void applyBlur(BitmapDrawable bitmap) {
        if (bitmap == null || this.backgroundView == null) {
            return;
        }
        Bitmap bt = bitmap.getBitmap();
        if (bt == null) {
            Logger3.logError("VoipInviterViewModel", "onCallBack null bitmap");
            return;
        }
        // A bitmap whose hashCode matches the last one is skipped, and a recycled bitmap is not
        // blurred.
        int hash = bt.hashCode();
        if (this.blurHash == hash) {
            Logger3.logError("VoipInviterViewModel", "onCallBack same bitmap: ", Integer.toHexString(hash));
        } else if (!bt.isRecycled()) {
            this.blurHash = hash;
            Logger3.logInfo("VoipInviterViewModel", "onCallBack blur start: ", bt, Integer.valueOf(bt.getWidth()), Integer.valueOf(bt.getHeight()));
            try {
                // Blurs with radius 40. The result is set on the background and marks blurDone in
                // the asynchronous callback, and errors from starting the blur are ignored.
                BlurImageUtil.blur(bt, 40).done(new DoneCallback<Bitmap>() {
                    @Override
                    public void onDone(Bitmap bitmap) {
                        Logger3.logInfo("VoipInviterViewModel", "onCallBack blur end");
                        VoipInviterItemView.getBackgroundView(VoipInviterItemView.this).setImageBitmap(bitmap);
                        VoipInviterItemView.setBlurDone(VoipInviterItemView.this, true);
                    }
                });
            } catch (Throwable th) {
            }
        }
    }

    public final void setMaskAlpha(boolean active) {
        View view = this.maskView;
        if (view != null) {
            // The mask is set to 0.8 alpha when active and to fully opaque otherwise; nothing is
            // done before the mask view is bound.
            if (active) {
                view.setAlpha(0.8f);
            } else {
                view.setAlpha(1.0f);
            }
        }
    }

    public final void refreshUserInfo() {
        WwPvmerge.PVMergeMember m;
        // The local flag picks the self member, otherwise the host member; updateView makes the
        // same choice.
        if (this.memberSource.isLocalFlagSet()) {
            m = this.memberSource.getSelfMember();
        } else {
            m = this.memberSource.getHostmanMember();
        }
        if (m != null) {
            List<Long> vids = new ArrayList<>();
            vids.add(Long.valueOf(m.vid));
            // Forces a refresh of this single member's user data, with scene type 13.
            ConversationManager2.getInstance().forceUpdateUsers(vids, new UserSceneType(13, 0L), null);
        }
    }

    public void updateView() {
        WwPvmerge.PVMergeMember m;
        // With showInviter set, a member who is neither in the room nor speaking gets all five
        // views hidden, and nothing else is bound.
        if (this.showInviter && !this.memberSource.isInMultiTalkRoom() && !this.memberSource.isSpeaking()) {
            ViewUtil.setGone(this.backgroundView);
            ViewUtil.setGone(this.maskView);
            ViewUtil.setGone(this.avatarView);
            ViewUtil.setGone(this.nameView);
            ViewUtil.setGone(this.subtitleView);
            return;
        }
        if (this.memberSource.isLocalFlagSet()) {
            m = this.memberSource.getSelfMember();
        } else {
            m = this.memberSource.getHostmanMember();
        }
        Logger3.logError("VoipInviterViewModel", "updateView: ", m);
        if (this.isSpecialType) {
            // For the special type the member is resolved first, and a null result stops the
            // update.
            m = VoipUtil.resolveMember(m);
        }
        if (m == null) {
            return;
        }
        if (this.avatarView != null) {
            if (this.isSpecialType) {
                updateAvatar(m);
            } else {
                ImageLoader3.load(this.avatarView, m.headurl, this);
            }
        }
        if (this.nameView != null) {
            // The name and subtitle are bound together, and only when the name view has been
            // found.
            VideoTileHolder.nameBinder.bind(this.nameView, this.subtitleView, m, false);
        }
        // The mask stays lighter once a blur has been shown or while the member is in the room.
        setMaskAlpha(this.blurDone || isActive());
    }

    @Override
    public void onCallBack(Object arg, int code, BitmapDrawable bitmapDrawable) {
        applyBlur(bitmapDrawable);
        // blurDone turns true only in the asynchronous onDone, so this call reflects blurs that
        // finished earlier.
        setMaskAlpha(this.blurDone || isActive());
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        // Only member-change events rebind the tile.
        if (VoipEvent.STATE_MEMBER_CHANGE == event) {
            updateView();
        }
    }
}
