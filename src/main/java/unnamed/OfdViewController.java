/*
 * Connects an OFDView to app behavior by installing one OnCustomOperationViewListener in
 * bindListener(), and nothing is wired until that call. The listener builds the delete menu for a
 * selected annotation and carries out link actions. It forwards annotation clicks to the
 * AnnotationClickListener. It also turns each mode event into a picture, seal, text annotation,
 * zoom or immersive-write call on the view. Callers set pictureMode, seal and sealId to steer the
 * mode branches, and the handlers write selectionRect, pageList, pointX and pointY.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dream.dorvador.dialog.TextAnnotDialog;
import com.dream.suwell.model.SealModel;
import com.solbetix.ofdview.OFDView;
import com.solbetix.ofdview.document.models.OFDAction;
import com.solbetix.ofdview.document.models.OFDRectF;
import com.solbetix.ofdview.document.models.OFDSignature;
import com.solbetix.ofdview.interfaces.OnCustomOperationViewListener;
import com.solbetix.ofdview.models.AnnotationModel;
import com.solbetix.widgets.OperateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OfdViewController {

    public OFDView ofdView;
    public List<Integer> pageList;

    /**
     * Only the value 1 enables picture placement for mode 26 events.
     */
    public int pictureMode = 0;
    public RectF selectionRect;
    /**
     * Needed for mode 30; while it is null, those events are consumed without placing anything.
     */
    public SealModel seal;
    /**
     * Passed as the picture argument for mode 29; an empty or null value skips placement.
     */
    public String sealId;
    public AnnotationClickListener listener;
    /**
     * Screen point of the last mode 30 seal placement, together with pointY.
     */
    public float pointX;
    public float pointY;
    /**
     * Stores only the view and the listener; call bindListener() afterwards to receive events.
     */
    public OfdViewController(OFDView ofdView,
                             PenSettingWindow penSettingWindow,
                             AnnotationClickListener listener) {
        new ArrayList<>();
        this.ofdView = ofdView;
        this.listener = listener;
    }

    public void bindListener() {
        ofdView.setOnCustomOperationViewListener(new OnCustomOperationViewListener() {
            @Override
            public View createAnnotOperationView(final AnnotationModel model) {
                // The second argument is the view's measured width minus 100, read at the moment
                // the annotation is selected.
                OperateLayout operateLayout = new OperateLayout(ofdView.getContext(), ofdView.getMeasuredWidth() - 100);
                operateLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                operateLayout.setBackgroundResource(ResDrawable.annotationBackground);
                List<OperateLayout.b> datas = new ArrayList<>();
                // An unsaved annotation is removed by clearing the pending model. A saved one is
                // deleted by page and id, and then the operation view is hidden.
                OperateLayout.b delete = new OperateLayout.b("删除", new OperateLayout.c_2() {
                    @Override
                    public void a() {
                        if (model.isNoSave()) {
                            ofdView.clearAnnotationModel();
                        } else {
                            ofdView.deleteAnnotation(model.getPage(), model.getId());
                            ofdView.disappearAnnotationOperation();
                        }
                    }
                });
                // Sign stamps never get the delete entry. Others get it only for the listed modes,
                // and mode 27 only when getMultisign() is not 1. Any other mode gets an empty
                // list.
                if (!ofdView.isSignStamp(model)) {
                    switch (model.getMode()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 34:
                            datas.add(delete);
                            break;
                        case 30:
                            datas.add(delete);
                            break;
                        case 27:
                            if (model.getMultisign() != 1) {
                                datas.add(delete);
                            }
                            break;
                        case 26:
                        case 28:
                        case 29:
                        case 31:
                            datas.add(delete);
                            break;

                    }
                }
                operateLayout.j(datas);
                return operateLayout;
            }

            @Override
            public boolean onClickAction(OFDAction action) {
                // Any non-null action is consumed and returns true, including unrecognized types;
                // only null reaches the superclass.
                if (null != action) {
                    if ("GOTO".equals(action.getActionType())) {
                        OFDAction.GoTo goTo = (OFDAction.GoTo) action.getAction();
                        if (null != goTo) {
                            int pageIndex = ofdView.getPageIndexByPageID(goTo.getPageID());
                            // A negative index means the page id was not found, so no jump
                            // happens.
                            if (pageIndex >= 0) {
                                ofdView.jumpTo(pageIndex, false);
                            }
                        }
                    } else if ("URI".equals(action.getActionType())) {
                        OFDAction.OFDURI ofduri = (OFDAction.OFDURI) action.getAction();
                        if (null != ofduri) {
                            String base = ofduri.getBase();
                            String ofdUri = ofduri.getURI();
                            Uri uri;
                            // A non-empty base is joined with a slash, so base "B" and URI "U"
                            // parse as "B/U".
                            if (!TextUtils.isEmpty(base)) {
                                uri = Uri.parse(base + "/" + ofdUri);
                            } else {
                                uri = Uri.parse(ofdUri);
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // If no app can handle the URI, the link is ignored.
                            try {
                                ofdView.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Log.w("TAG", "onClickAction: no activity for " + uri, e);
                            }
                        }
                    } else if ("SOUND".equals(action.getActionType())) {
                        OFDAction.OFDSound ofdSound = (OFDAction.OFDSound) action.getAction();
                        int resourceID = ofdSound.getResourceID();
                        // Both media branches pass the resource id with a MIME wildcard to
                        // playMedia.
                        playMedia(ofdView, resourceID, "audio/*");
                    } else if ("MOVIE".equals(action.getActionType())) {
                        OFDAction.OFDMovie ofdMovie = (OFDAction.OFDMovie) action.getAction();
                        int resourceID = ofdMovie.getResourceID();
                        playMedia(ofdView, resourceID, "video/*");
                    }
                    return true;
                }
                return super.onClickAction(action);
            }

            @Override
            public boolean onInterceptClickAnnotEvent(AnnotationModel clickModel) {
                // The callback runs first, and the superclass decides the returned value.
                if (null != listener) {
                    listener.onAnnotationClick(clickModel);
                }
                return super.onInterceptClickAnnotEvent(clickModel);
            }

            @Override
            public boolean onInterceptModeEvent(int mode, int pageIndex, final RectF selectionRect, float screenX, float screenY) {
                // The only path that returns false, leaving the event to the view; every other
                // path returns true.
                if (null == ofdView.getDocument()) return false;
                List<Integer> pageIndexs = new ArrayList<>();
                pageIndexs.add(pageIndex);
                // Mode 26 places a picture only when pictureMode is 1; otherwise the event is
                // consumed with no action.
                if (mode == 26 && pictureMode == 1) {
                    ofdView.addPictureUI(mode, pageIndexs, screenX, screenY, 50, selectionRect, "sdcard/test.png");
                } else if (mode == 31 || mode == 28) {
                    ofdView.addPictureUI(mode, pageIndexs, screenX, screenY, 50, selectionRect, "sdcard/test.png");
                } else if (mode == 30) {
                    if (null != seal) {
                        OfdViewController.this.pointX = screenX;
                        OfdViewController.this.pointY = screenY;
                        // The screen point is saved before the seal is placed so it stays
                        // available afterwards.
                        ofdView.addSealPictureUI(mode, pageIndexs, screenX, screenY, seal.getOesName(), seal.getSealId(), seal.getPassword());
                    }
                } else if (mode == 27) {
                    // 签名模式在此不做处理
                } else if (mode == 33) {
                    RectF rect = selectionRect;
                    if (null == rect) {
                        // Without a selection the box is 40 by 40 around the touch, so (100, 200)
                        // gives (80, 180, 120, 220).
                        rect = new RectF(screenX - 20, screenY - 20, screenX + 20, screenY + 20);
                    }
                    // Each text annotation gets a fresh random UUID as its id.
                    String annotId = UUID.randomUUID().toString();
                    OfdTextAnnotationUtil.addTextAnnotation(ofdView, pageIndex, 2, screenX, screenY, rect, null, annotId);
                } else if (mode == 39) {
                    // The dialog's submit callback passes the entered text to submitAnnotationText
                    // with this page and selection.
                    new TextAnnotDialog(ofdView.getContext())
                            .setSubmitListener(text -> submitAnnotationText(pageIndex,selectionRect,text));
                } else if (mode == 29) {
                    if (!TextUtils.isEmpty(sealId)) {
                        ofdView.addPictureUI(mode, pageIndexs, screenX, screenY, 50, selectionRect, sealId);
                        ofdView.disappearAnnotationOperation();
                        // The page's annotations are fetched only for the logged count.
                        List<AnnotationModel> models = ofdView.getOFDAnnotationByPage(pageIndex);
                        Log.i("TAG", "onInterceptModeEvent: " + models.size());
                        return true;
                    }
                } else if (mode == 43) {
                    // Maps the selection through the page matrix, so the size test uses screen
                    // distances.
                    Path path = new Path();
                    path.addRect(selectionRect, Path.Direction.CCW);
                    path.transform(ofdView.getMatrix(pageIndex));
                    RectF rectF = new RectF();
                    path.computeBounds(rectF, true);
                    // Diagonal of the mapped bounds: a 12 by 16 box gives 20, which just passes.
                    // Anything shorter shows a toast and consumes the event.
                    double value = Math.sqrt((rectF.bottom - rectF.top) * (rectF.bottom - rectF.top) + (rectF.right - rectF.left) * (rectF.right - rectF.left));
                    double NEED_VALUE = 20;
                    if (value >= NEED_VALUE) {
                        ((OfdViewController)OfdViewController.this).selectionRect = selectionRect;
                        ((OfdViewController)OfdViewController.this).pageList = pageIndexs;
                        // The stored rectangle and page list record the last accepted zoom
                        // selection.
                        ofdView.zoomToRect(pageIndex, new OFDRectF(((OfdViewController)OfdViewController.this).selectionRect), true);
                    } else {
                        DialogUtils2.showToast(ofdView.getContext(), "滑动区域太小！");
                        return true;
                    }
                } else if (mode == 41) {
                    // The same screen-space diagonal check as mode 43, but it leads to immersive
                    // writing instead of zoom.
                    Path path = new Path();
                    path.addRect(selectionRect, Path.Direction.CCW);
                    path.transform(ofdView.getMatrix(pageIndex));
                    RectF rectF = new RectF();
                    path.computeBounds(rectF, true);
                    double value = Math.sqrt((rectF.bottom - rectF.top) * (rectF.bottom - rectF.top) + (rectF.right - rectF.left) * (rectF.right - rectF.left));
                    double NEED_VALUE = 20;
                    if (value >= NEED_VALUE) {
                        ((OfdViewController)OfdViewController.this).selectionRect = selectionRect;
                        ((OfdViewController)OfdViewController.this).pageList = pageIndexs;
                        ofdView.openImmerseWrite(pageIndex, new OFDRectF(((OfdViewController)OfdViewController.this).selectionRect));
                    } else {
                        DialogUtils2.showToast(ofdView.getContext(), "滑动区域太小！");
                        return true;
                    }
                }
                return true;
            }

            /**
             * 提交注释文本
             *
             * @param pageIndex 页面索引
             * @param selectionRect 选中区域
             * @param content 注释文本
             */
            private void submitAnnotationText(int pageIndex, RectF selectionRect, String content) {
                // Empty or null text adds nothing.
                if (!TextUtils.isEmpty(content)) {
                    OfdTextAnnotationUtil.addScaledTextAnnotation(ofdView, pageIndex, selectionRect, content);
                }
            }

            @Override
            public boolean onInterceptRevise(final AnnotationModel revise) {
                return super.onInterceptRevise(revise);
            }

            @Override
            public boolean onClickSeal(int mode, OFDSignature signature) {
                // Seal clicks are always consumed with no further action.
                return true;
            }
        });
    }
    public static void playMedia(OFDView ofdView, int resourceID, String resType){

    }

    /**
     * Called for each annotation click the view reports, before the default handling.
     */
    public interface AnnotationClickListener {
        void onAnnotationClick(AnnotationModel model);
    }
}
