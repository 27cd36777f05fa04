/*
 * Builds the viewer's AnnotationModel objects from OFD annotation records. getOFDAnnotationMode
 * turns an annotation's type and subtype into an integer mode, then lets a few parameters override
 * that mode. getAnnotationModel uses the mode to decide whether to collect the text under the
 * annotation, reads many string parameters, and recursively builds child models for the signature
 * ids it lists. When a view is given, it also maps the boundary centre into view coordinates. A
 * per-thread stack of ids guards that recursion against reference cycles, and paragraphOFDTextLine
 * separately groups text runs by indentation and line length.
 */
package com.solbetix.ofdview.tools;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.solbetix.ofdview.OFDView;
import com.solbetix.ofdview.OFDView2;
import com.solbetix.ofdview.document.Document;
import com.solbetix.ofdview.document.models.OFDAnnotation;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.OFDText;
import com.solbetix.ofdview.document.models.PageWH;
import com.solbetix.ofdview.models.AnnotationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataWrapper {

    /** Ids of the annotations whose sign children are being built on this thread. */
    private static final ThreadLocal<List<Long>> BUILDING_IDS = new ThreadLocal<List<Long>>() {
        @Override
        protected List<Long> initialValue() {
            return new ArrayList<>();
        }
    };

    /**
     * Returns 0 when the text is null or not a number (for example "abc"), since both exceptions
     * are caught. One bad piece of signImageBoundary then gives a zero coordinate instead of
     * aborting the whole parameter read.
     */
    private static float parseFloatSafe(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0f;
        }
    }

    /**
     * ofdView must be non-null here because the document is taken from it.
     */
    public static AnnotationModel getAnnotationModel(OFDView ofdView, OFDAnnotation annot) {
        return getAnnotationModel(ofdView, ofdView.getDocument(), annot);
    }

    /**
     * Returns null unless this inner view sits directly inside an OFDView, whose document is then
     * used.
     */
    public static AnnotationModel getAnnotationModelInside(OFDView2 ofdView2, OFDAnnotation annot) {
        if (ofdView2.getParent() == null || !(ofdView2.getParent() instanceof OFDView)) {
            return null;
        }
        OFDView ofdView = (OFDView) ofdView2.getParent();
        return getAnnotationModel(ofdView, ofdView.getDocument(), annot);
    }

    /**
     * The type must be non-null, because switching on a null String throws NullPointerException
     * before any mapping happens.
     */
    public static int getOFDAnnotationMode(OFDAnnotation annot) {
        int mode = 0;
        String type = annot.getType();
        String subtype = annot.getSubtype();
        // Unknown types and most unknown subtypes give 100. Stamp and Link start from a default
        // (100 and 40) that a listed subtype replaces, SignaturePen is 7 whatever its subtype, and
        // Watermark is 32 only for Purpose, otherwise 31.
        switch (type) {
            case "Strikeout":
                if ("Strikeout".equals(subtype)) {
                    mode = 3;
                } else if ("DelRevisions".equals(subtype)) {
                    mode = 18;
                } else if ("Replace".equals(subtype)) {
                    mode = 20;
                } else if ("RectHighlight".equals(subtype)) {
                    mode = 16;
                } else {
                    mode = 100;
                }
                break;
            case "Highlight":
                if ("Highlight".equals(subtype)) {
                    mode = 1;
                } else if ("AddRevisions".equals(subtype)) {
                    mode = 17;
                } else if ("RectHighlight".equals(subtype)) {
                    mode = 16;
                } else {
                    mode = 100;
                }
                break;
            case "SignaturePen":
                mode = 7;
                break;
            case "Underline":
                if ("Underline".equals(subtype)) {
                    mode = 2;
                } else {
                    mode = 100;
                }
                break;
            case "Squiggly":
                if ("Squiggly".equals(subtype)) {
                    mode = 4;
                } else {
                    mode = 100;
                }
                break;
            case "Watermark":
                if ("Purpose".equals(subtype)) {
                    mode = 32;
                } else {
                    mode = 31;
                }
                break;
            case "Stamp":
                mode = 100;
                if ("Picture".equals(subtype)) {
                    mode = 26;
                } else if ("SignName".equals(subtype)) {
                    mode = 29;
                } else if ("Chapter".equals(subtype)) {
                    mode = 28;
                } else if ("FreeText".equals(subtype)) {
                    mode = 27;
                } else if ("NoteBox".equals(subtype)) {
                    mode = 38;
                } else if ("Pencil".equals(subtype) || "Tablet".equals(subtype)) {
                    mode = 7;
                } else if ("Stamp".equals(subtype)) {
                    mode = 42;
                }
                break;
            case "Path":
                if ("Rectangle".equals(subtype)) {
                    mode = 8;
                } else if ("Oval".equals(subtype)) {
                    mode = 9;
                } else if ("Line".equals(subtype)) {
                    mode = 10;
                } else if ("Arrow".equals(subtype)) {
                    mode = 11;
                } else if ("Pencil".equals(subtype) || "Tablet".equals(subtype)) {
                    mode = 34;
                } else if ("InsertLine".equals(subtype)) {
                    mode = 19;
                } else if ("Movedout".equals(subtype)) {
                    mode = 21;
                } else if ("MovedIn".equals(subtype)) {
                    mode = 22;
                } else {
                    mode = 100;
                }
                break;
            case "Link":
                mode = 40;
                if ("Picture".equals(subtype)) {
                    mode = 26;
                } else if ("SignName".equals(subtype)) {
                    mode = 29;
                } else if ("Chapter".equals(subtype)) {
                    mode = 28;
                } else if ("FreeText".equals(subtype)) {
                    mode = 27;
                } else if ("NoteBox".equals(subtype)) {
                    mode = 38;
                } else if ("Pencil".equals(subtype) || "Tablet".equals(subtype)) {
                    mode = 7;
                } else if ("Stamp".equals(subtype)) {
                    mode = 42;
                }
                break;
            default:
                mode = 100;
                break;
        }
        // Overrides run in order: textmode "scaleText" gives 39, then fixposition, fixsize or
        // multisign equal to 1 each give 33, so 33 wins. For example, a Highlight with
        // textmode=scaleText and fixsize=1 goes 1, then 39, then 33. A non-numeric fixposition
        // throws NumberFormatException; the catch then returns whatever mode was set before, and
        // fixsize and multisign are never checked.
        try {
            Map<String,String> parameters = (Map<String, String>)annot.getParameters();
            if (parameters != null) {
                String fixsize = RenderUtils.getString(parameters, "fixsize");
                String fixposition = RenderUtils.getString(parameters, "fixposition");
                if (!TextUtils.isEmpty( parameters.get("textmode"))) {
                    if ("scaleText".equals(parameters.get("textmode"))) {
                        mode = 39;
                    }
                }
                if(!TextUtils.isEmpty(fixposition)){
                    if (Integer.parseInt(fixposition) == 1) {
                        mode = 33;
                    }
                }
                if(!TextUtils.isEmpty(fixsize)){
                    if (Integer.parseInt(fixsize) == 1) {
                        mode = 33;
                    }
                }
                int multisign = RenderUtils.getInt(parameters, "multisign");
                if (multisign == 1) {
                    mode = 33;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * The first pass finds the smallest left and largest right edge of all runs, using -1 as "not
     * yet set". The second pass starts a group for a run indented more than 5 units past that left
     * edge. It closes a group, by appending an empty list, after a run that ends more than 5 units
     * short of the right edge. Example: lefts 30,10,10 and rights 200,200,120 give [[a,b,c],[]].
     * Empty input returns an empty list.
     */
    public static List<List<OFDText>> paragraphOFDTextLine(List<OFDText> ofdTexts) {
        List<List<OFDText>> lstModel = new ArrayList<>();
        float minLeft = -1;
        float maxRight = -1;
        for (int i = 0; i < ofdTexts.size(); i++) {
            OFDText ofdText = ofdTexts.get(i);
            OFDRectF boundary = ofdText.getBoundary();
            if (minLeft == -1) {
                minLeft = boundary.left;
            } else if (minLeft > boundary.left) {
                minLeft = boundary.left;
            }

            if (maxRight == -1) {
                maxRight = boundary.right;
            } else if (maxRight < boundary.right) {
                maxRight = boundary.right;
            }
        }
        for (int i = 0; i < ofdTexts.size(); i++) {
            OFDText ofdText = ofdTexts.get(i);
            OFDRectF boundary = ofdText.getBoundary();
            // An indented run starts a new group; a pending empty placeholder is dropped first so
            // it does not stay behind as a blank group.
            if ((boundary.left - minLeft) > 5) {
                if (lstModel.size() > 0 && lstModel.get(lstModel.size() - 1).size() == 0) {
                    lstModel.remove(lstModel.size() - 1);
                }
                List<OFDText> lstOFDText = new ArrayList<>();
                lstOFDText.add(ofdTexts.get(i));
                lstModel.add(lstOFDText);
                if (maxRight - boundary.right > 5) {
                    lstModel.add(new ArrayList<OFDText>());
                }
            } else {
                // With no group yet, the first non-indented run opens one.
                if (lstModel.size() == 0) {
                    List<OFDText> lstOFDText = new ArrayList<>();
                    lstOFDText.add(ofdTexts.get(i));
                    lstModel.add(lstOFDText);
                } else {
                    // A non-indented run continues the last group. If that group is the empty
                    // placeholder left by a short previous run, this run becomes its first member.
                    lstModel.get(lstModel.size() - 1).add(ofdTexts.get(i));
                }
                // A short run ends the group, so the next run opens a fresh one even without
                // indentation.
                if (maxRight - boundary.right > 5) {
                    lstModel.add(new ArrayList<OFDText>());
                }
            }
        }
        return lstModel;
    }

    /**
     * ofdView may be null, which gives a ratio of 0, no sign children and no rotation centre; a
     * null annotation gives null.
     */
    public static AnnotationModel getAnnotationModel(OFDView ofdView, Document document, OFDAnnotation annot) {
        if (annot == null) {
            return null;
        }

        String type = annot.getType();
        boolean isVisible = annot.isVisible();
        String remark = annot.getRemark();
        int page = annot.getPage();
        int mode = getOFDAnnotationMode(annot);
        List<OFDText> ofdTexts = null;
        // 1: standard text mode, 2: fixed size/position
        int textMode = 1;

        // Modes from Highlight, Underline, Strikeout, Squiggly, Replace and Movedout, and modes 16
        // to 18 from RectHighlight and the revision subtypes, get the text runs the annotation
        // covers. Mode 33 switches textMode to 2, and mode 40 (a Link with none of the listed
        // subtypes) produces no model at all.
        if (mode == 1 || mode == 2 || mode == 3 || mode == 4 || mode == 20 || mode == 21) {
            ofdTexts = AnnotationSupport.getOfdTexts(document, annot);
        } else if (mode == 33) {
            textMode = 2;
        } else if (mode == 16 || mode == 17 || mode == 18) {
            ofdTexts = AnnotationSupport.getOfdTexts(document, annot);
        } else if (mode == 40) {
            return null;
        }

        // These defaults stay in place when parameters are null. If an exception stops the read
        // partway, fields parsed before the failure keep their values and later ones keep these
        // defaults. -1 for textPaddingVertical means "not given".
        Map<String, String> parameters;
        String name = null;
        boolean hide = false;
        double theta = 0;
        int index = -1;
        int fixSize = 0;
        int fixPosition = 0;
        int multisign = 0;
        float scaleRatio = 1;
        String signPath = null;
        boolean horizontalRotate = false;
        boolean verticalRotate = false;
        String horizontAlalignment = "";
        String verticalAlignment = "";
        int arrowType = 0;
        boolean textStroke = false;
        int frameColor = 0;
        float framewidth = 0;
        float linespacing = 0;
        String signsid = null;
        int showuserinfo = 0;
        boolean signSingleLine = false;
        float signFontSize = 0;
        String signType = null;
        String signName = null;
        String signTime = null;
        long signResId = 0;
        int signFontColor = 0;
        String signTitle = null;
        RectF signImageBoundary = null;
        boolean locked = false;
        String stampType = null;
        float textPaddingVertical = -1;
        int stampIndex = 0;
        int signatureId = 0;
        PointF keyPoint = null;

        try {
            parameters = (Map<String, String>) annot.getParameters();
            if (parameters != null) {
                name = RenderUtils.getString(parameters, "name");
                String hideString = RenderUtils.getString(parameters, "hide");
                // hide becomes true only for the exact string "true"; anything else leaves it
                // false.
                if (!TextUtils.isEmpty(hideString)) {
                    if (hideString.equals("true")) {
                        hide = true;
                    }
                }
                index = RenderUtils.getInt(parameters, "index");
                fixSize = RenderUtils.getInt(parameters, "fixsize");
                fixPosition = RenderUtils.getInt(parameters, "fixposition");
                multisign = RenderUtils.getInt(parameters, "multisign");
                theta = RenderUtils.getDouble(parameters, "theta");
                horizontalRotate = RenderUtils.getBoolean(parameters, "flipHorizontal");
                verticalRotate = RenderUtils.getBoolean(parameters, "flipVertical");
                horizontAlalignment = RenderUtils.getString(parameters, "horizontalalignment");
                verticalAlignment = RenderUtils.getString(parameters, "verticalalignment");
                arrowType = RenderUtils.getInt(parameters, "arrowType");
                textStroke = RenderUtils.getBoolean(parameters, "stroke");
                // read but not used
                RenderUtils.getInt(parameters, "framestyle");
                frameColor = RenderUtils.getColor(parameters, "framecolor");
                framewidth = RenderUtils.getFloat(parameters, "framewidth");
                linespacing = RenderUtils.getFloat(parameters, "linespacing");
                // read but not used
                RenderUtils.getColor(parameters, "fillcolor");
                signsid = RenderUtils.getString(parameters, "signsid");
                showuserinfo = RenderUtils.getInt(parameters, "showuserinfo");
                signSingleLine = RenderUtils.getBoolean(parameters, "signpicSingleline");
                scaleRatio = RenderUtils.getFloat(parameters, "scaleratio");
                signFontSize = RenderUtils.getFloat(parameters, "signFontSize");
                signType = RenderUtils.getString(parameters, "signType");
                signName = RenderUtils.getString(parameters, "signName");
                signTime = RenderUtils.getString(parameters, "signTime");
                signResId = RenderUtils.getLong(parameters, "signResourceId");
                String textColor = RenderUtils.getString(parameters, "signFontColor");
                // A missing colour defaults to black. A string Color.parseColor cannot read throws
                // IllegalArgumentException, and the outer catch then skips every parameter read
                // after it.
                if (!TextUtils.isEmpty(textColor)) {
                    signFontColor = Color.parseColor(textColor);
                } else {
                    signFontColor = Color.BLACK;
                }
                String textPaddingVerticalStr = RenderUtils.getString(parameters, "textPaddingVertical");
                // Reading the string first tells an absent value apart from a real 0, so the -1
                // sentinel survives when the key is missing.
                if (!TextUtils.isEmpty(textPaddingVerticalStr)) {
                    textPaddingVertical = RenderUtils.getFloat(parameters, "textPaddingVertical");
                }

                String signImageBoundaryStr = RenderUtils.getString(parameters, "signImageBoundary");
                if (!TextUtils.isEmpty(signImageBoundaryStr)){
                    // The string is "left,top,width,height" and becomes a RectF whose right and
                    // bottom are sums; for example "10,20,30,40" gives RectF(10,20,40,60). Any
                    // other number of parts leaves the boundary null.
                    String[] bounds = signImageBoundaryStr.split(",");
                    if(bounds.length == 4){
                        float leftRect = parseFloatSafe(bounds[0]);
                        float topRect = parseFloatSafe(bounds[1]);
                        float widthSait = parseFloatSafe(bounds[2]);
                        float heightSait = parseFloatSafe(bounds[3]);
                        signImageBoundary = new RectF(leftRect, topRect, leftRect + widthSait, topRect + heightSait);
                    }
                }
                signPath = RenderUtils.getSignPath(parameters);
                signTitle = RenderUtils.getSignTitle(parameters);
                locked = ("true".equals((String) parameters.get("locked")));
                stampType = RenderUtils.getString(parameters, "stampType");
                stampIndex = RenderUtils.getInt(parameters, "stampIndex");
                // keyPoint is "x y" separated by a single space. Any other number of parts is
                // ignored, but a non-numeric part throws into the outer catch and skips SignRef.
                if (!TextUtils.isEmpty((String) parameters.get("keyPoint"))) {
                    String keyPointString = (String) parameters.get("keyPoint");
                    String[] keyPoints = keyPointString.split(" ");
                    if (keyPoints.length == 2) {
                        float x = Float.parseFloat(keyPoints[0]);
                        float y = Float.parseFloat(keyPoints[1]);
                        keyPoint = new PointF(x, y);
                    }
                }
                signatureId = RenderUtils.getInt(parameters, "SignRef");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page ratio comes from the view and stays 0 when no view is given.
        float radio = 0;
        if (ofdView != null) {
            radio = ofdView.getPageRadio(page);
        }
        OFDRectF boundary = RenderUtils.getBoundary(annot);
        AnnotationModel annModel = new AnnotationModel(page, mode, 0, 0, radio, annot.getCreator(), signPath, signTitle);
        // The sign id list tested below is read from the model only after signsid and the two
        // apply calls have been applied.
        annModel.setSignsid(signsid);
        AnnotationSupport.applySignInfo(annot, annModel);
        AnnotationSupport.applyStampInfo(annot, annModel);

        // Existing children are cleared and rebuilt from the sign ids. Each id is looked up on the
        // same page through the view and built recursively, and its model is linked back to this
        // one as parent.
        if (ofdView != null && annModel.getSignsid() != null && annModel.getSignsid().size() > 0) {
            List<AnnotationModel> signChilds = annModel.getSignChilds();
            signChilds.clear();
            List<Long> building = BUILDING_IDS.get();
            building.add(annot.getId());
            try {
                for (int i = 0; i < annModel.getSignsid().size(); i++) {
                    long sid = annModel.getSignsid().get(i);
                    // Skips annotations already being built further up this chain.
                    if (building.contains(sid)) {
                        continue;
                    }
                    OFDAnnotation signAnno = ofdView.getOFDAnnotationByID(page, sid);
                    if (signAnno != null) {
                        // Skips an id that points back to this same annotation.
                        if (signAnno.getId() == annot.getId()) {
                            continue;
                        }
                        // The recursion takes the document from ofdView, not the document passed
                        // to this call.
                        AnnotationModel model = getAnnotationModel(ofdView, signAnno);
                        if (model != null) {
                            model.setParentAnnot(annModel);
                            signChilds.add(model);
                        }
                    }
                }
            } finally {
                // remove(int) removes by index here, popping this call's own id. This works
                // because nested calls push and pop in strict last-in-first-out order, and finally
                // keeps the stack balanced even when a child build throws.
                building.remove(building.size() - 1);
            }
            annModel.setSignChilds(signChilds);
        }
        // Having at least one child forces multisign to 1, whatever the parameter said.
        if (annModel.getSignChilds().size() > 0) {
            multisign = 1;
        }

        annModel.setId(annot.getId());
        annModel.setScaleRatio(scaleRatio);
        annModel.setOfdTexts(ofdTexts);
        annModel.setType(type);
        annModel.setFixPosition(fixPosition);
        annModel.setFixSize(fixSize);
        // The padding is set only when the parameter was given, so the model keeps its own default
        // otherwise.
        if (textPaddingVertical != -1) {
            annModel.setTextPaddingVertical(textPaddingVertical);
        }
        annModel.setCreator(annot.getCreator());
        annModel.setLock(locked);
        annModel.setParameters(annot.getParameters());
        annModel.setIndex(index);
        annModel.setShowuserinfo(null, showuserinfo);
        annModel.setMultisign(multisign);
        annModel.setVisible(isVisible);
        // The sign display fields are applied only when signType is present; otherwise the model
        // keeps its defaults for them.
        if (!TextUtils.isEmpty(signType)) {
            annModel.setSignSingleLine(null, signSingleLine);
            annModel.setSignFontSize(signFontSize);
            annModel.setSignType(signType);
            annModel.setSignName(signName);
            annModel.setSignTime(signTime);
            annModel.setSignResId(signResId);
            annModel.setSignFontColor(signFontColor);
            annModel.setSignRectF(signImageBoundary);
        }
        annModel.setHide(hide);
        annModel.setLinespacing(linespacing);
        annModel.setRemark(remark);
        annModel.setTheta(theta);
        annModel.setKeyPoint(keyPoint);
        annModel.setFrameColor(frameColor);
        annModel.setFramewidth(framewidth);
        annModel.setNameID(name);
        annModel.setLastModDate(annot.getLastModDate());
        annModel.setArrowType(arrowType);
        annModel.setVerticalRotate(verticalRotate);
        annModel.setHorizontalRotate(horizontalRotate);
        annModel.setTextStroke(textStroke);
        annModel.setTextMode(textMode);
        annModel.setStampType(stampType);
        annModel.setStampIndex(stampIndex);
        annModel.setSignatureId(signatureId);
        annModel.setHorizontAlalignment(horizontAlalignment);
        annModel.setVerticalAlignment(verticalAlignment);
        // The rotation centre is the boundary centre, shifted into content-box coordinates when
        // the view shows only the content box, then converted by getZoomXYPage. Example: boundary
        // (100,100,200,150) with a content box at left 20, top 10 gives a centre of (130,115). A
        // page with no PageWH entry skips the shift.
        if (ofdView != null) {
            OFDRectF rect = new OFDRectF(boundary);
            if (ofdView.isContentBox()) {
                PageWH pageWH = ofdView.getPageInfoMap().get(page);
                if (pageWH != null) {
                    rect.offset(-pageWH.getContentBox().left, -pageWH.getContentBox().top);
                }
            }

            float[] floats = ofdView.getZoomXYPage(page, rect.centerX(), rect.centerY());
            float rotateRadioX = floats[0];
            float rotateRadioY = floats[1];
            annModel.setRotateCenterX(rotateRadioX);
            annModel.setRotateCenterY(rotateRadioY);
        }
        // A model built from the file starts as unmodified, savable and with its box drawn.
        annModel.setPage(page);
        annModel.setModify(false);
        annModel.setBoundary(boundary);
        annModel.setNoSave(false);
        annModel.setDrawBox(true);

        return annModel;
    }
}
