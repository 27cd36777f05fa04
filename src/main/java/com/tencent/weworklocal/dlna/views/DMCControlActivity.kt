/*
 * Casts a media URL to one DLNA renderer picked by the incoming JumperParam and shows the cast's
 * status until the user leaves. onCreate reads the parameters, builds the presenter, hands it the
 * jump and registers for device discovery. When the matching renderer appears, onDeviceAdded wraps
 * it in a DeviceSubscription, opens the URL and reports the result to the presenter, which drives
 * the status, icon and animation callbacks here. The exit button, the close button, removal of the
 * matched renderer and a network change all go through finish. finish unregisters the event topic,
 * destroys the presenter, and stops and disposes the subscription.
 */
package com.tencent.weworklocal.dlna.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.dlna.core.DlnaActivity
import com.tencent.weworklocal.dlna.core.JumperParam
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.support.lastchange.EventedValue
import unnamed.DeviceEventListener
import unnamed.DeviceListener
import unnamed.DeviceSubscription
import unnamed.DialogUtil
import unnamed.DlnaManager
import unnamed.DrawableIds
import unnamed.IdmcControlPresenter
import unnamed.LayoutIds
import unnamed.LifecycleListener
import unnamed.Logger
import unnamed.ResultCallback21
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.ViewIds

class DMCControlActivity : DlnaActivity(), LifecycleListener, DeviceListener {
	private var linkAnim: AnimationDrawable? = null
	/**
	 * Stays null until the matching renderer is discovered, so every use goes through safe calls.
	 */
	private var dmrControl: DeviceSubscription? = null
	private val TAG = "DMCControlActivity"
	private lateinit var mContext: Context
	private lateinit var dmcControlPresenter: IdmcControlPresenter
	private lateinit var jumperParam: JumperParam

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		mContext = this

		WwUtil.getEventCenter().register(this, *arrayOf(TOPIC_NETWORK_CHANGE))

		adjustSystemStatusBar(null, Color.BLACK, null)

		setContentView(LayoutIds.dmcControlActivity)

		// Without a "param" extra a default JumperParam is used, and device matching then compares
		// against its defaults.
		jumperParam = intent.extras?.getParcelable<JumperParam>("param") ?: JumperParam()

		dmcControlPresenter = IdmcControlPresenter(this)

		findViewById<TextView>(ViewIds.dmcExitTextView).setOnClickListener {
			// Only the positive button finishes the activity; the close button below skips the
			// confirmation.
			DialogUtil.showConfirmDialog(
				mContext, null,
				WwUtil.getString(StringIds.dmcExitConfirmMessage),
				WwUtil.getString(StringIds.dmcExitConfirmButton),
				WwUtil.getString(StringIds.dmcExitCancelButton),
				DialogInterface.OnClickListener { _, which -> if (which == DialogInterface.BUTTON_POSITIVE) this.finish() })
		}

		findViewById<Button>(ViewIds.dmcCloseButton).setOnClickListener{
			this.finish()
		}

		// Kept in a field so startLinkAnim and stopLinkAnim control the same instance that the
		// image view displays.
		linkAnim = WwUtil.getDrawable(DrawableIds.dmcLinkAnimation) as AnimationDrawable

		findViewById<ImageView>(ViewIds.dmcLinkImageView).setImageDrawable(linkAnim)

		findViewById<TextView>(ViewIds.dmcRenderNameTextView).text = jumperParam.renderName

		dmcControlPresenter.handleJump(jumperParam)
		// From here on, discovery callbacks reach onDeviceAdded and onDeviceRemoved.
		DlnaManager.instance.addDeviceListener(this)
	}

	override fun onCastStopped() {
		findViewById<TextView>(ViewIds.dmcStatusTextView)?.setText(WwUtil.getString(StringIds.dmcCastStopped))
		findViewById<ImageView>(ViewIds.dmcLinkImageView)?.setImageResource(DrawableIds.dmcLinkStopped)

		// Stops playback but keeps the subscription object; it is disposed only in finish.
		dmrControl?.getSubscription()?.stop()
	}

	override fun onCastDisconnected() {
		findViewById<TextView>(ViewIds.dmcStatusTextView)?.setText(WwUtil.getString(StringIds.dmcCastDisconnected))
		findViewById<ImageView>(ViewIds.dmcLinkImageView)?.setImageResource(DrawableIds.dmcLinkDisconnected)
	}

	override fun startLinkAnim() {
		linkAnim?.start()
	}

	override fun onStart() {
		super.onStart()
		DlnaManager.instance.onStart(this)
	}

	override fun onStop() {
		super.onStop()
		DlnaManager.instance.onStop(this)
	}

	override fun stopLinkAnim() {
		linkAnim?.stop()
	}

	override fun onDeviceAdded(device: Device<*, *, *>) {
		Logger.d(TAG, "onDeviceAdded: device name = ${device.details.friendlyName}")

		// Only connect to the renderer passed in with the jump parameters
		if(StringUtil.isEqual(device.details.friendlyName, jumperParam.renderName)
			&& StringUtil.isEqual(device.identity.udn.toString(), jumperParam.renderUuid)) {

			// This listener only logs, so renderer events do not change the screen; status comes
			// from the open callback below.
			dmrControl = DeviceSubscription(device, object : DeviceEventListener {
				override fun onDeviceAdded(p0: Device<*, *, *>) {
					Logger.d(TAG, "onConnect...")
				}

				override fun onEventChanged(p0: EventedValue<*>) {
					Logger.d(TAG, "onConnect...")
				}

				override fun onDeviceRemoved(p0: Device<*, *, *>) {
					Logger.d(TAG, "onConnect...")
				}
			})

			(dmrControl?.getSubscription())?.open(jumperParam.url, jumperParam.renderName, object: ResultCallback21<Unit>{
				override fun onSuccess(result: Unit) {
					Logger.d(TAG, "onSuccess...")
					dmcControlPresenter.onSuccess()
				}

				override fun onFailure(msg: String) {
					Logger.d(TAG, "onFailure...")
					dmcControlPresenter.onFailure()
				}
			})
		}
	}

	/**
	 * The activity finishes only on removal of the matched renderer.
	 */
	override fun onDeviceRemoved(device: Device<*, *, *>) {
		Logger.d(TAG, "onDeviceRemoved: device name = ${device.details.friendlyName}")

		// Removal matches on the UDN alone, while connecting also required the friendly name to
		// match.
		if (StringUtil.isEqual(device.identity.udn.toString(), jumperParam.renderUuid)) finish()
	}

	override fun finish() {
		super.finish()
		WwUtil.getEventCenter().unregister(this, *arrayOf(TOPIC_NETWORK_CHANGE))
		dmcControlPresenter.onDestroy()
		// Safe calls let this teardown run even if the renderer was never found.
		dmrControl?.getSubscription()?.stop()
		dmrControl?.dispose()

	}

	override fun onTPFEvent(
		topic: String,
		msgCode: Int,
		arg1: Int,
		arg2: Int,
		obj: Any?
	) {
		super.onTPFEvent(topic, msgCode, arg1, arg2, obj)

		// Any network change ends the cast with a disconnected toast, whatever the new network
		// state.
		if(topic == TOPIC_NETWORK_CHANGE) {
			Logger.d(TAG, "onTPFEvent(): TOPIC_NETWORK_CHANGE")

			ToastUtil.show(WwUtil.getString(StringIds.dmcCastDisconnected))
			this.finish()
		}
	}

	companion object {
		const val TOPIC_NETWORK_CHANGE = "topic_network_change"
	}
}
