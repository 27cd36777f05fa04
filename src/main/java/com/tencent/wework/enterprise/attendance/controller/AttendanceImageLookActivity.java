/*
 * Shows attendance check-in images in a swipeable pager, lets the user delete them, and returns
 * the remaining image paths as the result. onCreate reads the intent extras into mParams, then
 * fills mImageList with one of three loaders chosen by dataFrom: the engine's pending media, a
 * serialized CheckinData, or a string array of paths. It then builds the top bar and a pager
 * adapter over that list. onPageSelected keeps mParams.selectedIndex on the visible page, and
 * updateView redraws the page counter and whether delete is enabled from unableDelete. Deleting
 * removes the entry from mImageList, from unableDelete, and from the engine list when the data
 * came from there. Back, and deleting the last image, both finish with RESULT_OK and the remaining
 * paths.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.wework.msg.MediaSendData;

import java.util.ArrayList;

import unnamed.BasePagerAdapter;
import unnamed.IconRes;
import unnamed.ImageItem;
import unnamed.LayoutRes4;
import unnamed.Logger7;
import unnamed.MessageImageCache;
import unnamed.MessageManager;
import unnamed.StringRes4;
import unnamed.ViewIds5;

/**
 * 打卡多图预览
 */
public class AttendanceImageLookActivity extends SuperActivity implements ViewPager.OnPageChangeListener, TopBarView.OnButtonClickListener {

    private static final String LOG_TAG_KROSS = "AttendanceImageLookActivity:kross";

    public static final String INTENT_KEY_UNABLE_DELETE = "INTENT_KEY_UNABLE_DELETE";
    public static final String INTENT_KEY_DATA_FROM = "INTENT_KEY_DATA_FROM";

    public static final int DATA_FROM_DETAIL = 2; // 从记录详情页传来数据
    public static final int DATA_FROM_ENGINE = 1; // 从打卡引擎获取数据
    public static final int DATA_FROM_PARAMS = 3; // 从Intent参数获取数据

    // 需要浏览的图片列表位置索引值
    public static final String INTENT_KEY_SELECTED_INDEX = "INTENT_KEY_SELECTED_INDEX";
    // 需要展示的图片数据，是一个数组
    public static final String INTENT_KEY_IMAGE_DATA = "INTENT_KEY_IMAGE_DATA";
    // 是否需要删除功能
    public static final String INTENT_KEY_NEED_DELETE_ACTION = "INTENT_KEY_NEED_DELETE_ACTION";

    private ViewPager mViewPager = null;
    private TopBarView mTopBarView = null;
    private TextView mPageDisplay = null;
    private BasePagerAdapter mAdapter = null;


    /**
     * Launch options that createIntent writes into extras. The defaults are the first page, no
     * delete button, paths taken from the intent, and empty arrays.
     */
    public static class ImageParams2 {
        public int selectedIndex = 0;
        public boolean needDeleteAction = false;
        public int dataFrom = DATA_FROM_PARAMS;
        public String[] imageData = {};
        public boolean[] unableDelete = {};
    }

    /**
     * Filled in onCreate. Afterwards selectedIndex follows the visible page, and unableDelete
     * shrinks in step with mImageList so that the same index refers to the same image in both.
     */
    public ImageParams2 mParams = new ImageParams2();
    /**
     * The single list behind the pager adapter and the returned paths. For engine data its indexes
     * also match the engine's media list, because loadMediaSendData adds one item per entry, in
     * order.
     */
    private ArrayList<ImageItem> mImageList = new ArrayList<>();

    /**
     * Writes each field of params under the key that onCreate reads back. For DATA_FROM_DETAIL,
     * onCreate reads INTENT_KEY_IMAGE_DATA as a serialized CheckinData byte array, which this
     * method does not write.
     */
    public static Intent createIntent(Context context, ImageParams2 params) {
        Intent intent = new Intent();
        intent.setClass(context, AttendanceImageLookActivity.class);

        intent.putExtra(INTENT_KEY_SELECTED_INDEX, params.selectedIndex);
        intent.putExtra(INTENT_KEY_NEED_DELETE_ACTION, params.needDeleteAction);
        intent.putExtra(INTENT_KEY_DATA_FROM, params.dataFrom);
        intent.putExtra(INTENT_KEY_IMAGE_DATA, params.imageData);
        intent.putExtra(INTENT_KEY_UNABLE_DELETE, params.unableDelete);
        return intent;
    }

