/*
 * Declares native document calls that all take a long first argument, named handle or scid, and
 * holds no state in Java. Queries on file type, encryption type, decryption layer count, metadata
 * blocks and the file abstract have overloads taking a file path, a byte buffer or an OFDStream,
 * and some also have a form that takes only the handle. The rest covers pages, text search,
 * attachments, metadata, document parameters, outlines, bookmarks and media resources. Apart from
 * the int queries and four boolean calls, every call returns a Result.
 */
package com.dorvador.api;

import java.io.Serializable;

public class JniDom implements Serializable  {
    public native int GetFileType(long handle, String filePath);
    public native int GetFileTypeByBuffer(long handle, byte[] buffer);
    public native int GetFileTypeByStreamReader(long handle, OFDStream ofdStream);
    /**
     * This form takes only the handle, while the ByBuffer, ByFile and ByStreamReader forms below
     * name the input themselves.
     */
    public native int GetDecryptType(long handle);
    public native int GetDecryptTypeByBuffer(long handle, byte[] buffer);
    public native int GetDecryptTypeByFile(long handle, String filePath);
    public native int GetDecryptTypeByStreamReader(long handle, OFDStream ofdStream);
    public native int GetDecryptLayerCount(long handle);
    public native int GetDecryptLayerCountByBuffer(long handle, byte[] buffer);
    public native int GetDecryptLayerCountByFile(long handle, String filePath);
    public native int GetDecryptLayerCountByStreamReader(long handle, OFDStream ofdStream);
    public native Result GetDecryptRandKey(long handle);

    /**
     * From here the argument is named scid, but it has the same long type as handle, so Java
     * cannot stop one being passed for the other.
     */
    public native int GetPageCount(long scid);

    /**
     * Yields the int page index that GetPageInfo and the other pageIndex calls expect for a given
     * int page ID.
     */
    public native int GetPageIndexByPageID(long scid, int pageID);

    public native Result CreateDocument(long scid, String customerData, String jsonParams);

    public native Result DocSplit(long scid,String newDocJson);

    public native Result GetPageInfo(long scid, int pageIndex, String para);

    public native Result GetPageObjectJson(long scid, int pageIndex, int objID);

    public native Result InsertNewPage(long scid, String jsonPara);

    public native Result InsertDocument(long scid, String jsonPara);

    public native Result RemovePages(long scid, String jsonPara);

    public native Result SearchText(long scid, String key);

    public native Result SelectText(long scid, String selectJson);

    public native Result StopSearchText(long scid);

    public native Result ExportAttachmentToFile(long scid, String filePath);

    /**
     * MovePage and SwapPage both take two int page positions, named form and to.
     */
    public native Result MovePage(long scid, int form, int to);

    public native Result SwapPage(long scid, int form, int to);

    /**
     * 获得所有附件信息
     */
    public native Result GetAttachmentInfo(long scid, String filePath);

    /**
     * 删除附件
     */
    public native Result RemoveAttachment(long scid, String filePath);

    /**
     * 添加附件
     */
    public native Result AddAttachment(long scid, String filePath);

    /**
     * 设置旋转
     */
    public native boolean SetPageRotation(long scid, String param);

    /**
     * 获得附件总数
     */
    public native int GetAttachmentCount(long scid);


    /**
     * The three GetFileMBBlockData forms differ only in where the bytes come from, and they take
     * the same metadataBlock name and nRWUnknownFile flag.
     */
    public native Result GetFileMBBlockDataByFile(long handle, String filePath, String metadataBlock, boolean nRWUnknownFile);
    public native Result GetFileMBBlockDataByBuffer(long handle, byte[] buffer, String metadataBlock, boolean nRWUnknownFile);
    public native Result GetFileMBBlockDataStreamReader(long handle, OFDStream ofdStream, String metadataBlock, boolean nRWUnknownFile);
    public native Result GetFileAbstractByFile(long handle,String filePath,boolean nRWUnknownFile);
    public native Result GetFileAbstractByBuffer(long handle,byte[] buffer,boolean nRWUnknownFile);
    public native Result GetFileAbstractByStreamReader(long handle,OFDStream ofdStream,boolean nRWUnknownFile);
    /**
     * Handle-only form of the abstract query above.
     */
    public native Result GetFileAbstract(long handle,boolean nRWUnknownFile);
    /**
     * 添加自定义元数据
     */
    public native Result AddCustomMetadata(long scid, String jsonPara);
    /**
     自定义元数据
     */
    public native Result GetCustomMetadata(long scid, String name);

    public native Result GetAllMetadata(long handle);
    public native Result GetCustomTags(long handle);
    public native Result ProcessMetadata(long handle, String metadata);
    public native Result GetStandardMetadata(long handle);
    public native Result GetPermissions(long handle);


    /**
     * GetDocParamter and GetDocExtended take the nRWUnknownFile flag, while the three boolean
     * calls around them take a key and a clearAll flag.
     */
    public native Result GetDocParamter(long handle, boolean nRWUnknownFile);
    public native boolean SetDocParamter(long handle, String parameterKey, boolean clearAll);
    public native boolean RemoveDocParamter(long handle, String parameterKey, boolean clearAll);
    public native boolean SetDocExtended(long handle, String extendedKey, boolean clearAll);
    public native Result GetDocExtended(long handle, boolean nRWUnknownFile);
    public native Result GetFontList(long handle);
    public native Result GetAVIActions(long handle, int pageIndex);
    public native Result SetMaxCacheCount(long handle, int maxCacheCount);


    public native Result GetOutline(long handle, String outlineJson);
    public native Result AddResource(long handle,String source);
    public native Result AddBookmark(long handle,String param);
    public native Result GetBookmark(long handle, String param);
    public native Result ModifyBookmark(long handle,String param);
    public native Result RemoveBookmark(long handle,String param);
    public native Result RemoveOutline(long scid, String outlineJson);
    /**
     * Media resources are addressed by a long position, and ResetMediaResource also takes a path
     * and JSON options.
     */
    public native Result GetMediaResource(long handle, long position);
    public native Result ResetMediaResource(long handle,long prsPosition,String path,String inputJson);
    /**
     * Writes its output to outputPath, with options as JSON.
     */
    public native Result RemoveLastEndorsment(long handle, String outputPath,String inputJson);



}
