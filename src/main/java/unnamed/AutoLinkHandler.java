/*
 * Turns a clicked link string into a phone, email or web action, depending on the link's scheme
 * and on which kinds are enabled in the flags bitmask given at construction.
 */
package unnamed;

import android.net.Uri;

import com.tencent.wework.common.controller.SuperActivity;

public class AutoLinkHandler implements LinkHandler {
    public final MessageLinkClickListener actions;
    public final int flags;

    public AutoLinkHandler(SuperActivity superActivity, int i) {
        this.actions = MessageManager.getInstance().initSimpleOnMessageLinkClickListener(superActivity);
        this.flags = i;
    }

    /**
     * The value 4 enables tel links, 2 enables mailto links and 1 enables multipage web links, as
     * handle tests them.
     */
    public final boolean hasFlag(int i) {
        return (i & this.flags) != 0;
    }

    @Override
    public boolean handle(String str) {
        try {
            // A string with no scheme makes getScheme return null, so toLowerCase throws; the
            // catch below logs it and handle returns false.
            String lowerCase = Uri.parse(str).getScheme().toLowerCase();
            if (hasFlag(4) && "tel".equals(lowerCase)) {
                // Drops the first four characters, so "tel:123" gives "123"; the scheme match
                // ignores case, but the cut is by length.
                this.actions.onPhoneNumberClick(str.substring(4));
                return true;
            } else if (hasFlag(2) && "mailto".equals(lowerCase)) {
                this.actions.onEmailClick(Uri.parse(str).getSchemeSpecificPart());
                return true;
            } else if (!hasFlag(1) || !str.contains("multipage_http")) {
                return false;
            } else {
                this.actions.onUrlClick(str.substring(str.indexOf("multipage_http")).replace("multipage_http", "http"));
                return true;
            }
        } catch (Exception e) {
            Logger3.E("LogAutoLinkHandler", "handle err:", e);
            return false;
        }
    }
}
