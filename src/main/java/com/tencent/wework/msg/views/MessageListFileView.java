/*
 * A file card with three parts: an icon that the progress bar draws, a title line and a detail
 * line. Each setter stores its value in a field and then pushes it to the matching child view.
 * setupViews applies every stored value again and adds the title width listener. The title is
 * split into a head and a tail that stays visible, and it is split again when the title view's
 * width changes. Download mode switches the progress bar between its two states, and progress is
 * scaled by progressMax.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.msg.model.filecheckchanins.view.FileUploadProgressBar;

import unnamed.ColorRes2;
import unnamed.ConversationColorResources;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.StringUtil;

public class MessageListFileView extends BaseRelativeLayout
{
  /**
   * Defaults used until a setter runs; setupViews pushes them to the progress bar.
   */
  public int fileTypeImage = ConversationColorResources.iconFileDefault;
  public int fileTypeBgImage = ColorRes2.defaultFileBgColor;
  public CharSequence fileDetail;
  public CharSequence fileTitle;
  public ConfigurableTextView fileDetailView;
  public ConfigurableTextView fileTitleView;
  public FileUploadProgressBar progressBar;
  public boolean downloadMode;
  /**
   * Scale used by setDownloadMode(float): a fraction in 0..1 becomes fraction × progressMax.
   */
  public int progressMax = 100;

  public MessageListFileView(Context context) {
    this(context, (AttributeSet)null);
  }

  public MessageListFileView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public final void addTitleLayoutListener() {
    fileTitleView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width refreshes the title; height changes are ignored because the split
        // depends on the measured width.
        if (Math.abs(oldRight - oldLeft) != Math.abs(right - left))
          MessageListFileView.refreshTitleOf(MessageListFileView.this);
      }
    });
  }

  public static void refreshTitleOf(MessageListFileView view)
  {
    view.refreshTitle();
  }

  public final void refreshTitle() {
    updateTitleText();
  }

  @Override
  public View createContentView(LayoutInflater inflater) {
        // Inflates straight into this layout and returns null; initViews then finds the children
        // by id.
        inflater.inflate(ResourceIds6.messageListFileLayout, this, true);
        return null;
  }

  @Override
  public void initViews() {
    fileTitleView = ((ConfigurableTextView)findViewById(ViewIds4.fileTitleText));
    fileDetailView = ((ConfigurableTextView)findViewById(ViewIds4.fileDetailText));
    progressBar = ((FileUploadProgressBar)findViewById(ViewIds4.fileProgressBar));
  }

  public boolean isDownloadMode() {
    return downloadMode;
  }

  @Override
  public void onChildrenLayoutFinished() {
    super.onChildrenLayoutFinished();
  }

  /**
   * A progress from 0 to 1 inclusive turns download mode on and sets the bar; anything else, such
   * as -1 or NaN, turns it off. Trace: 0.25 with progressMax 100 sets progress 25.
   */
  public void setDownloadMode(float progress) {
    boolean fileDownloading;
    if (progress >= 0.0F && progress <= 1.0F)
        fileDownloading = true;
    else
        fileDownloading = false;

    setDownloadMode(fileDownloading);
    if (downloadMode)
      progressBar.setProgress((int)(progress * progressMax));
  }

  public void setDownloadMode(boolean bIsDownloading) {
    downloadMode = bIsDownloading;
    updateProgressState();
  }

  public void setFileDetail(CharSequence detailText) {
    fileDetail = detailText;
    updateDetailText();
  }

  public void setFileTitle(CharSequence titleText) {
    fileTitle = titleText;
    updateTitleText();
  }

  /**
   * Goes straight to the progress bar without a null check, so initViews must have run first.
   */
  public void setFileTypeBgImage(int bgColor) {
    fileTypeBgImage = bgColor;
    progressBar.setIconBgColor(fileTypeBgImage);
  }

  public void setFileTypeImage(int imgRes) {
    fileTypeImage = imgRes;
    updateIcon();
  }

  /** Sets the bar's progress, out of progressMax. */
  public void setProgress(int progress) {
    progressBar.setProgress(progress);
  }

  public void setProgressMax(int maxProgress) {
    progressMax = maxProgress;
  }

  @Override
  public void setupViews() {
    updateIcon();
    addTitleLayoutListener();
    updateTitleText();
    updateDetailText();
    updateProgressState();
  }

  public final void updateDetailText() {
    if (fileDetailView != null)
      fileDetailView.setText(fileDetail);
  }

  public final void updateProgressState() {
    if (downloadMode)
      progressBar.setState(1);
    else
      progressBar.setState(0);
  }

  public final void updateIcon() {
    progressBar.setIconRes(fileTypeImage);
  }

  /**
   * Splits the title so the text view can keep the tail visible within its measured width. With an
   * extension of length e and a title longer than e + 2, the tail is the last e + 2 characters; a
   * shorter title keeps the extension alone as the tail. With no extension, a title of more than
   * two characters gets its last character as the tail, so a five-character title splits into 4 +
   * 1.
   */
  public final void updateTitleText() {
    if (fileTitleView == null) {
        return;
    }
    String titleStr = StringUtil.nonNullSequence(fileTitle).toString();
    CharSequence titleTail = FileUtil.getFileExtension(titleStr);
    if (TextUtils.isEmpty(titleTail)) {
        if (StringUtil.safeLength(titleStr) > 2) {
            titleTail = titleStr.subSequence(titleStr.length() - 1, titleStr.length());
        }
    }
    else {
        if (titleStr.length() > titleTail.length() + 2) {
            titleTail = titleStr.subSequence(titleStr.length() - 2 - titleTail.length(), titleStr.length()) ;
        }
    }
    String titleHead;
    // The head is everything before the last occurrence of the tail. If the tail is not found, or
    // is empty, the head is the whole title.
    int pos = titleStr.lastIndexOf(StringUtil.nonNullSequence(titleTail).toString());
    if (pos < 0) {
        titleHead = titleStr;
    }
    else {
        titleHead = TextUtils.concat(titleStr.subSequence(0, pos)).toString();
    }
    fileTitleView.setText(titleHead, titleTail, fileTitleView.getMeasuredWidth());
  }

}
