/*
 * Floating activity that hosts one fragment, named by the KEY_FRAGMENT_CLASS string extra. In
 * onCreate it creates that fragment, passes it the intent extras plus a flag saying it came from
 * the slide menu, and places it in the fragment container. It passes activity results on to that
 * fragment. It closes when the close button is pressed or the user touches outside it.
 */
package com.tencent.wework.setting.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.CommonFloatActivity
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger

class MainSettingFloatActivity : CommonFloatActivity() {

	/**
	 * Remains null when the intent has no fragment class name, so result forwarding does nothing.
	 */
	private var curFragment: Fragment? = null

	companion object {
		const val KEY_FROM_SLIDE_MENU_PAGE = "is_from_slide_menu_page"
		const val KEY_FRAGMENT_CLASS = "fragment_class"
	}

	fun initCloseButton() {
		findViewById<ImageView>(Ids.closeButton).setOnClickListener(this)
	}

	override fun bindView() {
		super.bindView()
		initCloseButton()
	}

	override fun getDecorationLayoutId(): Int {
		return Layouts.main_setting_float_layout
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
	   super.onActivityResult(requestCode, resultCode, data)
	   // Every result this activity gets is also passed to the hosted fragment, if there is one.
	   curFragment?.onActivityResult(requestCode, resultCode, data)
	}

	override fun onClick(v: View?) {
		super.onClick(v)
		if (v?.id == Ids.closeButton) {
			finish()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		setResult(Activity.RESULT_OK)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The result is set to OK before anything else, so every way of closing reports RESULT_OK.
		setResult(Activity.RESULT_OK)

		var fragment: Fragment? = null;

		val fragmentName = intent.getStringExtra(KEY_FRAGMENT_CLASS);
		if(fragmentName != null) {
			fragment = Fragment.instantiate(this, fragmentName)
		}
		if (fragment != null) {
			val bundle =  intent.extras
			// If the intent has no extras, the bundle is null, the slide-menu flag is never added,
			// and the fragment gets null arguments.
			bundle?.let {
				bundle.putBoolean(KEY_FROM_SLIDE_MENU_PAGE, true)
			}
			fragment.setArguments(bundle)
			val fragmentTransaction = supportFragmentManager.beginTransaction()
			// Replace, rather than add, clears out whatever was in the container before.
			fragmentTransaction.replace(Ids.fragmentContainer, fragment)
			fragmentTransaction.commit()
			Logger.log("BaseContentActivity", "start " + fragment.javaClass.name)
		}
		curFragment = fragment
	}

	override fun isOverScrollEnabled():Boolean {
		return true
	}

	override fun isScrollDismissEnabled(): Boolean {
		return false
	}

	override fun isTouchOutsideToFinish() : Boolean {
		return true
	}
}
