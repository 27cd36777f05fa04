/*
 * Observer for document and space events: file creation and file-list changes, space info and list
 * changes, upload progress and finish with an error code and URL, document and wiki updates, and
 * new messages in a document conversation.
 */
package com.tencent.wework.foundation.observer;

public interface IQyServiceObserver {
    void OnFileCreated(String type, byte[] item);
    void OnFileListChanged(String parentFileId, String fileid);
    void OnPreCreateDocItemFetched(byte[] item);
    void OnSpaceInfoChanged(String spaceid);
    void OnSpaceListChanged();
    void OnTocImportNotify();
    void OnUpLoadFinish(String filepath, int errcode, String url, byte[] file);
    void OnUpLoadProgress(String filepath, long currentsize, long totalsize);
    void OnWeDocUpdated();
    void OnWikiListUpdated();

    void OnCooperationDocConversationNewMessageReceived(byte[] messages, String conversationId);
}
