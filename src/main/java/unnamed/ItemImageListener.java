package unnamed;

import android.view.View;

/**
 * Callbacks an image item raises toward its host; position identifies the item.
 */
public interface ItemImageListener {
    
    void onItemAction(String action, int position);

    
    boolean onItemLongClick(View view);

    
    void onItemDataChanged(ImageInfo2 item);

    
    void onItemImageSingleTapEvent(View view);

    
    void onItemImageScaleEvent(View view, boolean isScaleViewTips, float scale);

    /** The page's bottom button was tapped on this item. */
    void onBottomBtnClick(ImageInfo2 item);

    /** The page shows the image of url; failed is 1 when its load was marked failed, else 0. */
    void onImageShown(String url, int failed);
}
