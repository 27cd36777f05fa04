// Part of the stand-in for the OFD reader SDK's renderer (not rebuilt; see OFDView): the pen layer
// part that the reader keeps for each page.
package com.solbetix.ofdview.tools;

import com.solbetix.ofdview.models.PagePart;

import java.util.HashMap;
import java.util.Map;

/**
 * The rendered parts the reader keeps, one per page: the pen layer that PenRenderingTask creates
 * for a page and then draws the page's strokes into.
 */
public class PagePartManager {

    private final Map<Integer, PagePart> pageParts = new HashMap<>();

    /** The part kept for the page, or null. */
    public synchronized PagePart getPagePart(int page) {
        return pageParts.get(page);
    }

    /** Keeps the part for its page in place of the one before. */
    public synchronized void putPagePart(PagePart part) {
        pageParts.put(part.getPage(), part);
    }
}
