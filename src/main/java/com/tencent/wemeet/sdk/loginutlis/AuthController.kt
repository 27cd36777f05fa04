/*
 * Runs one authorization flow through a chained call sequence. First a factory binds the
 * controller to a weakly held activity and a view model, then a by* call picks a policy, and
 * onFailure, onCancel and suppressCheckToast set options. checkAndRun asks the policy to check
 * and, if the check passes, runs the action with the activity. The policy reports back through the
 * onAuth* and onError callbacks. Each of those runs only while the view model is attached and the
 * activity is alive, and then dispose releases every reference. A detached view model, or an
 * invalid view or activity, yields a controller that holds nothing, and its checkAndRun ends at
 * once.
 */
package com.tencent.wemeet.sdk.loginutlis

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.auth.model.SSOAuthParam
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import unnamed.NotificationStrings

/**
 * The constructor is private, so the factories are the only entry points; null arguments give a
 * controller with no activity or view model.
 */
class AuthController private constructor(
    activity: BaseActivity?, vm: StatefulViewModel?
) : IAuthController, ICallChainMethod, IPolicyCheckReceiver, StatefulViewModel.LifecycleCallback {

  private var authPolicy: IPolicyBase? = null
  private var viewModel: StatefulViewModel? = null
  private var activityRef: WeakReference<BaseActivity>? = null
  /**
   * Set to true in init, so every controller starts with check toasts on until suppressCheckToast
   * turns them off.
   */
  private var checkToastEnable: Boolean = false
  private var cancelCallback: (() -> Unit)? = null
  private var failureCallback: ((code: Int) -> Unit)? = null

  companion object {

    const val SSO_AUTH_CODE: String = "sso_auth_code"

    /**
     * 与MVVMView一起使用，权限验证的执行将绑定View的生命周期。如果权限验证期间View、Activity的生命周期由
     * 于意外的原因结束，权限验证结束后的回调事件将失效。
     */
    fun withView(view: MVVMView<*>): ICallChainMethod {
      // Returns a controller with nothing bound, so the chain can still be called, but checkAndRun
      // will only dispose.
      if (!view.isViewModelAttached()) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when vm is detached", null,
            "unknown_file", "unknown_method", 0)
        return AuthController(null, null)
      }

      val activity = view.getActivity()
      // A non-BaseActivity host is logged and gets the same controller with nothing bound.
      val activityImpl = activity as? BaseActivity
      if (activityImpl == null) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when activity type is invalid", null,
            "unknown_file", "unknown_method", 0)
        return AuthController(null, null)
      }
      return AuthController(activityImpl, view.getViewModel())

    }

    fun <M : StatefulViewModel> withViewModel(
        activity: BaseActivity, vm: M
    ): ICallChainMethod {
      if (!vm.attached) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "try to auth when vm is not attached", null,
            "unknown_file", "unknown_method", 0)
        return AuthController(null, null)
      }
      return AuthController(activity, vm)
    }
  }

  init {
    activity?.also {
      activityRef = WeakReference(it)
    }
    vm?.also {
      viewModel = it
      // Registers for the view model's lifecycle so that onDetached can dispose; dispose
      // unregisters it.
      it.addLifecycleListener(this)
    }
    checkToastEnable = true
  }

  private fun <T : IPolicyBase> assignAuthPolicy(action: () -> T): T {
    val policy = action.invoke()
    // doInit receives this controller before the policy is stored, so the policy can report back
    // through it.
    policy.doInit(this)
    authPolicy = policy
    return policy
  }

  override fun byWeChat(): ICallChainLogin<OAuth2Param> = assignAuthPolicy { AuthPolicyWeChat() }

  override fun bySSO(param: Variant.Map?): ICallChainLogin<SSOAuthParam> =
      assignAuthPolicy { AuthPolicySSO(param) }

  override fun byWeWork(): ICallChainWeWork = assignAuthPolicy { AuthPolicyWeWork() }

  override fun onFailure(
      cb: (code: Int) -> Unit
  ): ICallChainMethod = returnThis { failureCallback = cb }

  override fun onCancel(
      cb: () -> Unit
  ): ICallChainMethod = returnThis { cancelCallback = cb }

  override fun suppressCheckToast(): ICallChainMethod = returnThis { checkToastEnable = false }

  override fun checkAndRun(
      action: (activity: BaseActivity) -> Unit
  ) {
    // The steps run in this order: a live activity, then an assigned policy, then the policy
    // check. Only a passing check runs the action and keeps the controller alive to wait for the
    // policy's callbacks; every other path disposes.
    val activity = activityRef?.get()
    if (activity == null) {
      dispose()
      return
    }
    val policy = authPolicy
    if (policy == null) {
      LoggerHolder.log(3, LogTag.DEFAULT.name, "policy should be initialized", null,
          "unknown_file", "unknown_method", 0)
      dispose()
      return
    }
    if (policy.doCheck(activity, this)) {
      action.invoke(activity)
      return
    }
    dispose()
  }

  override fun isCheckToastEnabled(): Boolean = checkToastEnable

  override fun onCheckFailed(code: Int) {
    // This only forwards the code and does not dispose; checkAndRun disposes when doCheck returns
    // false.
    failureCallback?.invoke(code)
  }

  override fun onAuth() {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuth", null, "unknown_file", "unknown_method", 0)
  }


  override fun onAuthSuccess(param: AuthParam?) {
    invokeAndDispose { activity ->
      LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuthSuccess", null, "unknown_file", "unknown_method", 0)
      super.onAuthSuccess(param)
      activity.dismissLoading()
      authPolicy?.onSuccess(param)
    }
  }

  override fun onAuthError(code: Int, detail: String) {
    invokeAndDispose { activity ->
      LoggerHolder.log(3, LogTag.DEFAULT.name, "onAuthError , code $code , detail $detail", null,
          "unknown_file", "unknown_method", 0)
      // The generic error toast is skipped for the three listed codes, but those codes still reach
      // failureCallback.
      if (code != AuthConstants.CODE_AUTH_3RD_APP_NOT_INSTATLLED &&
          code != AuthConstants.CODE_AUTH_USER_NOT_IN_3RD_APP_RANGE &&
          code != AuthConstants.CODE_AUTH_EXPIRE) {
        activity.showToast(NotificationStrings.error_unknown)
      }
      activity.dismissLoading()
      failureCallback?.invoke(code)
      return@invokeAndDispose
    }
  }

  override fun onAuthCancel() {
    invokeAndDispose { activity ->
      LoggerHolder.log(6, LogTag.DEFAULT.name, "onAuthCancel", null, "unknown_file", "unknown_method", 0)
      activity.dismissLoading()
      // 0 means the policy gives no cancel text, or there is no policy, so no toast is shown.
      val cancelResId = authPolicy?.getCancelStringId() ?: 0
      if (cancelResId != 0) {
        activity.showToast(cancelResId)
      }
      cancelCallback?.invoke()
    }
  }

  override fun onUnauthorized() {
    invokeAndDispose { activity ->
      val tag = LogTag.DEFAULT
      // Always reports code 1 to the failure callback.
      failureCallback?.invoke(1)
      Unit
    }
  }

  override fun onError(errorCode: Int, messageResId: Int) {
    invokeAndDispose { activity ->
      if (AuthConstants.CODE_AUTH_EXPIRE == errorCode || AuthConstants.ERR_INVALID_SESSION == errorCode) {
        activity.dismissLoading()
        failureCallback?.invoke(AuthConstants.ERR_INVALID_SESSION)
        return@invokeAndDispose
      }
      // messageResId is used as a format string, with errorCode as its argument.
      val errorMsg = activity.getString(messageResId, errorCode)
      activity.showToast(errorMsg)
      activity.dismissLoading()
      failureCallback?.invoke(errorCode)
    }
  }

  private fun dispose() {
    // Uses only null-checked calls and nulls every field, so a second call does nothing more;
    // checkToastEnable is left as it is.
    viewModel?.removeLifecycleListener(this)
    authPolicy?.doDispose()
    authPolicy = null
    viewModel = null
    activityRef = null
    cancelCallback = null
    failureCallback = null
  }

  override fun onDestroy(model: StatefulViewModel) {
    super.onDestroy(model)
  }

  override fun onCreated(model: StatefulViewModel) {
    super.onCreated(model)
  }

  /**
   * 监听VM周期，VM解绑后释放所有资源引用。
   */
  override fun onDetached(vm: StatefulViewModel) {
    dispose()
  }

  override fun onAttached(vm: StatefulViewModel) = Unit

  private inline fun invokeAndDispose(action: (BaseActivity) -> Unit) {
    // The `!= true` check also covers a null viewModel, so any callback after dispose just
    // disposes again.
    if (viewModel?.attached != true) {
      dispose()
      return
    }
    activityRef?.get()?.also {
      action.invoke(it)
      dispose()
    }
  }

  /**
   * Applies the option and returns this controller so the chain can continue.
   */
  private inline fun returnThis(crossinline action: () -> Unit): AuthController {
    action.invoke()
    return this
  }

}
