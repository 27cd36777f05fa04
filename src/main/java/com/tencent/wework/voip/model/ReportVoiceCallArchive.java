/*
 * Holds one voice call billing record that is kept through Java serialization. The request message
 * lives only as serialized protobuf nano bytes in callArchiveData, and each accessor parses those
 * bytes again. A caller uploads the recording, stores the returned id with updateFileId, then
 * reports the archive, moving status through the constants below and counting attempts with
 * markTryCount. isNeedDelete tells the caller when to drop the record. Equality rests on key
 * alone, so a collection holds one record per key.
 */
package com.tencent.wework.voip.model;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwPvmerge.ReportVoiceCallArchiveReq;

import java.io.Serializable;

import unnamed.Logger;
import unnamed.UserIdUtil;

/**
 * 语音通话账单
 * 记录需要上传的voip语音录音文件上传、填充file_id、通知上报账单接口
 */
public class ReportVoiceCallArchive implements Serializable {

    // The id computed before hashCode was added, so archives saved earlier still load.
    private static final long serialVersionUID = 9160463749176616810L;

    /**
     * The intended order is INIT, UPLOAD_DOING, UPLOAD_OK or UPLOAD_FAIL, REPORT_DOING, then OK or
     * REPORT_FAIL. setStatus accepts any int without checking this order, and within this class
     * only updateFileId sets a status itself.
     */
    public static final int STATUS_INIT = 0;                //"创建"
    public static final int STATUS_UPLOAD_DOING = 1;        //"文件上传中"
    public static final int STATUS_UPLOAD_FAIL = 2;         //"文件上传失败"
    public static final int STATUS_UPLOAD_OK = 3;           //"文件上传成功"
    public static final int STATUS_REPORT_DOING = 4;        //"账单上报中"
    public static final int STATUS_REPORT_FAIL = 5;         //"账单上报失败"
    public static final int STATUS_OK = 6;                  //"账单上报成功"

    /**
     * Once tryCount reaches this value, isNeedDelete returns true whatever the status, for example
     * after the 50th markTryCount call.
     */
    public static final int MAX_COUNT = 50;                 //"最大重试次数"

    /**
     * This is the sole identity of the record, because equals and hashCode use only this value.
     */
    public long key;

    private int status = STATUS_INIT;

    private int tryCount;

    public byte[] callArchiveData = null;

    /**
     * Decodes data.fileId with the platform default charset. Any failure, such as an absent data
     * message, yields an empty string instead of throwing.
     */
    public String getFilePath() {
        try {
            ReportVoiceCallArchiveReq archive = reportVoiceCallArchiveReq();
            return new String(archive.data.fileId);
        } catch (Throwable ignore) {
            return "";
        }
    }

    /**
     * Returns a new message on each call, so edits to it are lost unless they are serialized back
     * into callArchiveData, as updateFileId does. Null or empty bytes, or bytes that fail to
     * parse, give a default message.
     */
    public ReportVoiceCallArchiveReq reportVoiceCallArchiveReq() {
        ReportVoiceCallArchiveReq archive = new ReportVoiceCallArchiveReq();
        if (WwUtil.isEmpty(callArchiveData)) {
            return archive;
        }
        try {
            archive = ReportVoiceCallArchiveReq.parseFrom(callArchiveData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return archive;
    }

    /**
     * On any throwable, for example a null fileIdStr or a missing data message, callArchiveData is
     * left untouched and status becomes UPLOAD_FAIL.
     */
    public void updateFileId(String fileIdStr) {
        try {
            ReportVoiceCallArchiveReq archiveReq = reportVoiceCallArchiveReq();
            archiveReq.data.fileId = fileIdStr.getBytes();
            callArchiveData = MessageNano.toByteArray(archiveReq);
            setStatus(STATUS_UPLOAD_OK);                            //更新状态，已经Upload完了
        } catch (Throwable ignore) {
            setStatus(STATUS_UPLOAD_FAIL);                            //更新状态，Upload失败
        }
    }

    public boolean isLocalFileExist() {
        try {
            return FileUtil.getFileSize(getFilePath()) > 0;
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Compares the current user's vid with createVid from the freshly parsed request. A lookup or
     * parse failure is logged and counts as not mine.
     */
    public boolean isMyVoiceCall() {
        try {
            long myVid = UserIdUtil.getMyVid();
            long createVid = reportVoiceCallArchiveReq().data.createVid;
            Logger.log("ReportVoiceCallArchive", "isMyVoiceCall ", (myVid == createVid), " myVid: ", myVid, " createVid: ", createVid);
            return myVid == createVid;
        } catch (Throwable error) {
            Logger.log("ReportVoiceCallArchive", "isMyVoiceCall ", error);
            return false;
        }
    }

    // ===================== 状态控制 =====================

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isUploadDoing() {
        return getStatus() == STATUS_UPLOAD_DOING;
    }

    public boolean isReportDoing() {
        return getStatus() == STATUS_REPORT_DOING;
    }

    public boolean isUploadFail() {
        return getStatus() == STATUS_UPLOAD_FAIL;
    }

    public boolean isReportFail() {
        return getStatus() == STATUS_REPORT_FAIL;
    }

    public boolean isUploadSucc() {
        return getStatus() == STATUS_UPLOAD_OK;
    }

    public boolean isReportSucc() {
        return getStatus() == STATUS_OK;
    }

    public boolean isReportInit() {
        return getStatus() == STATUS_INIT;
    }

    /**
     * True when the report succeeded or when retries are used up, for example tryCount 50 with
     * status REPORT_FAIL.
     */
    public boolean isNeedDelete() {
        return tryCount >= MAX_COUNT || isReportSucc();
    }

    public void markTryCount() {
        this.tryCount++;
    }

    public int getTryCount() {
        return tryCount;
    }

    @Override
    public String toString() {
        // Parses callArchiveData on every call in order to print the request.
        return "ReportVoiceCallArchive{"
                + "key=" + key
                + ", status=" + status
                + ", tryCount=" + tryCount
                + ", mReportVoiceCallArchiveReq=" + reportVoiceCallArchiveReq()
                + '}';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Objects that are not archives fall back to identity comparison.
        if (other instanceof ReportVoiceCallArchive) {
            return ((ReportVoiceCallArchive) other).key == key;
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(key);
    }
}
