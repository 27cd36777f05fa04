/*
 * Implements the mail plugin's local-service interface by forwarding each call to app-side
 * helpers, keeping no state of its own. Util handles byte encryption, and ConversationService
 * handles file-transfer downloads and keyword conversion. WwFileCrypto and FileCryptoUtil handle
 * file encryption, and FileDownloadManager handles downloads and previews. BizMailHelper handles
 * the business-mail host, proxy, certificates and attachments, and MessageManager2 sends file
 * messages.
 */
package com.tencent.wework.mail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.tencent.wework.enterprise.mail.model.BizMailHelper;
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;
import com.tencent.wework.mailplugin.api.IMailPluginLocalService;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.Util;

import java.io.File;
import java.security.cert.Certificate;

import rx.functions.Action1;

import unnamed.BizMailProxyCallback;
import unnamed.FileCryptoUtil;
import unnamed.FileDownloadHelper;
import unnamed.FileDownloadManager;
import unnamed.FileLoadCallback;
import unnamed.ImageLoadCallback;
import unnamed.KeywordConvertCallback;
import unnamed.MessageManager2;
import unnamed.SendFileMessageCallback;
import unnamed.TaskExecutor2;
import unnamed.WwFileCrypto;

/**
 * Delegates the mail plugin's local service. Only the FTN download, stop and keyword conversion
 * are posted to TaskExecutor2; every other method runs on the caller's thread.
 */
public class MailPluginLocalServiceApiImpl implements IMailPluginLocalService {
   @Override
   public byte[] DecryptData(byte[] bytes, byte[] bytes2) {
      return Util.DecryptData(bytes, bytes2);
   }

   @Override
   public byte[] EncryptData(byte[] bytes, byte[] bytes2) {
      return Util.EncryptData(bytes, bytes2);
   }

   /**
    * Returns at once; results and progress arrive only through the two callbacks.
    */
   @Override
   public void FtnDownloadFileToPath(final String fileId, final String base64Key, final String savePath, final long fileSize, final IFtnDownloadCallback downloadCallback, final IFtnProgressCallback progressCallback) {
      TaskExecutor2.execute(new Runnable() {
         @Override
         public void run() {
            // The key is decoded on the worker thread with flag 2 (Base64.NO_WRAP, standard
            // alphabet), so a malformed key throws IllegalArgumentException there and not in the
            // caller. fileSize is passed before savePath, the reverse of this method's order.
            ConversationService.getService().FtnDownloadFileToPath(fileId, "", "", false, fileSize, savePath, Base64.decode(base64Key, 2), null, null, downloadCallback, progressCallback);
         }
      });
   }

   /**
    * Queued on the same executor as downloads, so the stop takes effect only when the worker
    * reaches it.
    */
   @Override
   public void FtnStopDownloadFile(final String fileId) {
      TaskExecutor2.execute(new Runnable() {
         @Override
         public void run() {
            ConversationService.getService().FtnStopDownloadFile(fileId);
         }
      });
   }

   @Override
   public void convertChineseKeyword(final String keyword, final KeywordConvertCallback mailKeywordCallback) {
      // Only success is forwarded, on whichever thread ConversationService delivers it. With a
      // null callback, the conversion still runs and its result is discarded.
      TaskExecutor2.execute(() -> ConversationService.getService().convertChineseKeyword(keyword, result -> {
         if (mailKeywordCallback != null) {
            mailKeywordCallback.onSuccess(result);
         }
      }));
   }

   /**
    * The result string arrives through action rather than as a return value.
    */
   @Override
   public void decriptFileAndUpdateEntryAsync(String entryName, String pwd, Action1<String> action, boolean b) {
      WwFileCrypto.decryptFileAndUpdateEntryAsync(entryName, pwd, action, b);
   }

   /**
    * Path-based overload; the File overload below also takes whether to delete the source.
    */
   @Override
   public boolean decryptFile(String inputFilePath, String outputFilePath) {
      return FileCryptoUtil.decryptFile(inputFilePath, outputFilePath);
   }

   @Override
   public void downloadAndEncryptFile(String fileId, String fileName, int fileType, long fileSize, byte[] fileKey, byte[] authKey, byte[] md5, byte[] extra, String savePath, String encryptedPath, FileDownloadHelper.DownloadCallback callback) {
      FileDownloadManager.get().downloadAndEncryptFile(fileId, fileName, fileType, fileSize, fileKey, authKey, md5, extra, savePath, encryptedPath, callback);
   }

   @Override
   public boolean encryptFile(String entryName, String pwd) {
      return WwFileCrypto.encryptFile(entryName, pwd);
   }

   @Override
   public String getBizMailHost() {
      return BizMailHelper.INSTANCE.getServerAddress();
   }

   @Override
   public void getProxy(BizMailProxyCallback proxyCallback) {
      BizMailHelper.INSTANCE.getProxy(proxyCallback);
   }

   @Override
   public boolean isSelfSignedCertificate(Certificate certificate) {
      return BizMailHelper.INSTANCE.isTrustedCertificate(certificate);
   }

   /**
    * The overload is chosen at compile time by the callback type: a FileLoadCallback loads the
    * attachment as a file, while an ImageLoadCallback (below) loads it as an image.
    */
   @Override
   public void loadImageWihIMsgItem(IMsgItem attach, FileLoadCallback dischargeCallback) {
      BizMailHelper.INSTANCE.loadFile(attach, dischargeCallback);
   }

   @Override
   public boolean sendFileMessage(Context context, long conversationId, byte[] fileId, byte[] fileKey, byte[] md5, long fileSize, SendFileMessageCallback callback) {
      // The boolean is whatever MessageManager2 returns immediately; callback is passed on
      // unchanged.
      return MessageManager2.getInstance().sendFileMessage(context, conversationId, fileId, fileKey, md5, fileSize, callback);
   }

   @Override
   public void startFileDownloadPreviewActivity(Activity activity, String title, String fileName, long fileSize, long conversationId, String fileId, String url, byte[] fileKey, int fileType, int source, Intent intent) {
      // Uses the ForLocal variant of the preview launcher and passes intent through as given.
      FileDownloadManager.get().startFileDownloadPreviewActivityForLocal(activity, title, fileName, fileSize, conversationId, fileId, url, fileKey, fileType, source, intent);
   }

   @Override
   public void updateDecryptFileEntry(String fileName, String tempFileName) {
      WwFileCrypto.updateDecryptFileEntry(fileName, tempFileName);
   }

   @Override
   public boolean decryptFile(File inputFile, File outputFile, boolean deleteSourceFile) {
      return FileCryptoUtil.decryptFile(inputFile, outputFile, deleteSourceFile);
   }

   @Override
   public boolean encryptFile(File inputFile, File outputFile) {
      return FileCryptoUtil.encryptFile(inputFile, outputFile);
   }

   @Override
   public void loadImageWihIMsgItem(IMsgItem attach, ImageLoadCallback dischargeCallback) {
      BizMailHelper.INSTANCE.loadImage(attach, dischargeCallback);
   }
}
