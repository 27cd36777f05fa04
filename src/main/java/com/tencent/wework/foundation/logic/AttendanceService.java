/*
 * Wraps a native attendance and check-in engine reached through the handle inherited from
 * NativeHandleHolder. Most public methods serialize a protobuf-nano request with
 * MessageNano.toByteArray, pass the bytes and a callback to a matching native method, and parse
 * the returned bytes into typed messages before forwarding them. Observers added from the main
 * thread are kept in a weak list, and one internal observer registered with the native side relays
 * its events to that list. The auto check-in path keeps state on this instance: the last result
 * pointer it accepted and the accuracy and timeout limits set by the backend or debug setters,
 * which `isValidLocation` reads.
 */
package com.tencent.wework.foundation.logic;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.Callback2;
import com.tencent.wework.foundation.callback.ICheckinReportListCallback;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback;
import com.tencent.wework.foundation.callback.ICommonBooleanCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback3;
import com.tencent.wework.foundation.callback.ICommonCallback;
import com.tencent.wework.foundation.callback.ICommonCallback3;
import com.tencent.wework.foundation.callback.ICommonDataCallback;
import com.tencent.wework.foundation.callback.ICommonPbDataCallback;
import com.tencent.wework.foundation.callback.ICommonResponseCallback;
import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback;
import com.tencent.wework.foundation.callback.ICommonResultDataCallback2;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.callback.ICommonStringArrayCallback;
import com.tencent.wework.foundation.callback.ICommonStringCallback;
import com.tencent.wework.foundation.callback.ICreateAttendanceCallBack;
import com.tencent.wework.foundation.callback.ICreateAttendanceCallBack2;
import com.tencent.wework.foundation.callback.IGetOneAttendOptionCallback;
import com.tencent.wework.foundation.callback.IQueryAttendanceManageInfoCallBack;
import com.tencent.wework.foundation.callback.IQueryAttendanceRecordsCallBack;
import com.tencent.wework.foundation.callback.ISubmitLocationListCallback;
import com.tencent.wework.foundation.callback.ISubmitWifiInfoCallback;
import com.tencent.wework.foundation.callback.JavaCallback3;
import com.tencent.wework.foundation.callback.QueryHardwareListByAppIDCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback;
import com.tencent.wework.foundation.model.Attendance;
import com.tencent.wework.foundation.model.AttendanceCheckExceptionsPromise;
import com.tencent.wework.foundation.model.AttendanceTakePhotoPromise;
import com.tencent.wework.foundation.model.pb.WwAdminAttendance;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.wework.foundation.model.pb.WwAttendanceCgi;
import com.tencent.wework.foundation.model.pb.WwAttendanceCommon;
import com.tencent.wework.foundation.model.pb.WwAttendanceEvent;
import com.tencent.weworklocal.foundation.model.pb.WwAttendanceFaceRecg;
import com.tencent.wework.foundation.model.pb.WwAttendanceModel;
import com.tencent.wework.foundation.observer.IAttendanceServiceObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import unnamed.ListUtils;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.Logger3;

/**
 * Each instance owns one native handle, which every wrapper passes as the first argument to its
 * native counterpart; `finalize` sets it back to zero.
 */
public class AttendanceService extends NativeHandleHolder
{
  /**
   * The three ROLE constants are public codes for callers; no method shown here reads them.
   */
  public static final int ROLE_SU = 1;
  public static final int ROLE_APP_PIC = 2;
  public static final int ROLE_RULE_PIC = 3;
  private static final String LOG_TAG = "AttendanceService";
  public static final String LOG_TAG_AUTO_CHECKIN = "AutoCheckin";
  /**
   * Last auto check-in result pointer accepted by `setAndroidAutoCheckinResult`; it starts at 0
   * and blocks a second call that passes the same pointer.
   */
  private long setAndroidAutoCheckinResultPtr;
  /**
   * Created lazily, at most once per instance unless `finalize` clears it; `reinstallObserver` and
   * `removeInernalObserver` reuse the same object.
   */
  private AttendanceServiceObserverInternal mInternalObserver = null;
  /**
   * Held weakly, so an outside observer that is no longer referenced elsewhere can drop out
   * without `RemoveObserver`; access is synchronized on the list itself.
   */
  private WeakObserverList<IAttendanceServiceObserver> mOutObservers = new WeakObserverList();
  /**
   * The accuracy limits and the timeout all default to Integer.MAX_VALUE, so `isValidLocation`
   * rejects nothing until `setAccurayBackEndConfig` or `setAccuracyDebugConfig` sets real limits.
   */
  private int wifiAccMin = Integer.MAX_VALUE;
  private int gpsAccMin = Integer.MAX_VALUE;
  private int wifiAccMax = Integer.MAX_VALUE;
  private int gpsAccMax = Integer.MAX_VALUE;
  /**
   * Maximum age, in seconds, of a location's timestamp compared with the current clock before auto
   * check-in rejects it.
   */
  private int timeOut = Integer.MAX_VALUE;

  /**
   * A zero handle fails `Check.checkTrue`, and the handle is stored anyway, so every native call
   * needs a handle from the native side.
   */
  public AttendanceService(long nativeHandle) {
    Check.checkTrue(nativeHandle != 0L, "");
    this.mNativeHandle = nativeHandle;
  }

  /**
   * Gets manage info from the native cache through `QueryManageInfo`. When the cache has none it
   * starts a refresh with a callback that does nothing and returns null at once, so a caller has
   * to ask again later to see the refreshed data.
   */
  public static WwAttendance.ManageInfo getManageInfo() {
    AttendanceService service = getService();
    // The assertion only reports; the explicit null check after it is what stops execution when no
    // service exists.
    Check.assertTrue(service != null, "AttendanceService is null");
    if (service == null) {
      return null;
    }
    WwAttendance.ManageInfo manageInfo = service.QueryManageInfo();
    Check.assertTrue(manageInfo != null, "ManageInfo is null");
    if (manageInfo == null) {
      // The callback is empty because this call only starts the native refresh; any result reaches
      // callers through a later `getManageInfo` call.
      service.RefreshManagerInfo(new IQueryAttendanceManageInfoCallBack() {
        @Override
        public void onResult(int errorCode, int value, byte[] data) {
        }
      });
      return null;
    }
    return manageInfo;
  }

  /**
   * Walks the application's current profile and service manager on every call; nothing is cached
   * here.
   */
  public static AttendanceService getService() {
    return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetAttendanceService();
  }

  /**
   * Decides whether an auto check-in location is usable by checking, in order, the age of its
   * timestamp and then the accuracy for the "gps" and "wifi" providers. Any other provider,
   * including a null one made empty by nullToEmpty, passes once it is fresh enough. With
   * checkAccuracy false every location passes and the report is never touched.
   */
  private boolean isValidLocation(WwAttendance.LocationInfo locationInfo, boolean checkAccuracy, IstatisticsReport report) {
    if (!checkAccuracy) {
      return true;
    }
    String provider = StringUtil3.nullToEmpty(locationInfo.locationProvider);
    // The cast drops the fraction, so an accuracy of 35.9 is compared as 35.
    int accuracy = (int)locationInfo.accuracy;
    int timestamp = locationInfo.timestamp;
    // Both sides are in seconds: milliseconds divided by 1000, against a timestamp assumed to be
    // in epoch seconds.
    int currentTime = (int)(System.currentTimeMillis() / 1000L);
    int timeDiff = currentTime - timestamp;
    Logger3.info("AttendanceService", new Object[] { "backEndSetting", "wifi", this.wifiAccMin, this.wifiAccMax, "gps", this.gpsAccMin, this.gpsAccMax, "timeOut", this.timeOut, "currentTime", currentTime, "timeStamp", timestamp, "timeDiff", timeDiff, "provider", provider });
    // Example: with timeOut 60, a timestamp of 1000 and a current time of 1100, timeDiff is 100,
    // which is over 60, so the location is rejected before its provider is looked at.
    if (timeDiff > this.timeOut) {
      Logger3.info("AttendanceService", new Object[] { "自动打卡超时拦截", timeDiff, this.timeOut });
      return false;
    }
    if (provider.equals("gps")) {
      // For gps only gpsAccMin is used as the upper bound: with gpsAccMin 30, an accuracy of 31 is
      // rejected and 30 passes.
      if (accuracy > this.gpsAccMin) {
        Logger3.info("AttendanceService", new Object[] { "自动打卡gps精度低拦截", accuracy, this.gpsAccMin });
        return false;
      }
    } else if (provider.equals("wifi")) {
      // The mid-range case is reported before the rejection below, so the record is written even
      // though the location is then turned down. Example: wifiAccMin 50, wifiAccMax 200, accuracy
      // 120 records the statistic and returns false; accuracy 250 returns false with no record.
      if ((accuracy > this.wifiAccMin) && (accuracy < this.wifiAccMax)) {
        // `report` is dereferenced only here, so it may be null unless a wifi fix with
        // checkAccuracy true falls strictly between the two limits.
        report.addCommonRecordPbByVid(79506275, "location_mid_auto_off", 1);
      }
      if (accuracy > this.wifiAccMin) {
        Logger3.info("AttendanceService", new Object[] { "自动打卡wifi精度低拦截", accuracy, this.wifiAccMin });
        return false;
      }
    }
    return true;
  }

  /**
   * Builds the single bridge that the native side calls; each callback forwards its arguments by
   * method name to every outside observer through `WeakObserverList.Notify`.
   */
  private AttendanceServiceObserverInternal newInternalObserver() {
    return new AttendanceServiceObserverInternal()
    {
      @Override
      public void OnBinaryCheckDidMaked(int type, Attendance attendance)
      {
        // The arguments are boxed into an Object array in the same order as the observer method's
        // parameters, since Notify matches the target by name and arguments.
        AttendanceService.this.mOutObservers.Notify("OnBinaryCheckDidMaked", new Object[] { type, attendance });
      }

      @Override
      public void OnBinaryCheckDidUpdate(int type, Attendance attendance) {
        AttendanceService.this.mOutObservers.Notify("OnBinaryCheckDidUpdate", new Object[] { type, attendance });
      }

      @Override
      public void OnRamdonCheckApprovalChanged() {
        AttendanceService.this.mOutObservers.Notify("OnRamdonCheckApprovalChanged", new Object[0]);
      }
    };
  }

