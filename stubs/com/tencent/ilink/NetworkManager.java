// Stand-in for the maker's network/sign-in SDK (a network service, not rebuilt): nothing is
// reachable, so requests, uploads and reports are not sent and no event is delivered.
package com.tencent.ilink;

import com.tencent.ilink.network.Proto.IlinkC2CUpload;
import com.tencent.ilink.network.Proto.IlinkKvCmdStrategyInfo;
import com.tencent.ilink.network.Proto.IlinkKvLogStrategyInfo;
import com.tencent.ilink.network.Proto.IlinkKvReportInfo;
import com.tencent.ilink.network.Proto.IlinkKvTaskStrategyInfo;
import com.tencent.ilink.network.Proto.IlinkKvVersionInfo;
import com.tencent.ilink.network.Proto.IlinkRequestInfo;
import com.tencent.ilink.network.Proto.IlinkSmcBaseInfo;
import com.tencent.ilink.network.Proto.IlinkStatisticsInfo;
import com.tencent.ilink.network.Proto.IlinkUploadLog;

import java.util.concurrent.atomic.AtomicInteger;

public class NetworkManager {
    public interface Callback {
        void onKvVersionInfoUpdate(IlinkKvVersionInfo targetInfo);

        void onKvLogStrategyInfoUpdate(IlinkKvLogStrategyInfo changeInfo);

        void onKvTaskStrategyInfoUpdate(IlinkKvTaskStrategyInfo changeInfo);

        void onKvCmdStrategyInfoUpdate(IlinkKvCmdStrategyInfo changeInfo);

        void onTcpShortConnCountReport(IlinkStatisticsInfo info);

        void onUploadLogfilesResp(IlinkUploadLog resp);
    }

    private final AtomicInteger lastTaskId = new AtomicInteger();

    public void setCallback(Callback callback) {
    }

    public int genTaskId() {
        return lastTaskId.incrementAndGet();
    }

    public void sendRequestAsync(int taskId, IlinkRequestInfo request) {
    }

    public void c2CUploadAsync(int taskId, IlinkC2CUpload upload) {
    }

    public void cancelTask(int taskId) {
    }

    public void cancelAllTask() {
    }

    public void writeKvData(IlinkKvReportInfo info) {
    }

    public void setSmcBaseInfo(IlinkSmcBaseInfo info) {
    }

    public void requestUploadLog(int startTime, int endTime) {
    }

    public void onDestroy() {
    }
}
