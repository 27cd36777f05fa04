/*
 * Wraps a corporate app record for list display: bindDetail copies the id, app id, name, pinyin,
 * open state, a status label and an icon choice from a WSNewCorpAppDetail into the item's setters,
 * and keeps the record for later queries. Each static predicate tests bits of the record's appFlag
 * and treats a null record as having no bits set. The instance predicates apply the same kind of
 * test to the bound record, so before bindDetail they all return false.
 */
package unnamed;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;

public class AppItem extends BaseAppItem {

    /**
     * Starts true, so an item that is never bound counts as enabled; bindDetail overwrites it from
     * appOpen.
     */
    public boolean enabled = true;
    public long appId;
    public CharSequence appName;
    public WwOpenapi.WSNewCorpAppDetail appDetail;

    /**
     * Delegates with id 0; the app id stays 0 until bindDetail, and equals ignores app ids that
     * are not positive.
     */
    public AppItem() {
        this(0L);
    }

    public AppItem(long id) {
        super();
        setAppType(0);
        setViewStyle(0);
        setId(id);
    }

    @Override
    public WwOpenapi.WSNewCorpAppDetail getDetail() {
        return appDetail;
    }

    /**
     * A null record is neither third-party nor self-built, so isNormalApp(null) returns true.
     */
    public static boolean isNormalApp(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return !isThirdPartyApp(wSNewCorpAppDetail) && !isSelfBuiltApp(wSNewCorpAppDetail);
    }

    public static boolean isLicensedApp(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return wSNewCorpAppDetail != null && WwUtil.hasFlag(wSNewCorpAppDetail.appFlag, 536870912);
    }

    public static boolean isThirdPartyApp(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return wSNewCorpAppDetail != null && WwUtil.hasFlag(wSNewCorpAppDetail.appFlag, 64);
    }

    public static boolean isSelfBuiltApp(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return wSNewCorpAppDetail != null && WwUtil.hasFlag(wSNewCorpAppDetail.appFlag, 32);
    }

    public static boolean isSystemApp(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return wSNewCorpAppDetail != null && WwUtil.hasFlag(wSNewCorpAppDetail.appFlag, 512);
    }

    public static boolean isHiddenApp(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        return wSNewCorpAppDetail != null && WwUtil.hasFlag(wSNewCorpAppDetail.appFlag, 2048);
    }

    /**
     * True only when the bound record carries extra info with customized-app info whose status is
     * 0; any missing level gives false.
     */
    public boolean isCustomizedAppActive() {
        WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail = this.appDetail;
        if (wSNewCorpAppDetail != null && wSNewCorpAppDetail.appExtraInfo != null) {
            WwOpenapi.CorpAppExtraInfo.CustomizedAppInfo customizedAppInfo = this.appDetail.appExtraInfo.customizedAppInfo;
            return customizedAppInfo != null && customizedAppInfo.status == 0;
        }
        return false;
    }

    public boolean isWorkbenchApp() {
        WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail = this.appDetail;
        return wSNewCorpAppDetail != null && WwUtil.hasFlag(wSNewCorpAppDetail.appFlag, 1048576);
    }

    public boolean isPinnedApp() {
        WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail = this.appDetail;
        return wSNewCorpAppDetail != null && WwUtil.hasFlag(wSNewCorpAppDetail.appFlag, 65536);
    }

    public boolean isLicensedAppSelf() {
        return isLicensedApp(this.appDetail);
    }

    public boolean isThirdPartyAppSelf() {
        return isThirdPartyApp(this.appDetail);
    }

    public boolean isSelfBuiltAppSelf() {
        return isSelfBuiltApp(this.appDetail);
    }

    /**
     * The record must not be null, since its id is read at once. appDetail is stored first because
     * isSelfBuiltAppSelf and isCustomizedAppActive read it. The name is set before the pinyin
     * derived from it, and the enabled flag before the label that depends on it.
     */
    public void bindDetail(WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail) {
        this.appDetail = wSNewCorpAppDetail;
        setId(wSNewCorpAppDetail.id);
        setAppId(this.appDetail.appId);
        setName(TextUtil.safeString(this.appDetail.name));
        setPinyin(PinYinMatch.getPinyin(getName()));
        setEnabled(this.appDetail.appOpen);
        // Label precedence: a self-built app gets an empty label, an active customized app gets
        // the customized status text, and any other app gets an enabled or disabled text.
        if (isSelfBuiltAppSelf()) {
            setAppName("");
        } else if (isCustomizedAppActive()) {
            setAppName(WwUtil.getString(StringRes.customizedAppStatus));
        } else {
            setAppName(WwUtil.getString(isEnabled() ? StringRes.appEnabled : StringRes.appDisabled));
        }
        // The record's imgid URL, with the default resource as fallback, is used when the id
        // supports server images or the provider returns the default resource for this id;
        // otherwise the provider's resource is used with no URL. The long id is narrowed to int
        // for the provider lookups.
        if (OpenApiManager.getInstance().isSupportServerImage(getId()) || OpenApiManager.getInstance().getDefaultAppIconRes() == AppIconProvider.getInstance().getIconRes((int) getId())) {
            setIcon(TextUtil.safeString(this.appDetail.imgid), OpenApiManager.getInstance().getDefaultAppIconRes());
            return;
        }
        setIcon("", AppIconProvider.getInstance().getIconRes((int) getId()));
        setIconRes(AppIconProvider.getInstance().getAltIconRes(((int) getId())));
    }

    @Override
    public String getIconUrl() {
        // The record's imgid wins when the icon type is 0 or the id supports server images, but
        // only if it is non-empty; in every other case the base class URL is returned.
        if (this.appDetail != null && (getIconType() == 0 || OpenApiManager.getInstance().isSupportServerImage(this.appDetail.id))) {
            String iconUrl = TextUtil.safeString(this.appDetail.imgid);
            if (!TextUtil.isEmpty(iconUrl)) {
                return iconUrl;
            }
        }
        return super.getIconUrl();
    }

    public int getGroupId() {
        WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail = this.appDetail;
        if (wSNewCorpAppDetail != null) {
            // The long group id is narrowed to int; without a bound record the group is 0.
            return (int) wSNewCorpAppDetail.groupid;
        }
        return 0;
    }

    public boolean hasAppFlag1Bit() {
        WwOpenapi.WSNewCorpAppDetail wSNewCorpAppDetail = this.appDetail;
        // Tests bit 64 of the 64-bit appFlag1 in the extra info, false when the record or its
        // extra info is absent.
        return wSNewCorpAppDetail != null && wSNewCorpAppDetail.appExtraInfo != null && WwUtil.hasLongFlag(this.appDetail.appExtraInfo.appFlag1, 64L);
    }

    public void setAppId(long j) {
        this.appId = j;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setAppName(CharSequence charSequence) {
        this.appName = charSequence;
    }

    @Override
    public boolean equals(Object obj) {
        // Base equality is tried first; otherwise two items match when both have the same positive
        // app id, so two items with app id 0 are equal only if the base class says so.
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof AppItem) {
            AppItem appItem = (AppItem) obj;
            if (getAppId() > 0 && appItem.getAppId() > 0 && getAppId() == appItem.getAppId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getAppId() {
        return this.appId;
    }

    public final void setIconRes(int resId) {
    }

    @Override
    public CharSequence getAppName() {
        return this.appName;
    }

    public void setPinyin(String pinyin){}

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isHidden() {
        return isHiddenApp(this.appDetail);
    }

    @Override
    public String toString() {
        return TextUtil.formatField(super.toString(), "mEnabled", this.enabled);
    }
}
