/*
 * Shows a preview of the chosen image and lets the user cancel or confirm it. onCreate stores the
 * Intent's OcrParam in OcrConfig, loads the image and wires the two text buttons. Cancel returns
 * code 0. Confirm hands the param to OcrService.launchForResult and passes back whatever result
 * comes from it. The OcrConfig.enabled flag that the buttons set decides which animation finish
 * uses.
 */
package com.tencent.wwl.youtuocr.views

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.StatusBarHelper
import com.tencent.wwl.youtuocr.OcrParam
import unnamed.DensityUtil
import unnamed.ImageLoader
import unnamed.ImagePreviewContract
import unnamed.Layouts
import unnamed.OcrConfig
import unnamed.OcrService
import unnamed.TransitionAnims
import unnamed.ViewIds

class OcrPreViewActivity : SuperActivity() {

    override fun finish() {
        super.finish()
        // The confirm path closes without animation and the cancel path uses the enter/exit pair.
        // If finish runs with neither button pressed, whatever value OcrConfig.enabled already
        // holds decides.
        if (OcrConfig.enabled) {
            val noAnim = TransitionAnims.noAnim
            overridePendingTransition(noAnim, noAnim)
        } else {
            overridePendingTransition(TransitionAnims.enterAnim, TransitionAnims.exitAnim)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.ocrPreview)

        adjustSystemStatusBar(null, 0, null)
        StatusBarHelper.applyStatusBar(this);
        // Kept on OcrConfig so confirm can pass the same param on. A missing extra falls back to a
        // default OcrParam.
        OcrConfig.ocrParam = getIntent()?.getParcelableExtra("OcrParam") ?: OcrParam()

        overridePendingTransition(TransitionAnims.enterAnim, TransitionAnims.exitAnim)

        ImageLoader.getInstance().loadImage(this, OcrConfig.ocrParam.imagePath, findViewById<ImageView>(ViewIds.previewImage))

        DensityUtil.setupTextView(findViewById<TextView>(ViewIds.cancelText), 400)
        DensityUtil.setupTextView(findViewById<TextView>(ViewIds.confirmText), 400)

        findViewById<TextView>(ViewIds.cancelText).setOnClickListener {
            OcrConfig.enabled = false;
            setResult(0)
            finish()
        }


        findViewById<TextView>(ViewIds.confirmText).setOnClickListener {
            OcrConfig.enabled = true
            // resultCode and data are forwarded unchanged, so this activity's caller receives
            // exactly what the launched screen returned.
            OcrService.instance.launchForResult(this, OcrConfig.ocrParam,  object : ImagePreviewContract.ResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    setResult(resultCode, data);
                    finish()
                }

            })
        }
    }

}