    /**
     * 加载打卡记录对应图片信息的数据
     */
    public final void loadCheckinData(WwAttendance.CheckinData data) {
        // Clearing first means a null data leaves the pager empty rather than showing earlier
        // images.
        mImageList.clear();
        if (data == null) {
            return;
        }
        // celllist 为 null 时才取 imagelist 字段
        if (data.celllist != null) {
            for (WwAttendance.ImageCell cell : data.celllist) {
                // Each cell's imageurl bytes become a URL string, which the image cache maps to a
                // local path.
                mImageList.add(toImageItemFromBytes(cell.imageurl));
            }
        } else if (data.imagelist != null) {
            for (byte[] bytes : data.imagelist) {
                mImageList.add(toImageItemFromBytes(bytes));
            }
        }
    }

    /**
     * 加载Intent的字符串数组图片数据信息
     */
    public final void loadIntentImages() {
        mImageList.clear();
        String[] images = getIntent().getStringArrayExtra(INTENT_KEY_IMAGE_DATA);
        for (String imagePath : images) {
                mImageList.add(toImageItemFromPath(imagePath));
        }
    }

    /**
     * 加载打卡引擎中待发送的图片信息数据
     */
    public final void loadMediaSendData(ArrayList<MediaSendData> list) {
        mImageList.clear();
        for (MediaSendData data : list) {
            mImageList.add(toImageItem(data));
        }
    }

    public final ImageItem toImageItem(MediaSendData data) {
        ImageItem item = new ImageItem();
        item.path = data.getContentPath();
        item.type = 3;
        return item;
    }

    /**
     * Like toImageItem and toImageItemFromBytes, every item gets type 3, so all three sources are
     * handed to the adapter in the same form.
     */
    public final ImageItem toImageItemFromPath(String s) {
        ImageItem item = new ImageItem();
        item.path = s;
        item.type = 3;
        return item;
    }

    public final ImageItem toImageItemFromBytes(byte[] data) {
        ImageItem item = new ImageItem();
        // new String(data) decodes with the platform default charset before the cache lookup.
        item.path = MessageImageCache.getInstance().getImagePathByUrl(new String(data), false);
        item.type = 3;
        return item;
    }

    /**
     * Paths come back in current pager order, so the caller sees the list as it stands after any
     * deletions.
     */
    public final ArrayList<String> collectImagePaths() {
        ArrayList<String> list = new ArrayList<>();
        for (ImageItem item : mImageList) {
            list.add(item.path);
        }
        return list;
    }

