/*
 * Binds one call member's video tile, identified by vid, and keeps its avatar, name, status icon,
 * waiting dots, toast text and overlay in step with the member's status bits. bindLayout looks up
 * the child views and stores the holder as the layout's tag. It also wires the camera-switch click
 * and a detach listener that cancels running animators. updateLayout is the main path: floating
 * tiles get a bare rounded avatar, and other tiles choose views from the status bits. Avatar
 * images load by URL from two caches, whose results end in setAvatarDrawable.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.plugin.voip.video.OpenGlRender;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MaskedImageView;
import com.tencent.wework.common.views.MeasureSpecExactlyLayout;
import com.tencent.wework.common.views.WaitingDotView;
import com.tencent.wework.foundation.model.User;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.multitalk.view.BaseVideoLayoutHolder;
import com.tencent.xcast.GLSingleVideoView;

import java.util.Set;

import opengl.OpenGlView;

public class AvatarLayoutHolder extends BaseVideoLayoutHolder implements NameTextBinder {
   /**
    * Pixel sizes are converted from dp once, when the class loads; updateLayout uses the dot sizes
    * for normal and compact tiles.
    */
   public static final int DOT_SIZE = WwUtil.dipToPx(8.0F);
   public static final int COMPACT_DOT_SIZE = WwUtil.dipToPx(6.0F);
   public static final int CORNER_RADIUS = WwUtil.dipToPx(8.0F);
   public MeasureSpecExactlyLayout rootLayout;
   public MaskedImageView avatarImage;
   public View placeholderView;
   public View infoView;
   public TextView nameText;
   public ImageView statusIcon;
   public WaitingDotView waitingDots;
   public TextView toastText;
   public ImageView muteIcon;
   public ImageView cameraIcon;
   public RelativeLayout overlay;
   /**
    * Member id shown by this tile, set in bindLayout; updateLayout and showExchangeAnimation
    * compare it with the signed-in user's vid.
    */
   public long vid;
   public View.OnClickListener exchangeClickListener;
   /**
    * Uptime in ms until which the status icon stays visible; setStatusIcon shows the icon only
    * while this is not older than lastUpdateTime.
    */
   public long showUntil;
   public long lastUpdateTime;
   /**
    * Milliseconds added to the update time when the member is in updateLayout's recentVids set.
    */
   public long toastDuration;
   /**
    * Animators keyed by view id, so a repeated exchange toast can find the one already playing and
    * detach can cancel them all.
    */
   public SparseArray<Animator> animators;
   /**
    * Avatar background taken off while the tile floats and put back when it stops floating.
    */
   public Drawable savedBackground;
   public View.OnAttachStateChangeListener attachListener;
   /**
    * Last URL passed to loadAvatar; a repeat of the same URL makes no new request.
    */
   public String currentUrl;
   public ImageLoadCallback smallImageCallback;
   public ImageLoadCallback middleImageCallback;

   public AvatarLayoutHolder() {
      // Asks the current session to switch camera for this member; the icon is hidden (GONE) only
      // when the session accepts.
      this.exchangeClickListener = new View.OnClickListener() {
         @Override // android.view.View.OnClickListener
         public void onClick(View view) {
            if (CallSessionManager.getCurrentSession().exchangeCamera(AvatarLayoutHolder.this.vid)) {
               AvatarLayoutHolder.getCameraIcon(AvatarLayoutHolder.this).setVisibility(8);
            }
         }
      };
      this.showUntil = 0L;
      this.lastUpdateTime = 0L;
      this.toastDuration = 1000L;
      this.animators = new SparseArray<>();
      this.attachListener = new View.OnAttachStateChangeListener() {
         @Override // android.view.View.OnAttachStateChangeListener
         public void onViewAttachedToWindow(View view) {
         }

         @Override // android.view.View.OnAttachStateChangeListener
         public void onViewDetachedFromWindow(View view) {
            // Detaching cancels and clears every stored animator, so no toast fade keeps running
            // on a view that has left the window.
            AvatarLayoutHolder.releaseAnimators(AvatarLayoutHolder.this);
         }
      };
      this.currentUrl = "";
      // Receives the image from the type-2 cache request in loadAvatar and applies it with large
      // set to true.
      this.smallImageCallback = new ImageLoadCallback() {
         @Override
         public void onCallBack(Object tag, int type, BitmapDrawable drawable) {
            Logger3.info("AvatarLayoutHolder", "imageAsyncLoad onCallBack TYPE_SMALL: ", Long.valueOf(AvatarLayoutHolder.this.vid));
            AvatarLayoutHolder.applyAvatar(AvatarLayoutHolder.this, AvatarLayoutHolder.this, drawable, true);
         }
      };
      // Receives the image from the CalendarService2 request in loadAvatar and applies it with
      // large set to false.
      this.middleImageCallback = new ImageLoadCallback() {
         @Override
         public void onCallBack(Object tag, int type, BitmapDrawable drawable) {
            Logger3.info("AvatarLayoutHolder", "imageAsyncLoad onCallBack TYPE_MIDDLE: ", Long.valueOf(AvatarLayoutHolder.this.vid));
            AvatarLayoutHolder.applyAvatar(AvatarLayoutHolder.this, AvatarLayoutHolder.this, drawable, false);
         }
      };
   }

   public static ImageView getCameraIcon(AvatarLayoutHolder holder) {
      return holder.cameraIcon;
   }

   public static void releaseAnimators(AvatarLayoutHolder holder) {
      holder.cancelAnimators();
   }

   /**
    * Lets the anonymous callbacks apply an image; they pass this holder as both holder and target.
    */
   public static void applyAvatar(AvatarLayoutHolder holder, AvatarLayoutHolder target, BitmapDrawable drawable, boolean large) {
      holder.setAvatarDrawable(target, drawable, large);
   }

   /**
    * Inflated with no parent, so the root's XML layout params are not applied; a fresh holder is
    * bound to the result.
    */
   public static RelativeLayout inflate(Context context, long vid, int status, TalkRoomContext.VideoDecodeRequest request) {
      RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.meeting_video_tile_select2, null);
      bindLayout(layout, vid, status, request);
      return layout;
   }

   /**
    * The parent only resolves layout params and the view is not attached; the caller adds it.
    */
   public static RelativeLayout inflate(@NonNull ViewGroup parent, long vid, int status, TalkRoomContext.VideoDecodeRequest request) {
      RelativeLayout layout = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_video_tile_select2, parent, false);
      bindLayout(layout, vid, status, request);
      return layout;
   }

   /**
    * Each call makes a new holder, reachable later through the layout's tag.
    */
   public static RelativeLayout bindLayout(RelativeLayout layout, long vid, int status, TalkRoomContext.VideoDecodeRequest request) {
      bindLayout(new AvatarLayoutHolder(), layout, vid, status, request);
      return layout;
   }

   public static RelativeLayout bindLayout(@NonNull AvatarLayoutHolder holder, RelativeLayout layout, long vid, int status, TalkRoomContext.VideoDecodeRequest request) {
      // The root must be a MeasureSpecExactlyLayout, or this cast throws ClassCastException.
      holder.rootLayout = (MeasureSpecExactlyLayout) layout;
      holder.rootLayout.addOnAttachStateChangeListener(holder.attachListener);
      Logger3.debug("AvatarLayoutHolder", "inflateAvatarLayout", vid, status);
      // The GL view gets the vid argument directly, since holder.vid is only assigned near the end
      // of this method.
      holder.bindGlView((OpenGlView) layout.findViewById(R.id.avatar_gl_view), vid);
      holder.setVideoView((GLSingleVideoView) layout.findViewById(R.id.avatar_video_view));
      holder.avatarImage = (MaskedImageView) layout.findViewById(R.id.avatar_image);
      holder.avatarImage.setMaskType(3);
      holder.avatarImage.setDrawingCacheEnabled(true);
      holder.placeholderView = layout.findViewById(R.id.avatar_photo_parent);
      holder.infoView = layout.findViewById(R.id.video_tile_info);
      holder.nameText = (TextView) layout.findViewById(R.id.video_tile_name);
      holder.statusIcon = (ImageView) layout.findViewById(R.id.video_tile_status_icon);
      holder.waitingDots = (WaitingDotView) layout.findViewById(R.id.video_tile_waiting_dots);
      holder.toastText = (TextView) layout.findViewById(R.id.exchange_txt);
      holder.muteIcon = (ImageView) layout.findViewById(R.id.mic_status_icon);
      holder.cameraIcon = (ImageView) layout.findViewById(R.id.camera_exchange);
      holder.overlay = (RelativeLayout) layout.findViewById(R.id.avatar_overlay);
      // showExchangeButton sets this same listener again when it restores the button.
      holder.cameraIcon.setOnClickListener(holder.exchangeClickListener);
      // The tag lets code that holds only the view get back to this holder.
      layout.setTag(holder);
      holder.vid = vid;
      holder.bindStreamConfig(request);
      return layout;
   }

   /**
    * Picks the text of the first set flag in the fixed order 2048, 4096, 8192, 256, 1024, 512. It
    * writes that text only if one was found, the status passes the 65280 check, and either force
    * is set or the session enables status text for vid. It returns whether text was written; on
    * false the view is left as it was. Example: a status with both 256 and 2048 set shows the 2048
    * text, because that flag is checked first.
    */
   public static boolean applyStatusText(TextView textView, long vid, int status, boolean force) {
      String text;
      if (BitFlags.isSet(status, 2048)) {
         text = WwUtil.getString(IdMapTables.mapId(StringRes2.status_flag_2048));
      } else if (BitFlags.isSet(status, 4096)) {
         text = WwUtil.getString(IdMapTables.mapId(StringRes2.status_flag_4096));
      } else if (BitFlags.isSet(status, 8192)) {
         text = WwUtil.getString(IdMapTables.mapId(StringRes2.status_flag_8192));
      } else if (BitFlags.isSet(status, 256)) {
         text = WwUtil.getString(IdMapTables.mapId(StringRes2.status_flag_256));
      } else if (BitFlags.isSet(status, 1024)) {
         text = WwUtil.getString(IdMapTables.mapId(StringRes2.status_flag_1024));
      } else if (BitFlags.isSet(status, 512)) {
         text = WwUtil.getString(IdMapTables.mapId(StringRes2.status_flag_512));
      } else {
         text = null;
      }

      boolean show = text != null && BitFlags.isSet(status, 65280) && (force || CallSessionManager.getCurrentSession().isStatusTextEnabled(vid));
      if (show) {
         textView.setText(text);
         return true;
      }

      return false;
   }

   /**
    * Restores the camera-switch button over a visible, fully opaque avatar and clears the toast;
    * compact tiles get the other drawable.
    */
   public final void showExchangeButton(boolean compact) {
      this.avatarImage.setVisibility(0);
      this.avatarImage.setAlpha(1f);
      this.placeholderView.setVisibility(0);
      this.toastText.setText("");
      int imageRes = compact ? R.drawable.face_to_face_camera_reverse_bg2 : R.drawable.face_to_face_camera_face_back;
      this.cameraIcon.setImageResource(imageRes);
      this.cameraIcon.setEnabled(true);
      this.cameraIcon.setOnClickListener(this.exchangeClickListener);
      ViewUtil.applyVisibility(this.cameraIcon, 0);
   }

   /**
    * Waiting text for the toast view, in its short form for compact tiles.
    */
   public String getStatusString(boolean compact) {
      if (compact) {
         return WwUtil.getString(IdMapTables.mapId(StringRes2.waiting_status_compact));
      }
      return WwUtil.getString(IdMapTables.mapId(StringRes2.waiting_status));
   }

   /**
    * Both requests start for every new URL; each may return a drawable at once, or return null and
    * deliver it later through its callback. currentUrl is updated before loading, so a second call
    * with the same URL returns early even if no image has arrived yet.
    */
   public void loadAvatar(AvatarLayoutHolder holder, String url) {
      if (holder.currentUrl.equals(url)) {
         return;
      }

      holder.currentUrl = url;
      BitmapDrawable smallDrawable = CalendarService2.getInstance().loadImage(url, false, false, false, null, holder.middleImageCallback);
      BitmapDrawable largeDrawable = MessageImageCache.getInstance().loadDrawableByType(url, 2, holder.smallImageCallback);
      // When both results are ready at once, the type-2 cache result wins and is applied with
      // large set to true.
      if (largeDrawable != null) {
         Logger3.info("AvatarLayoutHolder", "imageAsyncLoad large: ", Long.valueOf(holder.vid));
         this.setAvatarDrawable(holder, largeDrawable, true);
      } else if (smallDrawable != null) {
         Logger3.info("AvatarLayoutHolder", "imageAsyncLoad small: ", Long.valueOf(holder.vid));
         this.setAvatarDrawable(holder, smallDrawable, false);
      }
   }

   public boolean isWaitingFlag(long vid, int status) {
      // Only status bit 8 decides whether the tile counts as waiting.
      return BitFlags.isSet(status, 8);
   }

   /**
    * Cancels every stored non-null animator and then empties the map; any Exception is logged
    * instead of thrown.
    */
   public final void cancelAnimators() {
      try {
         int count = this.animators.size();
         for (int index = 0; index != count; ++index) {
            Animator animator = this.animators.valueAt(index);
            if (animator != null) {
               // Animator.cancel also fires onAnimationEnd, so cancelling the exchange toast
               // clears its text.
               animator.cancel();
            }
         }

         this.animators.clear();
      } catch (Exception e) {
         Logger3.info("AvatarLayoutHolder", "onDestroyHolder mAnimSet err:", e.getMessage());
      }
   }

   /**
    * Shows the member's current state from the session again: the status icon, and the status
    * text of the member's flags when the session shows one.
    */
   public void updateStatus() {
      AbstractVoipSdkApi session = CallSessionManager.getCurrentSession();
      // With no current session the tile is left unchanged.
      if (session == null) {
         return;
      }
      this.setStatusIcon(this.statusIcon, true, true, false);
      // force is false, so text appears only if the session enables status text for this member;
      // the toast view's visibility is not touched here.
      AvatarLayoutHolder.applyStatusText(this.toastText, this.vid, session.getMemberFlags(this.vid), false);
   }

   public void showWaiting(boolean compact) {
      // The icon is hidden but keeps its space; the animated dots and overlay give way to a static
      // waiting text.
      this.setStatusIcon(this.statusIcon, false, true, compact);
      this.waitingDots.stopAnimation();
      this.waitingDots.setVisibility(8);
      this.overlay.setVisibility(8);
      this.avatarImage.setVisibility(0);
      this.placeholderView.setVisibility(0);
      this.toastText.setText(this.getStatusString(compact));
      this.toastText.setVisibility(0);
   }

   /**
    * Acts on the statusIcon field. A hidden icon uses INVISIBLE (4) when keepSpace is set and GONE
    * (8) otherwise. A shown icon gets its image from compact and stays VISIBLE only while
    * showUntil is not older than lastUpdateTime; otherwise it is INVISIBLE.
    */
   public void setStatusIcon(ImageView view, boolean show, boolean keepSpace, boolean compact) {
      ImageView icon = this.statusIcon;
      if (icon == null) {
         return;
      }

      int visibility = 4;
      if (!show) {
         if (!keepSpace) {
            visibility = 8;
         }

         icon.setVisibility(visibility);
         return;
      }

      icon.setVisibility(0);
      int imageRes = compact ? R.drawable.meeting_video_status_micmute2 : R.drawable.meeting_video_status_micon2;
      this.statusIcon.setImageResource(imageRes);
      // Example: both timestamps start at 0, so the icon shows before any updateLayout. An update
      // at uptime 5000 with the member in recentVids sets showUntil to 6000 and shows it. A later
      // update at 7000 without it makes lastUpdateTime 7000 and hides it.
      if (this.showUntil >= this.lastUpdateTime) {
         visibility = 0;
      }

      this.statusIcon.setVisibility(visibility);
   }

   public final void setAvatarDrawable(AvatarLayoutHolder holder, BitmapDrawable drawable, boolean large) {
      // Meeting devices always get the fixed device drawable, whatever was loaded.
      if (User.isMeetingDevice(this.vid)) {
         this.avatarImage.setImageDrawable(WwUtil.getDrawable(R.drawable.avatar_meeting_device_circle));
         return;
      }

      // A null drawable or bitmap leaves the current image in place.
      if (drawable == null) {
         return;
      }

      Bitmap bitmap = drawable.getBitmap();
      if (bitmap == null) {
         return;
      }

      Logger3.debug("AvatarLayoutHolder", "imageAsyncLoad setPhotoImageView: ", Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()));
      // The image goes on the holder's view, while the device check above used this holder's vid
      // and view; every caller in this class passes this.
      holder.avatarImage.setImageDrawable(drawable);
   }

   @Override
   public ImageView getAvatarView() {
      return this.avatarImage;
   }

   @Override
   public void updateMemberInfo(WwPvmerge.PVMergeMember member, boolean showName) {
      // A null member is logged and leaves the avatar and name unchanged.
      if (member == null) {
         Logger3.info("AvatarLayoutHolder", "updateMemberInfo null memInfo: ", Long.valueOf(this.vid));
         return;
      }

      this.loadAvatar(this, member.headurl);
      if (showName) {
         // The name is formatted with the formatter's false flag; showName false clears it.
         this.nameText.setText(VideoTileHolder.NameFormatter.format(member, false));
      } else {
         this.nameText.setText("");
      }
   }

   /** The member's avatar and name; grid layouts show the name in full, others its short form. */
   public void bindMember(WwPvmerge.PVMergeMember member, boolean gridLayout) {
      this.updateMemberInfo(member, true);
      // updateMemberInfo has already set the name, and it is replaced here; a null member leaves
      // everything as it was.
      if (member != null && !gridLayout) {
         this.nameText.setText(VideoTileHolder.NameFormatter.format(member, true));
      }
   }

   /**
    * The member's call state on the tile. The tile is the active one when it is the only tile, or
    * in a two-party video call; compact tiles show the short texts.
    */
   public void updateState(long vid, int state, boolean multiTalk, boolean audioOnly, boolean compact, boolean single) {
      // No recentVids set is passed, so showUntil keeps its value, and floating is false. Example:
      // multiTalk false with audioOnly false gives active true, while multiTalk true with single
      // false gives active false.
      this.updateLayout(vid, state, single || (!multiTalk && !audioOnly), null, compact, false);
   }

   @Override
   public Animator showExchangeAnimation(boolean toBack, long startDelay) {
      // Only the signed-in user's own tile plays the exchange toast; other tiles get null.
      if (this.vid != AccountManager.getSelfVid()) {
         Logger3.info("AvatarLayoutHolder", "toastShowExchangeCamera bad vid: ", Long.valueOf(this.vid), Long.valueOf(AccountManager.getSelfVid()));
         return null;
      }

      // A toast that is still running is returned instead of restarted, so quick repeated switches
      // play a single fade.
      Animator running = this.animators.get(R.id.exchange_txt);
      if (running != null && running.isRunning()) {
         Logger3.info("AvatarLayoutHolder", "toastShowExchangeCamera anim running");
         return running;
      }

      Animator animator = AlphaAnimations.createFadeAnimator(this.toastText, startDelay, 500L, 1700L, 300L);
      animator.addListener(new AnimatorListenerAdapter() {
         @Override  // android.animation.Animator$AnimatorListener
         public void onAnimationEnd(Animator endedAnimator) {
            // Also runs when the animator is cancelled, so cancelAnimators clears the text too.
            AvatarLayoutHolder.this.toastText.setText("");
         }

         @Override  // android.animation.Animator$AnimatorListener
         public void onAnimationStart(Animator startedAnimator) {
            // The text is chosen when the animation actually starts, after startDelay, from the
            // direction given.
            int textRes = toBack ? StringRes2.multi_meeting_change_camera_to_back : StringRes2.multi_meeting_change_camera_to_front;
            AvatarLayoutHolder.this.toastText.setText(textRes);
         }
      });
      // Stored under the toast view's id so the running check above and cancelAnimators can find
      // it.
      this.animators.put(R.id.exchange_txt, animator);
      animator.start();
      return animator;
   }

   @Override
   public void disable() {
      // GONE rather than INVISIBLE, so the icon gives up its space.
      this.setStatusIcon(this.statusIcon, false, false, false);
      this.waitingDots.stopAnimation();
      this.waitingDots.setVisibility(8);
   }

   @Override
   public long getVid() {
      return this.vid;
   }

   @Override
   public void setOnClickListener(View.OnClickListener listener) {
      // The click covers the whole tile; the camera icon keeps its own listener.
      this.rootLayout.setOnClickListener(listener);
   }

   @Override
   public void updateLayout(long memberVid, int status, boolean active, Set<Long> recentVids, boolean compact, boolean floating) {
      // Show only the avatar with rounded corners.
      if (floating) {
         // Only a non-null background is saved. A second floating call sees the background already
         // cleared and keeps the first one saved.
         Drawable background = this.avatarImage.getBackground();
         if (background != null) {
            this.savedBackground = background;
         }

         this.avatarImage.setBackgroundDrawable(null);
         this.avatarImage.setUncolored(false);
         this.avatarImage.setRoundedCornerMode(true, CORNER_RADIUS);
         this.placeholderView.setVisibility(8);
         this.infoView.setVisibility(8);
         this.nameText.setVisibility(8);
         this.setStatusIcon(this.statusIcon, false, false, false);
         this.waitingDots.setVisibility(8);
         this.toastText.setText("");
         this.muteIcon.setVisibility(8);
         this.cameraIcon.setVisibility(8);
         return;
      }

      // savedBackground is not cleared after restoring, so every non-floating call puts it back.
      Drawable background = this.savedBackground;
      if (background != null) {
         this.avatarImage.setBackgroundDrawable(background);
      }

      this.infoView.setVisibility(0);
      this.nameText.setVisibility(0);
      this.toastText.setVisibility(0);
      // Undoes the rounded mode set while floating.
      this.avatarImage.setRoundedCornerMode(false, 0f);
      try {
         // The visibility from before hiding is kept so the status-4 branch can bring the switch
         // button back.
         boolean cameraIconVisible = ViewUtil.isVisible(this.cameraIcon);
         ViewUtil.applyVisibility(this.cameraIcon, 8);
         // Example: at uptime 5000 with memberVid in recentVids, showUntil becomes 6000 and the
         // status icon set below stays visible.
         this.lastUpdateTime = SystemClock.uptimeMillis();
         if (recentVids != null && recentVids.contains(memberVid)) {
            this.showUntil = this.lastUpdateTime + this.toastDuration;
         }

         if (compact) {
            this.toastText.setTextSize(11f);
         } else {
            this.toastText.setTextSize(12f);
         }

         // Shown first; the branches below hide it again for idle, waiting and status-4 tiles.
         this.setStatusIcon(this.statusIcon, true, true, compact);
         // The own tile shows no placeholder, dots, toast or overlay; the finally block still runs
         // on this return.
         if (memberVid == AccountManager.getSelfVid()) {
            this.placeholderView.setVisibility(8);
            this.waitingDots.stopAnimation();
            this.waitingDots.setVisibility(8);
            this.toastText.setText("");
            this.overlay.setVisibility(8);
            return;
         }

         // With bit 2 unset, bit 16 shows the idle text and its absence shows animated waiting
         // dots; with bit 2 set, placeholder and dots are hidden.
         boolean idle = BitFlags.isSet(status, 16);
         if (!BitFlags.isSet(status, 2)) {
            if (idle) {
               this.setStatusIcon(this.statusIcon, false, true, compact);
               this.waitingDots.stopAnimation();
               this.waitingDots.setVisibility(8);
               this.overlay.setVisibility(8);
               this.avatarImage.setVisibility(0);
               this.placeholderView.setVisibility(0);
               String idleText = compact ? WwUtil.getString(IdMapTables.mapId(StringRes2.idle_status_compact)) : WwUtil.getString(IdMapTables.mapId(StringRes2.idle_status));
               this.toastText.setText(idleText);
            } else {
               this.placeholderView.setVisibility(0);
               // Compact tiles get 6 dp padding and the smaller dot size; others get 10 dp and the
               // larger size.
               this.waitingDots.setDotPadding(compact ? WwUtil.dipToPx(6.0F) : WwUtil.dipToPx(10.0F));
               this.waitingDots.setDotSize(compact ? COMPACT_DOT_SIZE : DOT_SIZE);
               this.waitingDots.startAnimation();
               this.waitingDots.setVisibility(0);
               this.toastText.setText("");
            }
         } else {
            this.placeholderView.setVisibility(8);
            this.waitingDots.stopAnimation();
            this.waitingDots.setVisibility(8);
            this.toastText.setText("");
         }

         // Inactive tiles stop here; overlay and status-4 handling apply only to the active tile.
         if (!active) {
            return;
         }

         // Bit 524288 puts the overlay over a bare avatar and hides placeholder, dots and toast;
         // without it the overlay is hidden.
         if (BitFlags.isSet(status, 524288)) {
            this.avatarImage.setVisibility(0);
            this.placeholderView.setVisibility(8);
            this.waitingDots.setVisibility(8);
            this.toastText.setVisibility(8);
            this.overlay.setVisibility(0);
         } else {
            this.overlay.setVisibility(8);
         }

         // Bit 4 first brings back a switch button that was visible on entry. Otherwise a status
         // text takes priority. If no text shows, the button appears when the session allows
         // switching, and the toast is cleared; the waiting check below is skipped.
         if (BitFlags.isSet(status, 4)) {
            this.setStatusIcon(this.statusIcon, false, true, compact);
            this.waitingDots.setVisibility(8);
            this.waitingDots.stopAnimation();
            if (cameraIconVisible) {
               this.showExchangeButton(compact);
               return;
            }

            if (AvatarLayoutHolder.applyStatusText(this.toastText, memberVid, status, false)) {
               return;
            }

            if (CallSessionManager.getCurrentSession().canExchangeCamera(memberVid)) {
               this.showExchangeButton(compact);
            }

            this.toastText.setText("");
            return;
         }

         // Outside bit 4, only the waiting bit leads to the static waiting text.
         if (!this.isWaitingFlag(memberVid, status)) {
            return;
         }

         this.showWaiting(compact);
      } finally {
         // Runs on each exit from the try, early returns included, so compact tiles never keep the
         // mute icon.
         if (compact) {
            this.muteIcon.setVisibility(8);
         }
      }
   }

   @Override
   @Nullable
   public OpenGlRender getRenderer() {
      // Always null for this holder.
      return null;
   }
}
