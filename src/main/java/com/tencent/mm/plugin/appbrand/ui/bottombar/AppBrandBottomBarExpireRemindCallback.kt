/*
 * Shows the expire-remind bar once a remind-info task finishes. invoke parses the task's response
 * bytes as GetAppRemindBarInfoRsp and acts only when needRemind is set. It then inflates the bar
 * item, fills in its icon and message, and wires a click listener that receives this callback and
 * the task. Finally it adds the bar to the provider's container. The bar is tagged with the
 * remind's share name and hidden unless that name matches the share name the runtime was launched
 * with.
 */
package com.tencent.mm.plugin.appbrand.ui.bottombar

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.mm.plugin.appbrand.AppBrandRuntime
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext
import com.tencent.mm.plugin.appbrand.ui.AppBrandBottomBarProvider
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import kotlin.jvm.internal.Ref
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.R

class AppBrandBottomBarExpireRemindCallback(val remind: AppBrandBottomBarExpireRemind, val context: Activity,
                                            val container:AppBrandBottomBarProvider,
                                            val reqq: Ref.ObjectRef<*>, val runtime: AppBrandRuntime)
    : kotlin.jvm.functions.Function1<Task, kotlin.Unit> {
    override fun invoke(task: Task) {
        try {
            // Any exception from parsing through addView ends the callback with a logged warning,
            // and no view is added.
            val rsp = WwOpenapi.GetAppRemindBarInfoRsp.parseFrom(task.rsp)
            if (rsp.needRemind) {
                val remindView = LayoutInflater.from(context)
                    .inflate(R.layout.app_brand_bottombar_expire_remind_item, container.provide() as ViewGroup, false)
                val iconUrl = rsp.bar?.iconUrl?.toUtf8String()
                // The icon is loaded scaled to 18dp; when no bitmap comes back, the default avatar
                // drawable is shown instead.
                val bitmap = ImageUtils.loadScaledBitmap(iconUrl, dpToPx(18).toFloat(), null)
                if (null != bitmap) {
                    remindView?.findViewById<ImageView>(R.id.app_brand_bottom_bar_expire_image_view)
                        ?.setImageBitmap(bitmap)
                } else {
                    remindView?.findViewById<ImageView>(R.id.app_brand_bottom_bar_expire_image_view)
                        ?.setImageDrawable(WwUtil.getDrawable(R.drawable.shared_app_default_avatar))
                }

                remindView?.findViewById<ConfigurableTextView>(R.id.app_brand_bottom_bar_expire_text)?.text =
                    rsp.bar?.msg?.toUtf8String()
                // The listener receives this callback and the same task whose response built the
                // bar.
                remindView?.setOnClickListener(AppBrandBottomBarExpireRemindClickListener(this, task))
                // The tag carries the same share name that is compared below, so each added bar is
                // marked with the share name it belongs to.
                remindView?.setTag(remind.shareName())
                container.addView(remindView)
                // Only the bar belonging to the launched share name stays visible
                if (!TextUtils.equals(AppBrandLaunchContext.shareName(runtime.initConfig), remind.shareName())) {
                    remindView?.setVisibility(View.GONE)
                }
            }
        } catch (throwable: Throwable) {
            Logger3.warn(AppBrandBottomBarExpireRemind.TAG, "failed to show expire remind bar", throwable)
        }
    }
}
