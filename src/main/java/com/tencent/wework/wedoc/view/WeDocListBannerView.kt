/*
 * Shows one banner row from a Corpinfo.WeDocBanner: its icon and update-notice title come from the
 * banner's byte fields, and a tap opens its URL. The constructors inflate the layout before
 * setBannerData looks up the children by id, and a tap on a non-resident banner tells
 * TcntDocService to stop showing it.
 */
package com.tencent.wework.wedoc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.logic.TcntDocService
import unnamed.ImageLoader3
import unnamed.StringUtil

class WeDocListBannerView : RelativeLayout {
	constructor(context: Context) : super(context) {
		initView()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		initView()
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		initView()
	}

	private var mContext: Context? = null

	private fun initView() {
		mContext = context
		// attachToRoot is true, so the layout's children become children of this view and the
		// findViewById calls below can find them.
		LayoutInflater.from(context).inflate(R.layout.wedoc_list_banner_item_layout, this, true)
	}

	fun setBannerData(data: Corpinfo.WeDocBanner) {
		val icon = findViewById<ImageView>(R.id.icon)
		ImageLoader3.loadImage(icon, data.wedocBannerIcon.toUtf8String(), WwUtil.getDrawable(R.drawable.healthform_we_doc), null)
		val title = findViewById<ConfigurableTextView>(R.id.title)
		title.setText(data.wedocBannerTitleUpdateNotice.toUtf8String())
		val bannerRootView = findViewById<RelativeLayout>(R.id.banner_root_view)
		// Each call replaces the listener, so a tap always acts on the latest banner data.
		bannerRootView.setOnClickListener(object : View.OnClickListener {
			override fun onClick(p0: View?) {
				// 如果不是常驻显示,那么用户点击了一下认为其已读了,那么以后就不再显示了
				if (!data.wedocBannerResident) {
					// A banner whose id decodes to an empty string switches off the general banner
					// flag, and any other id switches off only that custom banner.
					if (StringUtil.isEmpty(StringUtil.bytesToString(data.wedocBannerId))) {
						TcntDocService.getService().SetShowWedocBanner(false)
					} else {
						TcntDocService.getService().SetShowWedocCustomBanner(StringUtil.bytesToString(data.wedocBannerId), false)
					}
				}
				// Runs whether the banner is resident or not, after any flag update.
				JsWebLauncher.launch(mContext, "", data.wedocBannerUrlUpdateNotice.toUtf8String())
			}
		})
	}
}
