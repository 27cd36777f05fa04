/*
 * Helpers for the customer performance page, held in one companion object. Two corp config flags
 * count as on when the option is "true" or "1", ignoring case. Channel ordinals map to column
 * indexes and prefix strings, and money text is built from cents. A default response sets its
 * amounts to -1 so formatCents shows the separator, and a selection count sits in companion state
 * between setSelectedCount and getSelectedCount.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.controller.Channel
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class CustomerPerformanceUtils {

    companion object helper {

        /**
         * Returned by getSeparatorText and defaultValue, and by formatCents for -1 or any other
         * negative amount.
         */
        private val separator = "--"

        fun isCrmPerformanceGray(): Boolean {
            val corpConfigValue = ConfigManager2.get().getCorpConfigOption("crm_performance_gray_tag")
            // Case is ignored, so "TRUE" counts too; any other string, such as "yes", gives false.
            return StringUtils3.equalsIgnoreCaseNullable("true", corpConfigValue) ||
                StringUtils3.equalsIgnoreCaseNullable("1", corpConfigValue)
        }

        fun buildIconLabel(): CharSequence {
            val textSize = if (WwUtil.getSdkVersion() > 29) 2 else 1
            val iconText = StringUtils3.withImageResourceAligned(DrawableRes7.ICON_CHANNEL_ADD, "ATTRIBUTE_CHANNEL_ADD_ICON", textSize)
            return SpannableStringBuilder().apply {
                append(iconText)
                append(" ")
                append(WwUtil.getString(StringRes8.CHANNEL_ADD_TEXT))
            }
        }

        /**
         * Maps a Channel ordinal to an index in 4..11 that getChannelPrefix takes; the numbers do
         * not follow the listing order, since Red_Env is 5 and Forward_Pay 6, and any other
         * ordinal gives -1.
         */
        fun getChannelIndex(channel: Int): Int {
            return when (channel) {
                Channel.Out_Pay.ordinal -> 4
                Channel.Forward_Pay.ordinal -> 6
                Channel.Red_Env.ordinal -> 5
                Channel.Offline.ordinal -> 7
                Channel.Micro_App.ordinal -> 8
                Channel.Web.ordinal -> 9
                Channel.App.ordinal -> 10
                Channel.Wxfinder.ordinal -> 11
                else -> -1
            }
        }

        // Takes a channel index as returned by getChannelIndex.
        fun getChannelPrefix(channelIndex: Int): String {
            // The -1 from getChannelIndex and any value outside 4..11 fall to the default prefix;
            // for example Red_Env gives 5 and then CHANNEL_PREFIX_RED_ENV.
            val prefixStr = when (channelIndex) {
                4 -> StringRes8.CHANNEL_PREFIX_OUT_PAY
                5 -> StringRes8.CHANNEL_PREFIX_RED_ENV
                6 -> StringRes8.CHANNEL_PREFIX_FORWARD_PAY
                7 -> StringRes8.CHANNEL_PREFIX_OFFLINE
                8 -> StringRes8.CHANNEL_PREFIX_MICRO_APP
                9 -> StringRes8.CHANNEL_PREFIX_WEB
                10 -> StringRes8.CHANNEL_PREFIX_APP
                11 -> StringRes8.CHANNEL_PREFIX_WXFINDER
                else -> StringRes8.CHANNEL_PREFIX_DEFAULT
            }
            return WwUtil.getString(prefixStr)
        }

        fun getChannelPrefixRes(channel: Int): Int {
            // Gives, for each channel, the same resource that
            // getChannelPrefix(getChannelIndex(channel)) resolves, but returns the id without
            // reading the string.
            return when (channel) {
                Channel.Out_Pay.ordinal -> StringRes8.CHANNEL_PREFIX_OUT_PAY
                Channel.Red_Env.ordinal -> StringRes8.CHANNEL_PREFIX_RED_ENV
                Channel.Forward_Pay.ordinal -> StringRes8.CHANNEL_PREFIX_FORWARD_PAY
                Channel.Offline.ordinal -> StringRes8.CHANNEL_PREFIX_OFFLINE
                Channel.Micro_App.ordinal -> StringRes8.CHANNEL_PREFIX_MICRO_APP
                Channel.Web.ordinal -> StringRes8.CHANNEL_PREFIX_WEB
                Channel.App.ordinal -> StringRes8.CHANNEL_PREFIX_APP
                Channel.Wxfinder.ordinal -> StringRes8.CHANNEL_PREFIX_WXFINDER
                else -> StringRes8.CHANNEL_PREFIX_DEFAULT
            }
        }

        fun getDateRange(): Pair<Int, Int> {
            // The end is one less than the number from getCurrentDay, an integer subtraction
            // rather than a date step.
            return Pair(TimeFormatUtil.getDateByOffset(8).toInt(), TimeFormatUtil.getCurrentDay().toInt() - 1)
        }

        fun getSeparatorText(): String {
            return separator
        }

        /** The separator shown for a value that is not there, under the name its callers use. */
        fun defaultValue(): String = getSeparatorText()

        /**
         * Always formats with keep true, so 12345 cents gives the prefix then "123.45", and -1
         * gives the prefix then "--".
         */
        fun formatMoney(cents: Long): CharSequence {
            return StringBuilder().apply {
                append(WwUtil.getString(StringRes8.MONEY_PREFIX))
                append(formatCents(cents, true))
            }
        }

        // Formats an amount in cents as a decimal string; [keep] keeps trailing zeros and zero amounts.
        fun formatCents(cents: Long, keep: Boolean): CharSequence {
            val textStr = cents.toString()
            val separator = getSeparatorText()
            // At 10000 cents or more the digits are split by string slicing, the last two becoming
            // decimals; without keep, 150000 gives "1500", 150050 gives "1500.5" and 150055 gives
            // "1500.55".
            val value = if (cents >= 10000) {
                var left = textStr.subSequence(0, textStr.length - 2)
                var right = textStr.subSequence(textStr.length - 2, textStr.length)
                val sb = StringBuilder(left)
                if (!keep) {
                    if (StringUtils3.equalsIgnoreCaseNullable("00", right.toString())) {
                        sb.toString()
                    } else if (StringUtils3.equalsIgnoreCaseNullable("0", right.subSequence(right.length - 1, right.length).toString())) {
                        // right has two characters here, so this appends only its first digit.
                        sb.append(".").append(right.subSequence(right.length - 2, right.length - 1)).toString()
                    } else {
                        sb.append(".").append(right).toString()
                    }
                } else {
                    sb.append(".").append(right).toString()
                }
            } else if (cents == -1L) {
                separator
            } else if (cents >= 0) {
                // Below 10000 no zeros are trimmed, so 150 cents gives "1.50" even without keep,
                // and 0 gives "0.00" before the check below.
                WwUtil.formatString("%.2f", cents.toFloat() / 100)
            } else {
                separator
            }

            // Without keep a zero amount collapses to "0"; with keep it stays "0.00".
            return if (!keep && (StringUtils3.equalsIgnoreCaseNullable(
                    value, "0.0"
                ) || StringUtils3.equalsIgnoreCaseNullable(value, "0.00"))
            ) {
                "0"
            } else {
                value
            }
        }
        
        /**
         * Builds a response listing columns 4, 5, 2, 7, 8, 9 and 10 in that order, an empty
         * jiruColumns and -1 in every main data field, which formatCents shows as the separator;
         * it never returns null.
         */
        fun buildDefaultMainPageRsp(): CustomerCgi.GetPerformanceDataMainPageRsp? {
            val mainPageRsp = CustomerCgi.GetPerformanceDataMainPageRsp()
            val showColumn1 = ArrayList<Int>().apply {
                add(4)
                add(5)
                add(2)
                add(7)
                add(8)
                add(9)
                add(10)
            }
            val showColumn2 = ArrayList<Int>()

            mainPageRsp.showColumns = CustomerCgi.PerformanceShowColumn().apply {
                column = showColumn1.toIntArray()
            }
            mainPageRsp.jiruColumns = CustomerCgi.PerformanceShowColumn().apply {
                column = showColumn2.toIntArray()
            }
            mainPageRsp.mainData = CustomerCgi.PerformanceDataItem().apply {
                pay = -1
                hutongCollect = -1
                hongbao = -1
                app = -1
                web = -1
                microapp = -1
                offline = -1
                total = -1
                payCustomCnt = -1
                customCnt = -1
            }
            return mainPageRsp
        }

        fun getDefaultSubTitle(): String {
            return WwUtil.getString(StringRes8.PERFORMANCE_PAGE_SUB_DEFAULT_TITLE)
        }

        fun isTransferOpenInPerformance(): Boolean {
            val corpConfigValue = ConfigManager2.get().getCorpConfigOption("is_transfer_open_in_performance")
            // Same "true" or "1" rule as isCrmPerformanceGray, read from a different corp option.
            return StringUtils3.equalsIgnoreCaseNullable("true", corpConfigValue) ||
                StringUtils3.equalsIgnoreCaseNullable("1", corpConfigValue)
        }

        fun getDefaultOwnerId(): Long {
            // An enterprise admin gets the corp id; anyone else gets the default owner admin
            // group's id, or 0 when the service gives no group.
            return if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                AccountProvider.get().corpId
            } else {
                val serviceGroupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                serviceGroupData?.groupId ?: 0L
            }
        }

        /**
         * How many members and departments the board's filter is narrowed to
         * (CustomerAttributionBoardManageFragment sets it with each query); 0 for the whole group.
         */
        private var filterSelectionCount = 0

        /**
         * Overwrites the single count held in the companion, which every caller in the process
         * shares until the next set.
         */
        fun setSelectedCount(count: Int) {
            filterSelectionCount = count
        }

        fun getSelectedCount(): Int = filterSelectionCount

        fun reportDateConfirm(selectedDay:Long) {
            // Only a positive selectedDay is reported; 0 or a negative value sends nothing.
            if (selectedDay > 0) {
                SS.report(79506293, "click_date_yes_confirm", 1)
            }
        }

    }
}
