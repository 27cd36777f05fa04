/*
 * Groups integer codes under three prefixes: document list views, document operation commands and
 * document types. Each prefix has its own numbering from 0, so the same value appears in more than
 * one group.
 */
package com.tencent.weworklocal.foundation.model.pb;

public interface TcntdocModel {
    int DocListType_All = 0;
    int DocListType_MyCreate = 1;
    int DocListType_MyView = 2;
    int DocListType_Quick_View = 3;
    int DocListType_Search = 4;
    /**
     * The command codes run from 0 to 12, and the declaration order does not follow their values.
     * The DocUserSession variants use 7, 9, 10 and 12, while 11 belongs to SaveToDisk.
     */
    int DocOperateCmd_CheckDocDel = 8;
    int DocOperateCmd_DocUserSession = 7;
    int DocOperateCmd_DocUserSession_V2 = 9;
    int DocOperateCmd_DocUserSession_V3 = 10;
    int DocOperateCmd_DocUserSession_V4 = 12;
    int DocOperateCmd_GenDownloadUrl = 1;
    int DocOperateCmd_GenShareCode = 0;
    int DocOperateCmd_GenShareUrlByShareCode = 5;
    int DocOperateCmd_GetInfoByShareCode = 4;
    int DocOperateCmd_SaveToDisk = 11;
    int DocOperateCmd_SetDocName = 3;
    int DocOperateCmd_TransferHideToNormal = 6;
    int DocOperateCmd_UpToDoc = 2;
    /**
     * The document types run from 0 to 10, with no gaps.
     */
    int DocType_CollectExCel = 2;
    int DocType_Doc = 0;
    int DocType_ExCel = 1;
    int DocType_Flow = 5;
    int DocType_Journal = 8;
    int DocType_JournalInvite = 6;
    int DocType_JournalStatistic = 7;
    int DocType_Mind = 4;
    int DocType_Ppt = 3;
    int DocType_Smartsheet = 9;
    int DocType_Wiki = 10;
    int DocUrlType_Default = 0;
}
