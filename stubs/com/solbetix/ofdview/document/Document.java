package com.solbetix.ofdview.document;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.solbetix.ofdview.document.models.AType;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.document.models.SealImage;
import com.solbetix.ofdview.document.models.graphic.GraphicUnit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An opened OFD document, as far as this stand-in for the reader's document engine reads it: the
 * package (a zip) and its first document's page list (page ids) and page size (the document's
 * physical box, in millimetres). Page content (text, images, paths) is not parsed or rendered.
 */
public class Document {

    private static final Pattern DOC_ROOT = Pattern.compile("<(?:\\w+:)?DocRoot>\\s*([^<\\s]+)\\s*<");
    private static final Pattern PAGE = Pattern.compile("<(?:\\w+:)?Page\\s[^>]*?ID=\"(\\d+)\"");
    private static final Pattern PHYSICAL_BOX = Pattern.compile("<(?:\\w+:)?PhysicalBox>\\s*([^<]+)<");
    private static final Pattern CONTENT_BOX = Pattern.compile("<(?:\\w+:)?ContentBox>\\s*([^<]+)<");

    private ZipFile zip;
    private final String filePath;
    private final List<Long> pageIds = new ArrayList<>();
    private PageWH pageSize;

    /** Opens the package; throws when it is no readable OFD document. */
    public Document(File file) throws IOException {
        filePath = file.getAbsolutePath();
        zip = new ZipFile(file);
        try {
            String ofd = readEntry("OFD.xml");
            Matcher root = DOC_ROOT.matcher(ofd);
            if (!root.find()) {
                throw new IOException("OFD.xml names no document");
            }
            String docPath = root.group(1).startsWith("/") ? root.group(1).substring(1) : root.group(1);
            String doc = readEntry(docPath);
            Matcher page = PAGE.matcher(doc);
            while (page.find()) {
                pageIds.add(Long.parseLong(page.group(1)));
            }
            if (pageIds.isEmpty()) {
                throw new IOException("the document has no pages");
            }
            OFDRectF physical = box(PHYSICAL_BOX.matcher(doc), new OFDRectF(0, 0, 210, 297));
            OFDRectF content = box(CONTENT_BOX.matcher(doc), null);
            pageSize = new PageWH(physical.width(), physical.height(), content);
        } catch (IOException | RuntimeException e) {
            close();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private static OFDRectF box(Matcher m, OFDRectF fallback) {
        if (!m.find()) {
            return fallback;
        }
        String[] parts = m.group(1).trim().split("\\s+");
        if (parts.length != 4) {
            return fallback;
        }
        float x = Float.parseFloat(parts[0]);
        float y = Float.parseFloat(parts[1]);
        return new OFDRectF(x, y, x + Float.parseFloat(parts[2]), y + Float.parseFloat(parts[3]));
    }

    private String readEntry(String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("missing " + name);
        }
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    /** The package file the document was opened from. */
    public String getFilePath() {
        return filePath;
    }

    public boolean isOpen() {
        return zip != null;
    }

    public int getPageCount() {
        return pageIds.size();
    }

    /** The zero-based index of the page with this id, or -1. */
    public int getPageIndex(long pageId) {
        return pageIds.indexOf(pageId);
    }

    public PageWH getPageSize(int page) {
        return pageSize;
    }

    /**
     * Renders the page region (millimetres; the whole page when null) at dpi and scale. As page
     * content is not parsed (see above), the page comes out blank in its background colour.
     * options is the renderer's render options; every caller passes none and none is read.
     */
    public Bitmap renderPageBitmap(int page, OFDRectF region, float dpi, float scale, Object options, String backgroundColor) {
        PageWH size = getPageSize(page);
        float widthMM = region != null ? region.width() : size.getWidth();
        float heightMM = region != null ? region.height() : size.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.round(widthMM * dpi / 25.4f * scale),
                Math.round(heightMM * dpi / 25.4f * scale), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(backgroundColor));
        return bitmap;
    }

    /**
     * The render with annotations: drawType (true, or a render mode such as 5 or 7) selects which
     * annotations are drawn, types and users filter them. As no page content or annotation is
     * parsed, the page comes out as above.
     */
    public Bitmap renderPageBitmap(int page, OFDRectF region, float dpi, float scale, Object options, String backgroundColor,
                                   boolean drawAnnotations, ArrayList<AType> types) {
        return renderPageBitmap(page, region, dpi, scale, options, backgroundColor);
    }

    public Bitmap renderPageBitmap(int page, OFDRectF region, float dpi, float scale, Object options, String backgroundColor,
                                   int renderMode, ArrayList<AType> types, ArrayList<AType> users) {
        return renderPageBitmap(page, region, dpi, scale, options, backgroundColor);
    }

    /** A render after the page changed (annotations added or removed); the same as renderPageBitmap here. */
    public Bitmap renderUpdatePageBitmap(int page, OFDRectF region, float dpi, float scale, Object options, String backgroundColor,
                                         int renderMode, ArrayList<AType> types, ArrayList<AType> users) {
        return renderPageBitmap(page, region, dpi, scale, options, backgroundColor, renderMode, types, users);
    }

    /**
     * The engine's record of a resource (an annotation's picture: a header, then the image data).
     * Resources are not parsed here (see above), so there is none.
     */
    public byte[] getResource(long resourceId) {
        return null;
    }

    // The engine writes annotations into the package; the stand-in writes nothing (the reader view
    // keeps the annotations: see OFDView2.addAnnotation).

    public void deleteAnnotation(int page, long id) {
    }

    public void modifyAnnotation(int page, OFDAnnotation annotation) {
    }

    public void setAnnotAppearance(int page, long id, List<GraphicUnit> appearance) {
    }

    /** A seal's picture from the seal provider; the stand-in reaches no provider, so there is none. */
    public SealImage getSealImage(String oesName, String sealId, String password) {
        return null;
    }

    public void close() {
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException e) {
                // already unreadable
            }
            zip = null;
        }
    }
}
