package com.tencent.wework.common.web;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IGetApprovalSessionCallback;
import com.tencent.weworklocal.foundation.callback.IRedEnvelopesQueryDetailCallBack;
import com.tencent.weworklocal.foundation.logic.RedEnvelopesService;
import com.tencent.weworklocal.foundation.logic.WorkflowApplyService;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BoolJsApi;
import unnamed.StringUtil;
import unnamed.JsApiBase;
import unnamed.JsInterfaceHandler;
import unnamed.StringUtils3;
import unnamed.FeatureSwitch;
import unnamed.Md5Util;
import unnamed.DrawableRes10;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ActivityHost;
import unnamed.StringRes10;
import unnamed.WebViewWrapper;
import unnamed.ToastUtil2;
import unnamed.InterruptMenuHost;
import unnamed.MessageManager;
import unnamed.MediaPathUtil;
import unnamed.WebViewMenuBuilder;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.KvMessageParser;
import unnamed.IntentFactory;
import unnamed.ConfigManager2;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
    public Context mContext;
    private boolean mIsLocalH5Login;
    private int mApplyType;
    private boolean mOnlyShowLeftCloseButton;
    private String mTitle = null;
    private String mSubTitle = null;
    public TopBarView mTopBar = null;
    public WebViewMenuBuilder mMenuBuilder = null;
    public WebViewWrapper mWebView = null;
    public JsWebHandler mJsApiHandler = null;
    public boolean mOpenWaterMask;
    private boolean mCloseOnBack = false;
    private String mLishiH5CollectCallbackId;
    String mShareCallbackId;

    private void initPrivateJsApi() {
        Logger7.d("JsWebFragment", "initPrivateJsApi");
        mJsApiHandler.addJsInterface("utility.chooseImage", new JsInterfaceHandler() {
            @Override
            public void run(ActivityHost host, String eventName, Bundle params) {
                Bundle callbackBundle = new Bundle();
                callbackBundle.putString("extra_js_callback_id", eventName);

                int maxCount = JsUtil.getInt(params, "maxSelectCount", 1);

                MediaPathUtil.pickImages(JsWebFragment.this.getActivity(), 1100,maxCount, false, false, callbackBundle);
            }
        });
        mJsApiHandler.addJsInterface("utility.previewImages", new JsInterfaceHandler() {
            @Override
            public void run(ActivityHost host, String eventName, Bundle params) {
                Bundle callbackBundle = new Bundle();
                callbackBundle.putString("extra_js_callback_id", eventName);

                String[] urlArr = params.getStringArray("imageUrls");
                int current = JsUtil.getInt(params, "curIndex", 0);
                boolean hasEditBtn = JsUtil.getBoolean(params, "editable", true);

                Logger7.log("JsWebFragment", "CommonJsApi.JS_PREVIEW_IMAGES urls: ", Arrays.toString(urlArr), hasEditBtn);

                MessageManager.getInstance().startCommonImagePagerActivity(JsWebFragment.this.getActivity(), 1102, urlArr, current, hasEditBtn, callbackBundle,JsWebFragment.this.mOpenWaterMask);
            }
        });

        // [utility.selectOneUserByDepartmentId]
        mJsApiHandler.addJsInterface("utility.selectOneUserByDepartmentId", new SelectContactHandler(this));

        // [utility.selectTime]
        mJsApiHandler.addJsInterface("utility.selectTime", new DatePickerHandler(this));

        // [utility.getAppInfo]
        // [output param]
        //  string version_name
        //	int version_code
        //  string platform
        //  string manufaturer
        //	string device
        //	int apiLevel
        //  int JSApiVersion
        mJsApiHandler.addJsInterface("utility.getAppInfo", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                Map<String, Object> responseParameters = new HashMap<String, Object>();
                responseParameters.put("version_name", WwUtil.getVersionName());
                responseParameters.put("version_code", WwUtil.getVersionCode());
                responseParameters.put("platform", "android");

                responseParameters.put("manufaturer", WwUtil.getManufacturer());
                responseParameters.put("device", WwUtil.getDeviceModel());
                responseParameters.put("apiLevel", WwUtil.getApiLevel());
                responseParameters.put("JSApiVersion", 4);
                notifyResult(responseParameters);
                return true;
            }
        });

        // [utility.checkJsApi]
        // [input param]
        //  string funcname
        mJsApiHandler.addJsInterface("utility.checkJsApi", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                Logger7.v("JsWebFragment", "PermJsApi.JS_CHECK_API: ", params.getString("funcname"));

                // 注意这里恒返回支持！
                return true;
            }
        });

        // [utility.log]
        // [input param]
        //  string log
        mJsApiHandler.addJsInterface("utility.log", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                Logger7.log("JsWebFragment.Url", "log", params.getString("log"));
                return true;
            }
        });

        // [utility.showTips]
        // [input param]
        //  string tip_msg
        mJsApiHandler.addJsInterface("utility.showTips", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                String msg = params.getString("tip_msg");
                if (TextUtils.isEmpty(msg)) {
                    return false;
                }

                ToastUtil2.show(msg, 0);
                return true;
            }
        });

        // [utility.showListDialog]
        // [input param]
        //  string title
        //  array<string> items
        // [output param]
        //  int position_selected
        mJsApiHandler.addJsInterface("utility.showListDialog", new JsInterfaceHandler() {
            @Override
            public void run(final ActivityHost host, final String eventName, Bundle params) {
                try {
                    String title = params.getString("title");
                    String[] items = params.getStringArray("items");

                    List<String> list = Arrays.asList(items);
                    DialogUtil.showListDialog(mContext, StringUtil.isEmpty(title) ? null : title, list, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Map<String, Object> responseParameters = new HashMap<String, Object>();
                                responseParameters.put("position_selected", which);

                                host.notifyJsMessageHandled(eventName, 0, responseParameters);

                            } catch (Exception ex) {
                                Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_LIST_DIALOG onClick err: ", ex);

                                host.notifyJsMessageHandled(eventName, 2, null);
                            }
                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            host.notifyJsMessageHandled(eventName, 1, null);
                        }
                    });

                } catch (Exception ex) {
                    Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_LIST_DIALOG err: ", ex);
                    host.notifyJsMessageHandled(eventName, 2, null);

                }
            }
        });

        // [workflow.getWorkflowSessionKey]
        // [input param]
        //  bool expire
        // [output param]
        //  string session_key
        mJsApiHandler.addJsInterface("workflow.getWorkflowSessionKey", new JsInterfaceHandler() {
            @Override
            public void run(final ActivityHost host, final String callbackId, final Bundle params) {
                try {
                    final boolean expire = JsUtil.getBoolean(params, "expire", false);
                    Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_GET_SESSION_KEY: ", callbackId, expire);

                    WorkflowApplyService.getService().GetApprovalSessionReq(expire, new IGetApprovalSessionCallback() {
                        @Override
                        public void onResult(boolean succ, String sessionid) {
                            Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_GET_SESSION_KEY succ:", succ);
                            if (succ) {
                                Map<String, Object> responseParameters = new HashMap<String, Object>();
                                responseParameters.put("session_key", sessionid);
                                host.notifyJsMessageHandled(callbackId, 0, responseParameters);
                            } else {
                                host.notifyJsMessageHandled(callbackId, 2, null);
                            }
                        }
                    });

                } catch (Throwable th) {
                    Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_GET_SESSION_KEY err: ", th);
                    host.notifyJsMessageHandled(callbackId, 2, null);
                }
            }
        });

        // [workflow.refreshWorkflowData]
        // [input param]
        //  int type
        mJsApiHandler.addJsInterface("workflow.refreshWorkflowData", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                int type = JsUtil.getInt(params, "type", -1);
                Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_REFRESH_DATA type: ", type);

                switch (type) {
                    case 1:
                        WorkflowApplyService.getService().GetAllLeaveInfo();
                        return true;
                    case 2:
                        WorkflowApplyService.getService().GetAllExpensesInfo();
                        return true;
                    default:
                        return false;
                }
            }
        });

        mJsApiHandler.addJsInterface("utility.webViewBackIsClose", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                mCloseOnBack = true;
                return true;
            }
        });

        // [utility.showAlert]
        // [input param]
        //  string message
        //  string title
        //  int type                    0:弹出只有1个按钮Alert,1:弹出有2个按钮Alert
        //  array<string> button_descs  弹出alert button描述，
        //                              如果是2个button 第二个是取消按钮，为空，默认是"取消"
        // [output param]
        //  int on_click
        mJsApiHandler.addJsInterface("utility.showAlert", new JsInterfaceHandler() {
            @Override
            public void run(final ActivityHost host, final String callbackId, final Bundle params) {
                final int alertStyle = JsUtil.getInt(params, "type", 0);
                final String title = params.getString("title");
                final String message = params.getString("message");
                final String[] buttonTextArr = params.getStringArray("button_descs");

                if (StringUtil.isEmpty(message)) {
                    Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT null message");
                    host.notifyJsMessageHandled(callbackId, 2, null);
                    return;
                }

                String final_title = StringUtil.isEmpty(title) ? null : title;
                Dialog dialog = null;
                if (alertStyle == 0) {
                    String OK_TEXT = WwUtil.getString(StringRes10.ok);
                    try {
                        if (!StringUtil.isEmpty(buttonTextArr[0])) {
                            OK_TEXT = buttonTextArr[0];
                        }
                    } catch (Exception ex) {
                    }

                    dialog = DialogUtil.showAlertDialog(mContext, final_title, message, OK_TEXT, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT DIALOG_STYLE_TYPE_CONFIRM");
                            Map<String, Object> responseParameters = new HashMap<String, Object>();
                            responseParameters.put("on_click", 0);

                            host.notifyJsMessageHandled(callbackId, 0, responseParameters);
                        }
                    });

                } else if (1 == alertStyle) {
                    String OK_TEXT = WwUtil.getString(StringRes10.ok);
                    String CACCEL_TEXT = WwUtil.getString(StringRes10.cancel);
                    try {
                        if (!StringUtil.isEmpty(buttonTextArr[0])) {
                            OK_TEXT = buttonTextArr[0];
                        }
                        if (!StringUtil.isEmpty(buttonTextArr[1])) {
                            CACCEL_TEXT = buttonTextArr[1];
                        }
                    } catch (Exception e) {
                    }

                    dialog = DialogUtil.showAlertDialog(mContext, final_title, message, OK_TEXT, CACCEL_TEXT, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT DIALOG_STYLE_TYPE_CONFIRM_CANCEL");
                            Map<String, Object> responseParameters = new HashMap<String, Object>();
                            responseParameters.put("on_click", DialogInterface.BUTTON_POSITIVE == which ? 0 : 1);

                            host.notifyJsMessageHandled(callbackId, 0, responseParameters);
                        }
                    });

                } else {
                    Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT bad type: ", alertStyle);
                    host.notifyJsMessageHandled(callbackId, 2, null);
                }

                if (null != dialog) {
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {
                            host.notifyJsMessageHandled(callbackId, 1, null);
                        }
                    });
                }
            }
        });


        // [kv.get]
        // [input param]
        //  string key
        // [output param]
        //  string {key}语义和key名一致，如果没有值，传空字符串
        mJsApiHandler.addJsInterface("kv.get", new JsInterfaceHandler() {
            @Override
            public void run(final ActivityHost host, final String eventName, Bundle params) {
                KvMessageParser.parseKeys(params, new KvMessageParser.KvCallback() {
                    @Override
                    public boolean onKey(String k, String v) {
                        try {
                            String path = FileUtil.getKvFilePath(Md5Util.md5(k.getBytes()));
                            if (FileUtil.exists(path)) {
                                String content = FileUtil.readString(path);

                                Map<String, Object> responseParameters = new HashMap<String, Object>();
                                responseParameters.put(k, content);
                                host.notifyJsMessageHandled(eventName, 0, responseParameters);
                                return true;
                            }

                        } catch (Exception ex) {
                            Logger7.v("JsWebFragment", "WxJsApi.KVJsApi.JS_KV_GET err: ", ex);
                        }


                        Map<String, Object> responseParameters = new HashMap<String, Object>();
                        responseParameters.put(k, "");
                        host.notifyJsMessageHandled(eventName, 2, responseParameters);

                        return false;
                    }
                });
            }
        });

        // [kv.contains]
        // [input param]
        //  string key
        mJsApiHandler.addJsInterface("kv.contains", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                return KvMessageParser.parseKeys(params, new KvMessageParser.KvCallback() {
                    @Override
                    public boolean onKey(String k, String v) {
                        try {
                            String path = FileUtil.getKvFilePath(Md5Util.md5(k.getBytes()));
                            return FileUtil.exists(path);

                        } catch (Exception ex) {
                            Logger7.v("JsWebFragment", "WxJsApi.KVJsApi.JS_KV_CONTAINS err: ", ex);
                        }

                        return false;
                    }
                });
            }
        });

        // [kv.clear]
        mJsApiHandler.addJsInterface("kv.clear", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                return KvMessageParser.parseKeys(params, new KvMessageParser.KvCallback() {
                    @Override
                    public boolean onKey(String k, String v) {
                        try {
                            String path = FileUtil.getKvFilePath(Md5Util.md5(k.getBytes()));
                            return FileUtil.delete(path);

                        } catch (Exception ex) {
                            Logger7.v("JsWebFragment", "WxJsApi.KVJsApi.JS_KV_CLEAR err: ", ex);
                        }

                        return false;
                    }
                });
            }
        });

        // [utility.showWebviewRightMenu]
        mJsApiHandler.addJsInterface("utility.showWebviewRightMenu", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                return JsWebFragment.this.showRightMenu(params);
            }
        });

        // [utility.openWebview]
        mJsApiHandler.addJsInterface("utility.openWebview", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                return JsWebFragment.this.openWebView(params);
            }
        });

        // [webView.lpc]
        mJsApiHandler.addJsInterface("webView.lpc", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                Logger7.d("JsWebFragment", "addJsInterface", "JS_LPC");
                return true;
            }
        });

        // [webviewDisableBounce]
        mJsApiHandler.addJsInterface("utility.webviewDisableBounce", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                Logger7.d("JsWebFragment", "addJsInterface", "JS_WEB_VIEW_DISABLE_BOUNCE");
                return JsWebFragment.this.webViewDisableBounce(params);
            }
        });

        // [showActionMenu]
        mJsApiHandler.addJsInterface("utility.showActionMenu", new JsInterfaceHandler() {
            @Override
            public void run(final ActivityHost host, final String eventName, final Bundle params) {
                JsWebFragment.this.showActionMenu(host, eventName, params);
            }
        });

        // [utility.notifyWebviewEvent]
        mJsApiHandler.addJsInterface("utility.notifyWebviewEvent", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                Logger7.d("JsWebFragment", "JS_NOTIFY_WEB_VIEW_EVENT", params);
                return JsWebFragment.this.notifyWebViewEvent(params);
            }
        });

        // [sendCardMsg]
        mJsApiHandler.addJsInterface("utility.sendCardMsg", new JsInterfaceHandler() {
            @Override
            public void run(final ActivityHost host, final String eventName, final Bundle params) {
                JsWebFragment.this.sendCardMsg(host, eventName, params);
            }
        });

        // [utility.showAlertWithInputFiled]
        mJsApiHandler.addJsInterface("utility.showAlertWithInputFiled", new JsInterfaceHandler() {
            @Override
            public void run(final ActivityHost host, final String eventName, final Bundle params) {
                JsWebFragment.this.showAlertWithInputField(host, eventName, params);
            }
        });
        mJsApiHandler.addJsInterface("utility.closeWebview", new BoolJsApi() {
            @Override
            public boolean handle(Bundle params) {
                JsWebFragment.this.finish();
                return true;
            }
        });
        // [utility.getUserInfo]
        // [output param]
        // string vid
        // string ename
        // string cname
        // string corpid
        // string imageUrl 当前登录的用户头像
        mJsApiHandler.addJsInterface("utility.getUserInfo", new JsInterfaceHandler() {
            @Override
            public void run(ActivityHost host, String callbackId, Bundle params) {
                Map<String, Object> responseParameters = JsWebFragment.this.newParam("vid", FeatureSwitch.getLoginVid()
                        , "ename", AccountProvider.getInstance().getLoginUserName(true), "cname",
                        AccountProvider.getInstance().getLoginUserName(false), "corpid", EnterpriseMgrProvider.getInstance().getCurrentCorpId(),
                        "imageUrl", AccountProvider.getInstance().getLoginUserHeadUrl());
                mJsApiHandler.notifyJsMessageHandled(callbackId, 0, responseParameters);
            }
        });

        // [utility.shareToWeixin]
        // [input param]
        // string title 标题
        // string description 描述
        // string icon
        // string url
        mJsApiHandler.addJsInterface("utility.shareToWeixin", new JsInterfaceHandler() {
            @Override
            public void run(ActivityHost host, String callbackId, Bundle params) {
                String title = params.getString("title");
                String desc = params.getString("description");
                String icon = params.getString("icon");
                String url = params.getString("url");

                WXEntryActivity.isSuccessFlag = -2; //重置分享状态

                WXSDKEngine.getInstance().shareWebPage(url, title, desc, null, false, null);
                mShareCallbackId = callbackId;
            }
        });

        // [utility.gotoLishiRecv]
        // [input param]
        // string wishing
        // string hongbaoid
        // string sendervid
        // string lishistatus
        // string tickettype
        // string recvstatus
        // string hbticket
        //
        mJsApiHandler.addJsInterface("utility.gotoLishiRecv", new JsInterfaceHandler() {
            @Override
            public void run(ActivityHost host, String callbackId, Bundle params) {
                try {
                    String wishing = params.getString("wishing");
                    if (StringUtils3.isEmpty(wishing)) {
                        wishing = WwUtil.getString(StringRes10.lishi_default_wishing);
                    }

                    String ticket = params.getString("hbticket");
                    int tickettype = Integer.parseInt(params.getString("tickettype"));
                    String bonusId = params.getString("hongbaoid");
                    long sendVid = Long.valueOf(params.getString("sendervid"));
                    int status = Integer.valueOf(params.getString("lishistatus"));
                    int recvStatus = Integer.valueOf(params.getString("recvstatus"));

                    Logger7.v("JsWebFragment", "LishiMsgFlow weblishi msg clicked lishiid:",
                            bonusId, " recvStatus:", recvStatus, " lishiStatus: ", status);

                    StatisticsUtil.report(78502492,
                            "lishimsgflow_recvstatus", String.format("H5ButtonClicked,%s,%d,%d",
                                    bonusId, recvStatus, status));

                    if (recvStatus == 0) {
                        if (status == 2 || status == 3) {
                            IntentFactory.getInstance().startLishiCollectorActivity(sendVid, tickettype,
                                    bonusId, ticket, 2, wishing);
                            mLishiH5CollectCallbackId = callbackId;

                        } else {
                            ToastUtil2.show(JsWebFragment.this.getString(StringRes10.lishi_cannot_receive) +
                                    " lishiStatus:" + status, 3);
                        }

                    } else if (recvStatus == 2) {
                        if (status == 2 || status == 4 || status == 3) {

                            StatisticsUtil.report(78502492,
                                    "lishimsgflow_querydetailreq", String.format("H5ButtonClicked,QuerydetailReq,%s",
                                            bonusId));

                            RedEnvelopesService.getService().queryLishiDetail(bonusId, ticket, tickettype, 1,
                                    new IRedEnvelopesQueryDetailCallBack() {
                                @Override
                                public void onResult(boolean succ, int errcode, RedEnvelopesQueryDetailResult data) {
                                    Logger7.v("JsWebFragment", "LishiMsgFlow weblishi msg querydetail lishiid:",
                                            bonusId, errcode);

                                    StatisticsUtil.report(78502492,
                                            "lishimsgflow_querydetailresp", String.format("H5ButtonClicked,QuerydetailResp,%s,%d",
                                                    bonusId, errcode));

                                    if (succ && data != null && data.getInfo() != null && errcode == 0
                                            && data.getInfo().hongbaotype == 4) {
                                        IntentFactory.getInstance().openRedEnvelopeDetailForResult_LishiDetailActivity(
                                                JsWebFragment.this.getActivity(), 257, data, sendVid,
                                                ticket, true, false, false, new UserSceneType(11, 0L));
                                    }
                                }
                            });

                        } else {
                            ToastUtil2.show(JsWebFragment.this.getString(StringRes10.lishi_cannot_view) + "lishiStatus:" + status,
                                    3);
                        }
                    }

                } catch (Throwable th) {
                    Logger7.v("JsWebFragment", "lishi parse error");
                }
            }
        });
    }

    private void initRealNameVerificationApis(ActivityHost host) {
        // [wwapp.openRealNameVerifyPage]
       host.addJsInterface("wwapp.openRealNameVerifyPage", new JsApiBase(host, "wwapp.openRealNameVerifyPage") {
            @Override
            public void run(ActivityHost host, String callbackId, Bundle data) {
                Intent intent = ConfigManager2.getInstance().obtainIntent_UserRealNameCheckActivity(JsWebFragment.this.getActivity());
                JsWebFragment.this.startActivityForResult(intent, 1112);

                Map<String, Object> m = new HashMap<>();
                notifySuccess(callbackId, m);
            }
        });
    }

    private void initSetDomainInfo() {
        mMenuBuilder.registerListener(1003, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
            @Override
            public boolean onInterruptMenuItemClick(InterruptMenuHost host, int menuItemId) {
                Intent intent = AccountProvider.getInstance()
                        .createIntent_LoginConfigActivity((SuperActivity) getActivity());
                intent.putExtra(AccountProvider.getInstance().get_EXTRA_KEY_IS_CONFIG_BY_ORGDOAMIN(), true);
                // 2048: FLAG_FORCE_NOT_FULLSCREEN
                getActivity().getWindow().setFlags(2048, 2048);
                WwUtil.startActivityForResult(getActivity(),108,intent);
                return true;
            }
        });
    }

    private void initTopBar() {
        if (mOnlyShowLeftCloseButton) {
            mTopBar.setButton(1, DrawableRes10.top_bar_close_icon, -1);
        } else {
            if (!mIsLocalH5Login) {
                mTopBar.setButton(1, DrawableRes10.top_bar_close_icon, -1);
            }

            setTopBarViewMainTitlePosition(mWebView.canGoBackOrForward(-1), mTitle);
            if (!StringUtils3.isEmpty(mSubTitle)) {
                mTopBar.setButton(48, -1, mSubTitle);
            }

            refreshTopBarButton3();


            if (mApplyType > 0) {
                mTopBar.setButton(8, DrawableRes10.top_bar_right_icon, 0, false);
            }
            initTopBarViewBackButton();
        }
    }
}