  /**
   * Installs the internal observer the first time the outside list is non-empty. It only installs:
   * when the list becomes empty the internal observer stays registered, and detaching it is left
   * to `removeInernalObserver`.
   */
  private void updateInternalObserver() {
    if ((!this.mOutObservers.isEmpty()) && (this.mInternalObserver == null)) {
      this.mInternalObserver = newInternalObserver();
      nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
    }
  }

  /**
   * Creates a check-in rule and turns the raw native response into arrays for the caller. Conflict
   * arrays are filled only for error code 903 with a conflict range present; failed device ids
   * only for error code 0; the group id comes from any response that parses.
   */
  public void AddAttendOption(WwAdminAttendance.CheckinRule rule, boolean flag, final IAttendOptionCallback callback)
  {
    nativeAddAttendOption(this.mNativeHandle, MessageNano.toByteArray(rule), flag, new ICommonResultDataCallback() {
      @Override
      public void onResult(int errorCode, byte[] data) {
        long[] vids = null;
        long[] partyIds = null;
        long[] failDeviceIds = null;
        int groupId = 0;
        // Null data skips parsing and the callback still runs with null arrays and a group id of
        // 0.
        if (data != null) {
          try {
            WwAdminAttendance.AddAttendOptionRsp rsp = WwAdminAttendance.AddAttendOptionRsp.parseFrom(data);
            if (rsp != null) {
              WwAttendanceCommon.CheckinRange conflictRange = rsp.conflictRange;
              if ((conflictRange != null) && (errorCode == 903)) {
                vids = conflictRange.vid;
                partyIds = conflictRange.partyId;
              } else if (errorCode == 0) {
                failDeviceIds = rsp.failDeviceids;
              }
              groupId = rsp.groupid;
            }
          } catch (Throwable e) {
            partyIds = null;
            failDeviceIds = null;
            groupId = 0;
          }
        }
        // The callback is optional; when null, the parsed result is thrown away.
        if (callback != null)
          callback.onResult(errorCode, vids, partyIds, failDeviceIds, groupId);
      }
    });
  }

