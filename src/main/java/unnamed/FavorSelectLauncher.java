/*
 * Opens the favorites picker for a FavorSelectParams request and turns the picker's activity
 * result into a single Completion outcome. fill checks the activity, registers a
 * SelectionResultListener on the activity reference, signals onStart and launches the picker. The
 * listener, matched by request code, calls handleSelectionResult and then unregisters itself. When
 * progress is wanted, handleSelectionResult chains resolveLocalPath, an optional download and an
 * upload through the selector, each step's callback invoking the next. activeListener holds the
 * listener of the latest fill.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.pb.collectionfile.api.FilteredListFragment_SelectForResultBundle;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.menu.RequiredParameterException;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.model.MessageItem;

public class FavorSelectLauncher implements ResultFiller<FavorFileSelector.FavorSelectParams, MessageItem> {

    private final FavorFileSelector selector;
    /**
     * A listener clears this when it finishes, but only if no later fill has replaced it.
     */
    public ActivityResultListener activeListener = null;

    public FavorSelectLauncher(FavorFileSelector selector) {
        this.selector = selector;
    }

    @Override
    public void fill(FavorFileSelector.FavorSelectParams params, Completion<MessageItem> completion) {
        // Without an activity nothing can be launched, so the request fails with code 3 before any
        // listener is registered.
        if (params.activityRef.get() == null) {
            completion.onError(3, new RequiredParameterException("activityRef MUST be NonNull"));
            return;
        }
        // The listener is added before the picker starts, so the result cannot arrive unobserved;
        // onStart follows.
        activeListener = new SelectionResultListener(this, params, completion);
        params.activityRef.addListener(activeListener);
        completion.onStart();
        final FilterQuery query = new FilterQuery();
        query.query = WwUtil.getStringRes(R.string.queryHint);
        query.tag = WwUtil.getStringRes(R.string.tagHint);

        FilteredListFragment_SelectForResultBundle bundle = new FilteredListFragment_SelectForResultBundle();
        query.bundle = bundle;

        bundle.selectNeedConfirm = true;
        bundle.selectMaxSize = 29360128L;
        bundle.selectWarningOutOfSize = WwUtil.getStringRes(R.string.file_size_out_of_limit_warning);
        bundle.selectWarningOk = WwUtil.getStringRes(R.string.confirm);


        // A null filterTypes falls back to the default types; the callback runs params.onFinish
        // when the picker reports a result id.
        Intent intent = FavoriteManager.getInstance().obtainIntent_MyFavoriteActivity(
                params.activityRef.get(),
                params.filterTypes == null ? IMsgItem.DEFAULT_FILTER_TYPES : params.filterTypes,
                WwUtil.getStringRes(R.string.queryHint),
                WwUtil.getStringRes(R.string.tagHint),
                params.showTabs, params.timeFilter, params.warningText, WwUtil.getStringRes(R.string.confirm),
                params.sortType,
                0,
                false,
                0L,
                new ResultCallback6<Long>() {
                    @Override
                    public void onResult(Long id) {
                        if (params.onFinish != null) {
                            params.onFinish.run();
                        }
                    }
                });

        // The result arrives through the listener added above, matched on params.requestCode.
        params.activityRef.get().startActivityForResult(intent, params.requestCode);
    }

    private class SelectionResultListener implements ActivityResultListener {
        private final Completion<MessageItem> completion;
        private final FavorSelectLauncher launcher;
        private final FavorFileSelector.FavorSelectParams params;

        public SelectionResultListener(FavorSelectLauncher launcher, FavorFileSelector.FavorSelectParams params, Completion<MessageItem> completion) {
            this.launcher = launcher;
            this.params = params;
            this.completion = completion;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // A result for another request code is left unhandled by returning false.
            if (params.requestCode != requestCode) {
                return false;
            }
            // Any exception from handling becomes error code 1, and the finally block removes the
            // listener whatever happens, so each listener handles at most one result.
            try {
                launcher.handleSelectionResult(resultCode, params, completion);
            } catch (Exception e) {
                completion.onError(1, e);
            } finally {
                params.activityRef.removeListener(SelectionResultListener.this);
                if (launcher.activeListener == SelectionResultListener.this) {
                    launcher.activeListener = null;
                }
            }
            return true;
        }
    }

    public final void handleSelectionResult(int resultCode, FavorFileSelector.FavorSelectParams params, Completion<MessageItem> completion) {
        // Any result code other than RESULT_OK counts as a cancel.
        if (Activity.RESULT_OK != resultCode) {
            completion.onCancel();
            return;
        }
        // The picked entity is read from FavoriteManager rather than from the result intent; a
        // missing entity, a payload that is not a message, or one that is neither file nor image
        // all fail with code 4.
        CollectionEntity selectedMessageEntity = FavoriteManager.getInstance().getSelectedMessageEntity();
        if (selectedMessageEntity == null) {
            completion.onError(4, null);
            return;
        }
        final MessageItem file = MessageItem.safeCast(selectedMessageEntity.getPayload());
        if (file == null || (!file.isFileMessage() && !file.isImageMessage())) {
            completion.onError(4, null);
            return;
        }

        // Without progress the item is passed on unchanged, with no download or upload.
        if (!params.needProgress) {
            completion.onComplete(file);
            return;
        }

        final Runnable showProgressAction = () -> {
            if (params.activityRef.get() instanceof SuperActivity) {
                ((SuperActivity) params.activityRef.get()).showProgress("");
            }
        };
        // The progress indicator is posted to the UI thread after a 750 delay, and only for a
        // SuperActivity.
        if (params.activityRef.get() instanceof SuperActivity) {
            ThreadUtil.runOnUiThreadDelayed(showProgressAction, 750L);
        }
        // Every path that reaches an upload ends here through the upload callback, and a null
        // upload result becomes error 4.
        ValueCallback5<MessageItem> finishUploadAndPass = result -> completeSelection(params, showProgressAction, completion, result);
        // Prefer an already decrypted local copy; otherwise download it before uploading
        selector.resolveLocalPath(file, (code, localPath) -> processPickedItem(file, finishUploadAndPass, params, showProgressAction, completion, code, localPath));


    }

    /**
     * Hides progress through dismissProgressAndRun, then reports the uploaded item, or error 4
     * when the upload gave null.
     */
    private void completeSelection(FavorFileSelector.FavorSelectParams params, Runnable showProgressAction, Completion<MessageItem> completion, MessageItem result) {
        selector.dismissProgressAndRun(params, showProgressAction);
        if (result != null) {
            completion.onComplete(result);
        } else {
            completion.onError(4, null);
        }
    }


    /**
     * For example, an image already in the temp cache gives code 0 and its path, so it goes
     * straight to upload; a missing copy gives -1 and triggers a download first.
     */
    private void processPickedItem(MessageItem file, ValueCallback5<MessageItem> finishUploadAndPass, FavorFileSelector.FavorSelectParams params, Runnable showProgressAction, Completion<MessageItem> completion, int code, String localPath) {
        if (code == 0 && !StringUtil.isBlank(localPath)) {
            selector.startUpload(file, localPath, finishUploadAndPass);
        } else {
            selector.downloadFileAsync(file, (downloadCode, downloadedPath) -> finishUpload(file, finishUploadAndPass, params, showProgressAction, completion, downloadCode, downloadedPath));

        }
    }

    /**
     * A failed download never reaches the upload step, so progress is dismissed and error 4 is
     * reported here instead.
     */
    private void finishUpload(MessageItem file, ValueCallback5<MessageItem> finishUploadAndPass, FavorFileSelector.FavorSelectParams params, Runnable showProgressAction, Completion<MessageItem> completion, int code, String downloadedPath) {
        if (code == 0 && !StringUtil.isBlank(downloadedPath)) {
            selector.startUpload(file, downloadedPath, finishUploadAndPass);
            return;
        }
        selector.dismissProgressAndRun(params, showProgressAction);
        completion.onError(4, null);
    }


}
