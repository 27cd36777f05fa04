/*
 * Bridges Java callers to a native app-store and hardware service held through mNativeHandle. Most
 * methods serialize a nano-protobuf request with MessageNano.toByteArray and pass it, with the
 * handle, to a private native method. Some pass the caller's callback straight through. Others
 * wrap it in an adapter that parses the returned bytes into typed messages and maps parse failures
 * to null values, empty lists or error code 1. The synchronous cache readers return a parsed
 * message, or null when no bytes come back. Instances come only from create with a nonzero handle,
 * and getService fetches the current profile's instance.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.MessageNanoPrinter;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.IBatchInstallAppsCallBack;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback2;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonCallback3;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.ICommonRawDataListCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ICommonStringLongCallback;
import com.tencent.wework.foundation.callback.ICommonThreeStringCallback;
import com.tencent.wework.foundation.callback.QueryHardwareListByAppIDCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.logic.api.IAppStoreService;
import com.tencent.wework.foundation.model.pb.HardwareMeeting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.CalInstallAppPermitRequest;
import unnamed.RecommendHardwareRequest;
import unnamed.PromotionCaseOrderDiscountRequest;
import unnamed.PromotionCaseListRequest;
import unnamed.StringUtil;
import unnamed.ProtoExtensionMessage;
import unnamed.PromotionCaseDetailRequest;
import unnamed.ThirdAppOrderPriceRequest;
import unnamed.SearchHotWordRequest;
import unnamed.CloseThirdAppOrderRequest;
import unnamed.SearchHotWordResponse;
import unnamed.DeviceInfo2;
import unnamed.RecommendInfoReport;
import unnamed.ServiceCorpInfoResponse;
import unnamed.HardwareDetailInfo;
import unnamed.ShowCaseListRequest;
import unnamed.ShowCaseListResponse;
import unnamed.HardwareModel;
import unnamed.SearchAppNewRequest;
import unnamed.StringUtil3;
import unnamed.SimpleServiceCorpRequest;
import unnamed.Logger3;
import unnamed.SearchAppResponse;
import unnamed.ProtoExtensionMessage2;
import unnamed.SearchRecommendHardwareRequest;
import unnamed.EditPaidVerifyRecordRequest;
import unnamed.SpecializedRecommendResponse;
import unnamed.VisibleRangeTextRequest;
import unnamed.AppInfoSceneRequest;
import unnamed.StandardPriceRequest;
import unnamed.PaidVerifyRecordRequest;
import unnamed.CustomizationStoryRequest;
import unnamed.GroupRecommendRequest;
import unnamed.CustomizationStoryResponse;
import unnamed.PrinterJob;
import unnamed.MarketHomePageRequest;
import unnamed.CustomizationStoryUIRequest;
import unnamed.PrinterJobList;
import unnamed.RecommendAppListData;
import unnamed.HomePageAppList;
import unnamed.CacheSyncMessage;
import unnamed.MarketRecommendRequest;
import unnamed.ThirdAppOrderExtraRequest;
import unnamed.MarketRecommendPage;
import unnamed.ThirdAppOrderRequest;
import unnamed.ServiceCorp;
import unnamed.MiracastInfoRequest;
import unnamed.PrinterSetting;
import unnamed.UserCommentsRequest;
import unnamed.PromotionCaseOrder;
import unnamed.PrinterHardwareList;
import unnamed.ExtendableProtoMessage;
import unnamed.UserCommentsResponse;
import unnamed.ServiceCorpAddRequest;
import unnamed.PrinterSettingRequest;
import unnamed.RateLimiter;
import unnamed.ProtoRequest;
import unnamed.ThirdAppOrderAddRequest;
import unnamed.PromotionCasePaidInfoRequest;
import unnamed.UserCommentSetRequest;
import unnamed.RecommendAppListRequest;
import unnamed.RecommendAppList;
import unnamed.PrinterFileUploadRequest;
import unnamed.InvoiceRequest;
import unnamed.AppInfoRequest;
import unnamed.InstallAppRequest;
import unnamed.HardwareMatchingModeRequest;
import unnamed.WifiInfoRequest;
import unnamed.RefundThirdAppOrderRequest;
import unnamed.AppInfoResponse;
import unnamed.InstallResult;
import unnamed.HardwareMatchingItem;

public class AppStoreService extends NativeHandleHolder implements IAppStoreService {
    /**
     * Receives only the error code and message from nativeOperateHardware; OperateHardware drops
     * the byte payload before this is called.
     */
    public static interface OperateHardwareCallback {
        void onResult(int errorCode, String errMsg);
    }

    /**
     * In GetHardwareList, GetMiraCastHardwareList and both branches of GetSpecificHardwareList the
     * list handed here is a fresh ArrayList, so it is never null there, though it may be empty or
     * hold only the entries parsed before a failure.
     */
    public static interface GetHardwareListCallback {
        void onResult(int errorCode, List<DeviceInfo2> hardwareList);
    }

    /**
     * cached is true when the native callback's second long argument is greater than zero.
     */
    public static interface GetHardwareModelListCallback {
        void onResult(int errorCode, boolean cached, List<HardwareModel> models);
    }

    public static interface UploadWifiInfoCallback {
        void onResult(int errorCode);
    }

    public static interface QueryHardwareMatchingModeCallback {
        void onResult(int errorCode, long mode);
    }

    /**
     * deviceInfoList is null when QueryHardwareMatchingInfo is rate limited; otherwise it is a
     * non-null list that may be partial if parsing stopped early.
     */
    public static interface QueryHardwareMatchingInfoCallback {
        void onResult(int errorCode, List<DeviceInfo2> deviceInfoList);
    }

    /**
     * islocaldata comes from the second long argument of the native callback being above zero;
     * model is null when the first blob fails to parse.
     */
    public static interface GetHardwareDetailInfoCallback {
        void onResult(int errorCode, String errMsg, boolean islocaldata, HardwareDetailInfo model);
    }

    /**
     * GetPrinterHardwareList starts from an empty PrinterHardwareList and only replaces it on a
     * successful parse, so list is not null there.
     */
    public static interface GetPrinterListCallback {
        void onResult(int errCode, PrinterHardwareList list);
    }

    /**
     * printerJob is parsed from the first blob of the native result and is null if that blob is
     * missing or malformed.
     */
    public static interface SubmitPrinterJobCallback {
        void onResult(int errCode, String errMsg, PrinterJob printerJob);
    }

    /**
     * The two objects come from separate blobs, job list first and device second, and each is null
     * independently when its own blob fails to parse.
     */
    public static interface GetPrinterJobListCallback {
        void onResult(int error, String errMsg, PrinterJobList printerJobList,
                DeviceInfo2 deviceInfo);
    }

    /**
     * local_path is true only when the native callback's second long argument equals 1; errMsg and
     * printerJob follow the same rules as SubmitPrinterJobCallback.
     */
    public static interface UploadPrinterFileCallback {
        void onResult(int errCode, boolean local_path, String errMsg, PrinterJob printerJob);
    }

    /**
     * printerSetting is null when the first blob of the native reply is missing or malformed;
     * errCode and errMsg pass through unchanged.
     */
    public static interface GetPrinterSettingCallback {
        void onResult(int errCode, String errMsg, PrinterSetting printerSetting);
    }

    private static final String TAG = "AppStoreService";

    /**
     * Public, final reference to a mutable map keyed by string; HashMap itself does no
     * synchronization, so callers sharing it across threads must lock it themselves.
     */
    public final HashMap<String, RecommendAppListData> sGroupRecommendAppListData = new HashMap<>();

    /**
     * Private so that create is the only way in; the handle must be nonzero, which Check.checkTrue
     * asserts before it is stored in the inherited mNativeHandle used by every native call.
     */
    private AppStoreService(long nativeHandle) {
        super();
        Check.checkTrue(nativeHandle != 0, "AppStoreService init");
        mNativeHandle = nativeHandle;
    }

    /**
     * Marks each non-null entry with whether it came from local cache; null entries are skipped
     * and an array WwUtil.isEmpty reports as empty returns at once.
     */
    private void adjustRspList(RecommendAppListData[] datas, boolean localData) {
        if (WwUtil.isEmpty(datas)) {
            return;
        }

        for (RecommendAppListData data : datas) {
            if (data == null) {
                continue;
            }

            data.fromCache = localData;
        }
    }

    /**
     * Factory that returns the instance typed as the interface; a zero handle fails the
     * constructor's check.
     */
    public static IAppStoreService create(long nativeHandle) {
        return new AppStoreService(nativeHandle);
    }

    /**
     * Reads the home-page cache through getService, that is the current profile's instance, not
     * necessarily this one. It starts from an empty HomePageAppList and keeps it when the cache
     * returns null or anything throws, so the result is never null.
     */
    private HomePageAppList getRecommendAppListRspCache() {
        HomePageAppList homePageAppList = new HomePageAppList();
        try {
            HomePageAppList cache = getService().GetMarketHomePageAppListCache();
            if (cache != null) {
                homePageAppList = cache;
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "getRecommendAppListRspCache", e);
        }
        return homePageAppList;
    }

    /**
     * Walks Application, current profile and its service manager, then casts the result to this
     * class; it does not cache the reference, so each call reflects the profile current at that
     * moment.
     */
    public static AppStoreService getService() {
        return (AppStoreService) Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetAppStoreService();
    }

    /**
     * Like the other request methods that take an ICommonResultDataISBsCallback, this serializes
     * the request and hands the caller's callback to native code untouched, so the caller parses
     * the returned bytes itself.
     */
    public void AddPromotionCaseOrder(PromotionCaseOrder request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeAddPromotionCaseOrder(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    public void AddServiceCorp(ServiceCorpAddRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeAddServiceCorp(mNativeHandle, MessageNano.toByteArray(request), resultDataCallback);
    }

    @Override
    public void AddThirdAppOrder(ThirdAppOrderAddRequest request,
            ICommonResultDataISBsCallback dataCallback) {
        nativeAddThirdAppOrder(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    @Override
    public void ApplyInvoice(InvoiceRequest request, ICommonResultDataISBsCallback dataCallback) {
        nativeApplyInvoice(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    @Override
    public void ApplyRefundThirdAppOrder(RefundThirdAppOrderRequest request,
            ICommonResultDataISBsCallback dataCallback) {
        nativeApplyRefundThirdAppOrder(mNativeHandle, MessageNano.toByteArray(request),
                dataCallback);
    }

    public void CalInstallAppPermit(CalInstallAppPermitRequest request,
            ICommonResultDataISBsCallback dataCallback) {
        nativeCalInstallAppPermit(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    public void CalPromotionCaseOrderDiscount(PromotionCaseOrderDiscountRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeCalPromotionCaseOrderDiscount(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    public void CalPromotionCaseOrderPrice(ProtoExtensionMessage extensionMsg,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeCalPromotionCaseOrderPrice(mNativeHandle, MessageNano.toByteArray(extensionMsg),
                resultDataCallback);
    }

    @Override
    public void CalThirdAppOrderPrice(ThirdAppOrderPriceRequest request,
            ICommonResultDataISBsCallback dataCallback) {
        nativeCalThirdAppOrderPrice(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    /**
     * Unlike the protobuf-based calls, the two identifiers go to native code as plain strings with
     * no serialization.
     */
    @Override
    public void CheckHardwareSignature(String hardwareId, String signature,
            ICommonThreeStringCallback callback) {
        nativeCheckHardwareSignature(mNativeHandle, hardwareId, signature, callback);
    }

    @Override
    public void CloseThirdAppOrder(CloseThirdAppOrderRequest request,
            ICommonResultDataISBsCallback dataCallback) {
        nativeCloseThirdAppOrder(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    /**
     * Adapts the native multi-blob callback to a code-only one: errMsg and the blobs are dropped,
     * and a null callback is tolerated.
     */
    public void DeletePrinterJob(PrinterJob printerJob, ICommonResultCallback callback) {
        nativeDeletePrinterJob(mNativeHandle, MessageNano.toByteArray(printerJob),
                new ICommonCallback3() {
                    public void call(int errorCode, long errorCode2, long fromCache,
                            String errMsg, byte[][] data) {
                        if (null != callback) {
                            callback.onResult(errorCode);
                        }
                    }
                });
    }

    /**
     * The log line records the serial number and vid only; sid reaches native code but is not
     * logged.
     */
    public void DeviceLogin(String deviceSn, long deviceVid, long deviceSid,
            ICommonCallback callback) {
        Logger3.debug(TAG, "DeviceLogin sn：", deviceSn, " deviceVid: ", deviceVid);
        nativeDeviceLogin(mNativeHandle, deviceSn, deviceVid, deviceSid, callback);
    }

    @Override
    public void EditAppPaidVerifyRecord(EditPaidVerifyRecordRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeEditAppPaidVerifyRecord(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    /**
     * Reports only the error code and message; any result blobs from native code are discarded,
     * and a null callback is tolerated.
     */
    public void ExecutePrinterJobList(String deviceCode, PrinterJobList printerJobList,
            ICommonStringCallback callback) {
        nativeExecutePrinterJobList(mNativeHandle, deviceCode,
                MessageNano.toByteArray(printerJobList), new ICommonCallback3() {
                    public void call(int errorCode, long cacheType, long errorCode2,
                            String errMsg, byte[][] data) {
                        if (null != callback) {
                            callback.onResult(errorCode, errMsg);
                        }
                    }
                });
    }

    public void FetchDeviceName(ICommonCallback callback) {
        nativeFetchDeviceName(mNativeHandle, callback);
    }

    public void FetchMiraCastDeviceInstalled(ICommonBooleanCallback2 callback) {
        nativeFetchMiraCastDeviceInstalled(mNativeHandle, callback);
    }

    public void FetchSpecializedRecommendAppList(
            ProtoExtensionMessage2 extensionMsg,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeFetchSpecializedRecommendAppList(mNativeHandle, MessageNano.toByteArray(extensionMsg),
                resultDataCallback);
    }

    /**
     * Looks up one app by id and flattens the parsed AppInfoResponse into separate fields, copying
     * the tags array into a new mutable ArrayList.
     */
    @Override
    public void GetAppInfo(String appId, GetAppInfoCallBack callback) {
        Logger3.info(TAG, "GetAppInfo appId=", appId);
        nativeGetAppInfo(mNativeHandle, appId, new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                // Any nonzero cacheType counts as local data, for example 2 as well as 1.
                boolean isLocalData = cacheType != 0;
                Logger3.info(TAG, "GetAppInfo callback errorcode=", errorCode, " isLocalData=",
                        isLocalData);
                try {
                    AppInfoResponse rsp = AppInfoResponse.parseFrom(data);

                    callback.callback(errorCode, isLocalData, rsp.id, rsp.name,
                            new ArrayList<>(Arrays.asList(rsp.tags)), rsp.iconUrl,
                            rsp.description);
                    // An adapter implementation receives a second call with the whole parsed
                    // response, after the flattened call has already returned.
                    if (callback instanceof GetAppInfoCallBackAdapt) {
                        ((GetAppInfoCallBackAdapt) callback).callback(errorCode, isLocalData, rsp);
                    }
                    Logger3.info(TAG, "GetAppInfo callback done");
                } catch (Exception e) {
                    callback.callback(1, isLocalData, null, null, null,
                            null, null);
                    Logger3.info(TAG, "GetAppInfo callback err:", e);
                }
            }
        });
    }

    @Override
    public void GetAppPaidVerifyRecord(PaidVerifyRecordRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetAppPaidVerifyRecord(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    /**
     * cacheOnly is passed in the native onlyInstalled position. On a parse failure the callback
     * still gets a non-null, empty RecommendAppList with code 1, unlike the null used by
     * GetAppInfo.
     */
    @Override
    public void GetAppsByCategoryId(int categoryId, String corpId, boolean cacheOnly,
            GetAppsCallBack2 callback) {
        Logger3.info(TAG, "GetAppsByCategoryId categoryId=", categoryId, " serviceCorpId=", corpId,
                " onlyInstalled=", cacheOnly);
        nativeGetAppsByCategoryId(mNativeHandle, categoryId, corpId, cacheOnly, new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                boolean isLocalData = cacheType != 0;
                Logger3.info(TAG, "GetAppsByCategoryId callback errorcode=", errorCode,
                        " isLocalData=", isLocalData);
                try {
                    RecommendAppList rsp = RecommendAppList.parseFrom(data);
                    callback.callback(errorCode, isLocalData, rsp);
                    Logger3.info(TAG, "GetAppsByCategoryId callback done");
                } catch (Exception e) {
                    RecommendAppList rsp = new RecommendAppList();
                    callback.callback(1, isLocalData, rsp);
                    Logger3.info(TAG, "GetAppsByCategoryId callback err:", e);
                }
            }
        });
    }

    public String GetCacheDeviceName() {
        return nativeGetCacheDeviceName(mNativeHandle);
    }

    public void GetCheckinBLEDevice(ICommonResultDataCallback callback) {
        nativeGetCheckinBLEDevice(mNativeHandle, callback);
    }

    public void GetCloudPrinterInfo(ICommonResultDataISBsCallback callback) {
        nativeGetCloudPrinterInfo(mNativeHandle, callback);
    }

    public void GetGroupRecommendAppListData(GroupRecommendRequest req,
            ICommonResultDataISBsCallback callback) {
        nativeGetGroupRecommendAppListData(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Synchronous cache lookup: null bytes from native code or an
     * InvalidProtocolBufferNanoException both yield null, the latter after printing its stack
     * trace.
     */
    @Override
    public DeviceInfo2 GetHardwareByIdFromCache(long hardwareId) {
        byte[] data = nativeGetHardwareByIdFromCache(mNativeHandle, hardwareId);
        if (data == null) {
            return null;
        }

        try {
            return DeviceInfo2.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The detail blob is read from data[0]; a missing array, missing entry or bad bytes are
     * swallowed and leave model null, but the callback still runs whenever it is non-null.
     */
    @Override
    public void GetHardwareDetailInfo(int hardwareType, DeviceInfo2 hardwareInfo, String extra,
            GetHardwareDetailInfoCallback callback) {
        nativeGetHardwareDetailInfo(mNativeHandle, hardwareType, MessageNano.toByteArray(hardwareInfo),
                extra, (errorCode, cache, errorCode2, errMsg, data) -> {
                    if (null == callback) {
                        return;
                    }
                    HardwareDetailInfo model = null;
                    try {
                        model = HardwareDetailInfo.parseFrom(data[0]);
                        // Fills a zero hardware id from the request, for example a request for id
                        // 42 whose reply device has id 0 is returned with id 42; a nonzero id in
                        // the reply is kept.
                        if (model != null && model.device != null && model.device.hardwareId == 0) {
                            model.device.hardwareId = hardwareInfo.hardwareId;
                        }
                    } catch (Throwable e) {
                    }
                    // Here the second long of the native callback is read as the cache flag, so
                    // any positive value means local data.
                    callback.onResult(errorCode, errMsg, cache > 0 ? true : false, model);
                });
    }

    /**
     * Parses each native blob into a DeviceInfo2 in order. Errors are swallowed, so the callback
     * always gets a list when it is non-null.
     */
    @Override
    public void GetHardwareList(HardwareModel request, GetHardwareListCallback callback) {
        nativeGetHardwareList(mNativeHandle, MessageNano.toByteArray(request),
                (errorCode, errorCode2, cache, errMsg, data) -> {
                    if (null == callback) {
                        return;
                    }
                    List<DeviceInfo2> hardWares = new ArrayList<>();
                    try {
                        // One try wraps the whole loop, so a bad entry stops parsing: with three
                        // blobs and a corrupt second one the list holds only the first. A null
                        // data array throws at the loop and leaves the list empty.
                        for (byte[] one : data) {
                            DeviceInfo2 device = DeviceInfo2.parseFrom(one);
                            hardWares.add(device);
                        }

                    } catch (Throwable e) {
                    }
                    callback.onResult(errorCode, hardWares);
                });
    }

    /**
     * queryFlag is passed to native code after the callback argument; parsing and partial-list
     * behaviour match GetHardwareList.
     */
    @Override
    public void GetHardwareModelList(GetHardwareModelListCallback callback, boolean queryFlag) {
        nativeGetHardwareModelList(mNativeHandle, (errorCode, cache, errorCode2, errMsg, data) -> {
            if (null == callback) {
                return;
            }
            List<HardwareModel> hardWares = new ArrayList<>();
            try {
                for (byte[] one : data) {
                    HardwareModel model = HardwareModel.parseFrom(one);
                    hardWares.add(model);
                }
            } catch (Throwable e) {
            }
            callback.onResult(errorCode, cache > 0 ? true : false, hardWares);
        }, queryFlag);
    }

    /**
     * Delivers the cached home page synchronously first with code 0 and isLocalData true, then
     * requests a fresh list and calls the same callback a second time with isLocalData false.
     */
    @Override
    public void GetHomePageApps(GetAppsCallBack getAppsCallBack) {
        Logger3.info(TAG, "GetHomePageApps");
        getAppsCallBack.callback(0, true, getRecommendAppListRspCache());
        GetMarketHomePageAppList(new MarketHomePageRequest(),
                new ICommonResultDataISBsCallback() {
                    public void onResult(int errorCode, String errMsg, byte[] b) {
                        Logger3.info(TAG, "GetHomePageApps callback errorcode=", errorCode,
                                " errorMsg=", errMsg);
                        // The native payload b is not parsed here; the second delivery re-reads
                        // the cache, so it shows whatever the cache holds when the result arrives,
                        // paired with the request's error code.
                        getAppsCallBack.callback(errorCode, false, getRecommendAppListRspCache());
                    }
                });
    }

    /**
     * Same native call and callback handling as GetUserComments, except the id goes into
     * industryAppId instead of appId.
     */
    public void GetIndustryUserComments(String appId, int offset, int limit,
            GetUserCommentsCallBack callback) {
        Logger3.info(TAG, "GetIndustryUserComments appId=", appId, " offset, limit=", offset, limit);
        UserCommentsRequest req = new UserCommentsRequest();
        req.industryAppId = appId;
        req.offset = offset;
        req.limit = limit;
        nativeGetUserComments(mNativeHandle, MessageNano.toByteArray(req), new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                boolean isLocalData = cacheType != 0;
                Logger3.info(TAG, "GetUserComments callback errorcode=", errorCode,
                        " isLocalData=", isLocalData);
                try {
                    UserCommentsResponse rsp = UserCommentsResponse.parseFrom(data);
                    callback.callback(errorCode, isLocalData, rsp.comments);
                    Logger3.info(TAG, "GetUserComments callback done");
                } catch (Exception e) {
                    callback.callback(1, isLocalData, null);
                    Logger3.info(TAG, "GetUserComments callback err:", e);
                }
            }
        });
    }

    /**
     * GetHomePageApps relies on this call's completion to know when to re-read the home-page
     * cache.
     */
    public void GetMarketHomePageAppList(MarketHomePageRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetMarketHomePageAppList(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    /**
     * Any throwable while parsing, including from null or malformed bytes, is turned into a null
     * return; getRecommendAppListRspCache then substitutes an empty list.
     */
    public HomePageAppList GetMarketHomePageAppListCache() {
        byte[] data = nativeGetMarketHomePageAppListCache(mNativeHandle);
        try {
            return HomePageAppList.parseFrom(data);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The cache flag goes to native code; the reply is parsed the same way as GetHardwareList,
     * stopping at the first bad blob.
     */
    public void GetMiraCastHardwareList(boolean cache, GetHardwareListCallback callback) {
        nativeGetMiraCastHardwareList(mNativeHandle, cache,
                (errorCode, errorCode2, cacheType, errMsg, data) -> {
                    if (null == callback) {
                        return;
                    }
                    List<DeviceInfo2> hardWares = new ArrayList<>();
                    try {
                        for (byte[] one : data) {
                            DeviceInfo2 device = DeviceInfo2.parseFrom(one);
                            hardWares.add(device);
                        }

                    } catch (Throwable e) {
                    }
                    callback.onResult(errorCode, hardWares);
                });
    }

    public void GetMiracastInfo(MiracastInfoRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetMiracastInfo(mNativeHandle, MessageNano.toByteArray(request), resultDataCallback);
    }

    /**
     * Logs every result at error level before the null-callback check, so results are logged even
     * with no listener.
     */
    public void GetPrinterHardwareList(ExtendableProtoMessage extend,
            GetPrinterListCallback callback) {
        nativeGetPrinterHardwareList(mNativeHandle, MessageNano.toByteArray(extend),
                new ICommonResultDataISBsCallback() {
                    public void onResult(int errorCode, String errMsg, byte[] b) {
                        Logger3.error(TAG, "GetPrinterHardwareList onResult", errorCode, errMsg);
                        if (null == callback) {
                            return;
                        }
                        PrinterHardwareList list = new PrinterHardwareList();
                        try {
                            list = PrinterHardwareList.parseFrom(b);
                        } catch (Throwable t) {
                        }
                        callback.onResult(errorCode, list);
                    }
                });
    }

    /**
     * data[0] holds the job list and data[1] the device; each parse has its own try, so a reply
     * with only one blob still returns the job list, while the device read throws out of bounds
     * and ends up null.
     */
    public void GetPrinterJobListByCode(String jobCode, GetPrinterJobListCallback callback) {
        nativeGetPrinterJobListByCode(mNativeHandle, jobCode, new ICommonCallback3() {
            public void call(int errorCode, long errorCode2, long cacheType, String errMsg, byte[][] data) {
                if (null == callback) {
                    return;
                }

                PrinterJobList rsp = null;
                try {
                    rsp = PrinterJobList.parseFrom(data[0]);
                } catch (Throwable e) {
                }
                DeviceInfo2 rsp1 = null;
                try {
                    rsp1 = DeviceInfo2.parseFrom(data[1]);
                } catch (Throwable e) {
                }

                callback.onResult(errorCode, errMsg, rsp, rsp1);
            }
        });
    }

    /**
     * Identical result handling to GetPrinterJobListByCode; only the lookup key differs, here an
     * array of job ids passed as is.
     */
    public void GetPrinterJobListByJobId(String[] jobIds, GetPrinterJobListCallback callback) {
        nativeGetPrinterJobListByJobId(mNativeHandle, jobIds, new ICommonCallback3() {
            public void call(int errorCode, long errorCode2, long cacheType, String errMsg, byte[][] data) {
                if (null == callback) {
                    return;
                }

                PrinterJobList rsp = null;
                try {
                    rsp = PrinterJobList.parseFrom(data[0]);
                } catch (Throwable e) {
                }
                DeviceInfo2 rsp1 = null;
                try {
                    rsp1 = DeviceInfo2.parseFrom(data[1]);
                } catch (Throwable e) {
                }

                callback.onResult(errorCode, errMsg, rsp, rsp1);
            }
        });
    }

    /**
     * Only the first blob is read; errCode and errMsg pass through even when parsing fails and the
     * setting is null.
     */
    public void GetPrinterSetting(PrinterSettingRequest req, GetPrinterSettingCallback callback) {
        nativeGetPrinterSetting(mNativeHandle, MessageNano.toByteArray(req),
                new ICommonCallback3() {
                    public void call(int errorCode, long errorCode2, long cacheType,
                            String errMsg, byte[][] data) {
                        if (null == callback) {
                            return;
                        }

                        PrinterSetting rsp = null;
                        try {
                            rsp = PrinterSetting.parseFrom(data[0]);
                        } catch (Throwable e) {
                        }
                        callback.onResult(errorCode, errMsg, rsp);
                    }
                });
    }

    public void GetPromotionCaseDetail(PromotionCaseDetailRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetPromotionCaseDetail(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    public void GetPromotionCaseList(PromotionCaseListRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetPromotionCaseList(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    public void GetPromotionCasePaidInfo(PromotionCasePaidInfoRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetPromotionCasePaidInfo(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    /**
     * Null data skips parsing and a parse exception prints its stack trace; in both cases the
     * callback, if non-null, gets a null message with the original code and message.
     */
    public void GetRecommendAppList(RecommendAppListRequest req,
            ICommonPbParsedDataCallback<RecommendAppList> callback) {
        nativeGetRecommendAppList(mNativeHandle, MessageNano.toByteArray(req),
                (errorCode, errMsg, data) -> {
                    RecommendAppList rsp = null;
                    try {
                        if (null != data)
                            rsp = RecommendAppList.parseFrom(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != callback)
                        callback.onResult(errorCode, errMsg, rsp);
                });
    }

    public void GetRecommendHardwareList(RecommendHardwareRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetRecommendHardwareList(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    /**
     * Copies the corps array into a new mutable list and passes info alongside; failure reports
     * code 1 with both values null.
     */
    @Override
    public void GetServiceCorpInfo(String serviceCorpId, GetServerCorpInfoCallBack callback) {
        Logger3.info(TAG, "GetServiceCorpInfo serviceCorpId=", serviceCorpId);
        nativeGetServiceCorpInfo(mNativeHandle, serviceCorpId, new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                boolean isLocalData = cacheType != 0;
                Logger3.info(TAG, "GetServiceCorpInfo callback errorcode=", errorCode,
                        " isLocalData=", isLocalData);
                try {
                    ServiceCorpInfoResponse rsp = ServiceCorpInfoResponse.parseFrom(data);
                    callback.callback(errorCode, isLocalData, new ArrayList<>(Arrays.asList(rsp.corps)), rsp.info);
                    Logger3.info(TAG, "GetServiceCorpInfo callback done");
                } catch (Exception e) {
                    callback.callback(1, isLocalData, null, null);
                    Logger3.info(TAG, "GetServiceCorpInfo callback err:", e);
                }
            }
        });
    }

    public void GetSimpleServiceCorpInfo(SimpleServiceCorpRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeGetSimpleServiceCorpInfo(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    /**
     * Synchronous read of the specialized recommendation data; any throwable during parsing,
     * including from null bytes, gives null.
     */
    public SpecializedRecommendResponse GetSpecializedRecommendAppList() {
        byte[] data = nativeGetSpecializedRecommendAppList(mNativeHandle);
        SpecializedRecommendResponse ret = null;
        try {
            ret = SpecializedRecommendResponse.parseFrom(data);
        } catch (Throwable e) {
            ret = null;
        }
        return ret;
    }

    /**
     * Typed wrapper over the raw GetSpecificHardwareList overload that first checks
     * manage-hardware permission.
     */
    public void GetSpecificHardwareList(int type, GetHardwareListCallback callback) {
        // Without permission, no native call is made and the callback gets code 0 with an empty
        // list, so the caller sees a success with no devices.
        if (!OpenApiService.getService().HasManageHardwarePermission()) {
            Logger3.error(TAG, "GetSpecificHardwareList no manage permit");
            callback.onResult(0, new ArrayList<>());
            return;

        }
        // Unlike GetHardwareList, a parse failure is logged, and null parse results are filtered;
        // the list still holds only entries parsed before the first failure.
        GetSpecificHardwareList(type, new ICommonCallback3() {
            public void call(int errorCode, long cacheType, long errorCode2, String errMsg, byte[][] data) {
                Logger3.error(TAG, "GetSpecificHardwareList call", errorCode, cacheType,
                        errorCode2, errMsg);
                List<DeviceInfo2> hardWares = new ArrayList<>();
                try {
                    for (byte[] one : data) {
                        DeviceInfo2 device = DeviceInfo2.parseFrom(one);
                        if (device != null) {
                            hardWares.add(device);
                        }
                    }
                } catch (Throwable e) {
                    Logger3.error(TAG, "GetSpecificHardwareList call", e);
                }
                callback.onResult(errorCode, hardWares);
            }
        });
    }

    @Override
    public void GetStandardPriceInfo(StandardPriceRequest request,
            ICommonResultDataISBsCallback dataCallback) {
        nativeGetStandardPriceInfo(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    @Override
    public void GetThirdAppOrderExtraInfo(ThirdAppOrderExtraRequest request, ICommonResultDataISBsCallback dataCallback) {
        nativeGetThirdAppOrderExtraInfo(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    @Override
    public void GetThirdAppOrderList(ThirdAppOrderRequest request,
            ICommonResultDataISBsCallback dataCallback) {
        nativeGetThirdAppOrderList(mNativeHandle, MessageNano.toByteArray(request), dataCallback);
    }

    @Override
    public void GetUserComments(String appId, int offset, int limit, GetUserCommentsCallBack callback) {
        Logger3.info(TAG, "GetUserComments appId=", appId, " offset, limit=", offset, limit);
        UserCommentsRequest req = new UserCommentsRequest();
        req.appId = appId;
        req.offset = offset;
        req.limit = limit;
        nativeGetUserComments(mNativeHandle, MessageNano.toByteArray(req), new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                boolean isLocalData = cacheType != 0;
                Logger3.info(TAG, "GetUserComments callback errorcode=", errorCode,
                        " isLocalData=", isLocalData);
                try {
                    UserCommentsResponse rsp = UserCommentsResponse.parseFrom(data);
                    callback.callback(errorCode, isLocalData, rsp.comments);
                    Logger3.info(TAG, "GetUserComments callback done");
                } catch (Exception e) {
                    callback.callback(1, isLocalData, null);
                    Logger3.info(TAG, "GetUserComments callback err:", e);
                }
            }
        });
    }

    /**
     * Passes the caller's ICommonCallback3 straight to native code, so interpreting the blobs is
     * the caller's job.
     */
    @Override
    public void GetVisibleRangeTextWithPermit(VisibleRangeTextRequest req, ICommonCallback3 callback) {
        nativeGetVisibleRangeTextWithPermit(mNativeHandle, MessageNano.toByteArray(req), callback);
    }

    /**
     * Native code returns an int; only exactly 1 means true, so 0, 2 or -1 all give false.
     */
    public boolean HasSpecificHardware(int type) {
        return nativeHasSpecificHardware(mNativeHandle, type) == 1;
    }

    /**
     * Parses the first of the three returned blob arrays as an InstallResult; the other two arrays
     * are not read here.
     */
    @Override
    public void InstallApp(InstallAppRequest installAppRequest2,
            BatchInstallAppsCallBack batchInstallAppsCallBack) {
        Logger3.info(TAG, "InstallApp");
        nativeInstallApp(mNativeHandle, MessageNano.toByteArray(installAppRequest2),
                new IBatchInstallAppsCallBack() {
                    @Override
                    public void onResult(int errorCode, String errMsg, byte[][] bytes,
                            byte[][] bytes1, byte[][] bytes2) {
                        boolean completed = false;
                        try {
                            Logger3.info(TAG, "InstallApp end", errorCode, errMsg);
                            InstallResult res = InstallResult.parseFrom(bytes[0]);
                            // Set before the callback runs, so an exception thrown by the callback
                            // itself is only logged and does not produce a second call with a null
                            // result.
                            completed = true;
                            batchInstallAppsCallBack.callback(errorCode, errMsg, res);
                        } catch (Throwable e) {
                            if (!completed) {
                                batchInstallAppsCallBack.callback(errorCode, errMsg, null);
                            }
                            Logger3.error(TAG, "InstallApp onResult", e);
                        }
                    }
                });
    }

    /**
     * A null request returns false without reaching native code.
     */
    @Override
    public boolean IsHardwareInstalled(DeviceInfo2 request) {
        if (request == null) {
            return false;
        }
        return nativeIsHardwareInstalled(mNativeHandle, MessageNano.toByteArray(request));
    }

    /**
     * Synchronous counterpart of FetchMiraCastDeviceInstalled, which reports through a callback.
     */
    public boolean IsMiraCastDeviceInstalled() {
        return nativeMiraCastDeviceInstalled(mNativeHandle);
    }

    /**
     * A null hardwareInfo returns at once without invoking the callback, so callers must not wait
     * on it in that case.
     */
    @Override
    public void OperateHardware(int type, DeviceInfo2 hardwareInfo, OperateHardwareCallback callback) {
        if (hardwareInfo == null) {
            return;
        }

        nativeOperateHardware(mNativeHandle, type, MessageNano.toByteArray(hardwareInfo),
                (errorCode, errorCode2, cache, errMsg, data) -> {
                    if (null != callback) {
                        callback.onResult(errorCode, errMsg);
                    }
                });

    }

    @Override
    public void QueryHardwareListByAppID(long appId, QueryHardwareListByAppIDCallback callback) {
        nativeQueryHardwareListByAppID(mNativeHandle, appId, callback);
    }

    /**
     * A null or empty list returns immediately without invoking the callback; this check runs
     * before the rate limiter, so such calls do not touch the limiter.
     */
    @Override
    public void QueryHardwareMatchingInfo(int type, List<HardwareMatchingItem> matchingList,
            QueryHardwareMatchingInfoCallback callback) {
        if (matchingList == null || matchingList.size() <= 0) {
            return;
        }

        // When RateLimiter reports this key over its limit, the call is answered at once with code
        // 1 and a null list rather than an empty one.
        if (RateLimiter.isOverLimit("QueryHardwareMatchingInfo", 500L)) {
            Logger3.warn("QueryHardwareMatchingInfo", "限制调用频率,直接返回");
            callback.onResult(1, null);
            return;
        }

        // Each item is serialized into its own slot in list order, so native code receives the
        // items in the caller's iteration order.
        byte[][] requests = new byte[matchingList.size()][];
        int i = 0;
        for (HardwareMatchingItem item : matchingList) {
            requests[i] = MessageNano.toByteArray(item);
            i++;
        }
        nativeQueryHardwareMatchingInfo(mNativeHandle, type, requests,
                (errorCode, errorCode2, cache, errMsg, data) -> {
                    if (null == callback) {
                        return;
                    }
                    List<DeviceInfo2> hardWares = new ArrayList<>();
                    try {
                        for (byte[] one : data) {
                            DeviceInfo2 device = DeviceInfo2.parseFrom(one);
                            hardWares.add(device);
                        }

                    } catch (Throwable e) {
                    }
                    callback.onResult(errorCode, hardWares);
                });
    }

    @Override
    public void QueryHardwareMatchingMode(HardwareMatchingModeRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeQueryHardwareMatchingMode(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    @Override
    public void QueryServerSignatureInfo(long deviceId, String deviceLicense, String checkInfo,
            ICommonThreeStringCallback callback) {
        nativeQueryServerSignatureInfo(mNativeHandle, deviceId, deviceLicense, checkInfo, callback);
    }

    /**
     * A null device is sent as an empty byte array rather than being rejected; ResetWifi and
     * UploadWifiInfo do the same.
     */
    public void QueryWifiInfo(DeviceInfo2 info, ICommonResultDataISBsCallback resultDataCallback) {
        nativeQueryWifiInfo(mNativeHandle, (info == null) ? (new byte[0])
                : MessageNano.toByteArray(info), resultDataCallback);
    }

    /**
     * Fire-and-forget: the request is printed to the log with MessageNanoPrinter, and the native
     * result is only logged, never returned to the caller.
     */
    public void ReportRecommendInfo(RecommendInfoReport req) {
        Logger3.error(TAG, "ReportRecommendInfo", MessageNanoPrinter.print(req));
        nativeReportRecommendInfo(mNativeHandle, MessageNano.toByteArray(req),
                new ICommonResultDataISBsCallback() {
                    public void onResult(int errorCode, String errMsg, byte[] data) {
                        Logger3.error(TAG, "ReportRecommendInfo onResult", errorCode, errMsg);
                    }
                });
    }

    public void ResetWifi(DeviceInfo2 info, ICommonResultDataISBsCallback resultDataCallback) {
        nativeResetWifi(mNativeHandle, (info == null) ? (new byte[0])
                : MessageNano.toByteArray(info), resultDataCallback);
    }

    /**
     * Splits the parsed SearchAppResponse into three new mutable lists of apps, hardware and
     * service corps.
     */
    @Override
    public void SearchApp(String name, SearchAppCallBack callback) {
        Logger3.info(TAG, "SearchApp keyword=", name);

        // An empty keyword skips native code and reports success with three empty lists, while a
        // parse failure later gives code 1 with three nulls.
        if (StringUtil.isEmpty(name)) {
            callback.callback(0, new ArrayList<>(0), new ArrayList<>(0), new ArrayList<>(0));
            return;
        }

        nativeSearchApp(mNativeHandle, name, new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                Logger3.info(TAG, "SearchApp callback errorcode=", errorCode);
                try {
                    SearchAppResponse rsp = SearchAppResponse.parseFrom(data);
                    callback.callback(errorCode, new ArrayList<>(Arrays.asList(rsp.apps)),
                            new ArrayList<>(Arrays.asList(rsp.hardwares)),
                            new ArrayList<>(Arrays.asList(rsp.serviceCorps)));
                    Logger3.info(TAG, "SearchApp callback done");
                } catch (Exception e) {
                    callback.callback(1, null, null, null);
                    Logger3.info(TAG, "SearchApp callback err:", e);
                }
            }
        });
    }

    public void SearchAppNew(SearchAppNewRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeSearchAppNew(mNativeHandle, MessageNano.toByteArray(request), resultDataCallback);
    }

    public void SearchRecommendHardware(SearchRecommendHardwareRequest request,
            ICommonResultDataISBsCallback resultDataCallback) {
        nativeSearchRecommendHardware(mNativeHandle, MessageNano.toByteArray(request),
                resultDataCallback);
    }

    public void SendHardwareMessage(HardwareMeeting.HardwareMeetingMessage message, long hardwareId, int type,
            ICommonCallback callback) {
        nativeSendHardwareMessage(mNativeHandle, MessageNano.toByteArray(message), hardwareId, type,
                callback);
    }

    /**
     * Delegates with a timeout of 0; whatever 0 means is decided by the native side.
     */
    @Override
    public void SetUserComment(UserCommentSetRequest request, SetUserCommentCallBack callback) {
        SetUserComment(request, callback, 0);
    }

    /**
     * The callback may be null; otherwise it gets the code and message with the first blob parsed
     * as a PrinterJob, or null if that fails.
     */
    public void SubmitPrinterJob(PrinterJob jo, SubmitPrinterJobCallback callback) {
        nativeSubmitPrinterJob(mNativeHandle, MessageNano.toByteArray(jo),
                new ICommonCallback3() {
                    public void call(int errorCode, long errorCode2, long cacheType,
                            String errMsg, byte[][] data) {
                        if (null == callback) {
                            return;
                        }

                        PrinterJob rsp = null;
                        try {
                            rsp = PrinterJob.parseFrom(data[0]);
                        } catch (Throwable e) {
                        }
                        callback.onResult(errorCode, errMsg, rsp);
                    }
                });
    }

    public void UpdateCheckinOption(long optionMask, ICommonStringLongCallback callback) {
        nativeUpdateCheckinOption(mNativeHandle, optionMask, callback);
    }

    /**
     * Builds an upload request whose source field depends on type; device must be non-null because
     * its deviceId is read directly.
     */
    public void UploadPrinterFile(DeviceInfo2 device, int type, String local, String fileName,
            String digest, UploadPrinterFileCallback callback) {
        PrinterFileUploadRequest req = new PrinterFileUploadRequest();
        req.fileName = StringUtil3.toBytes(fileName);
        req.type = type;
        // type 1 stores local in localPath and 2 in cdnUrl, both as strings; any other value, such
        // as 0 or 3, stores it as bytes in url. The same local, fileName and digest strings are
        // also passed separately to native code.
        if (type == 1) {
            req.localPath = local;
        } else if (type == 2) {
            req.cdnUrl = local;
        } else {
            req.url = StringUtil3.toBytes(local);
        }
        req.digest = StringUtil3.toBytes(digest);
        req.deviceId = device.deviceId;
        nativeUploadPrinterFile(mNativeHandle, MessageNano.toByteArray(req), local, fileName, digest,
                new ICommonCallback3() {
                    public void call(int errorCode, long tpe, long errorCode2, String errMsg,
                            byte[][] data) {
                        Logger3.error(TAG, "UploadPrinterFile cdn", errorCode, errMsg);
                        if (null == callback) {
                            return;
                        }

                        PrinterJob rsp = null;
                        try {
                            rsp = PrinterJob.parseFrom(data[0]);
                        } catch (Throwable e) {
                        }
                        // The second long of the native callback is reported as local_path, true
                        // only when it is exactly 1.
                        callback.onResult(errorCode, tpe == 1, errMsg, rsp);
                    }
                });
    }

    /**
     * Forwards only the error code; a null device becomes an empty byte array while the
     * WifiInfoRequest is serialized as is.
     */
    @Override
    public void UploadWifiInfo(DeviceInfo2 info, WifiInfoRequest request,
            UploadWifiInfoCallback callback) {
        nativeUploadWifiInfo(mNativeHandle, (info == null) ? (new byte[0])
                : MessageNano.toByteArray(info), MessageNano.toByteArray(request),
                new ICommonCallback3() {
                    public void call(int errorCode, long errorCode2, long errorCode3,
                            String errMsg, byte[][] data) {
                        if (null != callback) {
                            callback.onResult(errorCode);
                        }
                    }
                });
    }

    public void fetchHardwareList(ICommonResultArrayDataCallback resultDataCallback) {
        nativeFetchHardwareList(mNativeHandle, resultDataCallback);
    }

    /**
     * Returns the native array of serialized hardware entries unparsed; callers must decode each
     * element and handle a null array themselves.
     */
    public byte[][] getCachedHardwareList() {
        return nativeGetCachedHardwareList(mNativeHandle);
    }

    /**
     * Parses only when data is non-null; parse errors print a stack trace and deliver null with
     * the native code and message.
     */
    @Override
    public void getCustomizationStoryList(CustomizationStoryRequest req, ICommonPbParsedDataCallback<CustomizationStoryResponse> callback) {
        nativeGetCustomizationStoryList(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            CustomizationStoryResponse resp = null;
            if (null != data) {
                try {
                    resp = CustomizationStoryResponse.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != callback) {
                callback.onResult(errCode, errMsg, resp);
            }
        });
    }

    @Override
    public void getCustomizationStoryUIList(CustomizationStoryUIRequest req, ICommonPbParsedDataCallback<CacheSyncMessage> callback) {
        nativeGetCustomizationStoryUIList(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            CacheSyncMessage resp = null;
            if (null != data) {
                try {
                    resp = CacheSyncMessage.parseFrom(data);
                } catch (Exception e) {
                    Logger3.error(TAG, "getCustomizationStoryUIList", e.toString());
                }
            }
            if (null != callback) {
                callback.onResult(errCode, errMsg, resp);
            }
        });
    }

    /**
     * Synchronous cache read: null bytes or an invalid message both give null.
     */
    public CacheSyncMessage getCustomizationStoryUIListFromCache() {
        byte[] data = nativeGetCustomizationStoryUIListFromCache(mNativeHandle);
        if (null != data) {
            try {
                return CacheSyncMessage.parseFrom(data);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void getMarketRecommendPageData(MarketRecommendRequest req, ICommonPbParsedDataCallback<MarketRecommendPage> callback) {
        nativeGetMarketRecommendPageData(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            MarketRecommendPage rsp = null;
            if (null != data) {
                try {
                    rsp = MarketRecommendPage.parseFrom(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != callback) {
                callback.onResult(errCode, errMsg, rsp);
            }
        });
    }

    /**
     * Same null-on-missing-or-invalid rule as the other cache readers, but any Exception is
     * caught, not only the protobuf one.
     */
    @Override
    public MarketRecommendPage getMarketRecommendPageDataCache() {
        byte[] data = nativeGetMarketRecommendPageDataCache(mNativeHandle);
        if (null != data) {
            try {
                return MarketRecommendPage.parseFrom(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Sends an empty SearchHotWordRequest each time, so the request carries no caller parameters.
     */
    public void getSearchHotWord(ICommonPbParsedDataCallback<SearchHotWordResponse> callback) {
        nativeGetSearchHotWord(mNativeHandle,
                MessageNano.toByteArray(new SearchHotWordRequest()),
                (errCode, errMsg, data) -> {
                    if (callback != null) {
                        SearchHotWordResponse resp = null;
                        // Unlike the sibling wrappers, the payload is parsed only when errCode is
                        // 0, so a failed call always reports a null response even if bytes came
                        // back.
                        if (errCode == 0 && null != data) {
                            try {
                                resp = SearchHotWordResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferNanoException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.onResult(errCode, errMsg, resp);
                    }
                });
    }

    public SearchHotWordResponse getSearchHotWordFromCache() {
        byte[] data = nativeGetSearchHotWordFromCache(mNativeHandle);
        if (null != data) {
            try {
                return SearchHotWordResponse.parseFrom(data);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Logs every result at error level before parsing; null or invalid data delivers a null
     * response.
     */
    public void getShowCaseList(ShowCaseListRequest req, ICommonPbParsedDataCallback<ShowCaseListResponse> callback) {
        nativeGetShowCaseList(mNativeHandle, MessageNano.toByteArray(req), (errCode, errMsg, data) -> {
            Logger3.error(TAG, "getShowCaseList code = ", errCode, "errmsg = ", errMsg);
            ShowCaseListResponse resp = null;
            if (null != data) {
                try {
                    resp = ShowCaseListResponse.parseFrom(data);
                } catch (Exception e) {
                    Logger3.error(TAG, "getShowCaseList", e.toString());
                }
            }
            if (null != callback) {
                callback.onResult(errCode, errMsg, resp);
            }
        });
    }

    public ShowCaseListResponse getShowCaseListFromCache() {
        byte[] data = nativeGetShowCaseListFromCache(mNativeHandle);
        if (null != data) {
            try {
                return ShowCaseListResponse.parseFrom(data);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses the reply as a ProtoRequest and reports its title and extra; the timeout is passed to
     * native code after the callback.
     */
    public void SetUserComment(UserCommentSetRequest request, SetUserCommentCallBack callback, int timeout) {
        nativeSetUserComment(mNativeHandle, MessageNano.toByteArray(request), new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                Logger3.info(TAG, "SetUserComment callback errorcode=", errorCode);
                try {
                    ProtoRequest rsp = ProtoRequest.parseFrom(data);
                    callback.callback(errorCode, rsp.title, rsp.extra);
                    Logger3.info(TAG, "SetUserComment callback done");
                } catch (Exception e) {
                    callback.callback(1, null, null);
                    Logger3.info(TAG, "SetUserComment callback err:", e);
                }
            }
        }, timeout);
    }

    /**
     * Same lookup as the flattened GetAppInfo but hands over the whole AppInfoResponse; any
     * throwable gives code 1 with null.
     */
    public void GetAppInfo(String appId, GetAppInfoCallBack2 callback) {
        Logger3.info(TAG, "GetAppInfo appId=", appId);
        nativeGetAppInfo(mNativeHandle, appId, new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                boolean isLocalData = cacheType != 0;
                Logger3.info(TAG, "GetAppInfo callback errorcode=", errorCode, " isLocalData=",
                        isLocalData);
                try {
                    AppInfoResponse rsp = AppInfoResponse.parseFrom(data);
                    callback.callback(errorCode, isLocalData, rsp);
                    Logger3.info(TAG, "GetAppInfo callback done");
                } catch (Throwable e) {
                    callback.callback(1, isLocalData, null);
                    Logger3.info(TAG, "GetAppInfo callback err:", e);
                }
            }
        });
    }

    /**
     * Uses the protobuf-request native entry point; failure reports code 1 with an empty message
     * string, not the native errMsg.
     */
    public void GetAppInfo(AppInfoRequest request, GetAppInfoCallBack3 callback) {
        Logger3.info(TAG, "GetAppInfo appId=", request.appId);
        nativeGetAppInfoPb(mNativeHandle, MessageNano.toByteArray(request),
                new ICommonResultDataISBsCallback() {
                    public void onResult(int errorCode, String errMsg, byte[] rsp) {
                        Logger3.info(TAG, "GetAppInfo callback errorcode=", errorCode, " errorMsg=",
                                errMsg);
                        try {
                            AppInfoResponse resp = AppInfoResponse.parseFrom(rsp);
                            callback.callback(errorCode, errMsg, resp);
                            Logger3.info(TAG, "GetAppInfo callback done");
                        } catch (Throwable e) {
                            callback.callback(1, "", null);
                            Logger3.info(TAG, "GetAppInfo callback err:", e);
                        }
                    }
                });
    }

    /**
     * Sends the caller's prebuilt request unchanged, so offset, limit and the id fields are
     * whatever the caller set.
     */
    public void GetUserComments(UserCommentsRequest request, GetUserCommentsCallBack callback) {
        nativeGetUserComments(mNativeHandle, MessageNano.toByteArray(request), new ICommonCallback() {
            @Override
            public void call(int errorCode, long cacheType, long errorCode2, byte[] data) {
                boolean isLocalData = cacheType != 0;
                Logger3.info(TAG, "GetUserComments callback errorcode=", errorCode,
                        " isLocalData=", isLocalData);
                try {
                    UserCommentsResponse rsp = UserCommentsResponse.parseFrom(data);
                    callback.callback(errorCode, isLocalData, rsp.comments);
                    Logger3.info(TAG, "GetUserComments callback done");
                } catch (Exception e) {
                    callback.callback(1, isLocalData, null);
                    Logger3.info(TAG, "GetUserComments callback err:", e);
                }
            }
        });
    }

    /**
     * Variant that sets only remoteName, digest and deviceId, leaving type at its default, and
     * passes empty strings for the separate path, name and digest arguments.
     */
    public void UploadPrinterFile(long deviceSid, String fileName, String digest,
            UploadPrinterFileCallback callback) {
        PrinterFileUploadRequest req = new PrinterFileUploadRequest();
        req.remoteName = StringUtil3.toBytes(fileName);
        req.digest = StringUtil3.toBytes(digest);
        req.deviceId = deviceSid;
        nativeUploadPrinterFile(mNativeHandle, MessageNano.toByteArray(req), "", "", "",
                new ICommonCallback3() {
                    public void call(int errorCode, long tpe, long errorCode2, String errMsg,
                            byte[][] data) {
                        Logger3.error(TAG, "UploadPrinterFile ftn", errorCode, errMsg);
                        if (null == callback) {
                            return;
                        }

                        PrinterJob rsp = null;
                        try {
                            rsp = PrinterJob.parseFrom(data[0]);
                        } catch (Throwable e) {
                        }
                        callback.onResult(errorCode, tpe == 1, errMsg, rsp);
                    }
                });
    }

    /**
     * Raw form used by the typed overload; the caller's ICommonCallback3 receives the unparsed
     * blobs directly.
     */
    @Override
    public void GetSpecificHardwareList(int type, ICommonCallback3 commonCallback3) {
        nativeGetSpecificHardwareList(mNativeHandle, type, commonCallback3);
    }

    /**
     * Expects two blobs: bytes[0] as an InstallResult and bytes[1] as a RecommendAppList; title,
     * total and corp are read from them and the arrays copied into new lists.
     */
    @Override
    public void GetAppInfo(AppInfoSceneRequest request, InstallAppsCallBack installAppsCallBack) {
        Logger3.info(TAG, "GetAppInfo  scene = ", request.scene);
        nativeGetAppInfo(mNativeHandle, MessageNano.toByteArray(request),
                new ICommonRawDataListCallback() {
                    @Override
                    public void onResult(int errorCode, byte[][] bytes) {
                        Logger3.info(TAG, "GetAppInfo callback errorcode=", errorCode);
                        try {
                            InstallResult res = InstallResult.parseFrom(bytes[0]);
                            RecommendAppList rsp = RecommendAppList.parseFrom(bytes[1]);
                            installAppsCallBack.callback(errorCode, res.title, rsp.total,
                                    new ArrayList<>(Arrays.asList(rsp.apps)),
                                    new ArrayList<>(Arrays.asList(res.items)),
                                    rsp.corp);
                            Logger3.info(TAG, "GetAppInfo callback done");
                        } catch (Exception e) {
                            if (installAppsCallBack != null) {
                                // On any failure, including a missing second blob, a non-null
                                // callback gets code 1, null title, zero total, two empty lists
                                // and an empty ServiceCorp.
                                installAppsCallBack.callback(1, null, 0L,
                                        new ArrayList<>(),
                                        new ArrayList<>(),
                                        new ServiceCorp());
                            }
                            Logger3.info(TAG, "GetAppInfo callback err:", e);
                        }
                    }
                });
    }

    /**
     * Each native method takes the handle first; the Java wrappers above always pass
     * mNativeHandle, and request messages arrive as serialized protobuf bytes.
     */
    private native void nativeAddPromotionCaseOrder(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeAddServiceCorp(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeAddThirdAppOrder(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback dataCallback);

    private native void nativeApplyInvoice(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeApplyRefundThirdAppOrder(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback dataCallback);

    private native void nativeCalInstallAppPermit(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback installResult);

    private native void nativeCalPromotionCaseOrderDiscount(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeCalPromotionCaseOrderPrice(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeCalThirdAppOrderPrice(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback dataCallback);

    private native void nativeCheckHardwareSignature(long jNativeHandle, String hardwareId,
            String signature, ICommonThreeStringCallback callback);

    private native void nativeCloseThirdAppOrder(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback dataCallback);

    private native void nativeDeletePrinterJob(long jNativeHandle, byte[] printerJob,
            ICommonCallback3 callback);

    private native void nativeDeviceLogin(long jNativeHandle, String deviceCode, long deviceVid,
            long deviceSid, ICommonCallback callback);

    private native void nativeEditAppPaidVerifyRecord(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeExecutePrinterJobList(long jNativeHandle, String deviceCode,
            byte[] printerJobList, ICommonCallback3 callback);

    private native void nativeFetchDeviceName(long nativeHandle, ICommonCallback callback);

    private native void nativeFetchHardwareList(long jNativeHandle,
            ICommonResultArrayDataCallback resultDataCallback);

    private native void nativeFetchMiraCastDeviceInstalled(long nativeHandle,
            ICommonBooleanCallback2 callback);

    private native void nativeFetchSpecializedRecommendAppList(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    /**
     * Two overloads share this name: the String form answers with a single blob through
     * ICommonCallback, the byte-array form with a list of blobs through
     * ICommonRawDataListCallback.
     */
    private native void nativeGetAppInfo(long jNativeHandle, String appId, ICommonCallback callback);

    private native void nativeGetAppInfo(long jNativeHandle, byte[] request,
            ICommonRawDataListCallback callback);

    private native void nativeGetAppInfoPb(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback callback);

    private native void nativeGetAppPaidVerifyRecord(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetAppsByCategoryId(long jNativeHandle, int categoryId,
            String serviceCorpId, boolean onlyInstalled, ICommonCallback callback);

    private native String nativeGetCacheDeviceName(long nativeHandle);

    private native byte[][] nativeGetCachedHardwareList(long jNativeHandle);

    private native void nativeGetCheckinBLEDevice(long nativeHandle,
            ICommonResultDataCallback callback);

    private native void nativeGetCloudPrinterInfo(long nativeHandle,
            ICommonResultDataISBsCallback callback);

    private native void nativeGetCustomizationStoryList(long nativeHandle, byte[] req,
            ICommonResultDataISBsCallback callback);

    private native void nativeGetCustomizationStoryUIList(long nativeHandle, byte[] req,
            ICommonResultDataISBsCallback callback);

    private native byte[] nativeGetCustomizationStoryUIListFromCache(long nativeHandle);

    private native void nativeGetGroupRecommendAppListData(long nativeHandle, byte[] req,
            ICommonResultDataISBsCallback callback);

    private native byte[] nativeGetHardwareByIdFromCache(long jNativeHandle, long hardwareId);

    private native void nativeGetHardwareDetailInfo(long nativeHandle, int type, byte[] hardwareInfo,
            String extra, ICommonCallback3 commonCallback3);

    private native void nativeGetHardwareList(long nativeHandle, byte[] request,
            ICommonCallback3 commonCallback3);

    private native void nativeGetHardwareModelList(long nativeHandle,
            ICommonCallback3 commonCallback3, boolean flag);

    private native void nativeGetHomePageApps(long jNativeHandle, ICommonCallback callback);

    private native void nativeGetMarketHomePageAppList(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native byte[] nativeGetMarketHomePageAppListCache(long jNativeHandle);

    private native void nativeGetMarketRecommendPageData(long nativeHandle, byte[] req,
            ICommonResultDataISBsCallback callback);

    private native byte[] nativeGetMarketRecommendPageDataCache(long nativeHandle);

    private native void nativeGetMiraCastHardwareList(long nativeHandle, boolean cacheFlag,
            ICommonCallback3 commonCallback3);

    private native void nativeGetMiracastInfo(long jNativeHandle, byte[] req,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetPrinterHardwareList(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetPrinterJobListByCode(long jNativeHandle, String jobCode,
            ICommonCallback3 callback);

    private native void nativeGetPrinterJobListByJobId(long jNativeHandle, String[] jobIdList,
            ICommonCallback3 callback);

    private native void nativeGetPrinterSetting(long jNativeHandle, byte[] request,
            ICommonCallback3 callback);

    private native void nativeGetPromotionCaseDetail(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetPromotionCaseList(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetPromotionCasePaidInfo(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetRecommendAppList(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetRecommendHardwareList(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeGetSearchHotWord(long nativeHandle, byte[] req,
            ICommonResultDataISBsCallback callback);

    private native byte[] nativeGetSearchHotWordFromCache(long jNativeHandle);

    private native void nativeGetServiceCorpInfo(long jNativeHandle, String serviceCorpId,
            ICommonCallback callback);

    private native void nativeGetShowCaseList(long nativeHandle, byte[] req,
            ICommonResultDataISBsCallback callback);

    private native byte[] nativeGetShowCaseListFromCache(long nativeHandle);

    private native void nativeGetSimpleServiceCorpInfo(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native byte[] nativeGetSpecializedRecommendAppList(long jNativeHandle);

    private native void nativeGetSpecificHardwareList(long nativeHandle, int type,
            ICommonCallback3 commonCallback3);

    private native void nativeGetStandardPriceInfo(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback dataCallback);

    private native void nativeGetThirdAppOrderExtraInfo(long jNativeHandle, byte[] request,
                                                        ICommonResultDataISBsCallback dataCallback);

    private native void nativeGetThirdAppOrderList(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback dataCallback);

    private native void nativeGetUserComments(long jNativeHandle, byte[] request,
            ICommonCallback callback);

    private native void nativeGetVisibleRangeTextWithPermit(long jNativeHandle, byte[] request,
            ICommonCallback3 callback);

    private native int nativeHasSpecificHardware(long nativeHandle, int type);

    private native void nativeInstallApp(long jNativeHandle, byte[] request,
            IBatchInstallAppsCallBack batchInstallAppsCallBack);

    private native boolean nativeIsHardwareInstalled(long jNativeHandle, byte[] request);

    private native boolean nativeMiraCastDeviceInstalled(long nativeHandle);

    private native void nativeOperateHardware(long nativeHandle, int type, byte[] request,
            ICommonCallback3 commonCallback3);

    private native void nativeQueryHardwareListByAppID(long jNativeHandle, long appId,
            QueryHardwareListByAppIDCallback callback);

    private native void nativeQueryHardwareMatchingInfo(long nativeHandle, int type,
            byte[][] requests, ICommonCallback3 commonCallback3);

    private native void nativeQueryHardwareMatchingMode(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeQueryServerSignatureInfo(long jNativeHandle, long serviceId,
            String deviceId, String serialNumber, ICommonThreeStringCallback threeStringCallback);

    private native void nativeQueryWifiInfo(long jNativeHandle, byte[] info,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeReportRecommendInfo(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeResetWifi(long jNativeHandle, byte[] info,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeSearchApp(long nativeHandle, String keyword, ICommonCallback callback);

    private native void nativeSearchAppNew(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeSearchRecommendHardware(long jNativeHandle, byte[] request,
            ICommonResultDataISBsCallback resultDataCallback);

    private native void nativeSendHardwareMessage(long nativeHandle, byte[] message,
            long hardwareId, int appId, ICommonCallback callback);

    /**
     * The timeout is the last argument; SetUserComment without one passes 0.
     */
    private native void nativeSetUserComment(long jNativeHandle, byte[] request,
            ICommonCallback callback, int timeout);

    private native void nativeSubmitPrinterJob(long jNativeHandle, byte[] jobList,
            ICommonCallback3 callback);

    private native void nativeUpdateCheckinOption(long nativeHandle, long optionMask,
            ICommonStringLongCallback stringLongCallback);

    /**
     * Receives both the serialized request and separate path, name and digest strings; the
     * remote-name variant of UploadPrinterFile passes empty strings for all three.
     */
    private native void nativeUploadPrinterFile(long jNativeHandle, byte[] request, String localPath,
            String fileName, String digest, ICommonCallback3 callback);

    private native void nativeUploadWifiInfo(long jNativeHandle, byte[] info, byte[] request,
            ICommonCallback3 commonCallback3);
}
