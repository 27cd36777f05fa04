/*
 * A View that shows from one to nine avatar images as a single rounded picture, a centered grid,
 * or one prebuilt group bitmap. The setters fill urlList and call loadPhotos, which resets state,
 * caps the list at nine entries, can ask GroupAvatarCache for a combined bitmap, and then calls
 * updateLayout to size the grid, load one bitmap per url and set the margins and background.
 * Images that arrive later come back through onCallBack, which finds the matching entry in
 * bitmapList and swaps in the new bitmap. onMeasure sizes the cells and onDraw picks one of three
 * drawing paths; every bitmap is held by SoftReference, so a collected one is skipped when
 * drawing.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.BaseImageCache;
import unnamed.CalendarService2;
import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.GroupAvatarCache;
import unnamed.ImageLoadCallback;
import unnamed.Logger3;
import unnamed.MessageImageCache;
import unnamed.OnImageReadyCallback;
import unnamed.StringRes5;

public class MultiPhotoImageView2 extends View implements ImageLoadCallback
{
    private static final String TAG = "MultiPhotoImageView2";
    public static String DEBUG_TAG = "ImageLoadDebug";
    
    /**
     * One dp in pixels, used as the default outer margin and as the gap between cells.
     */
    public static final int DefaultColumnCount = WwUtil.dip2px(1.0F);
    // 灰图标颜色进行处理
    public ColorMatrixColorFilter colorFilter = null;
    
    /**
     * Starts at the url count in loadPhotos and setPhotoBitmapForGroup; loadBitmap decrements it
     * when it returns a result at once, and onCallBack decrements it when a late image matches an
     * entry.
     */
    public int pendingCount = 0; // 需要加载图的个数
    public static final int DEFAULT_PADDING = DefaultColumnCount; // 分隔线距离父窗口边距
    public int rowCount = 1; // 宫格 行数
    public List<String> urlList = null; // 图片地址列表
    public int columnCount = 1; // 宫格 列数
    public int defaultAvatarRes = DrawableRes3.default_avatar; // 默认头像 
    /**
     * Keyed by the position in urlList, so entry 2 overrides the default avatar for the third cell
     * only.
     */
    public SparseArray<Integer> defaultAvatarIds = new SparseArray<Integer>(); // 各位置的默认头像，为空或小于1时使用defaultAvatarRes
    public boolean useOri = false; // 是否使用原始图片
    
    /**
     * updateBackground overwrites this and spacing on every layout pass: both become 0 for a
     * single image and DEFAULT_PADDING otherwise.
     */
    public int margin = DEFAULT_PADDING; // 顶部，底部边距
    public int spacing = DefaultColumnCount; // 格子间间隔  
    public int backgroundRes = DrawableRes3.default_background; // 背景图片
    
    public int cornerRadius = WwUtil.getDimensionPixelSize(DimenRes4.avatar_corner_radius); // 非格子（圆角时）边框弧度
    
    public final Paint paint = new Paint(); // 单图圆角时画笔
    public BitmapShader bitmapShader = null; // 单图圆角时图片
    public final Matrix shaderMatrix = new Matrix(); // 单图圆角时图片相关
    public Point cellSize = null; // 格子中每个子图片的大小 x=宽度，y=高度
    public boolean singleCenterMode = false; // 是否为单图居中模式
    
    /**
     * Kept index-aligned with urlList: loadBitmaps appends one pair per url, and onCallBack
     * replaces pairs in place.
     */
    public ArrayList<Pair<String, SoftReference<Bitmap>>> bitmapList = null; // 临时图片资源
    public SoftReference<Bitmap> groupBitmapRef = null; // 群头像缓存
    
    public boolean useOptimization = false; // 是否优化显示

    /**
     * Compared in the group-avatar callback so that a result for an earlier id is dropped; set it
     * before loading a new id.
     */
    public long remoteId = 0;

    /**
     * The order matters: initState creates urlList, bitmapList and cellSize, which every setter
     * and onMeasure use. The return value of inflateLayout is ignored, and initState is passed
     * null instead of attrs.
     */
    public MultiPhotoImageView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        initState(context, null);
        initDefaults();
    }

    public void setRemoteId(long remoteId)
    {
    	this.remoteId = remoteId;
    }
    
    /**
     * Removes at most one trailing slash, so "a//" becomes "a/".
     */
    public static String stripTrailingSlash(@Nonnull String url) {
        if (url.endsWith("/")) {
            return url.substring(0, url.length() - 1);
        } else {
            return url;
        }
    }
    
    /**
     * 判断两个url是否匹配
     * @param urlToMatch 待匹配的url
     * @param urlSrc 被匹配的url
     * @return urlSrc是否包含规范化后的urlToMatch
     */
    public static boolean isUrlMatch(String urlToMatch, String urlSrc) {
        // A null on either side never matches, so a null callback url leaves bitmapList unchanged.
        if (urlToMatch == null) {
            return false;
        }
        
        if (urlSrc == null) {
            return false;
        }
        
        urlToMatch = stripTrailingSlash(urlToMatch);
        // Only the url being searched for goes through getOriginalUrl; urlSrc is only stripped of
        // its slash.
        urlToMatch = BaseImageCache.getOriginalUrl(urlToMatch);

        urlSrc = stripTrailingSlash(urlSrc);
        // This is a substring test and is not symmetric: "x/a" matches inside "x/a/100", but not
        // the other way round.
        return urlSrc.contains(urlToMatch);
    }
    
    public static boolean isUrlCached(String url){
    	// Asks the default PhotoImageView binder whether an image for this url is already cached.
    	return PhotoImageView.ImageBinder.BinderHolder.DEFAULT_BINDER
				.createBinder().hasCachedImage(url);
    }
    
    /**
     * 设置一个或多个头像url
     * @param urlList 头像url列表
     * @param setUrl2 只有一个url时，是否使用单图居中模式
     */
    public boolean setPhotoUrls(List<String> urlList,boolean setUrl2) {
    	this.urlList.clear();
    	// A null or empty list becomes one empty url, so the view shows the default avatar instead
    	// of nothing.
    	if (null == urlList || urlList.size() < 1) {
            this.urlList.add("");
        } else {
            this.urlList.addAll(urlList);
        }
        // Center mode is used only when exactly one url remains and the caller asked for it.
        return loadPhotos(1 == this.urlList.size() && setUrl2); 
    }
    
    /** 设置单个头像url */
    public boolean setSingleUrl(String url){
    	// Null and empty urls both become "", which loadBitmap treats as "use the default avatar".
    	if (TextUtils.isEmpty(url)) {
            url = "";
        }
    	urlList.clear();
    	urlList.add(url);
    	return loadPhotos(false);
    }
    
    /** 设置多个头像url */
    public boolean setUrls(List<String> urlList){
    	this.urlList.clear();
    	if (null == urlList || urlList.size() < 1) {
            this.urlList.add("");
        } else {
            this.urlList.addAll(urlList);
        }
    	return loadPhotos(false);
    }
    
    /** 获取当前绘制的图片 */
    public List<Pair<String, SoftReference<Bitmap>>> getDrawedBitmaps(){
    	// Returns a new list, but the SoftReferences in it are the same objects the view draws
    	// from.
    	List<Pair<String, SoftReference<Bitmap>>> result = new ArrayList<Pair<String,SoftReference<Bitmap>>>(); 
        if (isGroupBitmapValid()) {
            // When the combined group bitmap is shown, it is reported once, keyed by a string
            // resource rather than by a url.
            result.add(new Pair<String, SoftReference<Bitmap>>(WwUtil.getString(StringRes5.cached_bitmap_key), groupBitmapRef));
        }else if (!WwUtil.isEmpty(urlList)) {
        	result.addAll(bitmapList);
        }
        
        return result;
    }
    
    public final boolean loadPhotos(boolean setUrl2) {
        // Clearing here is required, because loadBitmaps only appends and would otherwise add to
        // the old entries.
        bitmapList.clear();
        groupBitmapRef = null;
        this.singleCenterMode = setUrl2;
        
        trimUrls();

        pendingCount = urlList.size();
        
        if(useOptimization){
        	// The group bitmap is requested only for the group default avatar or for more than one
        	// url. The assignment to groupBitmapRef happens inside the condition, and get() !=
        	// null tells whether the cache could return a bitmap right away.
        	if ((defaultAvatarRes == DrawableRes3.default_group_avatar || urlList.size()>1) && (groupBitmapRef = new SoftReference<Bitmap>(
                    GroupAvatarCache.getGroupAvatarBitmap(remoteId, urlList, WwUtil.getDimensionPixelSize(DimenRes4.group_avatar_size), singleCenterMode, useOri, backgroundRes, defaultAvatarRes, new OnImageReadyCallback() {
                        
                        @Override
                        public void onImageReady(long remoteId, @NonNull List<String> urls, @Nullable Bitmap bitmap) {
                            // A stale result is ignored if the id has changed or the urls are not
                            // the same list object as the current urlList, because the list is
                            // compared by reference.
                            if (remoteId == MultiPhotoImageView2.this.remoteId) {
                                if (urls == urlList && bitmap != null) {
                                    groupBitmapRef = new SoftReference<Bitmap>(bitmap);
                                    if(!isGroupBitmapValid()){
                                    	backgroundRes = DrawableRes3.default_background;
                                    }else{
                                    	Logger3.info(TAG, "onMultiPhotoImageCallback", "use BitmapCache urlSize:" + urlList.size());
                                    	if (!WwUtil.useDefaultBackground()) {
                                            backgroundRes = DrawableRes3.alternate_background;
                                        } else {
                                        	backgroundRes = DrawableRes3.default_background;
                                        }
                                    }
                                    // updateBackground is called before invalidate so that the
                                    // margin, spacing and background match the cached-bitmap path
                                    // before the next draw.
                                    updateBackground();
                                    invalidate();
                                }
                            }
                        }
                    })))
                    .get() != null)
        	{
            	Logger3.info(TAG, remoteId, "use BitmapCache urlSize:" + urlList.size());
            	Logger3.debug(TAG, groupBitmapRef.get().getWidth(), groupBitmapRef.get().getHeight(),groupBitmapRef.get().getByteCount());
            }
        }
        
        updateLayout();
        // Always returns true, even when no group bitmap is available and the per-url path is
        // used.
        return true;
    }
    
    public final void trimUrls() {
        // More than nine urls are cut to the first nine, copied into a new list that replaces
        // urlList. Ten urls therefore keep indices 0 to 8.
        if (urlList.size() > 9) {
            List<String> sub = urlList.subList(0, Math.min(urlList.size(), 9));
            
            ArrayList<String> tmp = new ArrayList<String>(sub);
            urlList = tmp;
        } else if (urlList.size() < 1) {
            urlList.add("");
        }
    }
    
    /** @return 群头像Bitmap是否有效 */
    public final boolean isGroupBitmapValid() {
        return groupBitmapRef != null && groupBitmapRef.get() != null && !groupBitmapRef.get().isRecycled();
    }
    
    public final void updateLayout() {
        // Without a group bitmap the grid is computed and each cell is loaded one by one; with
        // one, only the background is chosen.
        if (!isGroupBitmapValid()) {
            computeGridSize();
            loadBitmaps();
            updateEmptyState();
            backgroundRes = DrawableRes3.default_background;
        } else {
        	if (!WwUtil.useDefaultBackground()) {
                backgroundRes = DrawableRes3.alternate_background;
            } else {
            	backgroundRes = DrawableRes3.default_background;
            }
        }
        // updateBackground sets margin and spacing before requestLayout, so the onMeasure that
        // follows computes cell sizes with the new values.
        updateBackground();
        requestLayout();
        invalidate();
    }
    
    public final void loadBitmaps() {
        for (int i = 0; i < urlList.size(); i++) { 
            String urlString = urlList.get(i);
            Integer defaultAvataId = this.defaultAvatarIds.get(i);
            // A missing override, or one below 1, falls back to defaultAvatarRes.
            if (defaultAvataId == null || defaultAvataId < 1) {
                defaultAvataId = defaultAvatarRes;
            }
            Bitmap bmp;
            // With useOri the load goes through MessageImageCache from bytes at original quality;
            // otherwise it goes through CalendarService2.
            if(useOri)
            	bmp = loadBitmap(urlString, defaultAvataId, true, false,true, null);
            else
            	bmp = loadBitmap(urlString, defaultAvataId, false, true,false, null);
            // A null bitmap is still wrapped and added, which keeps the list aligned with urlList;
            // drawGrid skips such entries.
            bitmapList.add(new Pair<String, SoftReference<Bitmap>>(urlList.get(i), new SoftReference<Bitmap>(bmp)));
        }
    }
    
    public final void computeCellSize(int width, int height) { // Cell意思就是格子
        int cellWidth = 0;
        int cellHeight = 0;
        if (singleCenterMode) { // 只用显示一张图 长宽一半
            // The single image gets half the size in each direction, and drawGrid places it a
            // quarter of the way in, so it ends up centered.
            cellWidth = width / 2;
            cellHeight = height / 2;
        } else {
            // 去掉两侧边距和格子间隔后按列数平分
            cellWidth = (width - margin * 2 - (columnCount + 1) * spacing) / columnCount;
            // The height also uses columnCount rather than rowCount, so in a square view the cells
            // stay square and the rows are centered by drawGrid.
            cellHeight = (height - margin * 2 - (columnCount + 1) * spacing) / columnCount;
        }
        
        cellSize.x = cellWidth;
        cellSize.y = cellHeight;
    }
    
    /**
     * These two rects are shared by all drawing paths and reused on every frame, so they should
     * not be kept between draws.
     */
    public Rect srcBounds = new Rect(0, 0, 0, 0);
    public Rect dstBounds = new Rect(0, 0, 0, 0);
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The raw spec sizes are used for the cells whatever the spec mode, while super.onMeasure
        // sets the real measured size.
        int wm = measureSpecSize(widthMeasureSpec);
        int hm = measureSpecSize(heightMeasureSpec);
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        computeCellSize(wm, hm);
    }
    
    public final void drawCachedBitmap(Canvas canvas){
    	// The source is the bitmap's top-left square of side equal to its width; it is stretched
    	// over the whole view.
    	srcBounds.set(0, 0, groupBitmapRef.get().getWidth(), groupBitmapRef.get().getWidth());
        dstBounds.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(groupBitmapRef.get(), srcBounds, dstBounds, null);    	
    }
    
    
    /** 绘制格子图片 */
    public final void drawGrid(Canvas canvas){
    	int index = 0; // 放在前面，与break一起控制
        int row = 0; // 放在前面，内嵌控制
        int marginWidth = getWidth() - margin * 2; // 去掉边距后的宽度
        int marginHeight = getHeight() - margin * 2; // 去掉边距后的高度
        // Counts down by row so that the first row takes the remainder and the rows after it are
        // full.
        int totalNodes = urlList.size(); // 总节点数
        
        // The row limit is columnCount because the grids are at most three wide and three tall;
        // the index check stops at the last bitmap.
        while (row < columnCount && index < bitmapList.size()) {
            if (index >= 9) {
                break; // max 9 nodes allowed
            }
            
            // Example with 7 urls and 3 columns: the first row gets 7 % 3 = 1, then 6 and 3 leave
            // two full rows of 3. With 5 urls the rows are 2 and 3.
            int nodesOnRow = (totalNodes % columnCount != 0 ? totalNodes % columnCount : columnCount);
            
            int startX = 0;
            int startY = 0;
            int endX = 0;
            int endY = 0;
            if (singleCenterMode) {
                startX = marginWidth / 2 / 2;
                startY = marginHeight / 2 / 2;
            } else {
                startX = (marginWidth
                    - (nodesOnRow * cellSize.x + (nodesOnRow - 1) * spacing)) / 2 + margin;
                startY = (marginHeight
                    - (rowCount * cellSize.y + (rowCount - 1) * spacing)) / 2 + (row) * (cellSize.y + spacing) + margin;
            }
            
            endX = startX + cellSize.x;
            endY = startY + cellSize.y;
            
            int col = 0;
            while (col < nodesOnRow && index < bitmapList.size()) {
                // The index moves on before the null check, so a collected or failed bitmap is
                // passed over without drawing.
                Bitmap bitmap = bitmapList.get(index++).second.get();
                if (bitmap == null) {
                    col++;
                    continue;
                }
                
                Rect src = null;
                Rect dst = null;
                int bwidth = bitmap.getWidth();
                int bheight = bitmap.getHeight();
                if (bwidth != bheight) {
                    int sub = Math.abs(bheight - bwidth);
                    if (bwidth > bheight) { //宽边以高做正方形
                        // Center crop to a square: for 200x100, sub = 100 and the source is (50,
                        // 0, 150, 100). If the difference is odd, sub / 2 rounds down and the
                        // extra pixel stays in.
                        srcBounds.set(sub / 2, 0, bwidth - sub / 2, bheight);
                        src = srcBounds;
                        dstBounds.set(startX, startY, endX, endY);
                        dst = dstBounds;
                        canvas.drawBitmap(bitmap, src, dst, null);
                    } else {
                        srcBounds.set(0, sub / 2, bwidth, bheight - sub / 2);
                        src = srcBounds;
                        dstBounds.set(startX, startY, endX, endY);
                        dst = dstBounds;
                        canvas.drawBitmap(bitmap, src, dst, null);
                    }
                } else {
                    srcBounds.set(0, 0, bwidth, bwidth);
                    src = srcBounds;
                    dstBounds.set(startX, startY, endX, endY);
                    dst = dstBounds;
                    canvas.drawBitmap(bitmap, src, dst, null);
                }
                
                startX = endX + spacing;
                endX = startX + cellSize.x;
                
                col++;
            }
            
            totalNodes -= nodesOnRow;
            row++;
        }
    }
    
    public final void applyBitmapMatrix(Bitmap bitmap, RectF dst) {
        final int btmHeight = bitmap.getHeight();
        final int btmWidthWidth = bitmap.getWidth();
        
        RectF srcRect = new RectF();
        srcRect.set(dst);
        float dx, dy;
        float scale;
        
        // Resets the matrix to identity so that a transform from an earlier draw does not carry
        // over.
        shaderMatrix.set(null);
        // Compares the aspect ratios by cross-multiplying, which avoids a division. Example: a
        // 200x100 bitmap in a 50x50 rect gives 10000 > 5000, so scale = 0.5 and dx = (50 - 100) *
        // 0.5 = -25.
        if (btmWidthWidth * srcRect.height() > srcRect.width() * btmHeight) { // horizontal bitmap
            scale = srcRect.height() / (float) btmHeight;
            dx = (srcRect.width() - btmWidthWidth * scale) * 0.5f;
            dy = 0;
        } else { // vertical bitmap
            scale = srcRect.width() / (float) btmWidthWidth;
            dx = 0;
            dy = (srcRect.height() - btmHeight * scale) * 0.5f;
        }
        
        shaderMatrix.setScale(scale, scale);
        // The offsets are rounded to whole pixels and shifted by the view padding, so the crop
        // stays centered inside the padded area.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + getPaddingLeft(), (int) (dy + 0.5f) + getPaddingTop());
        bitmapShader.setLocalMatrix(shaderMatrix);
    }
    
    // 绘制单图圆角
    public final void drawSingleRounded(Canvas canvas) {
        if (bitmapList.isEmpty()) {
            return;
        }
        SoftReference<Bitmap> ref = bitmapList.get(0).second;
        Bitmap bitmap = ref.get();
        if (bitmap != null) {
            
            RectF rectF = new RectF(margin, margin, getWidth() - margin, getHeight() - margin);
            
            // A new shader is built on each draw because the bitmap in slot 0 can be replaced by
            // onCallBack between frames.
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            applyBitmapMatrix(bitmap, rectF);
            
            paint.setAlpha(0xFF);
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
            // This is the only drawing path that uses colorFilter, so setUncolored has a visible
            // effect only on a single rounded image.
            paint.setColorFilter(colorFilter);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
    	if(isGroupBitmapValid()){
    		drawCachedBitmap(canvas);
    	}else{
            // A single url outside center mode is drawn as a rounded image that fills the view;
            // center mode and multiple urls use the grid.
            if (!singleCenterMode && 1 == urlList.size()) { // 单图&&多图格子
                drawSingleRounded(canvas);
            } else {
                drawGrid(canvas);
            }
        }
    }
    
    /** 加载url对应的图片 */
    public final Bitmap loadBitmap(String urlString,
            int defaultAvatarId, boolean showOri, boolean src, boolean dataFromCursor, byte[] binURL) {
        // Empty urls are finished at once, so they count against pendingCount here; an id of -1
        // selects PhotoImageView.DEFAULT_SIZE.
        if (urlString == null || urlString.length() <= 0) {
            --pendingCount;
            
            if(defaultAvatarId==-1){
            	return BaseImageCache.getBitmapByResId(PhotoImageView.DEFAULT_SIZE);
            }
            return BaseImageCache.getBitmapByResId(defaultAvatarId);
        } else {
            Logger3.debug(TAG, DEBUG_TAG, "refreahView", urlString,
                " isUserSrcUrl: ", dataFromCursor);
            BitmapDrawable bd;
            if (src) {
                // The view itself is passed as the callback, so an image that is not ready now
                // arrives later in onCallBack.
                bd = CalendarService2.getInstance().loadDrawable(urlString, showOri, false, false, binURL, this);
            } else if (dataFromCursor) {
                bd = MessageImageCache.getInstance().loadDrawableFromBytes(urlString, binURL, this);
            } else {
                bd = MessageImageCache.getInstance().loadDrawableWithBytes(urlString, showOri ? 3 : 1, binURL, this);
            }
            
            if (bd == null) {
                
                if (urlString!=null && urlString.startsWith("android.resource://")) {
                	String[] tempPath = urlString.split("/+");
                    Bitmap resBitmap;
                    if (4 == tempPath.length)
						try {
							resBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(tempPath[3], tempPath[2], tempPath[1]));
						} catch (Exception e) {
							Logger3.error(TAG, e);
							return null;
						}
                    else
                        resBitmap = BaseImageCache.getBitmapByResId(defaultAvatarId);
                    
                    return resBitmap;
                } else {
                    // Here the load is still pending and pendingCount is not decremented; for an
                    // original-quality request, null leaves the cell empty until the callback
                    // instead of showing a placeholder.
                    if (defaultAvatarId > 0) {
                        if(showOri&&urlString!=null){
                        	return null;
                        }else{
                        	return BaseImageCache.getBitmapByResId(defaultAvatarId);
                        }
                    } else {
                    	return BaseImageCache.getBitmapByResId(PhotoImageView.DEFAULT_SIZE);
                    }
                }
            } else {
                --pendingCount;
            }
           return  bd.getBitmap();
        }
    }
    
    public final void updateBackground() {
        // A single image has no margin or gap and gets a background only in center mode; a grid
        // uses 1 dp padding and always draws backgroundRes behind it.
        if (1 == urlList.size()) {
        	if(singleCenterMode)
        		setBackgroundResource(backgroundRes);
        	else
        		setBackgroundResource(0);
            margin = 0;
            spacing = 0;
        } else {
            spacing = DEFAULT_PADDING;
            margin = DEFAULT_PADDING;
            setBackgroundResource(backgroundRes);
        }
    }
    
    @Override
    public void onCallBack(Object urlOnQueue, final int imageQuality, final BitmapDrawable bd) {
        String url = (String) urlOnQueue;
        
        // A result with a nonzero quality code is logged as a warning, but it is still matched and
        // used.
        if(imageQuality != 0){
        	Logger3.warn(TAG, DEBUG_TAG, "onCallBack url=", imageQuality, remoteId, WwUtil.toLogString(url),
                    ", bmp null?=", (bd == null));
        }

        boolean needInvalidate = false;
        int matchIndex = -1;
        for (int i = 0; i < bitmapList.size(); ++i) {
            Pair<String, SoftReference<Bitmap>> item = bitmapList.get(i);
            // An entry matching in both directions wins; otherwise the first entry containing the
            // normalized url is used.
            if (isUrlMatch(url, item.first) && (matchIndex < 0 || isUrlMatch(item.first, url))) {
                matchIndex = i;
                if (isUrlMatch(item.first, url)) {
                    break;
                }
            }
        }
        // A null drawable changes nothing and does not count as finished.
        if (matchIndex >= 0 && bd != null) {
            // The pair is re-keyed with the callback url, so later matching for this cell uses
            // that string.
            bitmapList.set(matchIndex, new Pair<String, SoftReference<Bitmap>>(url, new SoftReference<Bitmap>(bd.getBitmap())));
            --pendingCount;
            needInvalidate = true;
        }
        
        updateEmptyState();
        
        if (needInvalidate) {
            invalidate();
        }
    }
    
    public final void updateEmptyState() {
        if (pendingCount == 0
            && !isGroupBitmapValid()) {
            urlList.size();
        }
    }
    
    public final void computeGridSize() {
        // Grid sizes: 1 url gives 1x1, 2 gives 2 columns and 1 row, 3 to 4 give 2x2, 5 to 6 give 3
        // columns and 2 rows, and 7 to 9 give 3x3.
        if (1 == urlList.size()) {
            columnCount = 1;
        } else if (urlList.size() <= 4) {
            columnCount = 2;
        } else {
            columnCount = 3;
        }
        
        if (urlList.size() <= 2) {
            rowCount = 1;
        } else if (urlList.size() <= 6) {
            rowCount = 2;
        } else {
            rowCount = 3;
        }
    }
    
    public final int measureSpecSize(int measureSpec) {
        return View.MeasureSpec.getSize(measureSpec);
    }
  
    
    /////本控件基础类
    
    public void initViews(){
    	
    }
    
    /**
     * An empty hook, called last in the constructor after the fields are set up.
     */
    public void initDefaults(){
    	
    }
    
    /** 初始化url列表、图片列表和格子尺寸 */
    public void initState(final Context context, final AttributeSet attrs){
    	// These objects must exist before any setter runs; urlList may later be replaced by
    	// trimUrls.
    	urlList = new ArrayList<String>(4); 
    	bitmapList = new ArrayList<Pair<String, SoftReference<Bitmap>>>(); 
    	cellSize = new Point();
    }
    
    /** 加载视图，供子类重写 */
    public View inflateLayout(LayoutInflater inflater){
    	// Returns null here, and the constructor discards the result in any case.
    	return null;
    }
    
    ////设置属性
    
    public void setBackgroundRes(int backgroundRes){
        this.backgroundRes = backgroundRes;
    }
    
    public void setDefaultAvataRes(int defaultAvataId){
    	this.defaultAvatarRes = defaultAvataId;
    }
    
    public void setUseOptimization(boolean useOptimization){
    	this.useOptimization = useOptimization;
    }
    
    public void setIsSingleCenterMode(boolean isSingleCenterMode){
    	singleCenterMode = isSingleCenterMode;
    }
    
    public void setUseOri(boolean useOri){
    	this.useOri = useOri;
    }
    
    public void setTranslucent(boolean translucent){
        // must set alpha in a safe threshold
        if (translucent && Math.abs(getAlpha() - 0.3f) > 0.01) {
            setAlpha(0.3f);
        } else if (!translucent && Math.abs(getAlpha() - 1.0f) > 0.01) {
            setAlpha(1.0f);
        }
    }
    
    public void setUncolored(boolean mode, boolean needRefresh) {
        if (mode) {
            // The grayscale filter, with saturation 0, is made once and reused until the mode is
            // turned off.
            if (colorFilter == null) {
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                colorFilter = new ColorMatrixColorFilter(cm);
            }
        } else {
            colorFilter = null;
        }
        
        if (needRefresh) {
            invalidate();
        }
    }
    
    /**
     * 为头像的圆角边框赋值
     * @param dimen 圆角半径
     */
    public void setDimen(int dimen){
    	// Only the single rounded image uses this value; call invalidate for it to show.
    	cornerRadius = dimen;
    }
    
    /**
     * 为多人头像赋值 Bitmap；bitmap列表为空时按url加载
     * @param dataSource 头像url列表
     * @param bitmap 头像Bitmap列表
     * @param changeUrl2Bitmap 是否使用单图居中模式
     */
    public void setPhotoBitmapForGroup(List<String> dataSource, List<Bitmap> bitmap, boolean changeUrl2Bitmap) {
        // Unlike loadPhotos, no group bitmap is looked up, and dataSource must not be null,
        // because ArrayList.addAll throws on null.
        bitmapList.clear();
        urlList.clear();
        urlList.addAll(dataSource);
        groupBitmapRef = null;
        this.singleCenterMode = changeUrl2Bitmap;
        
        trimUrls();

        pendingCount = urlList.size();
        
        computeGridSize();

        backgroundRes = DrawableRes3.default_background;

        if (!WwUtil.isEmpty(bitmap)) {
            // Bitmaps are paired with urls by index; extra bitmaps are ignored, and if there are
            // fewer bitmaps than urls, only the first cells get one.
            for (int i = 0; i < Math.min(bitmap.size(), urlList.size()); ++i) {
            	Bitmap bmp = bitmap.get(i);
                if (bmp == null) {
                    // A null bitmap in the list is replaced by the default avatar, so these cells
                    // are never blank.
                    bmp = BaseImageCache.getBitmapByResId(defaultAvatarRes);
                }

                bitmapList.add(new Pair<String, SoftReference<Bitmap>>(urlList.get(i), new SoftReference<Bitmap>(bmp)));
            }
        } else {
            // With no bitmaps supplied, this falls back to loading each url, as updateLayout does.
            computeGridSize();
            loadBitmaps();
            updateEmptyState();
        }

        updateBackground();
        requestLayout();
        invalidate();
    }
}
