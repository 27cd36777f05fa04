/*
 * Passes links to an AutoLinkHandler that it gets from the JournalLinkChecker singleton. Before
 * that, "tel" links are percent-decoded and cut down to their phone-number characters.
 */
package com.tencent.mm.plugin.webview.ui.tools.widget;

import com.tencent.wework.common.controller.SuperActivity;

import java.net.URLDecoder;

import javax.annotation.Nullable;

import unnamed.AutoLinkHandler;
import unnamed.JournalLinkChecker;

public class AutoLinkHandlerInMainProc {
    private final AutoLinkHandler mLogAutoLinkHandler;

    public AutoLinkHandlerInMainProc(SuperActivity weakRef) {
        JournalLinkChecker shared = JournalLinkChecker.getInstance();
        // The handler may come back null; handleUrl then reports the link as unhandled.
        this.mLogAutoLinkHandler = shared.initLogAutoLinkHandler(weakRef, 4);
    }

    @Nullable
    private String getScheme(String link) {
        try {
            // With no colon, indexOf gives -1 and substring throws, so the result is null. A null
            // link also gives null. Example: "TEL:123" gives "tel".
            return link.substring(0, link.indexOf(":")).toLowerCase();
        } catch (Throwable th) {
            return null;
        }
    }

    // Keeps the "tel:" prefix and the leading run of phone-number characters after it.
    private String filterTel(String link) {
        try {
            if (link.contains("%")) {
                // A failed decode is ignored and the link is kept undecoded.
                link = URLDecoder.decode(link);
            }
        } catch (Throwable th) {
        }
        try {
            String trimLink = link.trim();
            char[] linkCharArray = trimLink.toCharArray();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < linkCharArray.length; i++) {
                char currentItem = linkCharArray[i];
                // The first four characters are kept without checks; handleUrl only calls this
                // when the scheme is "tel", so they are "tel:" in some letter case.
                if (i < 4) {
                    sb.append(currentItem);
                } else {
                    String validChars = "0123456789+#*- .()（）,/\\";
                    if (validChars.indexOf(currentItem) >= 0) {
                        sb.append(currentItem);
                    } else {
                        // Stops at the first character outside the allowed set and drops the rest.
                        // Example: "tel:+86 123abc" gives "tel:+86 123".
                        return sb.toString();
                    }
                }
            }
            link = sb.toString();
            return link;
        } catch (Throwable th) {
            // On any failure, returns the link as far as it got, which may already be decoded.
            return link;
        }
    }

    public boolean handleUrl(String url) {
        String purifiedUrl = url;
        // The scheme check ignores case; links with other schemes are passed on unchanged.
        if ("tel".equals(getScheme(url))) {
            purifiedUrl = filterTel(url);
        }
        if (this.mLogAutoLinkHandler == null) {
            return false;
        }
        return this.mLogAutoLinkHandler.handle(purifiedUrl);
    }

    public String name() {
        return "auto-link";
    }
}
