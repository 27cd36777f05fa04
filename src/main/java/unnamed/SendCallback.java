/*
 * Callbacks for sending a document: before send, progress, success, and error.
 */
package unnamed;

public interface SendCallback {
  void onError(int threadId, int errorCode, String description);

  void onProgress(long totalProgress, long currentProgress);

  void onSendBefore(final DocumentItem attachInfo);

  void onSendSuccess(DocumentItem attach);
}
