/*
 * Renders the single row of the send-confirmation dialog for the file held by a
 * ShowSendDialogCallback: an icon with its mark, the name, and a formatted size for non-folders.
 * createViewHolder inflates the row without attaching it, and bindView fills it from callback.file
 * each time the row is bound.
 */
package com.tencent.wework.qydisk.controller;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.DialogViewHolder;
import unnamed.FileIconLoader;
import unnamed.LayoutRes3;
import unnamed.RecyclerItem;
import unnamed.ResourceIds5;

public class FileItemRenderer extends RecyclerItem {
    public final ShowSendDialogCallback callback;

    public FileItemRenderer(ShowSendDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bindView(DialogViewHolder holder) {
        FileIconLoader.loadFileIcon(this.callback.file, (PhotoImageView) holder.findView(ResourceIds5.fileIcon), (ImageView) holder.findView(ResourceIds5.fileIconMark));
        ((TextView) holder.findView(ResourceIds5.fileName)).setText(this.callback.file.getName());
        TextView fileSizeTextView = (TextView) holder.findView(ResourceIds5.fileSize);
        // Folders have no size to show, so the size view is hidden instead of being left with
        // stale or empty text.
        if (!this.callback.file.isFolder()) {
            fileSizeTextView.setText(FileUtil.formatSize(this.callback.file.totalBytes));
        } else {
            // 8 is View.GONE, so the hidden size view takes up no space in the row.
            fileSizeTextView.setVisibility(8);
        }
    }

    @Override
    public DialogViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false, so the recycler's parent attaches the row and not the inflater.
        return new DialogViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes3.sendFileItem, parent, false));
    }
}