  /**
   * Serializes the event request and hands it straight to native; the ICommonDataCallback receives
   * the native result without Java-side parsing.
   */
  public void AddCheckinEvent(WwAttendanceEvent.AddCheckinEventReq req, ICommonDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "AddCheckinEvent" });
    byte[] data = MessageNano.toByteArray(req);
    nativeAddCheckinEvent(this.mNativeHandle, data, callback);
  }

  /**
   * Must be called on the main thread; the lock on the list also covers the lazy install in
   * `updateInternalObserver`, so two threads cannot both create an internal observer.
   */
  public void AddObserver(IAttendanceServiceObserver observer) {
    Check.ensureInMainThread();
    synchronized (this.mOutObservers) {
      this.mOutObservers.addObserver(observer);
      updateInternalObserver();
      return;
    }
  }

  /**
   * Logs the requested begin and end times and sends the serialized request; the response reaches
   * the callback unparsed.
   */
  public void AppSelectDayRsp(WwAdminAttendance.AppSelectDayReq req, ICommonResultDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "AppSelectDayRsp param time", req.begTime, req.endTime });
    nativeAppSelectDayRsp(this.mNativeHandle, MessageNano.toByteArray(req), callback);
  }

  /**
   * Straight pass-through: the request bytes and callback go to native unchanged.
   */
  public void CheckBukaAvailable(WwAttendanceCgi.CheckBukaAvailableReq req, ICommonDataCallback callback) {
    byte[] data = MessageNano.toByteArray(req);
    nativeCheckBukaAvailable(this.mNativeHandle, data, callback);
  }

  public void CheckOutCheckinApprovalCond(ICommonPbDataCallback callback) {
    nativeCheckOutCheckinApprovalCond(this.mNativeHandle, callback);
  }

  public native void nativeCheckOutCheckinApprovalCond(long handle, ICommonPbDataCallback callback);

  public void ClearRedPointByDeviceId(long deviceId) {
    nativeClearRedPointByDeviceId(this.mNativeHandle, deviceId);
  }

  /**
   * Logs every image URL held in the cell list and in the plain image list before sending, then
   * passes the serialized check-in data to native with no callback. A null checkinData skips both
   * loops and sends null bytes.
   */
  public void CreateBinaryAttendance(WwAttendance.CheckinData checkinData)
  {
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.CreateBinaryAttendance" });
    if (checkinData != null) {
      WwAttendance.ImageCell[] cells = checkinData.celllist;
      if (cells != null) {
        for (WwAttendance.ImageCell cell : cells) {
          if (cell != null) {
            // `imageurl` is a byte array, turned into text only for the log.
            Logger3.important("CreateAttendace", new Object[] { "CreateAttendace cell url: ", StringUtils3.bytesToString(cell.imageurl), cell.imageUnableDelete });
          }
        }
      }
    }
    if (checkinData != null) {
      byte[][] images = checkinData.imagelist;
      if (images != null) {
        for (byte[] image : images) {
          if (image != null) {
            Logger3.important("CreateAttendace", new Object[] { "CreateAttendace image url: ", StringUtils3.bytesToString(image) });
          }
        }
      }
    }
    byte[] data = null;
    if (checkinData != null) {
      data = MessageNano.toByteArray(checkinData);
    }
    nativeCreateBinaryAttendance(this.mNativeHandle, data);
  }

  /**
   * Deletion's result comes back through ICommonResultCallback without any parsing here, unlike
   * Add and Mod.
   */
  public void DelAttendOption(WwAdminAttendance.CheckinRule rule, boolean flag, ICommonResultCallback callback) {
    nativeDelAttendOption(this.mNativeHandle, MessageNano.toByteArray(rule), flag, callback);
  }

  /**
   * `FetchAMPInfo` asks native to fetch, while `GetAMPInfo` below reads bytes that native returns
   * synchronously.
   */
  public void FetchAMPInfo(ICommonResultDataISBsCallback callback)
  {
    nativeFetchAMPInfo(this.mNativeHandle, callback);
  }

  public void FetchAMPPageUIInfo(ICommonResultDataISBsCallback callback) {
    nativeFetchAMPPageUIInfo(this.mNativeHandle, callback);
  }

  /**
   * Fetches the random check-in setting and hands the caller a parsed response, or null when
   * native returns no data or the bytes fail to parse. The callback runs exactly once in either
   * case, if it is non-null.
   */
  public void FetchRandomRule(final IFetchRandomRule callback) {
    nativeFetchRandomRule(this.mNativeHandle, new ICommonCallback() {
      @Override
      public void call(int errorCode, long extra1, long extra2, byte[] data) {
        if (data != null) {
          try {
            WwAttendanceCgi.GetOutCheckinSettingRsp rsp = WwAttendanceCgi.GetOutCheckinSettingRsp.parseFrom(data);
            if (callback != null) {
              callback.onResult(rsp);
            }
            // Returning here keeps the null fallback below from running a second time after a
            // successful parse.
            return;
          }
          catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
          }
        }
        if (callback != null)
          callback.onResult(null);
      }
    });
  }

  /**
   * Pass-through: serializes the fix-group request; the result is not parsed here.
   */
  public void FixCheckInGroupReq(WwAdminAttendance.FixCheckInGroupReq req, ICommonResultDataCallback callback) {
    nativeFixCheckInGroupReq(this.mNativeHandle, MessageNano.toByteArray(req), callback);
  }

  public native void nativeGetAllAvailableDeviceList(long handle, ICommonResultArrayDataCallback callback);

  /**
   * Any failure, including a parse error on the native bytes, comes back as null rather than as an
   * exception.
   */
  public WwAttendanceCgi.GetAMPInfoRsp GetAMPInfo() {
    try {
      return WwAttendanceCgi.GetAMPInfoRsp.parseFrom(nativeGetAMPInfo(this.mNativeHandle));
    } catch (Throwable e) {
    }
    return null;
  }

  public WwAttendanceCgi.GetAMPPageInfoRsp GetAMPPageUIInfo() {
    try {
      return WwAttendanceCgi.GetAMPPageInfoRsp.parseFrom(nativeGetAMPPageUIInfo(this.mNativeHandle));
    } catch (Throwable e) {
    }
    return null;
  }

  /**
   * Turns the array of serialized device records into a list of OpenDeviceInfo. When a record
   * fails to parse, the loop stops and the devices already parsed are still passed on, so the
   * caller may get a shorter list with the original error code.
   */
  public void GetAllAvailableDeviceList(final IGetDevicesListCallback callback) {
    nativeGetAllAvailableDeviceList(this.mNativeHandle, new ICommonResultArrayDataCallback() {
      @Override
      public void onResult(int errorCode, byte[][] dataList) {
        // The list starts empty rather than null, so the callback never receives a null list.
        List<WwAttendanceModel.OpenDeviceInfo> devices = new ArrayList<>();
        if ((errorCode == 0) || (dataList != null)) {
          int count = WwUtil.sizeOf(dataList);
          devices = new ArrayList<>(count);
          for (int index = 0; index < count; index++) {
            try {
              devices.add(WwAttendanceModel.OpenDeviceInfo.parseFrom(dataList[index]));
            }
            catch (InvalidProtocolBufferNanoException e)
            {
              e.printStackTrace();
              break;
            }
          }
        }
        if (callback != null)
          callback.onResult(errorCode, devices);
      }
    });
  }

  /**
   * Parses the three native payloads in order: rule list, response, then config. The callback runs
   * only when the error code is 0 and the rule list parsed, so a non-zero error code or a bad rule
   * list leaves the caller without any call.
   */
  public void GetAttendOption(WwAdminAttendance.GetAttendOptionReq req, final IGetAttendListCallback callback) {
    nativeGetAttendOption(this.mNativeHandle, MessageNano.toByteArray(req), new JavaCallback3() {
      @Override
      public void call(int errorCode, long extra1, long extra2, byte[] ruleListData, byte[] rspData, byte[] configData) {
        WwAdminAttendance.CheckinRuleList ruleList = null;
        WwAdminAttendance.GetAttendOptionRsp rsp = null;
        WwAdminAttendance.AttendOptionConfig config = null;
        int resultValue = 0;
        if (errorCode == 0) {
          try {
            ruleList = WwAdminAttendance.CheckinRuleList.parseFrom(ruleListData);
            rsp = WwAdminAttendance.GetAttendOptionRsp.parseFrom(rspData);
            config = WwAdminAttendance.AttendOptionConfig.parseFrom(configData);
            // `extra1` is narrowed to int and handed to the caller as the result value.
            resultValue = (int)extra1;
          } catch (Throwable e) {
            config = null;
            resultValue = 0;
          }
        }
        if ((callback != null) && (ruleList != null))
          callback.onResult(errorCode, resultValue, ruleList.list, rsp, config);
      }
    });
  }

  /**
   * Same parsing and callback rules as `GetAttendOption`, but native fetches the rules from the
   * server with no request message.
   */
  public void GetAttendOptionFromServer(final IGetAttendListCallback callback) {
    nativeGetAttendOptionFromServer(this.mNativeHandle, new JavaCallback3() {
      @Override
      public void call(int errorCode, long extra1, long extra2, byte[] ruleListData, byte[] rspData, byte[] configData) {
        WwAdminAttendance.CheckinRuleList ruleList = null;
        WwAdminAttendance.GetAttendOptionRsp rsp = null;
        WwAdminAttendance.AttendOptionConfig config = null;
        int resultValue = 0;
        if (errorCode == 0) {
          try {
            ruleList = WwAdminAttendance.CheckinRuleList.parseFrom(ruleListData);
            rsp = WwAdminAttendance.GetAttendOptionRsp.parseFrom(rspData);
            config = WwAdminAttendance.AttendOptionConfig.parseFrom(configData);
            resultValue = (int)extra1;
          } catch (Throwable e) {
            config = null;
            resultValue = 0;
          }
        }
        if ((callback != null) && (ruleList != null))
          callback.onResult(errorCode, resultValue, ruleList.list, rsp, config);
      }
    });
  }

  public void GetBukaRemindSwitch(ICommonBooleanCallback3 callback) {
    nativeGetBukaRemindSwitch(this.mNativeHandle, callback);
  }

  /**
   * Each getter that starts with GetCache reads native state synchronously and returns at once,
   * with no callback.
   */
  public boolean GetCacheOpenSpanDay() {
    return nativeGetCacheOpenSpanDay(this.mNativeHandle);
  }

  /**
   * Passes a null callback, so native returns the cached records straight away instead of
   * reporting through a callback.
   */
  public Attendance[] GetCachedTodayAttendanceRecord() {
    return nativeGetTodayAttendanceRecord(this.mNativeHandle, null);
  }

  public void GetCheckinApprovalList(WwAttendanceCgi.GetCheckinApprovalListReq req, ICommonPbDataCallback callback) {
    // Logs the date and scene before sending; the response reaches the callback unparsed.
    Logger3.info("AttendanceService", new Object[] { "GetCheckinApprovalList GetCheckinApprovalListReq", req.date, req.scene });
    byte[] data = MessageNano.toByteArray(req);
    nativeGetCheckinApprovalList(this.mNativeHandle, data, callback);
  }

  public void GetCheckinConf(ICommonBooleanCallback2 callback) {
    nativeGetCheckinConf(this.mNativeHandle, callback);
  }

  /**
   * A failure while serializing or calling native is only logged; the callback is then never
   * called, so a caller waiting on it hears nothing.
   */
  public void GetCheckinExportUrl(WwAttendanceCgi.GetOAUrlReq req, ICommonPbDataCallback callback) {
    byte[] data;
    try {
      data = MessageNano.toByteArray(req);
      nativeGetCheckinExportUrl(this.mNativeHandle, data, callback);
    } catch (Exception e) {
      Logger3.error("AttendanceService", e);
    }
  }

  public void GetCheckinPushSwitch(int type, ICommonPbDataCallback callback) {
    nativeGetCheckinPushSwitch(this.mNativeHandle, type, callback);
  }

  /**
   * Delegates with type 0; the delegate logs the rule id again, so each call writes two log lines.
   */
  public void GetCheckinRuleInfo(long ruleId, ICommonDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "GetCheckinRuleInfoReq:" + ruleId });
    GetCheckinRuleInfo(ruleId, callback, 0);
  }

  public void GetDayStatData(WwAdminAttendance.GetDayStatDataReq req, ICommonResultDataCallback callback) {
    nativeGetDayStatData(this.mNativeHandle, MessageNano.toByteArray(req), callback);
  }

  public int GetDeviceActivityEntryType() {
    return nativeGetDeviceActivityEntryType(this.mNativeHandle);
  }

  public void GetMemberStatOverView(WwAttendanceCgi.GetOneOverViewReq req, ICommonPbDataCallback callback) {
    nativeGetMemberStatOverView(this.mNativeHandle, MessageNano.toByteArray(req), callback);
  }

  public void GetNowGroupType(long vid, ICommonPbDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "GetNowGroupType vid", vid });
    nativeGetNowGroupType(this.mNativeHandle, vid, callback);
  }

  public void GetOneAttendOption(WwAdminAttendance.GetOneAttendOptionReq req, IGetOneAttendOptionCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "GetOneAttendOption groupId=", req.groupid });
    nativeGetOneAttendOption(this.mNativeHandle, MessageNano.toByteArray(req), callback);
  }

  public void GetOpenDevice(long deviceId, ICommonResultDataCallback callback) {
    nativeGetOpenDevice(this.mNativeHandle, deviceId, callback);
  }

  /**
   * Logs the check-in time and vid, then sends the serialized request.
   */
  public void GetOutApproval(WwAttendanceCgi.GetOutApprovalReq req, ICommonPbDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "GetOutApproval", req.checkinTime, req.vid });
    byte[] data = MessageNano.toByteArray(req);
    nativeGetOutApproval(this.mNativeHandle, data, callback);
  }

  public void GetOutCheckinApprovalList(ICommonPbDataCallback callback) {
    nativeGetOutCheckinApprovalList(this.mNativeHandle, callback);
  }

  /**
   * Null bytes or a parse failure give null, so callers must handle the case where no random rule
   * is cached.
   */
  public WwAttendanceCommon.CheckinRange GetRandomRule() {
    byte[] data = nativeGetRandomRule(this.mNativeHandle);
    if (data != null) {
      try {
        return WwAttendanceCommon.CheckinRange.parseFrom(data);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  public void GetShowVacationManage(ICommonBooleanCallback callback) {
    nativeGetShowVacationManage(this.mNativeHandle, callback);
  }

  /**
   * Logs the day, month and year value before sending the summary request.
   */
  public void GetStuffCheckinSummary(WwAttendanceCgi.GetStuffCheckinSummaryReq req, ICommonPbDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "GetStuffCheckinSummary dmy", req.daymonthyear });
    byte[] data = MessageNano.toByteArray(req);
    nativeGetStuffCheckinSummary(this.mNativeHandle, data, callback);
  }

  public void GetTeamStatOverView(WwAttendanceCgi.GetMyTeamOverViewReq req, ICommonPbDataCallback callback) {
    nativeGetTeamStatOverView(this.mNativeHandle, MessageNano.toByteArray(req), callback);
  }

  /**
   * Red-point state is kept per device id in native; `ClearRedPointByDeviceId` resets what this
   * reads.
   */
  public boolean HasRedPointByDeviceId(long deviceId) {
    return nativeHasRedPointByDeviceId(this.mNativeHandle, deviceId);
  }

  /**
   * Sets the flag that `ShouldJumpToKQJTab` later reads from native.
   */
  public void MarkJumpToKQJTab() {
    nativeMarkJumpToKQJTab(this.mNativeHandle);
  }

  /**
   * Updates a rule; the conflict and failed-device handling matches `AddAttendOption`, but there
   * is no group id and native's error message is passed through as is.
   */
  public void ModAttendOption(WwAdminAttendance.CheckinRule rule, boolean flag, final IAttendOptionCallbackV2 callback) {
    nativeModAttendOption(this.mNativeHandle, MessageNano.toByteArray(rule), flag, new ICommonResultDataWithErrorMsgCallback() {
      @Override
      public void onResult(int errorCode, byte[] data, String errorMsg) {
        long[] vids = null;
        long[] partyIds = null;
        long[] failDeviceIds = null;
        if (data != null) {
          try {
            WwAdminAttendance.ModAttendOptionResp resp = WwAdminAttendance.ModAttendOptionResp.parseFrom(data);
            if (resp != null) {
              WwAttendanceCommon.CheckinRange conflictRange = resp.conflictRange;
              if ((conflictRange != null) && (errorCode == 903)) {
                vids = conflictRange.vid;
                partyIds = conflictRange.partyId;
              } else if (errorCode == 0) {
                failDeviceIds = resp.failDeviceids;
              }
            }
          } catch (Throwable e) {
            partyIds = null;
            failDeviceIds = null;
          }
        }
        if (callback != null) {
          callback.onResult(errorCode, vids, partyIds, failDeviceIds, errorMsg);
        }
      }
    });
  }

  /**
   * Detail records come back through IQueryAttendanceRecordsCallBack; the time limit variant below
   * uses a different native query and a raw data callback.
   */
  public void QueryAttendanceRecordDetail(int startTime, int endTime, long vid, IQueryAttendanceRecordsCallBack callback) {
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.QueryAttendanceRecordDetail", "startTime", startTime, "endTime", endTime, "vid", vid });
    nativeQueryAttendanceRecordDetail(this.mNativeHandle, startTime, endTime, vid, callback);
  }

  public void QueryAttendanceRecordWithTimeLimit(int startTime, int endTime, long vid, ICommonResultDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.QueryAttendanceRecordWithTimeLimit", "startTime", startTime, "endTime", endTime, "vid", vid });
    nativeQueryAttendanceExceptionRecords(this.mNativeHandle, startTime, endTime, vid, callback);
  }

  /**
   * The AtomicInteger is an out-parameter for native, but its value is dropped; callers see only
   * the parsed message, or null when parsing fails.
   */
  public WwAttendance.ManageInfo QueryManageInfo() {
    AtomicInteger result = new AtomicInteger();
    byte[] data = nativeQueryManageInfo(this.mNativeHandle, result);
    try {
      return WwAttendance.ManageInfo.parseFrom(data);
    }
    catch (Exception e) {
    }
    return null;
  }

  public void QueryNextCheckStateV27()
  {
    nativeQueryNextCheckState(this.mNativeHandle);
  }

  /**
   * Despite its name this calls nativeCorrentTime, so a manage info refresh goes through the same
   * native entry point as the time correction.
   */
  public void RefreshManagerInfo(IQueryAttendanceManageInfoCallBack callback) {
    nativeCorrentTime(this.mNativeHandle, callback);
  }

  /**
   * Main thread only; after removal, `updateInternalObserver` does nothing, because it only ever
   * installs.
   */
  public void RemoveObserver(IAttendanceServiceObserver observer) {
    Check.ensureInMainThread();
    synchronized (this.mOutObservers) {
      this.mOutObservers.removeObserver(observer);
      updateInternalObserver();
      return;
    }
  }

  public void ResetOpenDevice(long deviceId, ICommonResponseCallback callback) {
    nativeResetOpenDevice(this.mNativeHandle, deviceId, callback);
  }

  /**
   * Logs the requested state; native reports the outcome through a string callback.
   */
  public void SetBukaRemindSwitch(boolean enabled, ICommonStringCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "SetBukaRemindSwitch", enabled });
    nativeSetBukaRemindSwitch(this.mNativeHandle, enabled, callback);
  }

  /**
   * Logs type and value; the switch is stored per type on the native side.
   */
  public void SetCheckinPushSwitch(int type, boolean value, ICommonStringCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "SetCheckinPushSwitch", "type", type, "value", value });
    nativeSetCheckinPushSwitch(this.mNativeHandle, type, value, callback);
  }

  /**
   * The bytes are passed as they come, with no serialization or check on the Java side.
   */
  public void SetOpenDevice(byte[] data, ICommonResponseCallback callback) {
    nativeSetOpenDevice(this.mNativeHandle, data, callback);
  }

  /**
   * When serialization throws, an empty byte array is sent instead, so native still gets a call.
   */
  public void SetRandomRule(WwAttendanceCgi.SetOutCheckinSettingReq req) {
    byte[] data;
    try {
      data = MessageNano.toByteArray(req);
    }
    catch (Throwable e)
    {
      data = new byte[0];
    }
    nativeSetRandomRule(this.mNativeHandle, data);
  }

  public boolean ShouldJumpToKQJTab() {
    return nativeShouldJumpToKQJTab(this.mNativeHandle);
  }

  /**
   * The three flags pass through unchanged; the decision is made entirely in native.
   */
  public boolean ShouldShowReCheckin(WwAttendance.CheckinData checkinData, boolean flag1, boolean flag2, boolean flag3) {
    return nativeShouldShowReCheckin(this.mNativeHandle, MessageNano.toByteArray(checkinData), flag1, flag2, flag3);
  }

  /**
   * Copies the list into a LocationInfoList message. A null list still sends an empty message, so
   * native gets a call either way.
   */
  public void SubmitLocationList(List<WwAttendance.LocationInfo> locations, ISubmitLocationListCallback callback)
  {
    WwAttendance.LocationInfoList locationInfoList = new WwAttendance.LocationInfoList();
    if (locations != null) {
      locationInfoList.locationList = new WwAttendance.LocationInfo[locations.size()];
      for (int i = 0; i < locations.size(); i++) {
        // Only the references are stored in the message array; no element is copied.
        locationInfoList.locationList[i] = locations.get(i);
      }
    }
    nativeSubmitLocationList(this.mNativeHandle, MessageNano.toByteArray(locationInfoList), callback);
  }

  /**
   * A null list is only logged: native is never called and the callback never runs.
   */
  public void SubmitWifiInfo(WwAttendance.WifiInfoList wifiInfoList, ISubmitWifiInfoCallback callback)
  {
    if (wifiInfoList == null) {
      Logger3.warn("AttendanceService", new Object[] { "AttendanceService.SubmitWifiInfo", "param list is null" });
    }
    else {
      nativeSubmitWifiInfo(this.mNativeHandle, MessageNano.toByteArray(wifiInfoList), callback);
    }
  }

  /**
   * The callback is called without a null check, so it must be non-null. The response is null when
   * the bytes fail to parse, and the error code and message are passed on either way.
   */
  public void TransCheckinRule(WwAdminAttendance.TransCheckinRuleReq req, final TransCheckinRuleCallback callback) {
    byte[] data = MessageNano.toByteArray(req);
    nativeTransCheckinRule(this.mNativeHandle, data, new Common_string_arrayB_Callback()
    {
      @Override
      public void onResult(int errorCode, String errorMsg, byte[] rspData) {
        WwAdminAttendance.TransCheckinRuleRsp rsp = null;
        try {
          rsp = WwAdminAttendance.TransCheckinRuleRsp.parseFrom(rspData);
        }
        catch (Exception e) {
          e.printStackTrace();
        }

        // The log shows only whether a response parsed, not its contents.
        Logger3.important("AttendanceService", new Object[] { "[TransCheckinRule]", " errorCode: " + errorCode, "errorMsg:" + errorMsg, "rsp:" + (rsp != null) });

        callback.onResult(errorCode, errorMsg, rsp);
      }
    });
  }

  /**
   * Logs every argument, then native adds the face with the given file id, vid and corp id.
   */
  public void addUserFace(String fileId, long vid, long corpId, boolean forceAdd, ICommonResultDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "addUserFace,fileId:" + fileId + ",vid:" + vid + ",corpId:" + corpId + ",forceAdd:" + forceAdd });
    nativeAddUserFace(this.mNativeHandle, fileId, vid, corpId, forceAdd, callback);
  }

  /**
   * Asks native whether the location and wifi readings count as an exception. The callback runs
   * only when native returns data that parses, so a caller can wait forever when it does not.
   * locationInfo must be non-null, because the log reads its fields before the try block.
   */
  public void checkLocationWifiException(WwAttendance.CacheLocationInfo locationInfo, WwAttendance.WifiInfo wifiInfo, WwAttendance.kjqInfo kqjInfo, final ICheckLocationWifiExceptionCallback callback)
  {
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.checkLocationWifiException", locationInfo.latitude, locationInfo.longitude, locationInfo.accuracy, locationInfo.time, locationInfo.course, locationInfo.speed });
    try
    {
      byte[] locationData = MessageNano.toByteArray(locationInfo);
      // Missing wifi or attendance machine data becomes an empty byte array rather than null.
      byte[] wifiData = wifiInfo != null ? MessageNano.toByteArray(wifiInfo) : new byte[0];
      byte[] kqjData = kqjInfo != null ? MessageNano.toByteArray(kqjInfo) : new byte[0];
      nativeCheckLocationWifiException(this.mNativeHandle, locationData, wifiData, kqjData, new ICommonCallback() {
        @Override
        public void call(int errorCode, long extra1, long extra2, byte[] data) {
          if (data != null) {
            try {
              WwAttendanceModel.CheckLocationWifiResult result = WwAttendanceModel.CheckLocationWifiResult.parseFrom(data);
              if (callback != null)
                callback.onResult(result);
            }
            catch (Throwable e) {
              e.printStackTrace();
            }
          }
        }
      });
    } catch (Throwable e) {
      Logger3.error("AttendanceService", "AttendanceService.checkLocationWifiException", e);
    }
  }

  public void clearOutsideCheckinLocationByUserSelect() {
    nativeClearOutsideCheckinLocationByUserSelect(this.mNativeHandle);
  }

  /**
   * The date is sent as given; the boolean callback reports the outcome.
   */
  public void createCustomDateAttendance(long date, ICommonBooleanCallback2 callback) {
    nativeCreateCustomDateAttendance(this.mNativeHandle, date, callback);
  }

  public void deleteUserFace(long vid, long corpId, ICommonResultDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "deleteUserFace,vid:" + vid + ",corpId:" + corpId });
    nativeDeleteUserFace(this.mNativeHandle, vid, corpId, callback);
  }

  public void didClickCreateRuleByDemoPage() {
    nativeDidClickCreateRuleByDemoPage(this.mNativeHandle);
  }

  /**
   * The value is logged at important level and passed to native unchanged.
   */
  public void enableCheckinStrongNotify(int value) {
    Logger3.important("AttendanceService", new Object[] { "enableCheckinStrongNotify:" + value });
    nativeEnableCheckinStrongNotify(this.mNativeHandle, value);
  }

  /**
   * Like `GetCheckinExportUrl`, errors are only logged, and the callback is not called when
   * sending fails.
   */
  public void fetchCheckinTimeSpecificRangeInfo(WwAttendanceCgi.GetCheckinDateDefaultReq req, ICommonPbDataCallback callback) {
    byte[] data;
    try {
      data = MessageNano.toByteArray(req);
      nativeFetchCheckinTimeSpecificRangeInfo(this.mNativeHandle, data, callback);
    } catch (Exception e) {
      Logger3.error("AttendanceService", e);
    }
  }

  public void fetchManagerFixCheckinRecordDetail(String recordId, long vid, ICommonResultDataCallback callback) {
    nativeFetchManagerFixCheckinRecordDetail(this.mNativeHandle, recordId, vid, callback);
  }

  /**
   * Convenience overload that passes false as the flag.
   */
  public void fetchVidsWithTagIDAndDepartmentID(long[] tagIds, long[] departmentIds, IFetchVidsWithTagIdAndDepartmentIdCallback callback)
  {
    fetchVidsWithTagIDAndDepartmentID(tagIds, departmentIds, false, callback);
  }

  /**
   * Frees the internal observer when a handle remains and clears the handle afterwards, so no
   * later native call gets the old pointer. The observer is freed but not removed from native
   * here; that removal is `removeInernalObserver`.
   */
  @Override
  public void finalize()
  {
    if (this.mNativeHandle != 0L) {
      if (this.mInternalObserver != null) {
        this.mInternalObserver.Free(33);
        this.mInternalObserver = null;
      }
    }
    this.mNativeHandle = 0L;
  }

  /**
   * Read and set by `getAddCheckinResqForceFail` and `setAddCheckinResqForceFail` as a single
   * native boolean.
   */
  public boolean getAddCheckinResqForceFail() {
    return nativeGetAddCheckinResqForceFail(this.mNativeHandle);
  }

  /**
   * The arguments are forwarded in the same order; note that the callback sits in the middle of
   * the parameter list, matching the native signature.
   */
  public void getAdminMonthDetails(int arg1, int arg2, int arg3, ICommonResultDataCallback2 callback, int arg4, int arg5, int arg6, long[] ids, int[] values, int arg7, int arg8) {
    nativeGetAdminMonthDetails(this.mNativeHandle, arg1, arg2, arg3, callback, arg4, arg5, arg6, ids, values, arg7, arg8);
  }

  /**
   * Returns the native list synchronously and also hands native the callback. The result is never
   * null: when parsing fails the method logs and returns an empty, newly created list.
   */
  public WwAttendanceModel.CheckInNotifyUserList getBinaryNotifyUsers(ICheckinReportListCallback callback)
  {
    byte[] data = nativeGetBinaryNotifyUsers(this.mNativeHandle, callback);
    WwAttendanceModel.CheckInNotifyUserList userList = new WwAttendanceModel.CheckInNotifyUserList();
    try {
      userList = WwAttendanceModel.CheckInNotifyUserList.parseFrom(data);
    } catch (Exception e) {
      Logger3.error("AttendanceService", "getBinaryNotifyUsers parse error");
    }
    return userList;
  }

  public void getBukaConfig(ICommonResultDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "getBukaConfig" });
    nativeGetBukaConfig(this.mNativeHandle, callback);
  }

  public boolean getCacheCheckinSpecificCheckinTimeRange() {
    return nativeGetCacheCheckinSpecificCheckinTimeRange(this.mNativeHandle);
  }

  /**
   * Null or zero-length bytes mean no cached device and give null without trying to parse; a parse
   * failure also gives null.
   */
  public WwAttendance.GetCheckinCommonlyUsedDeviceResp getCacheCommonDevice() {
    byte[] data = nativeGetCacheCommonDevice(this.mNativeHandle);
    if ((data == null) || (data.length == 0)) {
      return null;
    }
    try {
      return WwAttendance.GetCheckinCommonlyUsedDeviceResp.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
    }
    return null;
  }

  public int getCacheFixGroupDefaultTime(boolean flag)
  {
    return nativeGetCacheFixGroupDefaultTime(this.mNativeHandle, flag);
  }

  /**
   * The flag is logged at important level each time it is read.
   */
  public boolean getCacheOpenSpanDayOverCheckin() {
    boolean result = nativeGetCacheOpenSpanDayOverCheckin(this.mNativeHandle);
    Logger3.important("AttendanceService", new Object[] { "getCacheOpenSpanDayOverCheckin:" + result });
    return result;
  }

  /**
   * The vid is logged before reading; any failure, including a missing record, gives null.
   */
  public WwAttendanceFaceRecg.UserFaceInfo getCacheUserFaceInfo(long vid) {
    try {
      Logger3.info("AttendanceService", new Object[] { "UserFaceInfo getCacheUserFaceInfo:" + vid });
      return WwAttendanceFaceRecg.UserFaceInfo.parseFrom(nativeGetCacheUserFaceInfo(this.mNativeHandle, vid));
    } catch (Throwable e) {
    }
    return null;
  }

  public int getCheckinManageRuleIndenity()
  {
    return nativeGetCheckinManageRuleIndenity(this.mNativeHandle);
  }

  /**
   * Same null handling as `GetRandomRule`: no bytes or bad bytes give null.
   */
  public WwAttendanceCommon.CheckinRange getCheckinResponsibleRange()
  {
    byte[] data = nativeGetCheckinResponsibleRange(this.mNativeHandle);
    if (data != null) {
      try {
        return WwAttendanceCommon.CheckinRange.parseFrom(data);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  public void getCheckinStrongSwitch(ICommonBooleanCallback3 callback) {
    nativeGetCheckinStrongSwitch(this.mNativeHandle, callback);
  }

  public void getCommonDevice(ICommonResultDataCallback callback) {
    nativeGetCommonDevice(this.mNativeHandle, callback);
  }

  public void getCosPicDownloadUrlByFileid(String fileId, ICommonStringCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "getCosPicDownloadUrlByFileid,fileId:" + fileId });
    nativeGetCosPicDownloadUrlByFileid(this.mNativeHandle, fileId, callback);
  }

  /**
   * Overload that passes 0 as the last argument to the full `getMonthSummary` below.
   */
  public void getMonthSummary(int arg1, int arg2, boolean flag, ICommonResultDataCallback callback, long vid) {
    getMonthSummary(arg1, arg2, flag, callback, vid, 0);
  }

  /**
   * Converts the generic native callback into typed values: success means error code 0, extra1 is
   * narrowed to int, and the final flag is true only when extra2 equals 1. The wrapper is null
   * when there is no data or it fails to parse, but the callback still runs.
   */
  public void getNextCheckinState(boolean flag, final IGetNextCheckinStateCallback callback) {
    nativeGetNextCheckinState(this.mNativeHandle, flag, new ICommonCallback() {
      @Override
      public void call(int errorCode, long extra1, long extra2, byte[] data) {
        if (callback != null) {
          WwAttendanceModel.NextCheckStateWrapper wrapper = null;
          if (data != null) {
            try {
              wrapper = WwAttendanceModel.NextCheckStateWrapper.parseFrom(data);
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }

          callback.onResult(errorCode == 0, wrapper, (int)extra1, extra2 == 1L);
        }
      }
    });
  }

  /**
   * A null item returns at once and the callback never runs. Otherwise the callback gets null when
   * native returns no data or the bytes fail to parse.
   */
  public void getOutsideCheckinLocation(WwAttendanceModel.RamdonCheckLocationItem item, final IGetOutsideCheckinLocationCallback callback) {
    if (item == null) {
      return;
    }
    try {
      byte[] data = MessageNano.toByteArray(item);
      nativeGetOutsideCheckinLocation(this.mNativeHandle, data, new ICommonCallback() {
        @Override
        public void call(int errorCode, long extra1, long extra2, byte[] resultData) {
          WwAttendanceModel.RamdonCheckLocationResult result;
          try {
            result = resultData == null ? null : WwAttendanceModel.RamdonCheckLocationResult.parseFrom(resultData);
          } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            result = null;
          }
          if (callback != null)
            callback.onResult(result);
        }
      });

    } catch (Throwable e) {
      Logger3.error("AttendanceService", "AttendanceService.getOutsideCheckinLocation", e);
    }
  }

  /**
   * Like `getBinaryNotifyUsers`: never null, and empty when parsing fails.
   */
  public WwAttendanceModel.CheckInNotifyUserList getRandomNotifyUsers(ICheckinReportListCallback callback) {
    byte[] data = nativeGetRandomNotifyUsers(this.mNativeHandle, callback);
    WwAttendanceModel.CheckInNotifyUserList userList = new WwAttendanceModel.CheckInNotifyUserList();
    try {
      userList = WwAttendanceModel.CheckInNotifyUserList.parseFrom(data);
    } catch (Exception e) {
      Logger3.error("AttendanceService", "getRandomNotifyUsers parse error");
    }
    return userList;
  }

  public double getServer2LocalTimeInterval() {
    return nativeGetServer2LocalTimeInterval(this.mNativeHandle);
  }

  /**
   * The Java parameters are reordered for native: the callback moves to follow arg3, ahead of arg4
   * through arg6.
   */
  public void getStaffMonthDetails(int arg1, int arg2, long vid, int arg3, int arg4, int arg5, int arg6, ICommonResultDataCallback callback) {
    nativeGetStaffMonthDetails(this.mNativeHandle, arg1, arg2, vid, arg3, callback, arg4, arg5, arg6);
  }

  /**
   * Logs the vid list with Arrays.toString before sending; forceNotUseCache is passed through to
   * native.
   */
  public void getUserFace(long[] vids, long corpId, boolean forceNotUseCache, ICommonStringCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "getUserFace,vids:" + Arrays.toString(vids) + ",corpId:" + corpId + ",forceNotUseCache:" + forceNotUseCache });
    nativeGetUserFace(this.mNativeHandle, vids, corpId, forceNotUseCache, callback);
  }

  @Deprecated
  public boolean hasDevices() {
    boolean result = nativeHasDevice(this.mNativeHandle);
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.hasDevices", result });
    return result;
  }

  /**
   * The hasRight… and noRule… methods below read permission or display flags from native
   * synchronously.
   */
  public boolean hasRightCorrectOthersRecord() {
    return nativeHasRightCorrectOthersRecord(this.mNativeHandle);
  }

  public boolean hasRightShowBinaryRuleSettingInTab() {
    return nativeHasRightShowBinaryRuleSettingInTab(this.mNativeHandle);
  }

  public boolean hasRightShowRamdonRuleSettingInTab() {
    return nativeHasRightShowRamdonRuleSettingInTab(this.mNativeHandle);
  }

  public boolean hasRightShowStatisticsInTab() {
    return nativeHasRightShowStatisticsInTab(this.mNativeHandle);
  }

  public boolean isClickedCreateRuleByDemoPage() {
    return nativeIsClickedCreateRuleByDemoPage(this.mNativeHandle);
  }

  public boolean isOpenBluetooth() {
    return nativeIsOpenBluetooth(this.mNativeHandle);
  }

  /**
   * A null list is replaced by a one-element array holding 0, so native always receives an array.
   */
  public void modifyBinaryReportList(long[] vids, ICommonResultCallback callback)
  {
    long[] reportVids = vids;
    if (vids == null) {
      reportVids = new long[1];
      reportVids[0] = 0L;
    }
    nativeModifyBinaryReportList(this.mNativeHandle, reportVids, callback);
  }

  /**
   * Same null handling as `modifyBinaryReportList`: null becomes {0}.
   */
  public void modifyRandomReportList(long[] vids, ICommonResultCallback callback) {
    long[] reportVids = vids;
    if (vids == null) {
      reportVids = new long[1];
      reportVids[0] = 0L;
    }
    nativeModifyRandomReportList(this.mNativeHandle, reportVids, callback);
  }

  public boolean noRuleShowContactManagerButton() {
    return nativeNoRuleShowContactManagerButton(this.mNativeHandle);
  }

  public boolean noRuleShowMakeCheckin() {
    return nativeNoRuleShowMakeCheckin(this.mNativeHandle);
  }

  /**
   * Unlike `updateInternalObserver`, this registers with native on every call, whether or not the
   * outside list is empty, and reuses the existing internal observer when one exists.
   */
  public void reinstallObserver() {
    if (this.mInternalObserver == null) {
      this.mInternalObserver = newInternalObserver();
    }
    nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
  }

  /**
   * Serializes the binary check-in data and passes it, the check-in pointer and four callbacks to
   * native. Null data is allowed past the assertion and sends an empty array.
   */
  public void remoteCheckExceptionBinary_V27(long checkinPtr, WwAttendanceModel.SimpliedBinaryCheckinData checkinData, ICommonCallback3 commonCallback, ITakePhotoCallback takePhotoCallback, ICommonBooleanCallback3 booleanCallback, ICheckExceptionV27Callback checkExceptionCallback) {
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.remoteCheckExceptionBinary_V27-----" });
    Check.assertTrue(checkinData != null, "remoteCheckExceptionBinary_V27 param is null");
    byte[] data = new byte[0];
    if (checkinData != null) {
      // Logging sits in its own try block so that a null nested field, such as a missing location,
      // only skips the log and does not stop serialization.
      try {
        Logger3.info("AttendanceService", new Object[] { "AttendanceService.remoteCheckExceptionBinary_V27", "acc", checkinData.location.accuracy, "binaryOffBreak", checkinData.binaryOffBreak, "cheatingApp", StringUtil3.nullToEmpty(checkinData.cheatingAppname), "lat", checkinData.location.latitude, "lng", checkinData.location.longitude, "time", checkinData.location.timestamp, "title", StringUtil3.nullToEmpty(checkinData.location.locationTitle), "detail", StringUtil3.nullToEmpty(checkinData.location.locationDetail), "speed", checkinData.location.speed, "course", checkinData.location.course, "hasAccExcption", checkinData.location.hasAccuracyException, "wifiname", StringUtil3.nullToEmpty(checkinData.wifiname), "wifimac", StringUtil3.nullToEmpty(checkinData.wifimac), "bssid", StringUtil3.nullToEmpty(checkinData.bssid), "isNoScheduleOvertime", checkinData.noScheduleOvertime, "model", WwUtil.getDeviceModel(), "deviceID", WwUtil.getDeviceId() });
      } catch (Throwable e) {
      }
      data = MessageNano.toByteArray(checkinData);
    }
    nativeRemoteCheckExceptionBinary_V27(this.mNativeHandle, checkinPtr, data, commonCallback, takePhotoCallback, booleanCallback, checkExceptionCallback);
  }

  /**
   * Random check-in counterpart of the binary call: the same empty array fallback for null data,
   * and six callbacks passed in a different order to a different native method.
   */
  public void remoteCheckExceptionRamdon_V2815(WwAttendanceModel.SimpliedRamdonCheckinData checkinData, ICommonCallback3 commonCallback, ICheckExceptionV27Callback checkExceptionCallback, ITakePhotoCallback takePhotoCallback, ICommonBooleanCallback3 booleanCallback, ICreateAttendanceCallBack2 createCallback) {
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.remoteCheckExceptionRamdon_V2815-----" });
    Check.assertTrue(checkinData != null, "remoteCheckExceptionRamdon_V2815 param is null");
    byte[] data = new byte[0];
    if (checkinData != null) {
      try {
        Logger3.info("AttendanceService", new Object[] { "AttendanceService.remoteCheckExceptionRamdon_V2815", "acc", checkinData.location.accuracy, "location.type", checkinData.location.type, "location.distance", checkinData.location.distance, "location.ramdonSourceType", checkinData.location.ramdonSourceType, "lat", checkinData.location.latitude, "lng", checkinData.location.longitude, "cheatingApp", StringUtil3.nullToEmpty(checkinData.cheatingAppname), "location.locationTitle", StringUtil3.nullToEmpty(checkinData.location.locationTitle), "location.locationDetail", StringUtil3.nullToEmpty(checkinData.location.locationDetail), "notes", StringUtil3.nullToEmpty(checkinData.notes), "wifiname", StringUtil3.nullToEmpty(checkinData.wifiname), "wifimac", StringUtil3.nullToEmpty(checkinData.wifimac), "bssid", StringUtil3.nullToEmpty(checkinData.bssid) });

        byte[][] imagePaths = checkinData.imagepathes;
        // Only the count and the first image path are logged, and only when at least one path
        // exists.
        if ((imagePaths != null) && (imagePaths.length > 0)) {
          Logger3.info("AttendanceService", new Object[] { "AttendanceService.remoteCheckExceptionRamdon_V2815", "imagepathes", imagePaths.length, "url", StringUtil3.nullToEmpty(checkinData.imagepathes[0]) });
        }
      }
      catch (Throwable e) {
      }
      data = MessageNano.toByteArray(checkinData);
    }
    nativeRemoteCheckExceptionRamdonV2815(this.mNativeHandle, data, commonCallback, checkExceptionCallback, takePhotoCallback, booleanCallback, createCallback);
  }

  /**
   * Unregisters from native but keeps the reference, so `reinstallObserver` can register the same
   * object again.
   */
  public void removeInernalObserver() {
    if (this.mInternalObserver != null)
      nativeRemoveObserver(this.mNativeHandle, this.mInternalObserver);
  }

  /**
   * The callback receives the native error code and a rule list that is null when native returns
   * no data or the bytes fail to parse.
   */
  public void searchRule(String keyword, final Callback2<Integer, WwAdminAttendance.CheckinRuleList> callback) {
    nativeSearchAttendOption(this.mNativeHandle, keyword, new ICommonCallback() {
      @Override
      public void call(int errorCode, long extra1, long extra2, byte[] data) {
        if (callback != null) {
          WwAdminAttendance.CheckinRuleList ruleList = null;
          if (data != null) {
            try {
              ruleList = WwAdminAttendance.CheckinRuleList.parseFrom(data);
            } catch (InvalidProtocolBufferNanoException e) {
              e.printStackTrace();
            }
          }
          callback.call(errorCode, ruleList);
        }
      }
    });
  }

  /**
   * Sets all five limits directly, with no range check; `isValidLocation` uses them on the next
   * call.
   */
  public void setAccuracyDebugConfig(int timeOut, int wifiAccMin, int wifiAccMax, int gpsAccMin, int gpsAccMax) {
    this.wifiAccMin = wifiAccMin;
    this.wifiAccMax = wifiAccMax;
    this.gpsAccMax = gpsAccMax;
    this.gpsAccMin = gpsAccMin;
    this.timeOut = timeOut;
  }

  /**
   * Reads each limit as a JSON string and parses it as an integer. Fields are assigned one by one,
   * so a missing or bad field stops the update partway. Example: if "gps_accuracy_max" is absent,
   * wifiAccMin, gpsAccMin and wifiAccMax are already updated while gpsAccMax and timeOut keep
   * their old values.
   */
  public void setAccurayBackEndConfig(String config) {
    try {
      JSONObject json = new JSONObject(config);
      this.wifiAccMin = Integer.parseInt(json.getString("wifi_accuracy_min"));
      this.gpsAccMin = Integer.parseInt(json.getString("gps_accuracy_min"));
      this.wifiAccMax = Integer.parseInt(json.getString("wifi_accuracy_max"));
      this.gpsAccMax = Integer.parseInt(json.getString("gps_accuracy_max"));
      this.timeOut = Integer.parseInt(json.getString("timeout"));
    } catch (Exception e) {
      Logger3.error("AttendanceService", "error", e);
    }
  }

  public void setAddCheckinResqForceFail(boolean forceFail) {
    nativeSetAddCheckinResqForceFail(this.mNativeHandle, forceFail);
  }

  /**
   * Entry point for the auto check-in result. A null location returns without recording the
   * pointer, so the same pointer can be sent again with a location.
   */
  public void setAndroidAutoCheckinResult(long setAndroidAutoCheckinResultPtr, WwAttendance.LocationInfo locationInfo, WwAttendance.WifiInfo wifiInfo, String locationDetail, boolean flag, int cheatingType, WwAttendance.kjqInfo kqjInfo, boolean checkAccuracy, IstatisticsReport report) {
    // The same result pointer is handled only once
    if ((this.setAndroidAutoCheckinResultPtr == setAndroidAutoCheckinResultPtr) || (locationInfo == null)) {
      Logger3.info("AttendanceService", new Object[] { "AutoCheckin", "AttendanceService.setAndroidAutoCheckinResult，重复setResult，已经拦截" });
      return;
    }
    // The pointer is recorded before validation, so a location rejected on accuracy still uses up
    // this pointer; a retry with the same pointer is then blocked.
    this.setAndroidAutoCheckinResultPtr = setAndroidAutoCheckinResultPtr;
    if (!isValidLocation(locationInfo, checkAccuracy, report)) {
      Logger3.info("AttendanceService", new Object[] { "AttendanceService.setAndroidAutoCheckinResult，精度拦截", locationInfo.accuracy });
      return;
    }
    // Only whether wifi info exists is logged, not its contents.
    Logger3.info("AttendanceService", new Object[] { "AutoCheckin", "AttendanceService.setAndroidAutoCheckinResult", "lat", locationInfo.latitude, "lng", locationInfo.longitude, "acc", locationInfo.accuracy, "wifiinfo", wifiInfo == null ? "null" : "not null", "locationDetail", locationDetail, "cheatingType", cheatingType, "kqjInfo", kqjInfo != null ? kqjInfo.deviceId : "null" });

    // Missing wifi info is sent as null, while missing attendance machine info is sent as an empty
    // byte array; native receives the two absences differently.
    nativeSetAndroidAutoCheckinResult(this.mNativeHandle, setAndroidAutoCheckinResultPtr, MessageNano.toByteArray(locationInfo), wifiInfo != null ? MessageNano.toByteArray(wifiInfo) : null, locationDetail, flag, cheatingType, kqjInfo == null ? new byte[0] : MessageNano.toByteArray(kqjInfo));
  }

  /**
   * The two flags and the callback go to native unchanged.
   */
  public void setCheckinStrongSwitch(boolean flag1, boolean flag2, ICommonBooleanCallback3 callback) {
    nativeSetCheckinStrongSwitch(this.mNativeHandle, flag1, flag2, callback);
  }

  /**
   * Null is only logged; native keeps the previous selection, which
   * `clearOutsideCheckinLocationByUserSelect` clears.
   */
  public void setOutsideCheckinLocationByUserSelect(WwAttendanceModel.RamdonCheckLocationItem item) {
    if (item != null) {
      nativeSetOutsideCheckinLocationByUserSelect(this.mNativeHandle, MessageNano.toByteArray(item));
    } else {
      Logger3.warn("AttendanceService", new Object[] { "AttendanceService.setOutsideCheckinLocationByUserSelect", "param is null" });
    }
  }

  public void shouldShowManageDemo(ICommonResultCallback callback) {
    nativeShouldShowManageDemo(this.mNativeHandle, callback);
  }

  /**
   * Gives false for a null rule and also when the native call throws, so callers never see an
   * exception from here.
   */
  public boolean showDeleteOrRuleManagerOptionInRuleSettings(WwAdminAttendance.CheckinRule rule) {
    if (rule == null) {
      return false;
    }
    byte[] data = MessageNano.toByteArray(rule);
    try {
      return nativeShowDeleteOrRuleManagerOptionInRuleSettings(this.mNativeHandle, data);
    } catch (Throwable e) {
    }
    return false;
  }

  public void updateAddUserFaceCard(String faceCardId) {
    Logger3.info("AttendanceService", new Object[] { "AddUserFaceCard,faceCardId:" + faceCardId });
    nativeUpdateAddUserFaceCard(this.mNativeHandle, faceCardId);
  }

  /**
   * Replaces a null bukaBuffer with an empty array before serializing, which changes the caller's
   * message in place. Any exception, including one from a null checkinData, is logged and an empty
   * array is sent in its place.
   */
  public void updateAttendance(WwAttendance.CheckinData checkinData, boolean flag, ICreateAttendanceCallBack callback) {
    byte[] data;
    try {
      if (checkinData.bukaBuffer == null) {
        checkinData.bukaBuffer = new byte[0];
      }
      data = MessageNano.toByteArray(checkinData);
    } catch (Exception e) {
      Logger3.error("AttendanceService", e);
      data = new byte[0];
    }
    nativeUpdateAttendance(this.mNativeHandle, data, flag, callback);
  }

  /**
   * Unlike `updateAttendance`, the data is serialized with no null guard or fallback.
   */
  public void updateAttendanceWithImageAndNote(WwAttendance.CheckinData checkinData, ICreateAttendanceCallBack callback) {
    nativeUpdateAttendanceWithImageAndNote(this.mNativeHandle, MessageNano.toByteArray(checkinData), callback);
  }

  public void updateUserFace(String fileId, long vid, long corpId, ICommonResultDataCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "updateUserFace,fileId:" + fileId + ",vid:" + vid + ",corpId:" + corpId });
    nativeUpdateUserFace(this.mNativeHandle, fileId, vid, corpId, callback);
  }

  /** Uploads the local images; the callback gets the result code and the uploaded images' ids. */
  public void uploadImages(String[] paths, final com.tencent.weworklocal.foundation.callback.IUploadImagesCallback callback) {
    // Uses false for isFileId and adapts the three-argument callback by dropping the error
    // message.
    uploadImages(paths, false, (errorCode, errorMsg, fileIds) -> {
      if (callback != null) {
        callback.onResult(errorCode, fileIds);
      }
    });
  }

  /**
   * The path list and flag are logged; the string array callback receives the error code, the
   * message and the resulting ids.
   */
  public void uploadImages(String[] paths, boolean isFileId, ICommonStringArrayCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "uploadImages,pathArray:" + Arrays.toString(paths) + ",isFileId:" + isFileId });
    nativeUploadImages(this.mNativeHandle, paths, isFileId, callback);
  }

  public void userManuallyCloseAutoCheckin() {
    nativeUserManuallyCloseAutoCheckin(this.mNativeHandle);
  }

  /**
   * Logs the size of the vid array it gets back, or "null", before forwarding it unchanged to an
   * optional callback.
   */
  public void fetchVidsWithTagIDAndDepartmentID(long[] tagIds, long[] departmentIds, boolean flag, final IFetchVidsWithTagIdAndDepartmentIdCallback callback) {
    Logger3.info("AttendanceService", new Object[] { "AttendanceService.fetchVidsWithTagIDAndDepartmentID" });
    nativeFetchVidsWithTagIDAndDepartmentID(this.mNativeHandle, tagIds, departmentIds, flag, new QueryHardwareListByAppIDCallback() {
      @Override
      public void onResult(int errorCode, long[] vids) {
        Logger3.info("AttendanceService", new Object[] { "AttendanceService.fetchVidsWithTagIDAndDepartmentID.onResult", errorCode, vids != null ? Integer.valueOf(vids.length) : "null" });
        if (callback != null)
          callback.onResult(errorCode, vids);
      }
    });
  }

  /**
   * Full form of `getMonthSummary`; the arguments pass through in the same order.
   */
  public void getMonthSummary(int arg1, int arg2, boolean flag, ICommonResultDataCallback callback, long vid, int arg3) {
    nativeGetMonthSummary(this.mNativeHandle, arg1, arg2, flag, callback, vid, arg3);
  }

  /**
   * Full form taking an explicit type; the two-argument overload calls it with 0.
   */
  public void GetCheckinRuleInfo(long ruleId, ICommonDataCallback callback, int type) {
    Logger3.info("AttendanceService", new Object[] { "GetCheckinRuleInfoReq:" + ruleId });
    nativeGetCheckinRuleInfo(this.mNativeHandle, ruleId, callback, type);
  }

  /**
   * List overload: converts both lists with ListUtils.toLongArray and then calls the array
   * version.
   */
  public void fetchVidsWithTagIDAndDepartmentID(List<Long> tagIds, List<Long> departmentIds, boolean flag, IFetchVidsWithTagIdAndDepartmentIdCallback callback) {
    fetchVidsWithTagIDAndDepartmentID(ListUtils.toLongArray(tagIds), ListUtils.toLongArray(departmentIds), flag, callback);
  }

  /**
   * Every native method below takes the handle first; the Java wrappers above add the
   * serialization, parsing and null handling.
   */
  private native void nativeAddAttendOption(long handle, byte[] ruleData, boolean flag, ICommonResultDataCallback callback);

  private native void nativeAddCheckinEvent(long handle, byte[] reqData, ICommonDataCallback callback);

  private native void nativeAddObserver(long handle, AttendanceServiceObserverInternal observer);

  private native void nativeAddUserFace(long handle, String fileId, long vid, long corpId, boolean forceAdd, ICommonResultDataCallback callback);

  public native boolean nativeAllManualCheckinUnified(long handle);

  private native void nativeAppSelectDayRsp(long handle, byte[] reqData, ICommonResultDataCallback callback);

  private native void nativeCheckBukaAvailable(long handle, byte[] reqData, ICommonDataCallback callback);

  private native void nativeCheckLocationWifiException(long handle, byte[] locationData, byte[] wifiData, byte[] kqjData, ICommonCallback callback);

  private native void nativeClearOutsideCheckinLocationByUserSelect(long handle);

  private native void nativeClearRedPointByDeviceId(long handle, long deviceId);

  private native void nativeCorrentTime(long handle, IQueryAttendanceManageInfoCallBack callback);

  private native void nativeCreateBinaryAttendance(long handle, byte[] checkinData);

  private native void nativeCreateCustomDateAttendance(long handle, long date, ICommonBooleanCallback2 callback);

  private native void nativeDelAttendOption(long handle, byte[] ruleData, boolean flag, ICommonResultCallback callback);

  private native void nativeDeleteUserFace(long handle, long vid, long corpId, ICommonResultDataCallback callback);

  private native void nativeDidClickCreateRuleByDemoPage(long handle);

  private native void nativeEnableCheckinStrongNotify(long handle, int value);

  private native void nativeFetchAMPInfo(long handle, ICommonResultDataISBsCallback callback);

  private native void nativeFetchAMPPageUIInfo(long handle, ICommonResultDataISBsCallback callback);

  private native void nativeFetchCheckinTimeSpecificRangeInfo(long handle, byte[] reqData, ICommonPbDataCallback callback);

  public native void nativeFetchManagerFixCheckinRecordDetail(long handle, String recordId, long vid, ICommonResultDataCallback callback);

  private native void nativeFetchRandomRule(long handle, ICommonCallback callback);

  private native void nativeFetchVidsWithTagIDAndDepartmentID(long handle, long[] tagIds, long[] departmentIds, boolean flag, QueryHardwareListByAppIDCallback callback);

  private native void nativeFixCheckInGroupReq(long handle, byte[] reqData, ICommonResultDataCallback callback);

  private native byte[] nativeGetAMPInfo(long handle);

  private native byte[] nativeGetAMPPageUIInfo(long handle);

  private native boolean nativeGetAddCheckinResqForceFail(long handle);

  private native void nativeGetAdminMonthDetails(long handle, int arg1, int arg2, int arg3, ICommonResultDataCallback2 callback, int arg4, int arg5, int arg6, long[] ids, int[] values, int arg7, int arg8);

  private native void nativeGetAttendOption(long handle, byte[] reqData, JavaCallback3 callback);

  private native void nativeGetAttendOptionFromServer(long handle, JavaCallback3 callback);

  public native void nativeGetBukaRemindSwitch(long handle, ICommonBooleanCallback3 callback);

  private native byte[] nativeGetBinaryNotifyUsers(long handle, ICheckinReportListCallback callback);

  private native void nativeGetBukaConfig(long handle, ICommonResultDataCallback callback);

  private native boolean nativeGetCacheCheckinSpecificCheckinTimeRange(long handle);

  public native byte[] nativeGetCacheCommonDevice(long handle);

  private native int nativeGetCacheFixGroupDefaultTime(long handle, boolean flag);

  private native boolean nativeGetCacheOpenSpanDay(long handle);

  private native boolean nativeGetCacheOpenSpanDayOverCheckin(long handle);

  private native byte[] nativeGetCacheUserFaceInfo(long handle, long vid);

  public native void nativeGetCheckinApprovalList(long handle, byte[] reqData, ICommonPbDataCallback callback);

  public native void nativeGetCheckinConf(long handle, ICommonBooleanCallback2 callback);

  private native void nativeGetCheckinExportUrl(long handle, byte[] reqData, ICommonPbDataCallback callback);

  public native void nativeGetCheckinPushSwitch(long handle, int type, ICommonPbDataCallback callback);

  private native int nativeGetCheckinManageRuleIndenity(long handle);

  private native byte[] nativeGetCheckinResponsibleRange(long handle);

  private native void nativeGetCheckinRuleInfo(long handle, long ruleId, ICommonDataCallback callback, int type);

  private native void nativeGetCheckinStrongSwitch(long handle, ICommonBooleanCallback3 callback);

  public native void nativeGetCommonDevice(long handle, ICommonResultDataCallback callback);

  private native void nativeGetCosPicDownloadUrlByFileid(long handle, String fileId, ICommonStringCallback callback);

  private native void nativeGetDayStatData(long handle, byte[] reqData, ICommonResultDataCallback callback);

  private native int nativeGetDeviceActivityEntryType(long handle);

  private native void nativeGetMemberStatOverView(long handle, byte[] reqData, ICommonPbDataCallback callback);

  private native void nativeGetMonthSummary(long handle, int arg1, int arg2, boolean flag, ICommonResultDataCallback callback, long vid, int arg3);

  private native void nativeGetNextCheckinState(long handle, boolean flag, ICommonCallback callback);

  public native void nativeGetNowGroupType(long handle, long vid, ICommonPbDataCallback callback);

  private native void nativeGetOneAttendOption(long handle, byte[] reqData, IGetOneAttendOptionCallback callback);

  private native void nativeGetOpenDevice(long handle, long deviceId, ICommonResultDataCallback callback);

  public native void nativeGetOutApproval(long handle, byte[] reqData, ICommonPbDataCallback callback);

  public native void nativeGetOutCheckinApprovalList(long handle, ICommonPbDataCallback callback);

  private native void nativeGetOutsideCheckinLocation(long handle, byte[] itemData, ICommonCallback callback);

  private native byte[] nativeGetRandomNotifyUsers(long handle, ICheckinReportListCallback callback);

  private native byte[] nativeGetRandomRule(long handle);

  private native double nativeGetServer2LocalTimeInterval(long handle);

  public native void nativeGetShowVacationManage(long handle, ICommonBooleanCallback callback);

  private native void nativeGetStaffMonthDetails(long handle, int arg1, int arg2, long vid, int arg3, ICommonResultDataCallback callback, int arg4, int arg5, int arg6);

  public native void nativeGetStuffCheckinSummary(long handle, byte[] reqData, ICommonPbDataCallback callback);

  private native void nativeGetTeamStatOverView(long handle, byte[] reqData, ICommonPbDataCallback callback);

  private native Attendance[] nativeGetTodayAttendanceRecord(long handle, IQueryAttendanceRecordsCallBack callback);

  private native void nativeGetUserFace(long handle, long[] vids, long corpId, boolean forceNotUseCache, ICommonStringCallback callback);

  private native boolean nativeHasDevice(long handle);

  private native boolean nativeHasRedPointByDeviceId(long handle, long deviceId);

  public native boolean nativeHasRightCorrectOthersRecord(long handle);

  public native boolean nativeHasRightShowBinaryRuleSettingInTab(long handle);

  public native boolean nativeHasRightShowDeviceInTab(long handle);

  public native boolean nativeHasRightShowRamdonRuleSettingInTab(long handle);

  public native boolean nativeHasRightShowStatisticsInTab(long handle);

  private native boolean nativeHasRuleDevice(long handle);

  private native boolean nativeIsClickedCreateRuleByDemoPage(long handle);

  private native boolean nativeIsOpenBluetooth(long handle);

  private native void nativeMarkJumpToKQJTab(long handle);

  public native boolean nativeNoRuleShowContactManagerButton(long handle);

  public native boolean nativeNoRuleShowMakeCheckin(long handle);

  private native void nativeModAttendOption(long handle, byte[] ruleData, boolean flag, ICommonResultDataWithErrorMsgCallback callback);

  private native void nativeModifyBinaryReportList(long handle, long[] vids, ICommonResultCallback callback);

  private native void nativeModifyRandomReportList(long handle, long[] vids, ICommonResultCallback callback);

  private native void nativeQueryAttendanceExceptionRecords(long handle, int startTime, int endTime, long vid, ICommonResultDataCallback callback);

  private native void nativeQueryAttendanceRecordDetail(long handle, int startTime, int endTime, long vid, IQueryAttendanceRecordsCallBack callback);

  /**
   * Fills the AtomicInteger as an out-value and returns the serialized ManageInfo bytes.
   */
  private native byte[] nativeQueryManageInfo(long handle, AtomicInteger result);

  private native void nativeQueryNextCheckState(long handle);

  private native void nativeRemoteCheckExceptionBinary_V27(long handle, long checkinPtr, byte[] checkinData, ICommonCallback3 commonCallback, ITakePhotoCallback takePhotoCallback, ICommonBooleanCallback3 booleanCallback, ICheckExceptionV27Callback checkExceptionCallback);

  private native void nativeRemoteCheckExceptionRamdonV2815(long handle, byte[] checkinData, ICommonCallback3 commonCallback, ICheckExceptionV27Callback checkExceptionCallback, ITakePhotoCallback takePhotoCallback, ICommonBooleanCallback3 booleanCallback, ICreateAttendanceCallBack2 createCallback);

  private native void nativeRemoveObserver(long handle, AttendanceServiceObserverInternal observer);

  private native void nativeResetOpenDevice(long handle, long deviceId, ICommonResponseCallback callback);

  private native void nativeSearchAttendOption(long handle, String keyword, ICommonCallback callback);

  private native void nativeSetAddCheckinResqForceFail(long handle, boolean forceFail);

  /**
   * The result pointer sent here is the same value that `setAndroidAutoCheckinResult` stores to
   * block repeats.
   */
  private native void nativeSetAndroidAutoCheckinResult(long handle, long resultPtr, byte[] locationData, byte[] wifiData, String locationDetail, boolean flag, int cheatingType, byte[] kqjData);

  public native void nativeSetBukaRemindSwitch(long handle, boolean enabled, ICommonStringCallback callback);

  public native void nativeSetCheckinPushSwitch(long handle, int type, boolean value, ICommonStringCallback callback);

  private native void nativeSetCheckinStrongSwitch(long handle, boolean flag1, boolean flag2, ICommonBooleanCallback3 callback);

  public native void nativeSetFreeSchInfo(long handle, long id, int value, ICommonResultCallback callback);

  private native void nativeSetOpenDevice(long handle, byte[] data, ICommonResponseCallback callback);

  private native void nativeSetOutsideCheckinLocationByUserSelect(long handle, byte[] itemData);

  private native void nativeSetRandomRule(long handle, byte[] reqData);

  private native boolean nativeShouldJumpToKQJTab(long handle);

  private native void nativeShouldShowManageDemo(long handle, ICommonResultCallback callback);

  private native boolean nativeShouldShowReCheckin(long handle, byte[] checkinData, boolean flag1, boolean flag2, boolean flag3);

  private native boolean nativeShowDeleteOrRuleManagerOptionInRuleSettings(long handle, byte[] ruleData);

  private native void nativeSubmitLocationList(long handle, byte[] locationData, ISubmitLocationListCallback callback);

  @Deprecated
  private native void nativeSubmitWifiInfo(long handle, byte[] wifiData, ISubmitWifiInfoCallback callback);

  public native void nativeTransCheckinRule(long handle, byte[] reqData, Common_string_arrayB_Callback callback);

  private native void nativeUpdateAddUserFaceCard(long handle, String faceCardId);

  private native void nativeUpdateAttendance(long handle, byte[] checkinData, boolean flag, ICreateAttendanceCallBack callback);

  private native void nativeUpdateAttendanceWithImageAndNote(long handle, byte[] checkinData, ICreateAttendanceCallBack callback);

  private native void nativeUpdateUserFace(long handle, String fileId, long vid, long corpId, ICommonResultDataCallback callback);

  private native void nativeUploadImages(long handle, String[] paths, boolean isFileId, ICommonStringArrayCallback callback);

  private native void nativeUserManuallyCloseAutoCheckin(long handle);

  /**
   * Receives the error code, the narrowed extra value, the rule array and the optional response
   * and config; only called when the rule list parsed.
   */
  public static abstract interface IGetAttendListCallback
  {
    public abstract void onResult(int errorCode, int value, WwAdminAttendance.CheckinRule[] rules, WwAdminAttendance.GetAttendOptionRsp rsp, WwAdminAttendance.AttendOptionConfig config);
  }

  /**
   * Conflict arrays, failed device ids and group id follow the error code rules in
   * `AddAttendOption`; any array may be null.
   */
  public static abstract interface IAttendOptionCallback
  {
    public abstract void onResult(int errorCode, long[] vids, long[] partyIds, long[] failDeviceIds, int groupId);
  }

  public static abstract interface IAttendOptionCallbackV2
  {
    public abstract void onResult(int errorCode, long[] vids, long[] partyIds, long[] failDeviceIds, String errorMsg);
  }

  /**
   * Used only as the native callback of `ModAttendOption`, which adds the error message to the raw
   * data.
   */
  public static abstract interface ICommonResultDataWithErrorMsgCallback
  {
    public abstract void onResult(int errorCode, byte[] data, String errorMsg);
  }

  /**
   * Statistics hook that `isValidLocation` calls only for a wifi fix whose accuracy lies strictly
   * between the two wifi limits.
   */
  public static abstract interface IstatisticsReport
  {
    public abstract void addCommonRecordPbByVid(int id, String key, int value);
  }

  /**
   * Inner, non-static and with a private constructor, so instances come only from
   * `newInternalObserver` and each one is tied to this service; being a NativeHandleHolder lets
   * `finalize` free it.
   */
  public abstract class AttendanceServiceObserverInternal extends NativeHandleHolder
    implements IAttendanceServiceObserver
  {
    private AttendanceServiceObserverInternal() {
    }
  }

  /**
   * Called only when native returned data that parsed.
   */
  public static abstract interface ICheckLocationWifiExceptionCallback
  {
    public abstract void onResult(WwAttendanceModel.CheckLocationWifiResult result);
  }

  public static abstract interface ICheckExceptionV27Callback
  {
    public abstract void onCheckExceptionEvent(AttendanceCheckExceptionsPromise promise, boolean flag1, int value1, int value2, String text1, int value3, String text2, int value4, boolean flag2, boolean flag3);
  }

  public static abstract interface IGetOutsideCheckinLocationCallback
  {
    public abstract void onResult(WwAttendanceModel.RamdonCheckLocationResult result);
  }

  /**
   * The list is never null; it may be shorter than the data native sent if a record failed to
   * parse.
   */
  public static abstract interface IGetDevicesListCallback
  {
    public abstract void onResult(int errorCode, List<WwAttendanceModel.OpenDeviceInfo> devices);
  }

  /**
   * Gets null when native returned no data or the response failed to parse.
   */
  public static abstract interface IFetchRandomRule
  {
    public abstract void onResult(@Nullable WwAttendanceCgi.GetOutCheckinSettingRsp rsp);
  }

  /**
   * `success` is true only for error code 0, and `flag` is true only when native's second extra
   * value was 1.
   */
  public static abstract interface IGetNextCheckinStateCallback
  {
    public abstract void onResult(boolean success, WwAttendanceModel.NextCheckStateWrapper wrapper, int value, boolean flag);
  }

  /**
   * The vids are forwarded from native unchanged and may be null.
   */
  public static abstract interface IFetchVidsWithTagIdAndDepartmentIdCallback
  {
    public abstract void onResult(int errorCode, long[] vids);
  }

  public static abstract interface ITakePhotoCallback
  {
    public abstract void onTakePhotoEvent(AttendanceTakePhotoPromise promise, boolean flag, int value);
  }

  /**
   * `rsp` is null when the native response bytes failed to parse.
   */
  public static abstract interface TransCheckinRuleCallback
  {
    public abstract void onResult(int errorCode, String errorMsg, WwAdminAttendance.TransCheckinRuleRsp rsp);
  }
}
