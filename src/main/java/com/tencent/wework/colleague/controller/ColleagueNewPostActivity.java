/*
 * Screen for composing a colleague-circle post from a title, body text, photos, optional topic
 * tags and an optional anonymous identity. bindView wires the views through the init methods, and
 * the post button stays disabled until the title has non-blank text. submitPost reads the photo
 * paths from PhotoGridAdapter and the tags from TagCheckboxView, then sends them with the title,
 * body and anonymous flag to ColleagueBbsManager.createPost. Photos reach the adapter from the
 * image picker and from the image pager's result. The topic popup is built on first open, and a
 * shared bright flag alternates the window dimming between showing and dismissing it.
 */
package com.tencent.wework.colleague.controller;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.primitives.Longs;
import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.wework.colleague.controller.postdetail.IntentParam;
import com.tencent.wework.colleague.controller.postdetail.PostDetailActivity;
import com.tencent.wework.colleague.view.TagCheckboxView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatusBarHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;
import com.tencent.weworklocal.foundation.logic.ColleagueBbsService;

import java.util.Arrays;
import java.util.List;

import unnamed.StringUtil;
import unnamed.ViewUtil;
import unnamed.PostItem;
import unnamed.AnimIds;
import unnamed.AnimUtil;
import unnamed.ColorIds;
import unnamed.DialogUtil;
import unnamed.ThreadUtil;
import unnamed.ColleagueEmptyTexts;
import unnamed.PostConverter;
import unnamed.DisplayUtil3;
import unnamed.ViewIds;
import unnamed.InputFilterBuilder;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.ColleagueEmptyIcons;
import unnamed.StyleIds;
import unnamed.MediaPathUtil;
import unnamed.Logger7;
import unnamed.ColleagueBbsManager;
import unnamed.PhotoGridAdapter;
import unnamed.LayoutIds;

/**
 * Activity that hosts the composer; it handles its own button clicks and the tag view's close
 * event.
 */
public class ColleagueNewPostActivity extends SuperActivity implements View.OnClickListener, TagCheckboxView.CloseListener {
    private static final String TAG = "ColleagueNewPostActivity";
    private View mRootView;
    private WwEmojiconEditText mTitleEditText, mContentEditText;
    private RecyclerView mPhotoGrid;
    private PhotoGridAdapter mPhotoGridAdapter;
    private View mEmojiButton, mAnonymousButton, mTopicButton, mPostButton;
    private ListView mTopicList;
    private EmptyViewStub mEmptyViewStub;
    private PhotoImageView mAnonymousAvatar;
    private TextView mAnonymousName;
    private RelativeLayout mAnonymousContainer;   // 匿名时展示自己匿名身份的容器
    /**
     * Anonymous identity passed to createPost; null until the service answers, and cleared
     * whenever anonymous mode is turned off.
     */
    public ColleagueBbsProtocol.BBSUserInfo mAnonymousUserInfo = null;      // 匿名后的账户信息
    private boolean isAnonymous = false;  // 是否匿名
    private boolean isTopicSelected = false;  // 是否有选中的话题

    private PopupWindow mPopupWindow;
    private TagCheckboxView mTagCheckboxView;
    private AnimUtil mAnimUtil;


    /**
     * START_ALPHA and END_ALPHA bound the window-dim animation in startBgAnimation, and DURATION
     * is its length in milliseconds.
     */
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1.0f;
    private static final long DURATION = 250;
    /**
     * Minimum trimmed title length that submitPost accepts, so a title of only spaces is rejected.
     */
    private static final int POST_TITLE_LENGTH_LIMIT = 1;
    private float bgAlpha = END_ALPHA;
    /**
     * False when the next background animation should dim the window and true when it should
     * brighten it; flipped after each animation ends.
     */
    private boolean bright = false; // 亮度转换标记


    /**
     * 获取匿名信息
     */
    private ColleagueBbsService.GetAnonyInfoCallback mGetAnonyInfoCallback = new ColleagueBbsService.GetAnonyInfoCallback() {

        // May be called off the UI thread, which is why the view update is posted with
        // runOnUiThread.
        @Override
        public void onResult(int errCode, ColleagueBbsProtocol.BBSUserInfo anonymousInfo) {
            // On error the failure is only logged, and the views keep whatever identity they
            // showed before.
            if (errCode == 0) {
                // Stores the identity and fills the views through refreshAnonymousInfo on the UI thread.
                mAnonymousUserInfo = anonymousInfo;
                runOnUiThread(() -> refreshAnonymousInfo());
            } else {
                Logger7.error(TAG, "GetAnonyInfoCallback error", errCode);
            }
        }
    };

