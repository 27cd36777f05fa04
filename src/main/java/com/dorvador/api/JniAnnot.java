/*
 * Declares native calls for reading and changing annotations on a document's pages; each takes a
 * long handle first, and the class keeps no state of its own. Many calls come in pairs, one naming
 * an annotation by its int index on the page and one by a long ID, and GetAnnotID and
 * GetAnnotIndex turn one form into the other. Changes pass their settings as JSON strings.
 */
package com.dorvador.api;

import java.io.Serializable;

public class JniAnnot implements Serializable {


    /**
     * The returned ID is the value the ByID methods take in place of annotIndex.
     */
    public native long GetAnnotID(long handle, int pageIndex, int annotIndex);


    public native Result GetAnnot(long handle, int pageIndex, int annotIndex);

    /**
     * 获取指定页面批注数量
     */
    public native int GetAnnotCount(long handle, int pageIndex);

    /**
     * 根据指定页面和批注ID获取批注索引
     *
     */
    public native int GetAnnotIndex(long handle, int pageIndex, long annotID);

    /**
     * 获取批注
     *
     */
    public native Result GetAnnotByID(long handle, int pageIndex, long annotID);


    public native Result SetAnnot(long handle, int pageIndex, int annotIndex, String annotJson);

    /**
     * 设置批注参数
     *
     */
    public native void SetAnnotParams(long handle, int pageIndex, int annotIndex, String annotJson);

    public native Result SetAnnotByID(long handle, int pageIndex, long annotID, String annotJson);

    public native void SetAnnotParamsByID(long handle, int pageIndex, long annotID, String annotJson);

    public native void SetAnnotProperties(long handle, int pageIndex, int annotIndex, String annotJson);

    public native void SetAnnotPropertiesByID(long handle, int pageIndex, long annotID, String annotJson);

    /**
     * 设置指定页面原始批注的外观
     */
    public native void SetAnnotAppearance(long handle, int pageIndex, int annotIndex, String appearance);

    public native void SetAnnotAppearanceByID(long handle, int pageIndex, long annotID, String appearance);

    public native void TransformAnnot(long handle, int pageIndex, int annotIndex, String transformJSON);

    public native void TransformAnnotByID(long handle, int pageIndex, long annotID, String transformJSON);

    public native Result AddStampTextAnnot(long handle, String addStampTextAnnotJson);

    /**
     * 添加水印批注
     */
    public native Result  AddWatermark(long handle, String addWatermarkJson);


    /**
     * Export and import both name a file path and carry their options as JSON.
     */
    public native Result  ExportAnnotToFile(long handle, String filePath, String exportJson);

    public native Result  ImportAnnotFromFile(long handle, String filePath, String importJson);

    /**
     * Takes an int annotation type and returns a long, unlike the Result or void of the other
     * writers here.
     */
    public native long InsertAnnot(long handle, int pageIndex, int annotType,String annotJson);

    public native void RemoveAnnot(long handle, int pageIndex, int annotIndex);

    public native void RemoveAnnotByID(long handle, int pageIndex, long annotID);

    public native Result GetPurposeAnnotParams(long handle);

}
