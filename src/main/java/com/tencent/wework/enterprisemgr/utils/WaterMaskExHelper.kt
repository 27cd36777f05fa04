/*
 * Builds the enterprise watermark text and picks the watermark scale and colour from the corp
 * configuration. The text builder takes the corp watermark detail from getWaterMaskType, which
 * falls back to an empty detail, and then reads the current user. When the watermark feature
 * switch is off, the text is always empty. Each show flag adds one piece of text: name or phone on
 * the first line, account id or timestamp on the second. Debug builds force every piece except the
 * phone on.
 */
package com.tencent.wework.enterprisemgr.utils

import android.graphics.Paint
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.wework.login.api.IUser
import unnamed.AppConfig
import unnamed.ConfigManager2
import unnamed.ConversationManager2
import unnamed.DateUtil2
import unnamed.FeatureSwitch
import unnamed.SimpleWaterMaskHelper
import unnamed.StringUtils3
import unnamed.WeworkMember

open abstract class WaterMaskExHelper : SimpleWaterMaskHelper {

    constructor() : super()

    constructor(drawWidth: Int, drawHeight: Int) : super(drawWidth, drawHeight)

    constructor(
        paint: Paint?,
        drawWidth: Int,
        drawHeight: Int,
        rotateDegree: Int,
        hSpace: Int,
        vSpace: Int
    ) : super(paint, drawWidth, drawHeight, rotateDegree, hSpace, vSpace)

    companion object {
        @JvmStatic
        fun getConfigurableTextWatermark(): String {
            var watermarkDetail: Corpinfo.WatermarkDetail? = getWaterMaskType()
            if (!FeatureSwitch.isWatermarkEnabled()) {
                watermarkDetail = null
            }
            var name = ""
            var content = ""
            // No user lookup happens when there is no detail. A missing user leaves both parts
            // empty, so the result is an empty string.
            val selfUser: WeworkMember? = if (watermarkDetail != null) {
                ConversationManager2.getInstance().getUser(FeatureSwitch.getCurrentUserId())
            } else {
                null
            }
            if (watermarkDetail != null && selfUser != null) {
                val watermarkBaseInfo = watermarkDetail.watermarkBaseInfo
                var isShow1 = AppConfig.isDebug || watermarkBaseInfo?.isShowName == true
                if (isShow1) {
                    val formattedName: String? = selfUser.getFormattedName(true)
                    if (formattedName != null && !formattedName.isBlank()) {
                        name = "$name$formattedName"
                    }
                }
                if (watermarkBaseInfo?.isShowPhone == true) {
                    // The mobile number and the number 4 are passed to rightSubsequence. A null or
                    // blank result adds nothing.
                    val phoneNumber: CharSequence? = StringUtils3.rightSubsequence(
                        MK.service(IUser::class.java).getMobilePhone(selfUser.user),
                        4
                    )
                    if (phoneNumber != null && !phoneNumber.isBlank()) {
                        name = "$name$phoneNumber"
                    }
                }
                // 水印是否显示账号id
                isShow1 = AppConfig.isDebug || watermarkBaseInfo?.isShowAcctid == true
                if (isShow1) {
                    val userId: String? = selfUser.user?.getInfo()?.acctid
                    if (userId != null && !userId.isBlank()) {
                        content = content + userId
                    }
                }
                // 水印是否显示时间戳
                isShow1 = AppConfig.isDebug || watermarkBaseInfo?.isShowTimestamp == true
                if (isShow1) {
                    if (content.isNotBlank()) {
                        content = "$content "
                    }
                    // The estimated server time is multiplied by 1000 because formatDateTimeMillis
                    // takes milliseconds.
                    content = content + DateUtil2.formatDateTimeMillis(ConversationManager2.getInstance().estimateCurrentServerTime() * 1000L)
                }
            }
            name = name.trim()
            content = content.trim()
            var suffix = ""
            if (!name.isBlank() && !content.isBlank()) {
                suffix = "$suffix\n"
            }
            return name + suffix + content
        }

        @JvmStatic
        fun getWaterMaskScaleRadio(): Float {
            // Density 1 gives a scale of 1.5 and density 2 gives 0.5. Any other value, or a
            // missing config or detail, gives 1.0.
            return when (FeatureSwitch.getCorpConfig()?.watermakrDetail?.density) {
                1 -> 1.5f
                2 -> 0.5f
                else -> 1.0f
            }
        }

        /**
         * 企业水印字体透明度的标准
         */
        @JvmStatic
        fun getWaterMaskColor(): Int {
            // Each transparency level has one value for dark mode and one for light mode. A
            // missing or unknown level uses the else pair.
            return when (FeatureSwitch.getCorpConfig()?.watermakrDetail?.transparency) {
                1 -> if (WwUtil.isDarkMode()) 0x26808994 else 0x19808994
                2 -> if (WwUtil.isDarkMode()) 0x51808994 else 0x35808994
                else -> if (WwUtil.isDarkMode()) 0x35808994 else 0x23808994
            }.toInt()
        }

        @JvmStatic
        private fun getWaterMaskType(): Corpinfo.WatermarkDetail {
            var watermarkDetail = Corpinfo.WatermarkDetail()
            watermarkDetail.watermarkBaseInfo = Corpinfo.WatermarkDetail.WatermarkBaseInfo()
            val accountId = FeatureSwitch.getCorpConfig()
            if (accountId != null) {
                watermarkDetail = ConfigManager2.getInstance().getCorpInfo(false)?.watermakrDetail
                    ?: watermarkDetail
            }
            return watermarkDetail
        }
    }
}