    /**
     * Must run after setContentView. Button ids 1 (back) and 8 (delete) are the cases handled in
     * onTopBarViewButtonClicked.
     */
    public final void initUI() {
        mViewPager = findViewById(ViewIds5.view_pager);
        mTopBarView = findViewById(ViewIds5.top_bar_view);
        mTopBarView.setButton(1, IconRes.top_bar_back, 0);

        if (mParams.needDeleteAction) {
            // 右侧删除按钮
            mTopBarView.setButton(8, 0, StringRes4.delete_action);
        }
        mTopBarView.setOnButtonClickedListener(this);

        mPageDisplay = findViewById(ViewIds5.page_display);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 解析 Intent 中的参数
        mParams.selectedIndex = getIntent().getIntExtra(INTENT_KEY_SELECTED_INDEX, 0);
        // A missing extra turns delete on, unlike the ImageParams2 default of false.
        mParams.needDeleteAction = getIntent().getBooleanExtra(INTENT_KEY_NEED_DELETE_ACTION, true);
        mParams.dataFrom = getIntent().getIntExtra(INTENT_KEY_DATA_FROM, mParams.dataFrom);
        mParams.unableDelete = getIntent().getBooleanArrayExtra(INTENT_KEY_UNABLE_DELETE);

        // An unrecognized dataFrom leaves mImageList empty, so the pager shows nothing and the
        // counter reads "1/0".
        switch (mParams.dataFrom) {
            case DATA_FROM_ENGINE: {
                loadMediaSendData(AttendanceEngine.getInstance().getMediaList());
                break;
            }
            case DATA_FROM_DETAIL: {
                try {
                    // If parsing fails, the error is logged and mImageList keeps its initial empty
                    // state.
                    WwAttendance.CheckinData checkinData = WwAttendance.CheckinData.parseFrom(getIntent().getByteArrayExtra(INTENT_KEY_IMAGE_DATA));
                    loadCheckinData(checkinData);
                } catch (Exception e) {
                    Logger7.log(LOG_TAG_KROSS, "onCreate", e);
                }
                break;
            }
            case DATA_FROM_PARAMS:
                loadIntentImages();
                break;
        }

        setContentView(LayoutRes4.attendance_image_look);
        initUI();

        // The adapter is built over mImageList after loading, and the current item is set before
        // updateView so the counter matches the page shown.
        mAdapter = MessageManager.getInstance().initAlbumViewPagerAdapter(this, mImageList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(mParams.selectedIndex);
        updateView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key returns the paths, as the top-bar back button does.
            onTopBarViewButtonClicked(null, 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {}

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public void onPageSelected(int index) {
        Logger7.log(LOG_TAG_KROSS, "onPageSelected:" , index);
        // Delete and updateView both act on this index, so it must track the visible page.
        mParams.selectedIndex = index;
        updateView();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonName) {
        switch (buttonName) {
            case 1: {
                Intent intent = new Intent();
                // The result travels under the same key as the input, but as an ArrayList of
                // strings rather than a String array.
                intent.putExtra(INTENT_KEY_IMAGE_DATA, collectImagePaths());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case 8: {
                Logger7.log(LOG_TAG_KROSS, "remove index:", mParams.selectedIndex);
                StatisticsUtil.reportEvent(78502610, "modify_pic", 1);
                try {
                    if (mParams.dataFrom == DATA_FROM_ENGINE) {
                        // The engine entry is removed before the local one. This relies on both
                        // lists sharing the same order.
                        AttendanceEngine.getInstance().getMediaList().remove(mParams.selectedIndex);
                    }
                    mImageList.remove(mParams.selectedIndex);
                    // Drops the flag at selectedIndex. For example, flags [a,b,c] with index 1
                    // become [a,c]: the first copy takes a, and the second moves c to index 1. An
                    // index past the array leaves it unchanged.
                    if (mParams.selectedIndex < mParams.unableDelete.length) {
                        boolean[] flags = new boolean[mParams.unableDelete.length - 1];
                        System.arraycopy(mParams.unableDelete, 0, flags, 0, mParams.selectedIndex);
                        System.arraycopy(mParams.unableDelete, mParams.selectedIndex + 1, flags, mParams.selectedIndex, flags.length - mParams.selectedIndex);
                        mParams.unableDelete = flags;
                    }
                } catch (Exception e) {}

                // Removing the last image ends the activity with an empty path list.
                if (mImageList.size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_KEY_IMAGE_DATA, collectImagePaths());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The adapter is rebuilt over the shortened list instead of being notified of
                    // the change.
                    mAdapter = MessageManager.getInstance().initAlbumViewPagerAdapter(this, mImageList);
                    mViewPager.setAdapter(mAdapter);

                    // Steps back one page. Deleting index 2 of 4 shows index 1. Deleting index 0
                    // stays at 0, which now holds the former second image.
                    if (mParams.selectedIndex != 0) {
                        mParams.selectedIndex--;
                    }
                    mViewPager.setCurrentItem(mParams.selectedIndex, false);
                    updateView();
                }
                break;
            }
        }

    }

    public final void updateView() {
        // The counter is 1-based: index 0 of 3 images shows "1/3".
        mPageDisplay.setText((mParams.selectedIndex + 1) + "/" + mImageList.size());
        // For indexes past unableDelete, the delete button keeps whatever state it had before.
        if (mParams.selectedIndex < mParams.unableDelete.length) {
            if (mParams.unableDelete[mParams.selectedIndex]) {
                mTopBarView.setButtonEnabled(8, false);
            } else {
                mTopBarView.setButtonEnabled(8, true);
            }
        }
    }
}
