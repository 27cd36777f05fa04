/*
 * A base row of the message list for file messages. bindData copies the message's file fields into
 * this row, and setFileContent shows them in the embedded file view. Those fields are the shared
 * state that preview, download and the menu actions read later, so a row must be bound before any
 * of them runs. A tap on the content view previews the file, but rows with contentType 221 first
 * ask QyDiskProvider whether the user has permission. A long press runs a sensitive-word check and
 * then the file check, and builds the menu from both results. In that menu, forwarding,
 * downloading and saving to the QyDisk pass through FileCheckUtil before they act.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.common.primitives.Ints;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.FileDownloadEngine;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.ICommonLoginCallback;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.controller.MessageListWechatFileDownloadPreviewActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageBaseItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.WechatFileMessageItem;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;

import java.util.List;

import unnamed.FilePreviewReport;
import unnamed.DialogUtil;
import unnamed.FileOpener;
import unnamed.FileDownloadManager;
import unnamed.SharedItemManager;
import unnamed.ConversationColorResources;
import unnamed.ViewIds4;
import unnamed.QyDiskProvider;
import unnamed.StringUtil;
import unnamed.StringUtil2;
import unnamed.Logger5;
import unnamed.StringRes3;
import unnamed.ConfirmResultCallback;
import unnamed.CloudDiskProvider;
import unnamed.OnlinePreviewHelper;
import unnamed.DecryptPaths;
import unnamed.BaseDialogUtil;
import unnamed.FeatureFlags3;
import unnamed.FileCheckUtil;
import unnamed.TPFEvent;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.Logger6;
import unnamed.FeatureFlags4;
import unnamed.FileDownloadHelper;
import unnamed.ClipboardHelper2;

public abstract class MessageListFileBaseItemView extends MessageListCommonItemView implements View.OnLongClickListener {
  /**
   * File metadata copied from the bound message by setFileContent. Each field stays null or zero
   * until the first bind, and download, preview and the menu actions read these values instead of
   * the message.
   */
  public String fileTitle = null;
  public long fileSize = 0;
  public String fileId = null;
  /**
   * Raw bytes of the file name, taken from the FileMessage rather than from the title.
   * canPreviewInline decodes them as UTF-8 to get the extension.
   */
  public byte[] fileNameBytes = null;
  public byte[] aesKey = null;
  /**
   * Content type of the bound message. 221 is what isQyDiskFile tests for, and 34 is the value
   * reportPreview reports under its ptop keys.
   */
  public int contentType = 0;
  /**
   * Looked up lazily and cached by getFileContentItemView; null until that method is first called.
   */
  public MessageListFileView fileContentItemView = null;
  public WwRichmessage.FileMessage fileMessage;

  public MessageListFileBaseItemView(Context context) {
    super(context);
  }

  /**
   * True only when QyDiskProvider allows this message to be forwarded and the list is not in
   * select mode; it gates the save-to-QyDisk menu item.
   */
  public final boolean canForwardToCloudDisk3() {
    return QyDiskProvider.getInstance().isCanForwardToCloudDisk(getMessageItem()) && !isSelectMode();
  }

  /**
   * Decides whether the menu offers the online preview item. SaaS files are refused first, and the
   * online preview setting is never read for them. For other files, the extension of the decoded
   * file name must be supported by FileDownloadEngine; only then does the setting decide. An
   * unsupported extension logs the name and returns false.
   */
  public final boolean canPreviewInline() {
    if (FileDownloadHelper.isSaasFile(fileId)) {
      Logger6.info("MsgListFileBaseItemView", "saas文件不支持直接展示在线预览入口 ");
      return false;
    }
    if (FileDownloadEngine.isOnlinePreviewSupported(FileUtil.getFileExtension(StringUtil.bytesToUtf8(fileNameBytes)))) {
      return WwUtil.settings.isOnlinePreviewEnabled();
    }
    Logger6.info("MsgListFileBaseItemView", "该文件不支持直接展示在线预览入口 ", StringUtil.bytesToUtf8(fileNameBytes));
    return false;
  }

  /**
   * Appends menu type codes to types and returns a new array; Ints.concat copies, so the caller's
   * array is not changed. Encrypted messages get four codes and other messages get five, including
   * 111. With canDownload, 108 is appended; without it, 111 is removed again. Trace for a plain
   * message with canDownload false and types {}: {100,101,111,102,105} becomes {100,101,102,105}.
   */
  public static int[] removeNoUseTypeOnReturn(MessageItem messageItem, boolean canDownload, int[] types) {

      if (messageItem.isEncryptMessage() || messageItem.isEncryptFileMessage())
      {
          types = Ints.concat(types, new int[] { 100, 101, 102, 105 });
      }
      else
      {
          types = Ints.concat(types, new int[] { 100, 101, 111, 102, 105 });
      }

      if (canDownload)
      {
          types = Ints.concat(types, new int[] { 108 });
      }
      else
      {
          // The list round trip is needed because int[] has no remove. Integer.valueOf makes
          // remove work by value, where remove(int) would remove by index.
          List<Integer> list = WwUtil.toIntegerList(types);
          list.remove(Integer.valueOf(111));
          types = WwUtil.toIntArray(list);
      }

      return types;
  }

  /**
   * Decided by content type alone through the static helper, which dereferences the message item,
   * so a message must be bound.
   */
  @Override
  public boolean canSaveToCloudDisk() {
    return canForwardToCloudDiskItem(getMessageItem());
  }

  public void openFileByDefault() {
    openFileWithSystemApp();
  }

  /**
   * Continues the disk permission check. Error code 0 goes on to downloadFile; any other code
   * shows the download-URL failure toast. response is logged through toString on both paths.
   */
  private void onQyFtnDownUrl(int errorCode, String errorMessage, QyDiskProto.QyGetFtnDownUrlRsp response) {
    Logger5.log("MsgListFileBaseItemView", new Object[] { "getQyFtnDownUrl()", Integer.valueOf(errorCode), errorMessage, response.toString() });
    if (errorCode == 0) {
      downloadFile();
      return;
    }
    ToastUtil2.showErrorToast(WwUtil.getString(StringRes3.getDownloadUrlFailed));
  }

  /**
   * Download entry of the menu. Rows that are disk files hand off to QyDiskProvider and continue
   * in onQyFtnDownUrl. Other rows run the conversation's file check: onSpecial watches whether the
   * file has expired and then downloads or refuses, and onDismissed falls back to previewing the
   * file.
   */
  private void checkPermissionAndDownload() {
    if (isQyDiskFile()) {
      QyDiskProvider.getInstance().checkPermission(fileMessage, (code, msg, reply) -> onQyFtnDownUrl(code, msg, reply));
      return;
    }
    FileCheckUtil.checkFileArray(conversationLocalId, new ConfirmResultCallback(true, true) {
      // Runs for each value observeFileExpired emits. true shows the download-forbidden dialog on
      // the first activity; false starts the download.
      private void onConfirmResult(Boolean blocked) {
        if (blocked.booleanValue()) {
          BaseDialogUtil.showSimpleMessageDialog(SharedItemManager.getInstance().getFirstActivity(), null, WwUtil.getString(StringRes3.downloadForbiddenTip), WwUtil.getString(StringRes3.dialogOk), null);
          return;
        }
        MessageListFileBaseItemView.this.downloadFile();
      }

      @Override
      public int getTitleResId() {
        return StringRes3.downloadCheckTitle;
      }

      @Override
      public void onDismissed() {
        MessageListFileBaseItemView.this.previewFile();
      }

      @Override
      public void onSpecial() {
        MessageItem messageItem = MessageListFileBaseItemView.this.getMessageItem();
        // Nothing happens when no message is bound. subscribe() is what starts the observable;
        // doOnNext alone would never run the handler.
        if (messageItem != null)
          MessageManager.observeFileExpired(messageItem).doOnNext(blocked -> onConfirmResult(blocked)).subscribe();
      }
    }, getMessageItem());
  }

  /**
   * Does nothing in select mode, so a tap selects instead of opening. Otherwise it reports the
   * preview event and then opens the file, in that order.
   */
  public void previewFile() {
    if (isSelectMode()) {
      return;
    }
    Logger6.info("MsgListFileBaseItemView", "previewFile 96");

    reportPreview();
    openFileByDefault();
  }

  /**
   * Reports one preview event at most, chosen by the kind of message. The message is looked up
   * again by its conversation, local and remote ids. A complex message with contentType 34 sends
   * complex_ptop_filemsg_preview and returns. Any other complex message sends
   * complex_offline_filemsg_preview, and the later 34 test then fails. A non-complex message sends
   * ptop_filemsg_preview only when contentType is 34; otherwise nothing is sent. All branches
   * reuse one report object.
   */
  public void reportPreview() {
    FilePreviewReport report = new FilePreviewReport();
    report.setFileId(fileId);
    report.setFileSize(fileSize);

    MessageItem messageItem = MessageManager.getInstance().findMessageItem(conversationLocalId, messageLocalId, messageRemoteId);
    if ((messageItem != null) && (messageItem.isComplex())) {
      if (contentType == 34) {
        report.setEventKey("complex_ptop_filemsg_preview");
        report.report();
        return;
      }

      report.setEventKey("complex_offline_filemsg_preview");
      report.report();
    }

    if (contentType == 34) {
      report.setEventKey("ptop_filemsg_preview");
      report.report();
    }
  }

  /** Whether the row's file goes through the file check; the outgoing row says it does. */
  public boolean needFileCheck() {
    return false;
  }

  /** The event center's classic call; rows that register for its topics override it. */
  public void onTPFEvent(String topic, int msgCode, int arg1, int arg2, Object obj) {
  }

  /** The event center's event object; rows that register for its topics override it. */
  public void onTPFEvent(TPFEvent event) {
  }

  /**
   * The first call finds the file view and caches it, and also makes this row the click and
   * long-click listener of the content view. Because setFileContent calls this method, the first
   * bind wires those listeners.
   */
  public final MessageListFileView getFileContentItemView()
  {
    if (this.fileContentItemView == null)
    {
      this.fileContentItemView = ((MessageListFileView)findViewById(MessageListFileBaseItemView.FileViewIds.contentViewId));
      getContentView().setOnLongClickListener(this);
      getContentView().setOnClickListener(this);
    }

    return this.fileContentItemView;
  }

  @Override
  public abstract int getType();

  /**
   * The base click handling runs first. Preview then happens only for clicks on the content view,
   * and only outside select mode and while not sending. Disk rows (221) check permission first:
   * with error code 0, auth state 0 previews, 4 shows the no-permission toast, and any other state
   * opens the disk's no-auth flow. A non-zero error code shows the returned message.
   */
  @Override
  public void onClick(View view) {
    Logger6.info("MsgListFileBaseItemView", "onClick 244");
    super.onClick(view);
    if (isSelectMode()) {
      return;
    }

    if (isSending()) {
      Logger6.debug("MsgListFileBaseItemView", new Object[] { "file is sending, can not click" });
      return;
    }
    // Clicks from any other view stop here, after super has already handled them.
    if (view.getId() != MessageListBaseItemView.ResourceIds.contentViewId) {
      return;
    }
    if (contentType == 221) {
      QyDiskProvider.getInstance().checkQyFilePermissonInfoByMessageItem(getMessageItem(), new ICommonLoginCallback() {
        @Override
        public void onLogin(int errorCode, int authState, int extra, String errorMessage) {
          if (errorCode == 0) {
            if (authState == 0) {
              MessageListFileBaseItemView.this.previewFile();
              return;
            }
            if (authState == 4) {
              ToastUtil2.showToastRes(StringRes3.noPermissionTip);
              return;
            }

            QyDiskProvider.getInstance().goQyDiskFileNoAuth(MessageListFileBaseItemView.this.getActivity(), fileMessage);
            return;
          }

          ToastUtil2.showToastText(errorMessage);
        }
      });
      return;
    }
    previewFile();
  }

  /**
   * A long press on the content view opens the item menu and consumes the event; presses on other
   * views go to the base class.
   */
  @Override
  public boolean onLongClick(View view) {
    if (view.getId() == MessageListBaseItemView.ResourceIds.contentViewId) {
      showItemMenu();
      return true;
    }
    return super.onLongClick(view);
  }

  /**
   * Stores the metadata that the other methods read, then pushes the background, icon, formatted
   * size and title into the file view. message must be non-null because its fileName is read. Each
   * getFileContentItemView call after the first returns the cached view.
   */
  public void setFileContent(final int fileTypeImageId, int fileTypeBgId, final String title, final long size, long encryptSize, final String id, byte[] key, final int type, byte[] encryptKey, byte[] randomKey, byte[] sessionId, WwRichmessage.FileMessage message, int senderDevType) {
    this.fileTitle = title;
    this.fileSize = size;
    this.fileId = id;
    this.fileNameBytes = message.fileName;
    this.aesKey = key;
    this.contentType = type;
    this.fileMessage = message;
    getFileContentItemView().setFileTypeBgImage(fileTypeBgId);
    getFileContentItemView().setFileTypeImage(fileTypeImageId);
    getFileContentItemView().setFileDetail(FileUtil.formatSize(size));
    getFileContentItemView().setFileTitle(title);
  }

  @Override
  public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
    // Base state is bound first. The file fields are then copied from the same message, with the
    // message content used as the title text.
    super.bindData(conversationItem, messageItem);

    setFileContent(messageItem.getFileTypeImageId(),
                    messageItem.getFileTypeBgId(),
                    messageItem.getContent().toString(),
                    messageItem.getFileSize(), messageItem.getFileEncryptSize(),
                    messageItem.getFileId(), messageItem.getmAesKey(),
                    messageItem.getContentType(), messageItem.getFileEncryptKey(), messageItem.getFileRandomKey(), messageItem.getFileSessionId(), messageItem.getFileContent(), messageItem.getFileContent().senderDevType);

    messageItem.isFileSecret();

    // QyDisk files also get a tip line (the bottom bar) with the administrator name substituted.
    if (contentType == 221)
    {
      getBottomBar(true).setContent(ConversationColorResources.iconQyDiskTip,
                          QyDiskProvider.getInstance().ReplaceNameWithAdministrator(getContext().getString(StringRes3.qyDiskFileTip)));
    }
  }

  /**
   * Downloads the file to its download path (a SaaS message's file to the SaaS path); once it is
   * there it opens, a failure shows the download failure toast.
   */
  public void downloadFile() {
    // No download is started without a bound message; the item is also the source of the
    // encryption key, random key, session id and md5.
    final MessageItem item = getMessageItem();
    if (item == null) {
      return;
    }
    FileDownloadHelper.DownloadCallback callback = new FileDownloadHelper.DownloadCallback() {
      @Override
      public void onDownloadResult(String id, int errorCode) {
        // post moves the open or the failure toast onto this view's UI thread, where starting
        // another app and showing toasts are done.
        post(new Runnable() {
          @Override
          public void run() {
            if (errorCode == 0) {
              openFileWithSystemApp();
            } else {
              ToastUtil2.showErrorToast(WwUtil.getString(StringRes3.getDownloadUrlFailed));
            }
          }
        });
      }
    };
    // The md5 is passed as text. The SaaS branch calls a different engine method with the same
    // arguments.
    String md5 = StringUtil.bytesToUtf8(item.getMd5());
    if (getMessage() != null && getMessage().isSaasMessage()) {
      FileDownloadEngine.getInstance().downloadSaasFile(fileId, fileTitle, contentType, fileSize, aesKey,
          item.getFileEncryptKey(), item.getFileRandomKey(), item.getFileSessionId(), null, md5, callback);
    } else {
      FileDownloadEngine.getInstance().download(fileId, fileTitle, contentType, fileSize, aesKey,
          item.getFileEncryptKey(), item.getFileRandomKey(), item.getFileSessionId(), null, md5, callback);
    }
  }

  /**
   * previewFile reaches this method through openFileByDefault, which subclasses can override to
   * open the file another way.
   */
  public void openFileWithSystemApp() {
    FileOpener.open(getActivity(), getMessageItem());
  }

  /**
   * Opens a file message's downloaded file in another app; for a file not on this device yet the
   * screen tells that it is not there.
   */
  public static void handleFileAction(Activity activity, MessageItem item) {
    if (item == null) {
      return;
    }
    // The path is derived from the file id, its name and its size. The toast needs an activity, so
    // a missing file with a null activity shows nothing.
    String path = FileDownloadEngine.getDownloadFilePath(item.getFileId(),
        StringUtil.charSequenceToString(item.getContent()), item.getFileSize());
    if (FileUtil.fileExists(path)) {
      FileDownloadManager.get().previewFileWithThirdApp(path);
    } else if (activity != null) {
      android.widget.Toast.makeText(activity, WwUtil.getString(StringRes3.file_not_exist), android.widget.Toast.LENGTH_SHORT).show();
    }
  }

  /** As the image rows decide it: the file's state allows the download, or it is a SaaS message. */
  public boolean canDownload() {
    MessageItem messageItem = getMessageItem();
    // getMessage() is read only when the file state does not allow download; it must be non-null
    // then.
    return messageItem != null && (MessageItem.enableDownload(messageItem.getFileState()) || getMessage().isSaasMessage());
  }

  /**
   * Builds the long-press menu in a fixed order: preview, forward, leading items, download, middle
   * items, cloud disk save, QyDisk save, then the build-flag items, multi-select, reply, delete,
   * trailing items and debug info. A secret file keeps only preview, the flag items, multi-select,
   * reply, delete, the trailing items and debug info. bIsSensitive removes the QyDisk save but
   * turns download on even when canDownload, the cross-network limit or ptop would block it.
   */
  public final DialogUtil.ItemList buildMenu(boolean bIsSensitive, boolean isSecret) {
    DialogUtil.ItemList menu = new DialogUtil.ItemList();
    final boolean isPtopMessage = isPtopMessage();
    if (canPreviewInline()) {
      menu.addItem(ConversationColorResources.iconPreview, WwUtil.getString(StringRes3.menuPreview), () -> exportFileInfo());
    }
    if (!isSecret && canForward() && !isCrossNetworkLimited() && !isPtopMessage) {
      menu.addItem(ConversationColorResources.iconForward, WwUtil.getString(StringRes3.menuForward), new Runnable() {
        @Override
        public void run() {
          // Disk rows add extras to the forward intent. The tip key depends on whether the
          // conversation is external, and both cases get the is_wedrive flag.
          Intent forwardIntent = new Intent();
          if (MessageListFileBaseItemView.isQyDiskFileView(MessageListFileBaseItemView.this)) {
            if (getConversationItem().isExternalConversation()) {
              forwardIntent.putExtra("select_extra_key_show_tips_external_forward_to_inner_folder", true);
            } else {
              forwardIntent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
            }
            forwardIntent.putExtra("select_extra_key_is_wedrive", true);
          }
          // Forwarding passes the same file check as downloading. The intent is captured so that
          // the expiry result can forward it once the check allows it.
          FileCheckUtil.checkFileArray(conversationLocalId, new ConfirmResultCallback(true, true) {
            private void onConfirmResult(Intent intent, Boolean blocked) {
              if (blocked.booleanValue()) {
                BaseDialogUtil.showSimpleMessageDialog(SharedItemManager.getInstance().getFirstActivity(), null, WwUtil.getString(StringRes3.forwardForbiddenTip), WwUtil.getString(StringRes3.dialogOk), null);
                return;
              }
              MessageListFileBaseItemView.this.forwardWithIntent(intent);
            }

            @Override
            public void onDismissed() {
              MessageListFileBaseItemView.this.previewFile();
            }

            @Override
            public void onSpecial() {
              MessageItem messageItem = MessageListFileBaseItemView.this.getMessageItem();
              if (messageItem != null) {
                MessageManager.observeFileExpired(messageItem).doOnNext(blocked -> onConfirmResult(forwardIntent, blocked)).subscribe();
              }
            }
          }, getMessageItem());
        }
      });
    }
    if (!isSecret) {
      addLeadingMenuItems(menu);
    }
    // Example: not secret and not sensitive, canDownload true and no cross-network limit, but a
    // ptop message; then no download item is added.
    if (!isSecret && ((bIsSensitive) || ((canDownload()) && (!isCrossNetworkLimited()) && (!isPtopMessage)))) {
      menu.addItem(ConversationColorResources.iconDownload, WwUtil.getString(StringRes3.menuDownload), () -> checkPermissionAndDownload());
    }
    if (!isSecret) {
      addMiddleMenuItems(menu);
    }
    if ((!isSecret) && (canSaveToCloudDisk()) && (!isPtopMessage)) {
      menu.addItem(ConversationColorResources.iconSaveToDisk, WwUtil.getString(StringRes3.menuSaveToCloudDisk), new Runnable() {
        @Override
        public void run() {
          // The context is cast to Activity, so this row must live inside an activity.
          CloudDiskProvider.getInstance().forwardToCloudDisk((Activity) MessageListFileBaseItemView.this.getContext(), MessageListFileBaseItemView.this.getMessageItem());
        }
      });
    }
    if ((!isSecret) && (!bIsSensitive) && (canForwardToCloudDisk3()) && (!isPtopMessage)) {
      menu.addItem(ConversationColorResources.iconSaveToDisk, WwUtil.getString(StringRes3.menuSaveToQyDisk), new Runnable() {
        @Override
        public void run() {
          // External conversations only get a dialog that explains the rule. Internal ones run the
          // file check, whose onSpecial forwards the file to the disk.
          if (getConversationItem().isExternalConversation()) {
            BaseDialogUtil.showMessageDialog(getContext(), null, QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(StringRes3.externalSaveToDiskTip)), WwUtil.getString(StringRes3.dialogGotIt), null, null);
            return;
          }

          FileCheckUtil.checkFileArray(conversationLocalId, new ConfirmResultCallback(true, true) {
            @Override
            public int getTitleResId() {
              return StringRes3.saveToDiskCheckTitle;
            }

            @Override
            public void onDismissed() {
              MessageListFileBaseItemView.this.previewFile();
            }

            @Override
            public void onSpecial() {
              MessageListFileBaseItemView.forwardToCloudDiskOf(MessageListFileBaseItemView.this);
            }
          }, getMessageItem());
        }
      });
    }
    // Debug builds only: copies the saved file to the root dir path under its title and shows both
    // paths in a toast.
    if (BuildConfig.DEBUG) {
      menu.addTextItem("拷贝到sd卡", new Runnable() {
        @Override
        public void run() {
          String str = FileDownloadEngine.getFileSavePath(fileId, fileTitle, fileSize);
          Logger6.debug("MsgListFileBaseItemView", new Object[]{"拷贝到sd卡", "from", str});
          Logger6.debug("MsgListFileBaseItemView", "拷贝到sd卡", "to", DecryptPaths.Companion.getRootDirPath() + "/" + fileTitle);
          FileUtil.copyFile(str, DecryptPaths.Companion.getRootDirPath() + "/" + fileTitle);
          ToastUtil2.showToastWithDuration("从 " + str + " 复制到 " + DecryptPaths.Companion.getRootDirPath() + "/" + fileTitle, 0);
        }
      });
    }

    // Test flag only: copies the file once, then sends it to the same conversation 100 times, with
    // a debug toast at sends 0, 20, 40, 60 and 80.
    if (FeatureFlags3.testMenuEnabled) {
      menu.addTextItem("群发测试", new Runnable() {
        @Override
        public void run() {
          MessageItem item = getMessageItem();
          ConversationItem conversation = getConversationItem();
          if(item != null && conversation != null) {
            String src = FileDownloadEngine.getFilePath(item.getFileId(), StringUtil.charSequenceToString(item.getContent()));
            String dst = FileUtil.getBaseAppDir() + "temp_file_for_tester";
            FileUtil.copyFile(src, dst);
            for(int i = 0; i < 100; ++i) {
              MessageManager.getInstance().sendFileMessage(conversation.getId(), dst, false);
              if(i % 20 == 0) {
                ToastUtil2.showDebugToast("Send file：" + i);
              }
            }
          }
        }
      });
    }

    menu.addItem(ConversationColorResources.iconMultiSelect, WwUtil.getString(StringRes3.menuMultiSelect), new Runnable() {
      @Override
      public void run() {
        enterMultiSelect(true);
      }
    });
    if (canReply()) {
      menu.addItem(ConversationColorResources.iconReply, WwUtil.getString(StringRes3.menuReply), new Runnable() {
        @Override
        public void run() {
          onReplyMenuClicked();
        }
      });
    }
    if (canDelete()) {
      menu.addItem(ConversationColorResources.iconDelete, WwUtil.getString(StringRes3.menuDelete), new Runnable() {
        @Override
        public void run() {
          onDeleteMenuClicked();
        }
      });
    }
    addTrailingMenuItems(menu);
    if ((WwUtil.isDebug) || (FeatureFlags4.DebugFlag.getValue().booleanValue())) {
      menu.addTextItem(WwUtil.getString(StringRes3.menuDebugInfo), new Runnable() {
        @Override
        public void run() {
          showDebugInfo();
        }
      });
    }


    return menu;
  }

  /**
   * Null id and title are passed as empty strings. The md5 comes from the message item, which must
   * be bound.
   */
  public final void exportFileInfo() {
    OnlinePreviewHelper.openOnlinePreview(StringUtil2.emptyIfNull(fileId), StringUtil2.emptyIfNull(fileTitle), aesKey, getMessageItem().getMd5(), fileSize);
  }

  public final boolean isQyDiskFile() {
    return contentType == 221;
  }

  public static boolean isQyDiskFileView(MessageListFileBaseItemView view) {
    return view.isQyDiskFile();
  }

  /**
   * Reads the content type of the live message item, not the cached contentType field, and returns
   * false when no item is bound.
   */
  public final boolean isPtopMessage() {
    MessageBaseItem messageItem = getMessageItem();
    if (messageItem == null) {
      return false;
    }
    return messageItem.getContentType() == 34;
  }

  public static void forwardToCloudDiskOf(MessageListFileBaseItemView view) {
    view.forwardToCloudDisk3();
  }

  /**
   * The context is cast to Activity, as in the cloud disk save.
   */
  public final void forwardToCloudDisk3() {
    QyDiskProvider.getInstance().forwardToCloudDisk((Activity)getContext(), getMessageItem());
  }

  /**
   * Does nothing when the menu is disabled or no message is bound. After the base call, the
   * sensitive-word check and then the file check run in sequence. The menu is built only when the
   * second callback arrives, with secretResult 2 passed as isSecret.
   */
  @Override
  public void showItemMenu() {
    if (!isMenuEnabled()) {
        return;
    }

    if (getMessageItem() == null) {
        return;
    }

    super.showItemMenu();
    ConversationEngine.getInstance().CheckMessageMatchSensitiveWords(getMessageItem().getMessageInfo(), new ICommonBooleanCallback() {
        @Override
        public void onResult(boolean isSensitive) {
            FileCheckUtil.checkFileArray(conversationLocalId, new CommonResultCallBack() {
                @Override
                public void onResult(int secretResult) {
                    DialogUtil.ItemList menu = MessageListFileBaseItemView.this.buildMenu(isSensitive, secretResult == 2);
                    showMenuDialog(getMenuTitle(), menu);
                }
            }, getMessageItem());
        }
    });
  }

  /**
   * Decided by content type alone; msg must be non-null.
   */
  public static boolean canForwardToCloudDiskItem(MessageItem msg) {
    return CloudDiskProvider.getInstance().isCanForwardToCloudDisk(msg.getContentType());
  }

  public static DialogUtil.ItemList buildMenuFor(MessageListFileBaseItemView view, boolean bIsSensitive, boolean isSecret) {
    return view.buildMenu(bIsSensitive, isSecret);
  }

  /**
   * Null or invalid items open nothing. The file URL and auth key go both into intent extras and
   * into direct arguments of startPreview.
   */
  public static void openWechatFilePreview(Activity activity, WechatFileMessageItem item) {
    if (item != null && !MessageListBaseItemView.isInvalidFileItem(item)) {
      Intent intent = new Intent();
      intent.putExtra("extra_key_file_url", item.getFileUrl());
      intent.putExtra("extra_key_auth_key", item.getAuthKey());
      MessageListWechatFileDownloadPreviewActivity.startPreview(activity, item.getConversationId(), item.getId(),
          item.getRemoteId(), item.getSubId(), item.getFileTypeImageId(), StringUtil2.contentToString(item.getContent()),
          item.getFileSize(), item.getFileUrl(), 1, StringUtil.bytesToUtf8(item.getmAesKey()), item.getContentType(),
          item.getAuthKey(), item.getMd5(), item.isFileSecret(), intent);
    }
  }

  @Override
  public void onRecycle() {
    super.onRecycle();
    // When the row is recycled, its message is passed to the clipboard helper's update with false.
    ClipboardHelper2.getInstance().update(false, getMessageItem());
  }

  /**
   * Adds the file content layout's id to the shared ids; getFileContentItemView finds the file
   * view by this id.
   */
  public interface FileViewIds extends MessageListBaseItemView.ResourceIds {
    int contentViewId = ViewIds4.fileContentLayout;
  }
}
