/*
 * Provides the editing toolbar for the calendar rich editor, with bold, bulleted-list and
 * numbered-list buttons and a complete button. Each constructor inflates the toolbar layout into
 * this view and binds its buttons. The format buttons call into the CalendarRichEditor, which the
 * host must first supply through setRichEditor. The editor's style reports come back through
 * updateStyleState, which marks each format button as selected or not. The complete button asks
 * the hosting CalendarRichEditorActivity to return the content.
 */
package com.tencent.wework.enterprise.todo.richeditor

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import com.tencent.wework.statistics.SS
import unnamed.Logger3
import unnamed.TextStyleState

class RichEditorToolbar : LinearLayout {
    /**
     * All four constructors end in inflateLayout, so the buttons are bound no matter how the view
     * is created.
     */
    constructor(context: Context): super(context) {
        inflateLayout()
    }
    constructor(context: Context, attrs: AttributeSet? ): super(context, attrs) {
        inflateLayout()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        inflateLayout()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        inflateLayout()
    }
    /**
     * Set by setRichEditor. Because the field is lateinit, tapping a format button before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var richEditor: CalendarRichEditor

    fun setRichEditor(editor: CalendarRichEditor) {
        richEditor = editor
    }

    fun inflateLayout() {
        // Inflates with this view as root, which attaches the layout's children directly so that
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_todo_calendarrichhtmledit_topbar, this)
        bindAllButtons()
    }

    fun bindAllButtons() {
        bindBoldButton()
        bindUnorderedListButton()
        bindOrderedListButton()
        bindCompleteButton()
    }

    fun bindCompleteButton() {
        // The tap works only when the toolbar's context is a CalendarRichEditorActivity; with any
        // other context it does nothing. It passes false, unlike the activity's focus button and
        // swipe.
        findViewById<ConfigurableTextView>(R.id.complete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (context as? CalendarRichEditorActivity)?.returnResultWithContent(false)
            }
        })
        // The surrounding container gets a listener that only logs, so a tap on the container
        // outside the button does nothing else.
        findViewById<RelativeLayout>(R.id.complete_layout).setOnClickListener(CompleteLayoutClickListener)
    }

    fun bindUnorderedListButton() {
        findViewById<ImageView>(R.id.unorder__list).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The toolbar's selected look is not changed here; it follows only when the editor
                // later reports its style state through updateStyleState.
                richEditor.setUnorderedList()
                SS.report(79505673, "dj_dxl", 1)
            }
        })
        findViewById<LinearLayout>(R.id.unorder_list_layout).setOnClickListener(UnorderedListLayoutClickListener)
    }

    fun bindOrderedListButton() {
        findViewById<ImageView>(R.id.order_list).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                richEditor.setOrderedList()
                SS.report(79505673, "dj_szxl", 1)
            }
        })
        findViewById<LinearLayout>(R.id.order_list_layout).setOnClickListener(OrderedListLayoutClickListener)
    }

    fun bindBoldButton() {
        findViewById<ImageView>(R.id.bold).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                richEditor.setBold()
                SS.report(79505673, "dj_jc", 1)
            }
        })
        findViewById<LinearLayout>(R.id.bold_layout).setOnClickListener(BoldLayoutClickListener)
    }

    /**
     * A null state leaves all three buttons as they are. Each flag picks the input_selected
     * foreground when true and bg_todo_input_unselect when false. The foreground is set only on
     * API 23 and above, so older devices show no selected state.
     */
    public fun updateStyleState(state: TextStyleState?) {

        if (state != null) {
            val bold = state.bold
            if (bold) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val imageView: ImageView = findViewById<ImageView>(R.id.bold)
                    val drawable: Drawable = WwUtil.getDrawable(R.drawable.input_selected)
                    imageView.foreground = drawable
                }
            } else if (!bold) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val imageView: ImageView = findViewById<ImageView>(R.id.bold)
                    val drawable: Drawable = WwUtil.getDrawable(R.drawable.bg_todo_input_unselect)
                    imageView.foreground = drawable
                }
            }

            val orderedList = state.orderedList
            if (orderedList) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val imageView: ImageView = findViewById<ImageView>(R.id.order_list)
                    val drawable: Drawable = WwUtil.getDrawable(R.drawable.input_selected)
                    imageView.foreground = drawable
                }
            } else if (!orderedList) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val imageView: ImageView = findViewById<ImageView>(R.id.order_list)
                    val drawable: Drawable = WwUtil.getDrawable(R.drawable.bg_todo_input_unselect)
                    imageView.foreground = drawable
                }
            }

            val unorderedList = state.unorderedList
            if (unorderedList) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val imageView: ImageView = findViewById<ImageView>(R.id.unorder__list)
                    val drawable: Drawable = WwUtil.getDrawable(R.drawable.input_selected)
                    imageView.foreground = drawable
                }
            } else if (!unorderedList) {
                if (Build.VERSION.SDK_INT >= 23) {
                    val imageView: ImageView = findViewById<ImageView>(R.id.unorder__list)
                    val drawable: Drawable = WwUtil.getDrawable(R.drawable.bg_todo_input_unselect)
                    imageView.foreground = drawable
                }
            }

        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden complete button also gives up its space in the
     * layout.
     */
    public fun setCompleteBtnVisibility(value: Boolean) {
        findViewById<ConfigurableTextView>(R.id.complete).visibility = if (value) View.VISIBLE else View.GONE
    }
    /**
     * These container listeners only write a log line. Because each is a singleton object, one
     * instance is shared by every toolbar.
     */
    object BoldLayoutClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Logger3.log("RichEditorToolbar", "layout click")
        }
    }
    object OrderedListLayoutClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Logger3.log("RichEditorToolbar", "layout click")
        }
    }
    object UnorderedListLayoutClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Logger3.log("RichEditorToolbar", "layout click")
        }
    }
    object CompleteLayoutClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Logger3.log("RichEditorToolbar", "layout click")
        }
    }
}
