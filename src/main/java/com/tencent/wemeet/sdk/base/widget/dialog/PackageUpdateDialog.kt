/*
 * Turns the shared custom dialog into a package update prompt that shows a version label and a
 * scrollable feature description instead of the standard title. The views are looked up when a
 * layout id is set, and the two setters return the dialog so calls can be chained.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import unnamed.ColorIds2
import unnamed.ViewIds7

class PackageUpdateDialog(ctx: Context, themeResId: Int) : CustomDialog(ctx, themeResId) {

    private var dialogContentPackageUpdateInclude: View? = null
    private var tvFeatureDescription: TextView? = null
    private var tvPackageVersion: TextView? = null

    override fun getBackgroundColorId(): Int {
        return ColorIds2.dialog_background
    }

    /**
     * Views are looked up only here, so setFeatureDescription and setVersionText called before a
     * layout is set silently do nothing.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        dialogContentPackageUpdateInclude = findViewById(ViewIds7.dialog_content_package_update_include)
        tvFeatureDescription = findViewById(ViewIds7.tv_feature_description)
        tvPackageVersion = findViewById(ViewIds7.tv_package_version)
        tvDialogTitle?.visibility = View.GONE
        dialogContentPackageUpdateInclude?.visibility = View.VISIBLE
        // Makes long release notes scroll inside the TextView rather than grow the dialog.
        tvFeatureDescription?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    fun setFeatureDescription(content: String): PackageUpdateDialog {
        tvFeatureDescription?.text = content
        return this
    }

    fun setVersionText(content: String): PackageUpdateDialog {
        tvPackageVersion?.text = content
        return this
    }

}
