/*
 * Shows a dismissible promotion strip whose content and schedule come from the promote item in the
 * system config, and records clicks and closes per promotion id in the common config. The
 * constructor inflates the views and calls updateData(true). updateData first hides the strip. It
 * shows it again only when a promotion exists, the network is connected, the promotion has not
 * expired and was not already clicked away, it was not closed earlier today or before the reappear
 * time, and the weekday, time window and network type all match. Close times are kept as two JSON
 * maps from promotion id to millisecond timestamp: one for clicks (key suffix false) and one for
 * closes (suffix true). getCloseTime reads these maps and saveCloseTime rewrites them.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigFactory;
import unnamed.DimenRes2;
import unnamed.ImageLoadCallback;
import unnamed.Logger7;
import unnamed.ConfigManager2;
import unnamed.MessageImageCache;
import unnamed.ReportUtils;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.WebNavigator;

public class AdvertiseTipsView extends RelativeLayout {
    /**
     * Prefix of the two common-config keys; the isExpose boolean is appended to it, so closes use
     * the suffix true and clicks use the suffix false.
     */
    private static final String PROMO_KEY_CLOSE_TIME = "promo_close_time";
    private static final String PROMO_TAG = "promo";
    public ImageView leftIcon = null;
    public ImageView closeButton = null;
    public TextView tipView = null;
    /**
     * Last promote item read from the system config; when there is no profile or no config it is
     * not refreshed, and the previous item still drives updateData.
     */
    public WwAllconfig.promote_item promoteItem = null;

    static {
        new Gson();
    }

    /**
     * Returns the stored timestamp for promoId from the map chosen by isExpose, or -1 when the map
     * is not JSON, the id is missing or the value is not a long; such failures are only logged. A
     * stored -1 also reads as -1, and callers test for > 0, so it counts as no record.
     */
    public final long getCloseTime(long promoId, boolean isExpose) {
        try {
            String value = ConfigFactory.getInstance().getCommonConfig().getString(PROMO_KEY_CLOSE_TIME + isExpose);
            JSONObject closeTimeObject = new JSONObject(value);
            return Long.parseLong(closeTimeObject.getString("" + promoId));
        } catch (Throwable e) {
            Logger7.v(PROMO_TAG, e);
        }
        return -1;
    }

    public final void initViews() {
        inflate(getContext(), ResourceIds6.advertiseTips, this);
        // Gives the strip full width and a fixed height from resources, using AbsListView params
        // as a list row uses.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes2.advertiseTipsHeight)));
        leftIcon = (ImageView) findViewById(ViewIds4.advertiseLeftIcon);
        closeButton = (ImageView) findViewById(ViewIds4.advertiseCloseButton);
        tipView = (TextView) findViewById(ViewIds4.advertiseTipText);
    }

    /**
     * Seconds since local midnight, the unit of the begintime and endtime fields; e.g. 09:30:15
     * gives 9*3600 + 30*60 + 15 = 34215.
     */
    public final long secondsOfDay(Date date) {
        return date.getHours() * 60 * 60 + date.getMinutes() * 60 + date.getSeconds();
    }

    /**
     * Read-modify-write of one JSON map. A missing or unreadable map is replaced by a new map
     * holding only this id. The id and time are both stored as strings, which matches the
     * getString and parseLong in getCloseTime.
     */
    public final void saveCloseTime(long promoId, long time, boolean isExpose) {
        JSONObject closeTimeObject = null;

        try {
            String value = ConfigFactory.getInstance().getCommonConfig().getString(PROMO_KEY_CLOSE_TIME + isExpose);
            closeTimeObject = new JSONObject(value);
        } catch (Throwable e) {
            Logger7.v(PROMO_TAG, e);
        }

        if (closeTimeObject == null)
            closeTimeObject = new JSONObject();

        try {
            closeTimeObject.put("" + promoId, "" + time);
        } catch (JSONException ex) {
            Logger7.v(PROMO_TAG, ex);
        }

        ConfigFactory.getInstance().getCommonConfig().setString(PROMO_KEY_CLOSE_TIME + isExpose, closeTimeObject.toString());
    }

    /**
     * Does nothing for null and leaves the current icon in place; both the immediate cache result
     * and the load callback come through here.
     */
    private void setLeftIcon(Drawable drawable) {
        if (drawable != null) {
            try {
                leftIcon.setImageDrawable(drawable);
            } catch (Throwable e) {
                Logger7.v(PROMO_TAG, "setLeftIcon drawable: ", drawable);
            }
        }
    }

    /**
     * A null message hides the text view instead of showing empty text.
     */
    private void setTipMsg(String msg) {
        if (msg == null)
            tipView.setVisibility(GONE);
        else {
            tipView.setText(msg);
            tipView.setVisibility(VISIBLE);
        }
    }

    /**
     * Maps Calendar weekday constants to bit flags, with Monday as 1 up to Sunday as 64, to test
     * against the promotion's weekday mask; e.g. Calendar.WEDNESDAY gives 4. Any other input gives
     * 0.
     */
    public final int toWeekdayMask(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY: {
                return 64;
            }
            case Calendar.MONDAY: {
                return 1;
            }
            case Calendar.TUESDAY: {
                return 2;
            }
            case Calendar.WEDNESDAY: {
                return 4;
            }
            case Calendar.THURSDAY: {
                return 8;
            }
            case Calendar.FRIDAY: {
                return 16;
            }
            case Calendar.SATURDAY: {
                return 32;
            }
        }
        return 0;
    }

    public void updateData(boolean isExpose) {
        // Prior visibility, so that the exposure report at the end is sent only when the strip
        // goes from not visible to visible.
        final int v = getVisibility();
        // Starts hidden, so every early return below leaves the strip gone.
        setVisibility(GONE);

        if (Application.getInstance().GetProfileManager() != null && Application.getInstance().GetProfileManager().GetCurrentProfile() != null) {
            WwAllconfig.systemconfig config = ConfigManager2.getInstance().getSystemConfig();
            if (config != null) {
                promoteItem = config.promote;
            }
        }
        if (promoteItem == null) {
            // 当推广消除时，清空close time
            ConfigFactory.getInstance().getCommonConfig().setString(PROMO_KEY_CLOSE_TIME + "true", "");
            ConfigFactory.getInstance().getCommonConfig().setString(PROMO_KEY_CLOSE_TIME + "false", "");
            return;
        }
        //网络不可用时，无需更新
        if (!NetworkUtil.isNetworkConnected()) {
            return;
        }

        Date now = new Date();
        long nowSeconds = now.getTime() / 1000;

        // The promotion expires once endtime seconds have passed since createtime; e.g. created at
        // 1000 with endtime 86400, it expires from 87400 on. Both records are then reset to -1 and
        // the strip stays hidden.
        if (nowSeconds - promoteItem.promoteContent.createtime >= promoteItem.promoteDisappear.endtime) {
            saveCloseTime(promoteItem.promoteid, -1, false);
            saveCloseTime(promoteItem.promoteid, -1, true);
            Logger7.d(PROMO_TAG, "updateData end");
            return;
        }

        // A promotion that disappears on click stays hidden once a positive click time is stored
        // for its id.
        if (promoteItem.promoteDisappear.click && getCloseTime(promoteItem.promoteid, false) > 0) {
            return;
        }

        // With nextstart set, a call with isExpose true clears the stored close time, so an
        // earlier close no longer blocks showing.
        if (isExpose && promoteItem.promoteAppearAgain.nextstart) {
            saveCloseTime(promoteItem.promoteid, -1, true);
        }

        try {
            long lastClose = getCloseTime(promoteItem.promoteid, true);

            // A closed strip stays hidden for the rest of the day it was closed. On later days it
            // stays hidden until the second of day reaches the reappear begintime; e.g. with
            // begintime 28800 it shows again from 08:00.
            if (lastClose > 0) {
                if (DateUtils.isToday(lastClose)
                        || secondsOfDay(now) < promoteItem.promoteAppearAgain.promoteappearagaintime.begintime) {
                    Logger7.d(PROMO_TAG, "updateData lastclose hide");
                    return;
                }
                Logger7.d(PROMO_TAG, "updateData lastclose show");
            }

            // Date.getDay() is 0-based (Sunday = 0), Calendar days are 1-based
            if (WwUtil.hasFlag(promoteItem.promoteAppear.promoteappeartime.weekday, toWeekdayMask(now.getDay() + 1))
                    && promoteItem.promoteAppear.promoteappeartime.begintime < secondsOfDay(now)
                    && promoteItem.promoteAppear.promoteappeartime.endtime > secondsOfDay(now)) {

                // networkType 0 allows any network; otherwise flag 2 allows Wi-Fi and flag 1
                // allows mobile data, and with no match the strip stays hidden.
                if (promoteItem.promoteAppear.networkType == 0) {
                    setVisibility(VISIBLE);
                } else {
                    if (NetworkUtil.isWifi(getContext()) && WwUtil.hasFlag(promoteItem.promoteAppear.networkType, 2)) {
                        setVisibility(VISIBLE);
                    } else if (NetworkUtil.isMobile(getContext()) && WwUtil.hasFlag(promoteItem.promoteAppear.networkType, 1)) {
                        setVisibility(VISIBLE);
                    }
                }
            }
        } catch (Throwable e) {
            Logger7.v(PROMO_TAG, e);
        }

        // Content and listeners are bound only once the strip is shown; the close record is reset
        // to -1 at this point.
        if (getVisibility() == VISIBLE) {
            saveCloseTime(promoteItem.promoteid, -1, true);

            try {
                setTipMsg(StringUtils3.bytesToString(promoteItem.promoteContent.wording));
            } catch (Throwable e) {
            }

            try {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the click time into the click map, which the click-to-disappear
                        // check reads on later updates.
                        saveCloseTime(promoteItem.promoteid, new Date().getTime(), false);

                        WebNavigator.getInstance().startWebActivityForAuth("", StringUtils3.bytesToString(promoteItem.promoteContent.url));

                        if (promoteItem.promoteDisappear.click) {
                            setVisibility(GONE);
                        }
                    }
                });
            } catch (Throwable e) {
            }

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the close time into the close map, which keeps the strip hidden for
                    // the rest of today on later updates.
                    saveCloseTime(promoteItem.promoteid, new Date().getTime(), true);

                    setVisibility(GONE);

                    final String metrics = String.format("%d,1", promoteItem.promoteid);
                    ReportUtils.report(80000224, "close", metrics, 0L);
                    Logger7.d(PROMO_TAG, "updateData onClick close");
                }
            });

            try {
                // Any drawable returned at once is applied right away, and the callback also
                // passes its result to setLeftIcon.
                Drawable drawable = MessageImageCache.getInstance().loadDrawableByType(StringUtils3.bytesToString(promoteItem.promoteContent.icon), 1280, new ImageLoadCallback() {
                    @Override
                    public void onCallBack(Object sender, int size,
                                           BitmapDrawable drawable) {
                        setLeftIcon(drawable);
                    }
                });

                setLeftIcon(drawable);
            } catch (Throwable e) {
                Logger7.v(PROMO_TAG, e);
            }

            // Counts an exposure only when the strip was not visible before this call, so updating
            // a strip that is already shown is not reported again.
            if (v != VISIBLE) {
                final String metrics = String.format("%d,1", promoteItem.promoteid);
                ReportUtils.report(80000224, "expo", metrics, 0L);
            }
        }
    }

    public AdvertiseTipsView(Context context) {
        this(context, null);
    }

    public AdvertiseTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AdvertiseTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
        // Runs the full show/hide decision at construction, with isExpose true.
        updateData(true);
    }
}
