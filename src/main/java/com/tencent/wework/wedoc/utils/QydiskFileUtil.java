/*
 * Sorts disk FileItem records by their numeric fileType into word, excel and collect groups. It
 * then converts one record into a Tcntdoc.QQDocItem, using the same groups to choose its url and
 * doctype.
 */
package com.tencent.wework.wedoc.utils;

import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.qydisk.proto.QyDiskProto;

import unnamed.ByteStringUtil;
import unnamed.FeatureSwitch;

public class QydiskFileUtil {

    /**
     * The word and excel checks test disjoint sets of four codes each; a null item belongs to
     * neither.
     */
    public static boolean isWordFileItem(QyDiskProto.FileItem fileItem) {
        if (fileItem == null) {
            return false;
        }
        int fileType = fileItem.fileType;
        return fileType == 10 ||
                fileType == 20 ||
                fileType == 22 ||
                fileType == 12;
    }

    public static boolean isExcelFileItem(QyDiskProto.FileItem fileItem) {
        if (fileItem == null) {
            return false;
        }
        int fileType = fileItem.fileType;
        return fileType == 11 ||
                fileType == 13 ||
                fileType == 21 ||
                fileType == 23;
    }

    /**
     * Expects a non-null item; isDocFileItem and buildDocItemFromFileItem rule out null before
     * calling it.
     */
    public static boolean isCollectFileItem(QyDiskProto.FileItem fileItem) {
        int fileType = fileItem.fileType;
        return fileType == 30 ||
                fileType == 31;
    }

    public static boolean isDocFileItem(QyDiskProto.FileItem fileItem) {
        if (fileItem == null) {
            return false;
        }
        return isWordFileItem(fileItem) || isExcelFileItem(fileItem) || isCollectFileItem(fileItem);
    }

    /**
     * Returns null for a null item. Collect items take formUrl as url and doctype 2, and excel
     * items get doctype 1. All other items, word or unknown, keep doctype 0. iscreator compares
     * the creator vid with FeatureSwitch.getCurrentVid().
     */
    public static Tcntdoc.QQDocItem buildDocItemFromFileItem(QyDiskProto.FileItem fileItem) {
        if (fileItem == null) {
            return null;
        }
        Tcntdoc.QQDocItem docItem = new Tcntdoc.QQDocItem();
        docItem.docid = fileItem.docId;
        docItem.docShareCode = ByteStringUtil.toBytes(fileItem.shareCode);
        if (isCollectFileItem(fileItem)) {
            docItem.url = ByteStringUtil.toBytes(fileItem.formUrl);
        } else {
            docItem.url = ByteStringUtil.toBytes(fileItem.docUrl);
        }
        docItem.formShareUrl = ByteStringUtil.toBytes(fileItem.formShareUrl);
        docItem.formUrl = fileItem.formUrl;
        docItem.desc = fileItem.desc;
        docItem.title = fileItem.name;
        docItem.creatorId = fileItem.createrVid;
        docItem.iscreator = docItem.creatorId == FeatureSwitch.getCurrentVid();
        docItem.doctype = 0;

        if (isCollectFileItem(fileItem)) {
            docItem.doctype = 2;
        } else if (isExcelFileItem(fileItem)) {
            docItem.doctype = 1;
        }
        return docItem;
    }
}
