/*
 * Builds and runs the overflow menu of a web page host. Builder methods put ItemData entries into
 * an insertion-ordered map keyed by item id, buildMenu filters that map and hands it to a
 * DropdownMenu, and showShareDialog shows the same entries in a share dialog. Both click paths
 * first offer the key to a registered interrupt listener and, unless it consumes the click, run
 * onMenuAction, which maps keys to page actions such as refresh, copy link, share, open in
 * browser, font size and forwarding. Forwarding opens a contact selector, wraps the page or a
 * supplied link message in a message item, sends it per contact and reports to a ForwardCallback.
 * Static helpers turn link messages into shareable media objects and strip three wwapp_ query
 * parameters from a URL. The menu map is shared mutable state: the filters in buildMenu remove
 * entries from it for good, so later calls see the reduced set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.api.model.WWMediaSPHFeed;
import com.tencent.wework.api.model.WWMediaSPHProfile;
import com.tencent.wework.api.model.WWMediaSPHTopic;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.FontChooserView;
import com.tencent.wework.common.views.dialog.ShareDialog;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.views.dropdown.DropdownMenu.ItemData;
import com.tencent.wework.common.web.JsWebActivity;
import com.tencent.wework.common.web.JsWebFragment;
import com.tencent.wework.common.web.zipApp.ZipAppDebug;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebViewMenuBuilder implements AdapterView.OnItemClickListener, InterruptMenuHost {
    /**
     * Default item keys, in the order addDefaultItems inserts them; the same array is also passed
     * to DropdownMenu.setItems. Keys 1000 to 1004 are page items and keys from 2000 up are action
     * items, a split that removeActionItems and the showAllItems filter rely on. addItems has no
     * case for 1002, 2004 or 2005, so those entries add nothing through addDefaultItems.
     */
    public static final int[] MENU_ITEM_IDS = {
            2000,
            2001,
            2002,
            2003,
            3002,
            4000,
            3001,
            2004,
            2005,
            1000,
            1001,
            1002
    };

    /**
     * Keys buildMenu removes when isSecureAllowApplicationToWxOrBrowser is false: share, share
     * with thumb and open in browser.
     */
    public static final int[] HIDDEN_ITEM_IDS = {
            2001,
            2002,
            3001
    };

    static {
        WwUtil.getDimensionPixelSize(DimenRes9.dropdown_menu_size_base);
        WwUtil.dp2px(12.0F);
    }

    /**
     * The font chooser's slider index i maps to level i+1 here, e.g. index 2 gives level 3, which
     * applyFontSize then turns into a text zoom.
     */
    public static final int[] FONT_SIZE_OPTIONS = new int[]{
            1,
            2,
            3,
            4,
            5,
            6,
            7
    };

    /**
     * Held softly, so the fragment can be collected; every use checks get() for null before
     * calling into it.
     */
    public SoftReference<JsWebFragment> fragmentRef = null;

    /**
     * When a caller passes this to a forward, getLinkMessage supplies the content instead of the
     * current page and the other methods receive the outcome; onFail also fires when there are no
     * contacts or no message.
     */
    public interface ForwardCallback {
        LinkMessageProto.LinkMessage getLinkMessage();

        void onFail();

        void onSuccess();

        void onCancel();
    }

    /**
     * Read by buildMenu and addItems: removeRefreshItem drops key 2003, removeFavoriteItem drops
     * 1002, showFontItem decides whether addItems adds or removes key 4000, and showAllItems false
     * limits the menu to keys below 1999.
     */
    public boolean removeRefreshItem = false;
    public boolean showFontItem = false;
    public boolean removeFavoriteItem = false;
    public boolean showAllItems = true;

    public final Activity activity;
    /**
     * Root of the inflated font panel; set together with fontChooser by toggleFontChooser and null
     * until the first toggle.
     */
    public View rootView;
    /**
     * Image handed to both share paths; it may stay null.
     */
    public Bitmap shareBitmap;

    public final WebViewWrapper webViewHost;
    /**
     * Parent for the font panel while the fragment reports isFragmentSave; otherwise the
     * activity's content root is used.
     */
    public ViewGroup contentView;
    public FontChooserView fontChooser;

    /**
     * 存放所有menu Item
     */
    public Map<Integer, ItemData> menuItems = new LinkedHashMap<>();
    /**
     * Interrupt listeners keyed by item key; onItemClick and the share dialog ask them first and
     * skip onMenuAction when one returns true.
     */
    public SparseArray<OnInterruptMenuItemClickListener> menuListeners = new SparseArray<>();
    /**
     * Keys removed from menuItems on each buildMenu call; replaced as a whole by setHiddenItemIds.
     */
    public Set<Integer> hiddenItemIds = new HashSet<>();

    /**
     * The activity and host are kept as final references; the fragment sits behind a soft
     * reference so it can be collected under memory pressure.
     */
    public WebViewMenuBuilder(final Activity activity, final WebViewWrapper webViewHost, JsWebFragment jsWebFragment) {
        this.activity = activity;
        this.webViewHost = webViewHost;
        this.fragmentRef = new SoftReference<>(jsWebFragment);
    }

    /**
     * Static bridge used by the anonymous contact callback; it routes to dispatchForward with the
     * selector's type.
     */
    public static void forwardToContacts(WebViewMenuBuilder webViewMenuBuilder, IContactItem[] arrayOfContactItem, ForwardCallback paramForwardCallback, SendOptions sendOptions, int type) {
        webViewMenuBuilder.dispatchForward(arrayOfContactItem, paramForwardCallback, sendOptions, type);
    }

    /**
     * Static accessors used from the anonymous listeners in toggleFontChooser to reach the panel
     * root and apply a font level.
     */
    public static View getRootView(WebViewMenuBuilder webViewMenuBuilder) {
        return webViewMenuBuilder.rootView;
    }

    public static int[] getFontSizeOptions() {
        return FONT_SIZE_OPTIONS;
    }

    public static void setFontSize(WebViewMenuBuilder webViewMenuBuilder, int WebFont) {
        webViewMenuBuilder.applyFontSize(WebFont);
    }

    public static SparseArray getListeners(WebViewMenuBuilder webViewMenuBuilder) {
        return webViewMenuBuilder.menuListeners;
    }

    /**
     * 删除wwapp_deviceid，wwapp_cst，和wwapp_vid参数
     */
    public static String stripCstVidAppIdParams(String url) {
        // Starting from the input means a failure or a URL without these keys returns the original
        // string unchanged.
        String newUrl = url;
        try {
            Uri uri = Uri.parse(url);
            String cst = uri.getQueryParameter("wwapp_cst");
            String vid = uri.getQueryParameter("wwapp_vid");
            String deviceid = uri.getQueryParameter("wwapp_deviceid");
            // The URL is rebuilt only when at least one of the three keys has a non-blank value;
            // if all are absent or blank, it is returned as is, blank keys included.
            if (!StringUtils3.isBlankString(cst) || !StringUtils3.isBlankString(vid) || !StringUtils3.isBlankString(deviceid)) {
                Logger3.info("WebViewMenuBuilder", "removeCstVidAppIdParam ori url:", url);
                Set<String> paramKeySets = uri.getQueryParameterNames();

                // The whole query is cleared and every other key re-added, e.g. a URL ending in
                // ?x=1&wwapp_cst=abc&y=2 becomes one ending in ?x=1&y=2.
                Uri.Builder builder = uri.buildUpon().clearQuery();
                Uri newUri = builder.build();
                // getQueryParameterNames yields each distinct name once and getQueryParameter
                // returns the first value, so a key repeated in the query keeps only its first
                // value.
                for (String paramKey : paramKeySets) {
                    if ("wwapp_cst".equals(paramKey)
                            || "wwapp_vid".equals(paramKey)
                            || "wwapp_deviceid".equals(paramKey)) {
                    } else {
                        newUri = newUri.buildUpon().appendQueryParameter(paramKey, uri.getQueryParameter(paramKey)).build();
                    }
                }
                newUrl = newUri.toString();
                Logger3.info("WebViewMenuBuilder", "removeCstVidAppIdParam new url:", newUrl);
            }
        } catch (Exception e) {
            // Parse errors, including a null url, which Uri.parse rejects, are logged and the
            // input is returned.
            Logger3.error("WebViewMenuBuilder", "removeCstParam", e);
        }
        return newUrl;
    }

    /**
     * Copies the feed fields one to one; a null message gives an empty feed object rather than
     * null, so callers always get a WWMediaObject.
     */
    public static WWMediaSPHFeed toMediaFeed(WwRichmessage.WechatSphFeedMessage paramWechatSphFeedMessage) {
        if (paramWechatSphFeedMessage == null) {
            return new WWMediaSPHFeed();
        }
        WWMediaSPHFeed localWWMediaSPHFeed = new WWMediaSPHFeed();
        localWWMediaSPHFeed.feedType = paramWechatSphFeedMessage.feedType;
        localWWMediaSPHFeed.avater = paramWechatSphFeedMessage.avatar;
        localWWMediaSPHFeed.coverUrl = paramWechatSphFeedMessage.coverUrl;
        localWWMediaSPHFeed.thumbUrl = paramWechatSphFeedMessage.thumbUrl;
        localWWMediaSPHFeed.name = paramWechatSphFeedMessage.nickname;
        localWWMediaSPHFeed.description = paramWechatSphFeedMessage.desc;
        localWWMediaSPHFeed.url = paramWechatSphFeedMessage.url;
        localWWMediaSPHFeed.extras = paramWechatSphFeedMessage.extras;
        localWWMediaSPHFeed.objectId = paramWechatSphFeedMessage.objectId;
        localWWMediaSPHFeed.objectNonceId = paramWechatSphFeedMessage.objectNonceId;
        localWWMediaSPHFeed.width = paramWechatSphFeedMessage.width;
        localWWMediaSPHFeed.height = paramWechatSphFeedMessage.height;
        localWWMediaSPHFeed.authIconUrl = paramWechatSphFeedMessage.authIconUrl;
        return localWWMediaSPHFeed;
    }

    /**
     * Extensions are checked in the fixed order feed, topic, profile, and the first present wins,
     * so a message carrying both a feed and a topic becomes a feed. Only the plain link branch
     * decodes byte fields as UTF-8 and strips the wwapp_ parameters from the URL.
     */
    public static WWMediaMessage toMediaMessage(LinkMessageProto.LinkMessage paramLinkMessage) {
        WWMediaMessage.WWMediaObject localObject;
        if (paramLinkMessage.getExtension(LinkMessageProto.sPHFEEDMESSAGE) != null) {
            localObject = toMediaFeed(paramLinkMessage.getExtension(LinkMessageProto.sPHFEEDMESSAGE));
        } else if (paramLinkMessage.getExtension(LinkMessageProto.sPHTOPICMESSAGE) != null) {
            WwRichmessage.WechatSphTopicMessage localWWMediaSPHTopic = paramLinkMessage.getExtension(LinkMessageProto.sPHTOPICMESSAGE);
            WWMediaSPHTopic sphTopic = new WWMediaSPHTopic();
            sphTopic.topicType = localWWMediaSPHTopic.topicType;
            sphTopic.iconUrl = localWWMediaSPHTopic.iconUrl;
            sphTopic.title = localWWMediaSPHTopic.title;
            sphTopic.description = localWWMediaSPHTopic.desc;
            sphTopic.url = localWWMediaSPHTopic.url;
            sphTopic.extras = localWWMediaSPHTopic.extras;
            localObject = sphTopic;
        } else if (paramLinkMessage.getExtension(LinkMessageProto.sPHPROFILEMESSAGE) != null) {
            WwRichmessage.WechatSphProfileMessage localSPHProfile = paramLinkMessage.getExtension(LinkMessageProto.sPHPROFILEMESSAGE);
            WWMediaSPHProfile sphProfile = new WWMediaSPHProfile();
            sphProfile.authType = localSPHProfile.authType;
            sphProfile.avater = localSPHProfile.avatar;
            sphProfile.name = localSPHProfile.name;
            sphProfile.authJob = localSPHProfile.authJob;
            sphProfile.authIconUrl = localSPHProfile.authIconUrl;
            sphProfile.url = localSPHProfile.url;
            sphProfile.extras = localSPHProfile.extras;
            localObject = sphProfile;
        } else {
            WWMediaLink localWWMediaLink = new WWMediaLink();
            localWWMediaLink.title = StringUtils3.bytesToUtf8String(paramLinkMessage.title);
            localWWMediaLink.description = StringUtils3.bytesToUtf8String(paramLinkMessage.description);
            localWWMediaLink.webpageUrl = WebViewMenuBuilder.stripCstVidAppIdParams(StringUtils3.bytesToUtf8String(paramLinkMessage.linkUrl));
            localWWMediaLink.thumbUrl = StringUtils3.bytesToUtf8String(paramLinkMessage.imageUrl);
            localObject = localWWMediaLink;
        }
        return localObject;
    }

    /**
     * Creates the font panel on demand and toggles it: a visible panel is hidden, while a hidden
     * one is synced to the stored font level and shown on top.
     */
    public final void toggleFontChooser() {
        // False when the soft reference is unset or already cleared, so such a fragment is treated
        // as not saved.
        boolean frgIsSave = fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isFragmentSave();
        // The panel is inflated when none exists yet, and again while the fragment reports
        // isFragmentSave and contentView is a root that the panel is not in yet (the saved page
        // moved to another activity). A saved fragment's panel is attached to contentView when one
        // is set, any other to the activity's content root.
        if (fontChooser == null || (frgIsSave && contentView != null && rootView.getParent() != contentView)) {
            // Returns before inflating anything, so with a null host no panel is ever created or
            // shown.
            if (webViewHost == null)
                return;

            LayoutInflater inflater = LayoutInflater.from(activity);
            ViewGroup ret = (ViewGroup) inflater.inflate(LayoutRes8.font_chooser_panel, null);
            // A touch handled by the panel root hides the whole panel; returning false leaves the
            // event unconsumed.
            ret.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                    WebViewMenuBuilder.getRootView(WebViewMenuBuilder.this).setVisibility(View.GONE);
                    return false;
                }
            });
            this.rootView = ret;
            this.rootView.setVisibility(View.GONE);

            // The chooser is looked up inside the new panel; its change callback maps the slider
            // index through FONT_SIZE_OPTIONS, e.g. index 4 applies level 5.
            fontChooser = (FontChooserView) this.rootView.findViewById(ViewIds11.font_chooser);
            fontChooser.setBackgroundResource(ColorRes6.font_chooser_background);
            fontChooser.setOnChangeListener(new FontChooserView.OnChangeListener() {
                @Override
                public void onChanged(int index) {
                    setFontSize(WebViewMenuBuilder.this, WebViewMenuBuilder.getFontSizeOptions()[index]);
                }
            });
            // Both branches add the panel with MATCH_PARENT (-1) width and height, so it covers
            // its whole parent.
            if (frgIsSave && contentView != null) {
                contentView.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
            } else {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this.rootView, new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (this.rootView != null) {
            if (this.rootView.getVisibility() == View.VISIBLE) {
                this.rootView.setVisibility(View.GONE);
            } else {
                final int fontIndex;
                // The stored level becomes a slider index one lower: level 1 or less gives 0,
                // level 3 gives 2, level 7 gives 6.
                int currentSize = ConfigManager2.getInstance().getFontEngineFontSize();
                if (currentSize <= 1) {
                    fontIndex = 0;
                } else if (currentSize <= 2) {
                    fontIndex = 1;
                } else if (currentSize <= 3) {
                    fontIndex = 2;
                } else if (currentSize <= 4) {
                    fontIndex = 3;
                } else if (currentSize <= 5) {
                    fontIndex = 4;
                } else if (currentSize <= 6) {
                    fontIndex = 5;
                } else if (currentSize <= 7) {
                    fontIndex = 6;
                } else {
                    fontIndex = 7;
                }
                fontChooser.setSliderIndex(fontIndex);
                // Brought to the front so it draws above the web content already in the same
                // parent.
                rootView.bringToFront();
                rootView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The page URL first goes through nativeGetWebExternalValidUrl; a null result means no intent
     * is started.
     */
    public final void openInBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = getPageUrl();
        url = Application.getInstance().nativeGetWebExternalValidUrl(url);
        if (url != null) {
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }

    /**
     * A fragment that reports a load error for the current URL runs its own refresh; otherwise the
     * web view reloads in place.
     */
    public final void refreshPage() {
        if (this.fragmentRef != null && this.fragmentRef.get() != null && this.fragmentRef.get().isLoadedError(webViewHost.getUrl())) {
            Logger7.debug("WebViewMenuBuilder", "jsWebFragmentRef.get().refresh()");
            this.fragmentRef.get().refresh();
        } else if (webViewHost != null) {
            Logger7.debug("WebViewMenuBuilder", "mWebView.reload", webViewHost.getUrl());
            webViewHost.reload();

        } else
            Logger7.debug("WebViewMenuBuilder", "onRefresh do nothing");
    }

    /**
     * The checked URL is passed in two argument positions along with the page title and
     * shareBitmap; shareLinkWithThumb differs only by passing true instead of false.
     */
    public final void shareLink() {
        String url = getPageUrl();
        url = Application.getInstance().nativeGetWebExternalValidUrl(url);
        ShareHelper2.share(activity, url, getPageTitle(), url, null, shareBitmap, false, null);
    }

    public final void shareLinkWithThumb() {
        String url = getPageUrl();
        url = Application.getInstance().nativeGetWebExternalValidUrl(url);
        ShareHelper2.share(activity, url, getPageTitle(), url, null, shareBitmap, true, null);
    }

    /**
     * Default handling for a clicked key once no interrupt listener has consumed it. Keys without
     * a case here, such as 1002, 1003 and 4000, do nothing unless a listener acts on them.
     */
    public void onMenuAction(int key) {
        switch (key) {
            case 1000:
                toggleFontChooser();
                break;
            case 3002:
                copyLink();
                break;
            case 3001:
                openInBrowser();
                break;
            case 1001:
                refreshPage();
                break;
            case 2001:
                shareLink();
                break;
            case 2002:
                shareLinkWithThumb();
                break;
            case 2004:
                onItem2004Click();
                break;
            case 2005:
                onItem2005Click();
                break;
            case 2003:
                onItem2003Click();
                break;
            case 1004:
                openInNewPage();
                break;
            case 2000:
                // Forwards the current page with no callback, so the content comes from
                // buildLinkMessage and the outcome is reported to no caller.
                forwardCurrentPage(null);
                break;
        }
    }

    /**
     * The font (1000) and refresh (1001) keys are never removed here; keys not in the map are
     * ignored.
     */
    public void removeItems(int... MenuIDs) {
        for (int MenuID : MenuIDs) {
            if (MenuID == 1001 || MenuID == 1000) {
                continue;
            }
            if (containsItem(MenuID)) {
                menuItems.remove(MenuID);
            }

        }
    }

    /**
     * Added only when isSecureAllowApplicationToWxOrBrowser allows it; placed in the bottom row,
     * with the bottom item color stored in flags.
     */
    public WebViewMenuBuilder addCopyLinkItem() {
        if (SecureSettingManager.getInstance().isSecureAllowApplicationToWxOrBrowser()) {
            ItemData copyLinkItem = new ItemData(
                    DrawableRes10.icon_copy_link,
                    WwUtil.getString(StringRes10.copy_link),
                    3002);
            copyLinkItem.showType = ItemData.ShareDialogShowTypes.showBottom.getType();
            copyLinkItem.flags = WwUtil.getColor(ColorRes6.menu_item_bottom_color);
            // Putting an existing key replaces its ItemData but keeps its original position, since
            // menuItems is a LinkedHashMap.
            menuItems.put(3002, copyLinkItem);
        }
        return this;
    }

    /**
     * onMenuAction has no case for 1003, so clicking this item has an effect only through a
     * listener registered for that key.
     */
    public WebViewMenuBuilder addItem1003() {
        menuItems.put(1003, new ItemData(
                0,
                WwUtil.getString(StringRes10.menu_1003),
                1003));
        return this;
    }

    public WebViewMenuBuilder addItem2003() {
        menuItems.put(2003, new ItemData(
                DrawableRes10.icon_menu_2003,
                WwUtil.getString(StringRes10.menu_2003),
                2003));
        return this;
    }

    /**
     * Added without any policy check, as a bottom row item with the bottom color in flags.
     */
    public WebViewMenuBuilder addFontChooserItem() {
            ItemData fontChooserItem = new ItemData(
                    DrawableRes10.icon_font,
                    WwUtil.getString(StringRes10.adjust_font),
                    1000);
        fontChooserItem.showType = ItemData.ShareDialogShowTypes.showBottom.getType();
        fontChooserItem.flags = WwUtil.getColor(ColorRes6.menu_item_bottom_color);
            menuItems.put(1000, fontChooserItem);
        return this;
    }

    public WebViewMenuBuilder addForwardItem() {
        menuItems.put(2000, new ItemData(
                DrawableRes10.icon_forward,
                WwUtil.getString(StringRes10.forward),
                2000));
        return this;
    }

    /**
     * Its click runs openInNewPage through onMenuAction key 1004.
     */
    public WebViewMenuBuilder addOpenInNewPageItem() {
        menuItems.put(1004, new ItemData(
                0,
                WwUtil.getString(StringRes10.open_in_new_page),
                1004));
        return this;
    }

    /**
     * Only stores the flag; buildMenu reads it and then removes key 2003.
     */
    @Deprecated
    public void setRemoveRefreshItem(boolean isRemoved) {
        this.removeRefreshItem = isRemoved;
    }

    public void setRemoveFavoriteItem(boolean isRemoved) {
        this.removeFavoriteItem = isRemoved;
    }

    /**
     * Replaces the whole set; null clears it, so nothing extra is hidden.
     */
    public void setHiddenItemIds(int[] itemIds) {
        hiddenItemIds.clear();
        if (itemIds != null) {
            for (int i : itemIds) {
                hiddenItemIds.add(i);
            }
        }
    }

    /**
     * Adds items by key through the matching add method; negative and unknown keys are skipped.
     * Share, share with thumb and open in browser also need isSecureAllowApplicationToWxOrBrowser,
     * and share with thumb additionally needs isShareWithContentEnabled.
     */
    public WebViewMenuBuilder addItems(int... MenuIDs) {
        for (int MenuID : MenuIDs) {
            if (MenuID < 0)
                continue;
            switch (MenuID) {
                case 1000:
                    addFontChooserItem();
                    break;
                case 3002:
                    addCopyLinkItem();
                    break;
                case 1001:
                    addRefreshItem();
                    break;
                case 3001:
                    if (SecureSettingManager.getInstance().isSecureAllowApplicationToWxOrBrowser()) {
                        addOpenInBrowserItem();
                    }
                    break;
                case 2001:
                    if (SecureSettingManager.getInstance().isSecureAllowApplicationToWxOrBrowser()) {
                        addShareItem();
                    }
                    break;
                case 2002:
                    if (SecureSettingManager.getInstance().isSecureAllowApplicationToWxOrBrowser() && WwUtil.appEnv.isShareWithContentEnabled()) {
                        addShareWithThumbItem();
                    }
                    break;
                case 1003:
                    addItem1003();
                    break;
                case 2003:
                    addItem2003();
                    break;
                case 1004:
                    addOpenInNewPageItem();
                    break;
                case 2000:
                    addForwardItem();
                    break;
                case 4000:
                    // Uses the current showFontItem flag, so with its default of false this
                    // removes any 4000 entry instead of adding one.
                    addFontSizeItem(showFontItem);
                    break;
            }
        }

        return this;
    }

    /**
     * Also stores the flag, so later addItems calls with key 4000 repeat the same choice; true
     * adds a preselected bottom row item and false removes key 4000.
     */
    public WebViewMenuBuilder addFontSizeItem(boolean isToContacts) {
        this.showFontItem = isToContacts;
        if (isToContacts) {
            ItemData forwardItem = new ItemData(
                    DrawableRes10.icon_menu_4000,
                    WwUtil.getString(StringRes10.menu_4000),
                    4000);
            forwardItem.selected = true;
            forwardItem.flags = WwUtil.getColor(ColorRes6.menu_item_bottom_color);
            forwardItem.showType = ItemData.ShareDialogShowTypes.showBottom.getType();
            menuItems.put(4000, forwardItem);
        } else {
            menuItems.remove(4000);
        }
        return this;
    }

    public WebViewMenuBuilder addOpenInBrowserItem() {
        menuItems.put(3001, new ItemData(
                DrawableRes10.icon_open_in_browser,
                WwUtil.getString(StringRes10.open_in_browser),
                3001));
        return this;
    }

    /**
     * Icon and label reflect the favorited state; calling again with the other state swaps the
     * entry in place under key 1002.
     */
    public WebViewMenuBuilder addFavoriteItem(boolean isAdded) {
        int iconId = isAdded ? DrawableRes10.icon_favorited : DrawableRes10.icon_favorite;
        int labelId = isAdded ? StringRes10.favorited : StringRes10.favorite;
        ItemData favoriteItem = new ItemData(
                iconId,
                WwUtil.getString(labelId),
                1002);
        favoriteItem.showType = ItemData.ShareDialogShowTypes.showBottom.getType();
        favoriteItem.flags = WwUtil.getColor(ColorRes6.menu_item_bottom_color);
        menuItems.put(1002, favoriteItem);
        return this;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    public WebViewMenuBuilder addRefreshItem() {
        ItemData refreshItem = new ItemData(
                DrawableRes10.icon_refresh,
                WwUtil.getString(StringRes10.refresh),
                1001);
        refreshItem.showType = ItemData.ShareDialogShowTypes.showBottom.getType();
        refreshItem.flags = WwUtil.getColor(ColorRes6.menu_item_bottom_color);
        menuItems.put(1001, refreshItem);
        return this;
    }

    public void setContentView(ViewGroup contentView) {
        this.contentView = contentView;
    }

    public int getItemCount() {
        return this.menuItems.size();
    }

    public WebViewMenuBuilder addShareItem() {
        menuItems.put(2001, new ItemData(
                DrawableRes10.icon_share,
                WwUtil.getString(StringRes10.share),
                2001));
        return this;
    }

    public WebViewMenuBuilder addShareWithThumbItem() {
        menuItems.put(2002, new ItemData(
                DrawableRes10.icon_share_with_content,
                WwUtil.getString(StringRes10.share_with_content),
                2002));
        return this;
    }

    /**
     * Levels 1 to 7 map to a zoom through FontEngine and any other value falls back to level 2. A
     * zoom of 0 is neither saved nor applied. Any Throwable, such as one from a null host, is
     * caught and the previous zoom stays.
     */
    public final void applyFontSize(int fontSize) {
        try {
            IWebSettings settings = webViewHost.getSettings();
            int textZoom;
            switch (fontSize) {
                case 1:
                    textZoom = FontEngine.getZoomForLevel(1);
                    break;
                case 2:
                    textZoom = FontEngine.getZoomForLevel(2);
                    break;
                case 3:
                    textZoom = FontEngine.getZoomForLevel(3);
                    break;
                case 4:
                    textZoom = FontEngine.getZoomForLevel(4);
                    break;
                case 5:
                    textZoom = FontEngine.getZoomForLevel(5);
                    break;
                case 6:
                    textZoom = FontEngine.getZoomForLevel(6);
                    break;
                case 7:
                    textZoom = FontEngine.getZoomForLevel(7);
                    break;
                default:
                    textZoom = FontEngine.getZoomForLevel(2);
                    break;
            }
            if (0 != textZoom) {
                // The zoom is stored in common config under web_view_font_config and then applied
                // to this view's settings.
                ConfigFactory.getInstance().getCommonConfig().putString("web_view_font_config", FontEngine.toConfigString(textZoom));
                settings.setTextZoom(textZoom);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Inserts MENU_ITEM_IDS in order through addItems, so each key passes the same policy checks
     * as a manual add.
     */
    public void addDefaultItems() {
        addItems(MENU_ITEM_IDS);
    }

    /**
     * One listener per key; registering again for the same key replaces the previous listener.
     */
    public void registerListener(int key, OnInterruptMenuItemClickListener listener) {
        this.menuListeners.put(key, listener);
    }

    /**
     * Sizes the menu by the current font level, then filters menuItems before handing it over. The
     * filters remove entries from the shared map itself, so the removals outlast this call and
     * also affect later showShareDialog calls.
     */
    public DropdownMenu buildMenu() {
        int family = FontEngine.getConfig().getCurrentLevel();
        final DropdownMenu dropDownMenu;

        // Levels 0 and 1 share the small size; any level outside 0 to 5 uses DropdownMenu's own
        // default size.
        switch (family) {
            case 0:
            case 1:
                dropDownMenu = new DropdownMenu(this.activity, WwUtil.getDimensionPixelSize(DimenRes9.dropdown_menu_size_small));
                break;
            case 2:
                dropDownMenu = new DropdownMenu(this.activity, WwUtil.getDimensionPixelSize(DimenRes9.dropdown_menu_size_normal));
                break;
            case 3:
                dropDownMenu = new DropdownMenu(this.activity, WwUtil.getDimensionPixelSize(DimenRes9.dropdown_menu_size_large));
                break;
            case 4:
                dropDownMenu = new DropdownMenu(this.activity, WwUtil.getDimensionPixelSize(DimenRes9.dropdown_menu_size_xlarge));
                break;
            case 5:
                dropDownMenu = new DropdownMenu(this.activity, WwUtil.getDimensionPixelSize(DimenRes9.dropdown_menu_size_xxlarge));
                break;
            default:
                dropDownMenu = new DropdownMenu(this.activity);
        }

        // Clicks come back to this builder through onItemClick.
        dropDownMenu.setOnItemClickListener(this);

        if (this.removeRefreshItem) {
            menuItems.remove(2003);
        }

        if (this.removeFavoriteItem) {
            menuItems.remove(1002);
        }
        if (hiddenItemIds != null && hiddenItemIds.size() > 0) {
            for (Integer md : hiddenItemIds) {
                menuItems.remove(md);
            }
        }
        // 未允许转发到微信和浏览器时，去掉分享和浏览器打开相关的item
        if (!SecureSettingManager.getInstance().isSecureAllowApplicationToWxOrBrowser()) {
            for (Integer mitemid : HIDDEN_ITEM_IDS) {
                menuItems.remove(mitemid);
            }
        }
        // Share with thumb also needs the share-with-content environment flag, even where the
        // policy allows sharing.
        if (!WwUtil.appEnv.isShareWithContentEnabled()) {
            menuItems.remove(2002);
        }
        // With showAllItems false only keys below 1999 reach the menu, leaving out every action
        // item from 2000 up; the map itself keeps them.
        if (showAllItems) {
            dropDownMenu.setItems(menuItems.values(), MENU_ITEM_IDS);
        } else {
            ArrayList<ItemData> fullItem = new ArrayList<>();
            for (ItemData ditem : menuItems.values()) {
                if (ditem.key < 1999)
                    fullItem.add(ditem);
            }
            dropDownMenu.setItems(fullItem, MENU_ITEM_IDS);
        }
        return dropDownMenu;
    }

    /**
     * Shows every current entry, so the buildMenu filters apply only if buildMenu already ran and
     * removed them. A selection follows the same order as onItemClick: listener first, then
     * onMenuAction.
     */
    public ShareDialog showShareDialog() {
        ArrayList<DialogListItem> items = new ArrayList<>();
        for (ItemData item : menuItems.values()) {
            // Each ItemData becomes a dialog row with its text, key and value, plus flags and
            // showType so bottom row items keep their color and placement.
            DialogListItem li = new DialogListItem(item.text, item.key, item.value);
            li.flags = item.flags;
            li.showType = item.showType;
            items.add(li);
        }
        return BaseDialogUtil.showShareDialog(WwUtil.getTopActivity(), items, new ShareCallback() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onShareItemSelected(int itemId) {
                OnInterruptMenuItemClickListener lsn = menuListeners.get(itemId);
                if (lsn != null) {
                    if (lsn.onInterruptMenuItemClick(WebViewMenuBuilder.this, itemId))
                        return;
                }
                onMenuAction(itemId);
            }
        });
    }

    /**
     * Drops every item; registered listeners and hidden keys are kept.
     */
    public void clearItems() {
        this.menuItems.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long key) {
        Logger7.verbose("WebViewMenuBuilder", "onItemClick", index);
        // The row id is narrowed to int and used as the item key, rather than the list position.
        int id = (int) (key);
        OnInterruptMenuItemClickListener lsn = menuListeners.get(id);
        if (lsn != null) {
            if (lsn.onInterruptMenuItemClick(WebViewMenuBuilder.this, id))
                return;
        }
        onMenuAction(id);
    }

    /**
     * Type 0 or -1 from the selector takes the legacy send path; every other type takes
     * forwardWithLinkMessage.
     */
    public final void dispatchForward(final IContactItem[] arrayOfContactItem, final ForwardCallback paramForwardCallback, final SendOptions sendOptions, final int type) {
        if (type == 0 || type == -1) {
            forwardWithLinkMessageLegacy(arrayOfContactItem, paramForwardCallback, sendOptions);
        } else {
            forwardWithLinkMessage(arrayOfContactItem, paramForwardCallback, sendOptions);
        }
    }

    /**
     * A null contact array reports onFail at once. Otherwise the outcome is reported in the
     * finally block: success shows a toast and calls onSuccess, anything else calls onFail, and
     * with no callback nothing is reported at all.
     */
    public final void forwardWithLinkMessage(final IContactItem[] arrayOfContactItem, final ForwardCallback paramForwardCallback, final SendOptions paramSendOptions) {
        if (arrayOfContactItem == null) {
            if (paramForwardCallback != null) {
                paramForwardCallback.onFail();
            }

            return;
        }

        boolean sendSuccess = false;

        try {
            LinkMessageProto.LinkMessage linkMessage;

            // With a callback its message is forwarded instead of the current page; a null message
            // returns early, and the finally block then calls onFail.
            if (paramForwardCallback != null) {
                linkMessage = paramForwardCallback.getLinkMessage();
            } else {
                linkMessage = buildLinkMessage();
            }

            if (linkMessage == null) {
                return;
            }

            IMsgItem msgItem = MessageManager.getInstance().initMsgItem();

            msgItem.setContentType(13);
            msgItem.setLinkMessages(linkMessage);

            List<User> userList = new ArrayList<>();

            // Type 1 contacts are collected as users and sent after the loop; type 3 contacts are
            // conversations sent right away by item id; other types are skipped.
            for (IContactItem contactItem : arrayOfContactItem) {
                switch (contactItem.getType()) {
                    case 1:
                        userList.add(contactItem.getUser());
                        break;

                    case 3:
                        // This return ends the whole forward and skips any later contacts; the
                        // finally block still runs and, because sendSuccess was set, follows
                        // onCancel with the toast and onSuccess.
                        if (MessageManager.getInstance().checkSelfExit(activity, contactItem.getItemId())) {
                            // 自己已不在该会话中：取消并结束转发
                            if (paramForwardCallback != null) {
                                paramForwardCallback.onCancel();
                                sendSuccess = true;
                            }
                            return;
                        }
                        // The send result is not checked; reaching this line counts as a success.
                        MessageManager.getInstance().forwardMessage(activity, contactItem.getItemId(), msgItem, -1, paramSendOptions, null);
                        sendSuccess = true;
                        break;
                }
            }

            if (!WwUtil.isEmpty(userList)) {
                // Each user gets a separate send; sendSuccess ends true if it was already true or
                // any single send returned true, e.g. results false, true, false give true.
                for (User user : userList) {
                    boolean result = MessageManager.getInstance().forwardMessage(activity, new User[]{user}, msgItem, paramSendOptions, null);
                    if (!sendSuccess && !result) {
                        sendSuccess = false;
                    } else {
                        sendSuccess = true;
                    }
                }
            }

        } finally {
            if (paramForwardCallback != null) {
                if (sendSuccess) {
                    ToastUtil2.showDone(StringRes10.forward_sent);
                    paramForwardCallback.onSuccess();
                } else {
                    paramForwardCallback.onFail();
                }
            }
        }
    }

    /**
     * Same checks and outcome rules as forwardWithLinkMessage, but users are sent together in one
     * call, and a toast follows each send whether or not a callback exists, while the finally
     * block shows none.
     */
    public final void forwardWithLinkMessageLegacy(final IContactItem[] arrayOfContactItem,
                                              final ForwardCallback paramForwardCallback,
                                              final SendOptions paramSendOptions) {

        if (arrayOfContactItem == null) {
            if (paramForwardCallback != null) {
                paramForwardCallback.onFail();
            }

            return;
        }
        boolean sendSuccess = false;

        try {
            LinkMessageProto.LinkMessage linkMessageValue;

            if (paramForwardCallback != null) {
                linkMessageValue = paramForwardCallback.getLinkMessage();
            } else {
                linkMessageValue = buildLinkMessage();
            }

            if (linkMessageValue == null) {
                return;
            }

            IMsgItem msgItemV = MessageManager.getInstance().initMsgItem();

            msgItemV.setContentType(13);
            msgItemV.setLinkMessages(linkMessageValue);

            User users[] = null;

            int userIndex = 0;
            for (IContactItem contactItem : arrayOfContactItem) {
                switch (contactItem.getType()) {
                    case 1:
                        // Created on the first user and sized to the full contact count, so every
                        // user has a slot; slots fill from index 0.
                        if (users == null) {
                            users = new User[arrayOfContactItem.length];
                        }
                        users[userIndex] = contactItem.getUser();
                        ++userIndex;
                        break;

                    case 3:
                        if (MessageManager.getInstance().checkSelfExit(activity, contactItem.getItemId())) {
                            // 自己已不在该会话中：取消并结束转发
                            if (paramForwardCallback != null) {
                                paramForwardCallback.onCancel();
                                sendSuccess = true;
                            }
                            return;
                        }

                        MessageManager.getInstance().forwardMessage(activity, contactItem.getItemId(), msgItemV, paramSendOptions);
                        ToastUtil2.showDone(StringRes10.forward_sent);
                        sendSuccess = true;
                        break;
                }
            }

            // One call sends to every collected user; its result is not checked.
            if (users != null) {
                MessageManager.getInstance().forwardMessage(activity, users, msgItemV, paramSendOptions);
                ToastUtil2.showDone(StringRes10.forward_sent);
                sendSuccess = true;
            }
        } finally {
            if (paramForwardCallback != null) {
                if (sendSuccess) {
                    paramForwardCallback.onSuccess();
                } else {
                    paramForwardCallback.onFail();
                }
            }
        }
    }

    /**
     * Each field holds the page value's bytes in the default charset. If a getter throws, for
     * example on a null title, the fields not yet set stay unset and the partial message is still
     * returned.
     */
    public final LinkMessageProto.LinkMessage buildLinkMessage() {
        LinkMessageProto.LinkMessage message = new LinkMessageProto.LinkMessage();
        try {
            message.title = getPageTitle().getBytes();
            message.linkUrl = getPageUrl().getBytes();
            message.description = getPageDescription().getBytes();
        } catch (Exception e) {
            Logger7.error("WebViewMenuBuilder", "getCurrentPageLinkMessage err", e);
        }
        return message;
    }

    /**
     * Without a host the URL is empty; otherwise the host's URL goes through
     * JsWebFragment.getUnSupportUrl.
     */
    public final String getPageUrl() {
        if (this.webViewHost == null) {
            return "";
        }
        return JsWebFragment.getUnSupportUrl(this.webViewHost.getUrl());
    }

    public final String getPageTitle() {
        if (this.webViewHost == null) {
            return "";
        }
        return this.webViewHost.getTitle();
    }

    /**
     * Returns at most the first 50 characters of the host's content description, e.g. an 80
     * character text is cut to its first 50. A missing or blank text falls back to the page URL.
     */
    public final String getPageDescription() {
        StringBuilder sb = new StringBuilder();
        if (this.webViewHost != null && this.webViewHost.getContentDesc() != null) {
            sb.append(this.webViewHost.getContentDesc());
        }

        String description = sb.substring(0, sb.length() <= 50 ? sb.length() :
                50);

        if (StringUtils3.isBlankString(description)) {
            description = getPageUrl();
        }
        return description;
    }

    public final boolean containsItem(int menuID) {
        if (menuItems.containsKey(menuID)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除所有的动作Item
     */
    public void removeActionItems() {
        // Keys are gathered first and removed in a second loop, since removing from menuItems
        // while iterating its values view would throw ConcurrentModificationException.
        ArrayList<Integer> removedList = new ArrayList<Integer>();

        for (ItemData ditem : menuItems.values()) {
            // Strictly above 1999, matching the action keys from 2000 up; buildMenu's showAllItems
            // filter keeps the opposite side, keys below 1999.
            if (ditem.key > 1999) {
                removedList.add(ditem.key);
            }
        }

        for (Integer id : removedList) {
            menuItems.remove(id);
        }
    }

    /**
     * Copies the checked URL to the clipboard under the label weblinkurl and shows a confirmation
     * toast.
     */
    public final void copyLink() {
        String url = getPageUrl();
        url = Application.getInstance().nativeGetWebExternalValidUrl(url);
        WwUtil.copyToClipboard("weblinkurl", url);
        ToastUtil2.show(WwUtil.getString(StringRes10.link_copied), 1);
    }

    /**
     * An empty title makes forwardPage fall back to the page title for the selector hint.
     */
    public void forwardCurrentPage(ForwardCallback paramForwardCallback) {
        forwardPage("", paramForwardCallback);
    }

    /**
     * Only web URLs, zip-app container URLs and URLs under the zip-app debug root can be
     * forwarded; anything else reports onFail and opens no selector. The selector hint is the
     * prefix string followed by title, or by the page title when title is blank.
     */
    public void forwardPage(String title, final ForwardCallback paramForwardCallback) {
        String pageUrl = getPageUrl();
        boolean supportForward = WwUtil.isWebUrl(pageUrl) || WebNavigator.getInstance()
                .isStartsWith_ZipAppContainerUtil(pageUrl) || pageUrl.startsWith(ZipAppDebug.INSTANCE.getRootUrl());
        if (!supportForward) {
            if (paramForwardCallback != null) {
                paramForwardCallback.onFail();
            }
            return;
        }
        CharSequence subText = StringUtils3.isBlankString(title) ? StringUtils3.nonNullSequence(getPageTitle()) : title;

        final CharSequence forwardHint = TextUtils.concat(WwUtil.getString(StringRes10.forward_hint_prefix), subText);

        ContactSelectCallback3 callback = new ContactSelectCallback3() {
            @Override
            public boolean onContactsSelected(final Activity activity, final IContactItem[] arrayOfContactItem, final int type) {
                // With no contacts and a callback, onCancel is reported and nothing is sent; with
                // no callback the empty selection still goes on to forwardToContacts.
                if (arrayOfContactItem == null || arrayOfContactItem.length <= 0) {
                    if (paramForwardCallback != null) {
                        paramForwardCallback.onCancel();
                        return false;
                    }
                }

                SendOptions sendOptions = null;
                // message comes from the callback's supertype; when set it becomes the SendOptions
                // used for every send.
                if (null != message) {
                    sendOptions = new SendOptions(message);
                }

                // 转发至部门、联系人
                WebViewMenuBuilder.forwardToContacts(WebViewMenuBuilder.this, arrayOfContactItem, paramForwardCallback, sendOptions, type);

                return false;
            }

            @Override
            public void onCallback(Activity currentActivity, Object[] results) {
                super.onCallback(currentActivity, results);

                // Reports onCancel when the selector returns fewer than two results, which
                // includes null and empty arrays.
                if (results == null || results.length == 0 || results.length < 2) {
                    if (paramForwardCallback != null) {
                        paramForwardCallback.onCancel();
                    }
                }
            }
        };

        // Opens the contact selector with the hint; the chosen contacts arrive in
        // onContactsSelected above.
        ContactSelectRouter.getInstance().openSelectForMsgForward(activity, 1, 0, 0, "", "",
                forwardHint, callback, 0, null);
    }

    /**
     * 在新页面中打开
     */
    public final void openInNewPage() {
        // The current page URL is passed, so the new page opens the same page.
        JsWebActivity.startWebForCommon(activity, "", getPageUrl());
    }

    public final void onItem2004Click() {
    }

    public final void onItem2005Click() {
    }

    public final void onItem2003Click() {
    }
}
