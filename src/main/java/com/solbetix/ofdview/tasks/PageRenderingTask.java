/*
 * Renders a batch of page parts off the UI thread by asking the view's document for each part's
 * bitmap, then tells the view once the batch is done. doInBackground walks the parts in list order
 * through renderPart. After the last part it publishes that part's page number, which reaches
 * onProgressUpdate on the UI thread and is passed with the quality to onPageRendered. An empty
 * list publishes nothing.
 */
package com.solbetix.ofdview.tasks;

import android.graphics.RectF;
import android.os.AsyncTask;

import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.models.AType;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.PagePart;
import com.solbetix.ofdview.tools.RenderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the content bitmaps of the given page parts in the background.
 */
public class PageRenderingTask extends AsyncTask<Object, Integer, Void> {

    private List<PagePart> parts;
    private OFDView2 view;
    /**
     * Not used in rendering; passed back unchanged to onPageRendered.
     */
    private int quality;

    public PageRenderingTask(OFDView2 ofdView, List<PagePart> allParts, int quality) {
        this.view = ofdView;
        this.parts = allParts;
        this.quality = quality;
    }

    public Void renderAll(Object... objects) {
        int size = parts.size();
        for (int i = 0; i < size; i++) {
            renderPart(parts.get(i));
            // Progress is published once per batch, with the last part's page, not once per part.
            if (i == size - 1) {
                publishProgress(parts.get(i).getPage());
            }
        }

        return null;
    }

    @Override
    public Void doInBackground(Object... objects) {
        return renderAll(objects);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        refreshPage(values);
    }

    public void renderPart(PagePart part) {
        PageWH pageWH = null;
        int page = part.getPage();

        pageWH = view.getPageInfoMap().get(page);

        // A part whose page has no size entry is skipped and keeps whatever bitmap it already had.
        if (pageWH == null) {
            return;
        }

        float width = pageWH.getWidth();
        float height = pageWH.getHeight();

        //part单页rect中的相对坐标是相对于整个页面的，0~1
        OFDRectF pageRelBounds = part.getPageRelativeBounds();
        //渲染的区域，相对于页左上角的坐标
        OFDRectF renderWithin = new OFDRectF(pageRelBounds.left * width, pageRelBounds.top * height, pageRelBounds.right * width, pageRelBounds.bottom * height);
        // With a content box the relative bounds map onto the box instead of the full page. For a
        // box at left 50 that is 400 wide, a relative left of 0.5 becomes 0.5 × 400 + 50 = 250.
        // The full-page mapping of an 800-wide page would give 400.
        if (view.isContentBox()) {
            RectF contentBoxRf = pageWH.getContentBox();
            float w2 = contentBoxRf.width();
            float h2 = contentBoxRf.height();
            renderWithin = new OFDRectF(pageRelBounds.left * w2, pageRelBounds.top * h2, pageRelBounds.right * w2, pageRelBounds.bottom * h2);
            renderWithin.offset(contentBoxRf.left, contentBoxRf.top);
        }


        try {
            float renderScale = part.getScale();

            // Thumbnails render at the part's scale multiplied by the view's normal quality.
            if (part.isThumbnail()) {
                renderScale = renderScale * view.getNormalQuality();
            }

            // allA stays empty here; selectedA receives the view's user filters before both go to
            // the document.
            ArrayList<AType> allA = new ArrayList<>();
            ArrayList<AType> selectedA = new ArrayList<>();
            RenderUtils.addUserFilters(selectedA, view.getFilterOnlyUserids());
            // The two branches differ only in the mode number passed to the document.
            if (view.isSimpleRender()) {
                part.setContentBitmap(view.getDocument().renderUpdatePageBitmap(page, renderWithin, view.getDpi(), renderScale, null, "#FFFFFF", 5, allA, selectedA));
            } else {
                part.setContentBitmap(view.getDocument().renderUpdatePageBitmap(page, renderWithin, view.getDpi(), renderScale, null, "#FFFFFF", 7, allA, selectedA));
            }


        } catch (OutOfMemoryError e) {
            // On an out-of-memory error or any exception the trace is printed and this call sets
            // no bitmap, so the loop goes on with the next part.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshPage(Integer... pageNumbers) {
        // Only the first value is read, matching the single page that renderAll publishes.
        Integer pageNumber = pageNumbers[0];
        view.onPageRendered(pageNumber, quality);
    }

}
