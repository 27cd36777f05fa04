/*
 * Completes the document menu entry. When its builder finishes, it reports the document count item
 * if reporting is enabled, then opens showFileMenu with the select-file title, using the view,
 * activity and callback held by RequestStarter.
 */
package com.tencent.wework.customerservice.views;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.statistics.SS;

import unnamed.ResultCallback15;
import unnamed.StringRes8;

public class DocumentCallback extends ResultCallback15<String> {


    public final RequestStarter requestStarter;

    public DocumentCallback(RequestStarter requestStarter) {
        this.requestStarter = requestStarter;
    }

    /**
     * The String result is not read; completion alone triggers the file menu.
     */
    @Override
    public void onComplete(String result) {

        if (CustomerServiceCreateGroupSendMsgView2.isNeedReport(requestStarter.view)) {
            SS.countReport(SS.EmCountReportItem.MASS_MSG_ASSIS_ADD_CONT_DOCUMENT, 1);
        }
        CustomerServiceCreateGroupSendMsgView2.invokeShowFileMenu(requestStarter.view,requestStarter.activity,requestStarter.callback,WwUtil.getString(StringRes8.select_file_title));
    }
}
