/*
 * Shows the choice of how a repeating meeting ends, either on a date or after a number of
 * repetitions, as a list of rules inside a ConstraintLayout. When the view is inflated, it reads
 * the rule list, the current choice and its limits from the hosting activity's intent extras. The
 * view model supplies the title, the toast texts and replacement rule lists through the annotated
 * property methods. Tapping a rule stores it in selectedRuleType, reports it to the view model and
 * EventBus, and opens a date picker or a number stepper. Confirming a value sends it on the same
 * two paths and then finishes the activity.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.periodmeeting.view.widget.NumberStepperPickerLayout
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.wheel.builder.TimePickerBuilder
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnTimeSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingDateEvent
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingRuleEvent
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingTimesEvent
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.MeetingFinishRepeatBinding
import unnamed.StringResources
import unnamed.StyleResources
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

@WemeetModule(name = "period_meeting")
class MeetingFinishRepeatView : ConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {

    override val viewModelType: Int = 273344731

    /**
     * Inflated in the constructor with this view as parent, so every child view lookup goes
     * through it.
     */
    val binding: MeetingFinishRepeatBinding
    private lateinit var adapter: RuleAdapter
    /**
     * Rebuilt on each showTimePicker call from timeBuilder, which showDatePicker must assign first
     * or the lateinit read throws.
     */
    private lateinit var timePicker: TimePickerView
    /**
     * A new stepper is created on each showRepeatNumPicker call; the confirm listener dismisses
     * this instance.
     */
    private lateinit var repeatNumPickerLayout: NumberStepperPickerLayout
    private lateinit var timeBuilder: TimePickerBuilder

    // Date limits and selection are unix timestamps in seconds
    private var minDate: Long = 0L
    private var maxDate: Long = 0L

    /**
     * Inclusive bounds for the repetition count; they stay 0 when the extras lack them and are
     * narrowed to Int for the stepper.
     */
    private var minTimes: Long = 0L
    private var maxTimes: Long = 0L

    private var selectedDate: Long = 0L
    private var selectedTimes: Long = 0L

    private val today = Calendar.getInstance()
    /**
     * These are reused on every date picker opening and reset from the second-based fields each
     * time.
     */
    private var minCalendar = Calendar.getInstance()
    private var maxCalendar = Calendar.getInstance()
    private var selectedCalendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * The value -1 means no rule has been chosen yet; onBindViewHolder compares each item's
     * rule_type against it, so with -1 no check icon appears unless an item has that type.
     */
    private var selectedRuleType: Long = -1L

    /**
     * These stay empty until onResourceUpdate fills them, so an earlier toast would show no text.
     */
    private var minTimesToast: String = ""
    private var maxTimesToast: String = ""
    private var emptyTimesToast: String = ""

    /**
     * The single list shared with the adapter: it is filled from the intent, then cleared and
     * refilled in place by onSelectedUpdate.
     */
    private val rules: ArrayList<Variant.Map> = ArrayList()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = MeetingFinishRepeatBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Sends the date, count, rule type and count limits as they stand on the fields, so values
     * that were never read from extras go out as 0 or -1.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getViewModel<StatefulViewModel>().handle(309078, Variant.CREATOR.ofInteger(selectedDate))
        getViewModel<StatefulViewModel>().handle(161131, Variant.CREATOR.ofMap("value" to selectedTimes))
        getViewModel<StatefulViewModel>().handle(934238, Variant.CREATOR.ofInt(selectedRuleType.toInt()))
        getViewModel<StatefulViewModel>().handle(134979, Variant.CREATOR.ofMap(
            "min_times" to minTimes,
            "max_times" to maxTimes
        ))
    }

    /**
     * Extras are read before initUI so that the adapter starts with the rules from the intent
     * already in the list.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        getActivity().intent?.let { intent ->
            readIntentExtras(intent)
        }

        initUI(context)
    }

    fun initUI(context: Context) {
        // The adapter keeps a reference to the same rules list, not a copy, so later in-place
        // changes show after a notify.
        adapter = RuleAdapter(rules)
        binding.ruleList.layoutManager = LinearLayoutManager(context)
        binding.ruleList.adapter = adapter
    }


    @VMProperty(name = 192163)
    fun onUIDataUpdate(data: Variant.Map) {
        // The title bar changes only when the key is present; a map without it leaves the previous
        // title and back action as they were.
        if (data.has("main_title")) {
            val mainTitle = data.getString("main_title")
            binding.titleBar.setDefaultAction(getActivity())
            binding.titleBar.setMiddleText(mainTitle)
        }
    }

    @VMProperty(name = 894021)
    fun onResourceUpdate(data: Variant.Map) {
        data.run {
            // Only toast_min_times is checked; the other two keys are read on the assumption that
            // they come with it.
            if (has("toast_min_times")) {
                minTimesToast = getString("toast_min_times")
                maxTimesToast = getString("toast_max_times")
                emptyTimesToast = getString("toast_empty_times")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 526401)
    fun onSelectedUpdate(list: Variant.List) {
        // Logs the whole incoming list at level 6 before it is applied.
        LoggerHolder.log(6, LogTag.DEFAULT.name, list.toString(), null, "unknown_file", "unknown_method", 0)
        binding.ruleList.apply {
            // Each entry is copied while the list is refilled in place, so the adapter's reference
            // stays valid. setItems then hands over that same instance, and a full refresh follows
            // because every row may have changed.
            rules.clear()
            for (i in 0 until list.sizeDeprecated()) {
                val map = list[i].asMap().copy()
                rules.add(map)
            }
            this@MeetingFinishRepeatView.adapter.setItems(rules)
            this@MeetingFinishRepeatView.adapter.notifyDataSetChanged()
        }
    }

    private fun readIntentExtras(intent: Intent) {
        intent.extras?.let {
            // rule_list must be present, because the non-null assertion throws if it is missing;
            // each entry is copied into a map.
            rules.addAll(it.getParcelableArrayList<Variant>("rule_list")!!.map { v -> v.asMap().copy() })

            // getLong returns 0 for a missing key, so an absent rule type becomes 0 here rather
            // than keeping -1.
            selectedRuleType = it.getLong("selected_rule_type")
            selectedDate = it.getLong("selected_date")
            selectedTimes = it.getLong("selected_times")
            minDate = it.getLong("rule_limit_min_date")
            maxDate = it.getLong("rule_limit_max_date")
            minTimes = it.getLong("rule_limit_min_times", 0L)
            maxTimes = it.getLong("rule_limit_max_times", 0L)
        }
    }

    private fun isDateInRange(): Boolean {
        // Both ends are inclusive: with min 100 and max 200, a selected value of 200 passes, while
        // 0 from a missing extra fails and blocks the picker.
        return minDate <= maxDate && selectedDate in minDate..maxDate
    }

    private fun showTimePicker(view: View, date: Calendar) {
        // Only the first three of the picker's seven columns are enabled.
        val type = booleanArrayOf(true, true, true, false, false, false, false)
        val pickerBuilder = timeBuilder.setType(type).isDialog(true).setDate(date)
        timePicker = pickerBuilder.build()

        // When the picker runs as a dialog, its content spans the full width with no side margins
        // and is anchored to the bottom of the window.
        timePicker.dialog?.let { dialog ->
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker.dialogContainerLayout.layoutParams = params
            dialog.window?.apply {
                setWindowAnimations(StyleResources.pickerWindowAnimation)
                setGravity(Gravity.BOTTOM)
            }
        }
        timePicker.show(view)
    }

    override fun onClick(view: View) {
        when (view.id) {
            else -> {}
        }
    }

    /**
     * Shows a toast and stops if the stored date is outside the limits. Otherwise it converts the
     * second-based limits and selection to milliseconds (×1000) for the Calendars and shows the
     * picker.
     */
    private fun showDatePicker(view: View) {
        if (!isDateInRange()) {
            val toastMsg = AppGlobals.application.getString(StringResources.period_repeat_date_exception)
            WmToast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()
            return
        }

        timeBuilder = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View) {
                // Milliseconds go back to seconds by integer division, so 1700000000999 ms becomes
                // 1700000000; the time of day is kept and not cut to midnight.
                getViewModel<StatefulViewModel>().handle(309078, Variant.CREATOR.ofInteger(date.time / 1000))
                EventBus.getDefault().post(SelectedFinishRepeatMeetingDateEvent(date.time / 1000))
                getActivity().finish()
            }
        })
        minCalendar.time = Date(minDate * 1000)
        maxCalendar.time = Date(maxDate * 1000)
        selectedCalendar.time = Date(selectedDate * 1000)
        timeBuilder.setRangDate(minCalendar, maxCalendar)
        timeBuilder.setDate(selectedCalendar)

        showTimePicker(view, selectedCalendar)
    }

    private fun showRepeatNumPicker() {
        repeatNumPickerLayout = NumberStepperPickerLayout(context)
        repeatNumPickerLayout.initValues(
            selectedTimes.toInt(),
            minTimes.toInt(),
            maxTimes.toInt()
        )
        repeatNumPickerLayout.setConfirmClickListener(object : NumberStepperPickerLayout.ConfirmClickListener {
            // The stepper passes -1 when no number is entered: a toast is shown and the dialog
            // stays open, with nothing sent.
            override fun onConfirm(num: Int) {
                if (num == -1) {
                    WmToast.makeText(context.applicationContext, emptyTimesToast, Toast.LENGTH_SHORT).show()
                    return
                }

                val intValue = num.toLong()
                getViewModel<StatefulViewModel>().handle(161131, Variant.CREATOR.ofMap(
                    "value" to intValue
                ))

                EventBus.getDefault().post(SelectedFinishRepeatMeetingTimesEvent(Variant.CREATOR.ofMap("value" to intValue)))

                repeatNumPickerLayout.dismiss()
                getActivity().finish()
            }

            override fun onCancel() { }
        })
        repeatNumPickerLayout.setOnDisabledClickedListener(object : NumberStepperPickerLayout.OnDisabledClickedListener {
            // Called when a disabled stepper button is tapped; the plus button shows the maximum
            // toast and the minus button shows the minimum toast.
            override fun onClicked(isPlus: Boolean) {
                if (isPlus) {
                    WmToast.makeText(context.applicationContext, maxTimesToast, Toast.LENGTH_SHORT).show()
                } else {
                    WmToast.makeText(context.applicationContext, minTimesToast, Toast.LENGTH_SHORT).show()
                }
            }
        })
        repeatNumPickerLayout.show()
    }

    /**
     * The picker opens before the rule is reported, so rule 0 is still sent to the view model and
     * EventBus even when showDatePicker returns early after its range toast. A type other than 0
     * or 1 is only stored.
     */
    private fun onRuleSelected(itemView: View, item: Int) {
        selectedRuleType = item.toLong()
        if (selectedRuleType.toInt() == 0) {
            showDatePicker(itemView)
            getViewModel<StatefulViewModel>().handle(934238, Variant.CREATOR.ofInt(0))
            EventBus.getDefault().post(SelectedFinishRepeatMeetingRuleEvent(0))
        } else if (selectedRuleType.toInt() == 1) {
            showRepeatNumPicker()
            getViewModel<StatefulViewModel>().handle(934238, Variant.CREATOR.ofInt(1))
            EventBus.getDefault().post(SelectedFinishRepeatMeetingRuleEvent(1))
        }
    }

    /**
     * Binds rule maps to rows; a tick icon marks the row whose rule_type equals selectedRuleType.
     */
    inner class RuleAdapter(private var items: ArrayList<Variant.Map>) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

        fun setItems(items: ArrayList<Variant.Map>) {
            this.items = items
        }

        inner class RuleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
            val root: View = item
            val title: TextView = item.findViewById(IdResources.tvFinishRepeatTitle)
            val subtitle: TextView = item.findViewById(IdResources.tvFinishRepeatSubtitle)
            val icon: ImageView = item.findViewById(IdResources.ivFinishRepeat)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
            val item = LayoutInflater.from(parent.context).inflate(LayoutResources.itemFinishRepeatRule, parent, false)
            // The row's position comes from the tag that onBindViewHolder set. The full notify
            // then rebinds every row, so the icon moves to the new selection.
            item.setOnClickListener {
                onRuleSelected(item, items[it.tag as Int].getInt("rule_type"))
                notifyDataSetChanged()
            }
            return RuleViewHolder(item)
        }

        override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
            // The position is stored on the row so that the click listener, set once at creation,
            // can find the item when the row is recycled.
            holder.root.tag = position
            holder.title.text = items[position].getString("rule_title")
            holder.icon.visibility = if (items[position].getInt("rule_type") == selectedRuleType.toInt()) View.VISIBLE else View.GONE
            // The subtitle is shown when the item has one and hidden otherwise.
            if (items[position].has("rule_subtitle")) {
                val subTitle = items[position].getString("rule_subtitle")
                holder.subtitle.visibility = View.VISIBLE
                holder.subtitle.text = subTitle
            } else {
                holder.subtitle.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

}
