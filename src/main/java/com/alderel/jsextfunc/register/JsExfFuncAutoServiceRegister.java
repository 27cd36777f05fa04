/*
 * Exposes this module's JS extension functions to the host: the AutoService annotation adds a
 * ServiceLoader entry for IJsExtFuncRegister, so the host can instantiate this class through its
 * public no-argument constructor, take the handlers from registerJsFunc and the shared name prefix
 * from supplierPrefix.
 */
package com.alderel.jsextfunc.register;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.auto.service.AutoService;
import com.alderel.jsextfunc.action.ActionAESCrypt;
import com.alderel.jsextfunc.action.ActionCertExtension;
import com.alderel.jsextfunc.action.ActionCertItem;
import com.alderel.jsextfunc.action.ActionDeviceInfo;
import com.alderel.jsextfunc.action.ActionGenerateP10;
import com.alderel.jsextfunc.action.ActionReadData;
import com.alderel.jsextfunc.action.ActionSaveCert;
import com.alderel.jsextfunc.action.ActionSaveData;
import com.alderel.jsextfunc.action.ActionSetEnvConfiguration;
import com.alderel.jsextfunc.action.ActionSign;
import com.alderel.jsextfunc.action.ActionVerifyPin;
import com.tencent.wwl.jsfunext.api.IJsExtFuncApi;
import com.tencent.wwl.jsfunext.api.IJsExtFuncRegister;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册接口
 */
@AutoService(IJsExtFuncRegister.class)
public class JsExfFuncAutoServiceRegister implements IJsExtFuncRegister {


    /**
     * Read by supplierPrefix on every call, but each action copies it into its own static name
     * when that class initialises, so a later reassignment is seen by supplierPrefix and not by
     * actions already initialised.
     */
    public  static  String prefix = "ext_alderel_";

    public JsExfFuncAutoServiceRegister(){
        Log.e("TAG", "SDK 构造函数 初始化 ：" + prefix);
    }

    public void initSDK(){
        Log.e("TAG", "initSDK 初始化 ：" + prefix);

    }

    /**
     * 注册接口实现类
     * @return 注册的接口实现类列表
     */
    @NonNull
    @Override
    public List<IJsExtFuncApi> registerJsFunc() {
        // Builds a new list of eleven fresh handler instances on each call, so handlers are not
        // shared between calls.
        List<IJsExtFuncApi> list = new ArrayList<>();
        list.add(new ActionAESCrypt());
        list.add(new ActionCertExtension());
        list.add(new ActionCertItem());
        list.add(new ActionDeviceInfo());
        list.add(new ActionGenerateP10());
        list.add(new ActionReadData());
        list.add(new ActionSaveCert());
        list.add(new ActionSaveData());
        list.add(new ActionSetEnvConfiguration());
        list.add(new ActionSign());
        list.add(new ActionVerifyPin());
        return list;
    }

    /**
     * 用于前端识别，方法名称分类。返回此分类的prefix，供特定接口筛选调用宿主方法名。
     * @return 接口名称前缀
     */
    @Override
    public @NonNull
    String supplierPrefix() {
        return prefix;
    }
}