    /**
     * 添加新的图片
     */
    private PhotoGridAdapter.OnAddClickListener mAddNewPhotocallback = new PhotoGridAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Caps the grid at nine photos: at the cap a dialog is shown instead of the picker,
            // otherwise the picker is limited to the remaining slots, e.g. 3 chosen photos allow
            // at most 6 more.
            int currentCount = mPhotoGridAdapter.getPhotoCount();
            // 已经选择9张了，不许出现提示框
            if (currentCount >= 9) {
                DialogUtil.show(ColleagueNewPostActivity.this, null, WwUtil.formatString(ColleagueEmptyIcons.photoLimitTip, 9),
                        WwUtil.getString(ColleagueEmptyIcons.photoLimitConfirm), null, null);
                return;
            }

            MediaPathUtil.pickImages(ColleagueNewPostActivity.this, 9 - currentCount, 1,
                    true, false, true, 0x06400000, true, true,
                    true, "", null, null, new MediaPathUtil.PickCallback() {
                        @Override
                        public void onPicked(String[] result) {
                            if (null == result || 0 == result.length) {
                                return;
                            }
                            // New picks are appended to a copy of the current paths and the whole
                            // list is rebound, so earlier photos stay in front, in order.
                            final List<String> originList = mPhotoGridAdapter.getPhotoPathsCopy();
                            originList.addAll(Arrays.asList(result));
                            ThreadUtil.runOnMainThread(() -> bindPhotos(originList));
                        }

                        private void bindPhotos(List<String> pathList) {
                            mPhotoGridAdapter.bindData(pathList);
                        }
                    });
        }
    };

    /**
     * Called by TagCheckboxView when the user closes it; dismissing the popup also runs the
     * popup's dismiss listener.
     */
    @Override
    public void onClose() {
        mPopupWindow.dismiss();
        updateTopicSelected();
    }

    /**
     * 获取当前选中的tag
     */
    public final long[] getSelectedTagIds() {
        if (mTagCheckboxView == null) {
            return null;
        }
        List<Long> tagList = mTagCheckboxView.getSelectTagIds();
        return Longs.toArray(tagList);
    }

    /**
     * True if the title or body has any text or at least one photo is attached; onBackClick uses
     * it to decide whether to ask before discarding.
     */
    public final boolean hasContent() {
        if (mTitleEditText != null && !StringUtil.isEmpty(mTitleEditText.getText())) {
            return true;
        }

        if (mContentEditText != null && !StringUtil.isEmpty(mContentEditText.getText())) {
            return true;
        }

        if (mPhotoGridAdapter != null && mPhotoGridAdapter.getPhotoCount() > 0) {
            return true;
        }
        return false;
    }


    @Override
    public void bindView() {
        // The title editor is set up before mPostButton is looked up; its text watcher only uses
        // the button once the text changes.
        initTitleEditText();
        initContentEditText();
        initPhotoGrid();
        initAnonymousViews();
        mEmojiButton = mRootView.findViewById(ViewIds.emojiButton);
        mAnonymousButton = mRootView.findViewById(ViewIds.anonymousButton);
        mTopicButton = mRootView.findViewById(ViewIds.topicButton);
        // The anonymous and topic buttons are hidden when their features are off, and the post
        // button starts disabled until the title text watcher enables it.
        if (!PostConverter.isAnonymousEnabled()) {
            mAnonymousButton.setVisibility(View.GONE);
        }
        // 如果没有开启同事圈，则不显示话题选框
        if (!ColleagueBbsManager.getInstance().isEnabled()) {
            mTopicButton.setVisibility(View.GONE);
        }
        mPostButton = mRootView.findViewById(ViewIds.postButton);
        mPostButton.setEnabled(false);
        ViewUtil.setOnClickListeners(mRootView, this,
                ViewIds.backButton,
                ViewIds.addPhotoButton,
                ViewIds.anonymousButton,
                ViewIds.topicButton,
                ViewIds.postButton);
    }

    @Override
    public void finish() {
        // Pairs with the open transition set in onCreate.
        super.finish();
        overridePendingTransition(AnimIds.stay, AnimIds.closeExit);
    }


    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorIds.topBarBackground);
    }

    @Override
    public void initData(final Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // initLayout sets the content view itself and returns null.
        mRootView = layoutInflater.inflate(LayoutIds.activityNewPost, null);
        setContentView(mRootView);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
    }

    public final void initAnonymousViews() {
        mAnonymousContainer = (RelativeLayout) findViewById(ViewIds.anonymousContainer);
        mAnonymousAvatar = (PhotoImageView) findViewById(ViewIds.anonymousAvatar);
        mAnonymousName = (TextView) findViewById(ViewIds.anonymousName);
        // Runs before the fetch, so the container starts hidden because isAnonymous is still
        // false.
        refreshAnonymousInfo();
        // 初始化匿名信息
        ColleagueBbsService.getService().getAnonyInfo(null, mGetAnonyInfoCallback);
        // 未开启匿名功能时不显示
        if (!PostConverter.isAnonymousEnabled()) {
            mAnonymousContainer.setVisibility(View.GONE);
        }
    }


    public final void initContentEditText() {
        mContentEditText = (WwEmojiconEditText) mRootView.findViewById(ViewIds.contentEditText);
        // The body is limited to 4000 characters; when the filter reports code 2 a toast with that
        // limit is shown.
        InputFilterBuilder build = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {
            @Override
            public void onFilter(int f) {
                if (f == 2) {
                    ToastUtil2.show(WwUtil.formatString(ColleagueEmptyIcons.contentTooLong, 4000), 0);
                }
            }
        });
        build.setMaxLength(4000);
        ViewUtil.addInputFilter(mContentEditText, build.build());
    }


    public final void initPhotoGrid() {
        mPhotoGrid = (RecyclerView) mRootView.findViewById(ViewIds.photoGrid);
        // Five photo columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mPhotoGrid.setLayoutManager(layoutManager);

        // 添加间距
        mPhotoGrid.addItemDecoration(new PhotoGridAdapter.GridSpacingDecoration());

        mPhotoGridAdapter = new PhotoGridAdapter(false);
        mPhotoGridAdapter.setAddClickListener(mAddNewPhotocallback);
        mPhotoGridAdapter.setPhotoClickListener(new PhotoGridAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                // Opens the image pager at the tapped photo with request code 1000;
                // onActivityResult takes the edited list back under that code.
                MessageManager.get().startCommonImagePagerActivity(ColleagueNewPostActivity.this, 1000, mPhotoGridAdapter.getPhotoPathsArray(), position, true, false, false);
            }
        });
        mPhotoGrid.setAdapter(mPhotoGridAdapter);
    }


    public final void initTitleEditText() {
        mTitleEditText = (WwEmojiconEditText) mRootView.findViewById(ViewIds.titleEditText);

        // Titles are limited to 30 characters with a too-long toast on filter code 2, and the
        // regex accepts only text without line breaks, so a title stays on one line.
        final InputFilterBuilder build = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {
            @Override
            public void onFilter(int f) {
                if (f == 2) {
                    ToastUtil2.show(WwUtil.formatString(ColleagueEmptyIcons.titleTooLong, 30), 0);
                }
            }
        });
        build.setMaxLength(30);
        build.setRegex("[^\n]*", true);
        ViewUtil.addInputFilter(mTitleEditText, build.build());

        mTitleEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter moves focus to the body instead of adding a line; when no key event is
                // passed, getKeyCode throws and the catch returns false so the default action
                // runs.
                try {
                    int keyCode = keyEvent.getKeyCode();
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        mContentEditText.requestFocus();
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });

        mTitleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The post button follows whether the title has non-blank text, for example "  "
                // keeps it disabled.
                if (null == charSequence || StringUtil.isBlank(charSequence.toString())) {
                    mPostButton.setEnabled(false);
                } else {
                    mPostButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        WwUtil.showSoftInput(mTitleEditText);
    }

    public final void submitPost() {
        // The title is checked again after trimming, because the button can be pressed whatever
        // state the length check below finds.
        String title = mTitleEditText.getText().toString().trim();
        if (title.length() < POST_TITLE_LENGTH_LIMIT) {
            return;
        }

        String content = mContentEditText.getText().toString().trim();
        // The progress dialog is dismissed in the callback for every result.
        showProgress(WwUtil.getString(ColleagueEmptyIcons.posting));
        String[] photoPaths = mPhotoGridAdapter.getPhotoPathsArray();
        long[] tagIds = getSelectedTagIds();
        // tagIds is null if the topic popup was never opened.
        ColleagueBbsManager.getInstance().createPost(title, content, mAnonymousUserInfo, photoPaths, isAnonymous, tagIds, new ColleagueBbsService.OperatePostCallback() {
            @Override
            public void onResult(int tipCmd, int errCode, ColleagueBbsProtocol.PostCompleteInfo postInfo) {
                dismissProgress();
                // On success a toast shows; with a valid post id the post is added to data source
                // 0 and its detail page opened, and the activity finishes either way.
                if (errCode == 0) {
                    ToastUtil2.showWithIcon(WwUtil.getString(ColleagueEmptyIcons.postSuccess), ColleagueEmptyTexts.iconSuccess);

                    if (postInfo != null && PostConverter.isValidPostId(postInfo.id)) {
                        ColleagueBbsManager.getInstance().getDataSource(0).add(PostItem.fromCompleteInfo(postInfo));
                        // 跳到二级页面
                        IntentParam intentParam = new IntentParam();
                        intentParam.postId = postInfo.id;
                        startActivity(PostDetailActivity.newIntent(ColleagueNewPostActivity.this, intentParam));
                    }

                    finish();
                } else if (errCode == 1000) {
                    ToastUtil2.showWithIcon(WwUtil.getString(ColleagueEmptyIcons.postRejected), ColleagueEmptyTexts.iconFailure);
                } else {
                    ToastUtil2.showWithIcon(WwUtil.getString(ColleagueEmptyIcons.postFailed), ColleagueEmptyTexts.iconFailure);
                }
            }
        });
    }


    public final void toggleAnonymous() {
        // When the feature is off, the flag is forced back to false whatever the toggle gave.
        isAnonymous = !isAnonymous;
        if (!PostConverter.isAnonymousEnabled()) {
            isAnonymous = false;
        }
        // Turning anonymous off drops the identity so createPost gets null; turning it on with no
        // identity asks the service again, and the callback refreshes the views when the answer
        // arrives.
        if (!isAnonymous) {
            mAnonymousUserInfo = null;
        } else if (mAnonymousUserInfo == null) {
            ColleagueBbsService.getService().getAnonyInfo(null, mGetAnonyInfoCallback);
        }
        updateAnonymousButton();
        refreshAnonymousInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 是否是ImagePager的响应
        if (1000 == requestCode && Activity.RESULT_OK == resultCode) {
            // 是ImagePager的响应那就替换之前选中的图片
            String[] resultUrls = null;
            // If data is null or lacks the extra, the catch leaves resultUrls null and the grid
            // keeps its photos.
            try {
                resultUrls = data.getStringArrayExtra("extra_key_image_urls");
            } catch (Exception e) {

            }
            if (resultUrls != null) {
                // The pager's list replaces the grid's paths, so photos removed there also leave
                // the post.
                mPhotoGridAdapter.setPhotoPaths(resultUrls);
            }
        }
    }

    @Override
    public void onBackClick() {
        // With unsaved text or photos, leaving only happens after the positive dialog button; any
        // other button keeps the screen open.
        if (hasContent()) {
            DialogUtil.show(ColleagueNewPostActivity.this, null, WwUtil.getString(ColleagueEmptyIcons.discardMessage),
                    WwUtil.getString(ColleagueEmptyIcons.discardConfirm), WwUtil.getString(ColleagueEmptyIcons.discardCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                ColleagueNewPostActivity.super.onBackClick();
                            }
                        }
                    });
        } else {
            super.onBackClick();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.backButton) {
            // The back button goes through onBackClick so the discard question also applies to it.
            onBackClick();
        } else if (id == ViewIds.addPhotoButton) {
            addPhoto();
        } else if (id == ViewIds.anonymousButton) {
            toggleAnonymous();
        } else if (id == ViewIds.postButton) {
            submitPost();
        } else if (id == ViewIds.topicButton) {
            onTopicButtonClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matches the transition that finish plays when leaving.
        overridePendingTransition(AnimIds.openEnter, AnimIds.stay);
        StatusBarHelper.setup(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        //关闭软键盘
        WwUtil.hideSoftInput(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        //打开软键盘
        WwUtil.showSoftInput(mTitleEditText);
        updateTopicSelected();
    }

    public final void addPhoto() {
        // The add-photo button goes through the same nine-photo check and picker as the grid's add
        // cell.
        mAddNewPhotocallback.onAddClick();
    }


    public final void onTopicButtonClick() {
        mTopicButton.setSelected(isTopicSelected);
        showTagPopup();
    }


    public final void showTagPopup() {

        // The popup, tag view and animator are created once and reused, and the tag configuration
        // is loaded only on that first open.
        if (mPopupWindow == null) {
            mTagCheckboxView = new TagCheckboxView(this);
            mTagCheckboxView.setCloseListener(this);
            mTagCheckboxView.setFocusable(true);
            mTagCheckboxView.setFocusableInTouchMode(true);

            mAnimUtil = new AnimUtil();
            // The popup spans the full width and fifteen sixteenths of the screen height, e.g.
            // 1800 pixels on a 1920-pixel screen.
            mPopupWindow = DisplayUtil3.createPopupWindow(mTagCheckboxView, this, ViewGroup.LayoutParams.MATCH_PARENT, (WwUtil.getScreenHeight() * 15 / 16), StyleIds.popupAnimation);
            // On dismiss the window is animated back, the topic button is synced with the selected
            // tags and the keyboard returns to the title.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    startBgAnimation();
                    // 关闭的时候
                    updateTopicSelected();

                    // 重新打开软键盘
                    WwUtil.showSoftInput(mTitleEditText);
                }
            });

            ColleagueBbsManager.getInstance().loadBbsConfig(mGetBBSConfigCallback);
        }

        // mAnimUtil must already exist, since startBgAnimation uses it; showing calls it here and
        // dismissing calls it in the listener, so the bright flag alternates between the two.
        startBgAnimation();

        mPopupWindow.showAtLocation(mTagCheckboxView, Gravity.BOTTOM, 0, 0);

        // 关闭键盘
        WwUtil.hideSoftInput(this);
    }

    /**
     * Listeners are reset on every call, so each run reads the current bright flag.
     */
    public final void startBgAnimation() {
        mAnimUtil.init(START_ALPHA, END_ALPHA, DURATION);
        mAnimUtil.setUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void onUpdate(float currentAlpha) {
                // While dimming, the value is mirrored as 1.7 minus the current value: a value
                // going from 0.7 to 1.0 makes the window go from 1.0 to 0.7, and while brightening
                // it is used as it comes.
                if (!bright) {
                    bgAlpha = (END_ALPHA * 1.7f - currentAlpha);
                } else {
                    bgAlpha = currentAlpha;
                }
                ViewUtil.setWindowAlpha(ColleagueNewPostActivity.this, bgAlpha);
            }
        });
        mAnimUtil.setFinishListener(new AnimUtil.FinishListener() {
            @Override
            public void onFinish(Animator animation) {
                // Flipped only when an animation finishes, so the next call runs the other way.
                bright = !bright;
            }
        });
        mAnimUtil.start();
    }


    /**
     * 获取tag列表
     */
    private ColleagueBbsManager.ConfigCallback mGetBBSConfigCallback = new ColleagueBbsManager.ConfigCallback() {
        // The tag list is set whether or not the load succeeded, using whatever tags the manager
        // holds at that moment.
        @Override
        public void onResult(boolean succ) {
            // Posted to the UI thread because it changes the tag view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<ColleagueBbsProtocol.BBSTagInfo> tagList = ColleagueBbsManager.getInstance().getTagList();
                    mTagCheckboxView.setTagList(tagList);
                }
            });
        }
    };


    public final void updateAnonymousButton() {
        mAnonymousButton.setSelected(isAnonymous);
    }


    public final void refreshAnonymousInfo() {
        // The container is shown only in anonymous mode; the avatar and name are filled only once
        // an identity is known and otherwise keep their earlier contents.
        mAnonymousContainer.setVisibility(isAnonymous ? View.VISIBLE : View.GONE);
        if (mAnonymousUserInfo != null) {
            mAnonymousAvatar.setContact(mAnonymousUserInfo.imageUrl);
            mAnonymousName.setText(mAnonymousUserInfo.name);
        }
    }

    public final void updateTopicSelected() {
        // The topic button is highlighted only when at least one tag is selected; a null result,
        // before the popup was ever opened, counts as none.
        long[] tagIds = getSelectedTagIds();
        if (tagIds == null || tagIds.length <= 0) {
            mTopicButton.setSelected(false);
            return;
        }
        mTopicButton.setSelected(true);
    }
}
