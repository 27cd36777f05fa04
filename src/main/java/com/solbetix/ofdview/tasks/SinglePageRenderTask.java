/*
 * Renders a single page region once on a background thread and hands the result to
 * view.onSinglePageRendered on the UI thread. The caller passes the page index, page rectangle and
 * scale as execute parameters. The new content bitmap replaces the one given to the constructor,
 * and the annotation bitmap is passed through unchanged. A cancelled task, or one whose render
 * threw, delivers nothing.
 */
package com.solbetix.ofdview.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.models.AType;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;

public class SinglePageRenderTask extends AsyncTask<Object, Void, PagePart> {

    private Bitmap contentBitmap;
    private Bitmap annotBitmap;
    private boolean normal;
    private OFDRectF region;
    private Document document;
    private OFDView2 view;
    private int pageIndex;
    private boolean renderFailed;

    public SinglePageRenderTask(OFDView2 view, Bitmap contentBitmap, Bitmap annotBitmap, OFDRectF region,
                                boolean normal, int pageIndex) {
        this.view = view;
        this.contentBitmap = contentBitmap;
        this.annotBitmap = annotBitmap;
        this.region = region;
        this.normal = normal;
        this.document = view.getDocument();
        this.pageIndex = pageIndex;
    }

    /**
     * Parameters are, in order, an Integer page, an OFDRectF rectangle in page coordinates, and a
     * Float scale multiplied by the view's definition.
     */
    public PagePart renderPart(Object... params) {
        int page = (Integer) params[0];
        OFDRectF localPageRect = (OFDRectF) params[1];
        float ratio = (Float) params[2] * view.getDefinition();
        renderFailed = false;
        try {
            ArrayList<AType> aList = new ArrayList<AType>();
            ArrayList<AType> chatRoomFilterList = new ArrayList<>();
            RenderUtils.fillUserFilters(chatRoomFilterList, view.getFilterOnlyUserids());
            if (view.isReadMode()) {
                contentBitmap = document.renderUpdatePageBitmap(page, localPageRect, view.getDpi(), ratio,
                        null, "#FFFFFF", 5, aList, chatRoomFilterList);
            } else {
                contentBitmap = document.renderUpdatePageBitmap(page, localPageRect, view.getDpi(), ratio,
                        null, "#FFFFFF", 7,
                        aList, chatRoomFilterList);
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            // The flag makes deliverPart withhold the part; the part still carries the bitmap
            // given to the constructor.
            renderFailed = true;
        }

        // The copy keeps the caller's rectangle unchanged; in content-box mode it is shifted to be
        // relative to the content box origin.
        OFDRectF copylocalPageRect = new OFDRectF(localPageRect);
        if (view.isContentBoxMode()) {
            PageWH pageInfo = (PageWH) view.getPageInfoMap().get(page);
            if (pageInfo != null) {
                copylocalPageRect.offset(-pageInfo.getContentBox().left, -pageInfo.getContentBox().top);
            }
        }
        // The part is marked as not cached and gets -1 as its timestamp.
        return new PagePart(page, contentBitmap, annotBitmap, copylocalPageRect, false, -1L,
                ratio);
    }

    @Override
    protected PagePart doInBackground(Object[] objects) {
        return renderPart(objects);
    }

    @Override
    public void onPostExecute(final PagePart part) {
        deliverPart(part);
    }

    public void deliverPart(PagePart part) {
        // A cancelled or failed task never delivers its part.
        if (!isCancelled() && !renderFailed) {
            view.onSinglePageRendered(part, normal, region, pageIndex);
        }
    }

}
