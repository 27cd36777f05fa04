/*
 * Drives a formatting bar for the compose screen that shows one of two button containers at a time
 * and forwards every button click, unchanged, to a ComposeToolBar.ActionListener. The rich editor
 * reports back through onStateChanged with the formats active at the cursor, and the bar turns
 * those into selected, dimmed or enabled button states. Font-size strings are mapped onto three
 * size buttons through a window that shifts with the app's current MailFontType. Colours are
 * matched against four fixed strings, one per colour button. Until setActionListener is called,
 * clicks are dropped.
 */
package com.tencent.qqmail.activity.compose

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qqmail.activity.compose.richeditor.QMUIRichEditor
import com.tencent.qqmail.activity.compose.richeditor.QMUIRichEditorState
import com.tencent.qqmail.utilities.MailFontType
import unnamed.FontSizeKt as MailFontHelper
import unnamed.R

/**
 * Implements FormatStateListener so the editor can push state into the bar; attrs defaults to null
 * so it can also be built from code.
 */
class FormatToolBarV2(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), QMUIRichEditor.FormatStateListener {

    private val boldView: ImageView
    private val strikethroughView: ImageView
    private val centerAlignView: ImageView
    private val orderedListView: ImageView
    private val quoteView: ImageView
    private val finishView: ImageView
    private val divider: View
    private val smallFontView: TextView
    private val normalFontView: TextView
    private val bigFontView: TextView
    private val blackColorView: View
    private val blueColorView: View
    private val redColorView: View
    private val grayColorView: View

    /**
     * Null until setActionListener runs; the click lambdas use a safe call, so earlier clicks do
     * nothing.
     */
    private var actionListener: ComposeToolBar.ActionListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the root attaches the layout's children, so every findViewById
        // below depends on this running first.
        inflater.inflate(R.layout.v2_format_toolbar, this)
        super.setBackgroundResource(R.drawable.editor_toolbar_bg)
        boldView = findViewById(R.id.editor_toolbar_bold)
        strikethroughView = findViewById(R.id.editor_toolbar_strikethrough)
        centerAlignView = findViewById(R.id.editor_toolbar_align_center)
        orderedListView = findViewById(R.id.editor_toolbar_list)
        quoteView = findViewById(R.id.editor_toolbar_quote)
        finishView = findViewById(R.id.editor_toolbar_finish)
        divider = findViewById(R.id.func_divider)

        smallFontView = findViewById(R.id.font_size_small)
        normalFontView = findViewById(R.id.font_size_normal)
        bigFontView = findViewById(R.id.font_size_big)

        blackColorView = findViewById(R.id.color_style_black)
        blueColorView = findViewById(R.id.color_style_blue)
        redColorView = findViewById(R.id.color_style_red)
        grayColorView = findViewById(R.id.color_style_gray)

        val onClickListener = OnClickListener { v ->
            actionListener?.onClick(v)
        }
        boldView.setOnClickListener(onClickListener)
        strikethroughView.setOnClickListener(onClickListener)
        centerAlignView.setOnClickListener(onClickListener)
        orderedListView.setOnClickListener(onClickListener)
        quoteView.setOnClickListener(onClickListener)
        finishView.setOnClickListener(onClickListener)
        // Same forwarding as above; size and colour buttons do not change their own selected state
        // on click, which is set only in onStateChanged or the clear methods.
        val onFormatClickListener = OnClickListener { v ->
            actionListener?.onClick(v)
        }
        smallFontView.setOnClickListener(onFormatClickListener)
        normalFontView.setOnClickListener(onFormatClickListener)
        bigFontView.setOnClickListener(onFormatClickListener)
        blackColorView.setOnClickListener(onFormatClickListener)
        blueColorView.setOnClickListener(onFormatClickListener)
        redColorView.setOnClickListener(onFormatClickListener)
        grayColorView.setOnClickListener(onFormatClickListener)
        // Starts with the text container visible and the paragraph container hidden.
        showTextFormat()
    }

    /**
     * Mapping for MAIL_FONT_LEVEL_5, shifted one step up from the default: NORMAL selects the
     * small button, BIG the middle one, LARGE the big one; any other string selects nothing.
     */
    private fun setBigFontSizeView(fontSizeString: String) {
        if ("NORMAL" == fontSizeString) {
            smallFontView.setSelected(true)
        } else if ("BIG" == fontSizeString) {
            normalFontView.setSelected(true)
        } else if ("LARGE" == fontSizeString) {
            bigFontView.setSelected(true)
        }
    }

    /**
     * Reads the app-wide font type on every call, so a font-type change takes effect at the next
     * state update; types other than levels 3 to 6 fall back to the level-4 mapping. Example: at
     * MAIL_FONT_LEVEL_6 the string LARGE selects normalFontView.
     */
    private fun setFontSizeView(fontSizeString: String) {
        val mailFontType: MailFontType = MailFontHelper.currentFontType()
        when (mailFontType) {
            MailFontType.MAIL_FONT_LEVEL_3 -> {
                setSmallFontSizeView(fontSizeString)
            }

            MailFontType.MAIL_FONT_LEVEL_4 -> {
                setNormalFontSizeView(fontSizeString)
            }

            MailFontType.MAIL_FONT_LEVEL_5 -> {
                setBigFontSizeView(fontSizeString)
            }

            MailFontType.MAIL_FONT_LEVEL_6 -> {
                setLargeFontSizeView(fontSizeString)
            }

            else -> setNormalFontSizeView(fontSizeString)
        }
    }

    /**
     * Level-6 mapping: BIG, LARGE and LARGEX go to the small, middle and big buttons.
     */
    private fun setLargeFontSizeView(fontSizeString: String) {
        if ("BIG" == fontSizeString) {
            smallFontView.setSelected(true)
        } else if ("LARGE" == fontSizeString) {
            normalFontView.setSelected(true)
        } else if ("LARGEX" == fontSizeString) {
            bigFontView.setSelected(true)
        }
    }

    /**
     * Level-4 and default mapping: SMALL, NORMAL and BIG map straight to small, middle and big.
     */
    private fun setNormalFontSizeView(fontSizeString: String) {
        if ("SMALL" == fontSizeString) {
            smallFontView.setSelected(true)
        } else if ("NORMAL" == fontSizeString) {
            normalFontView.setSelected(true)
        } else if ("BIG" == fontSizeString) {
            bigFontView.setSelected(true)
        }
    }

    /**
     * Level-3 mapping, one step down: SMALLS, SMALL and NORMAL.
     */
    private fun setSmallFontSizeView(fontSizeString: String) {
        if ("SMALLS" == fontSizeString) {
            smallFontView.setSelected(true)
        } else if ("SMALL" == fontSizeString) {
            normalFontView.setSelected(true)
        } else if ("NORMAL" == fontSizeString) {
            bigFontView.setSelected(true)
        }
    }

    /**
     * Rebuilds the toggle buttons from the full list on each call: five flags start false, each
     * entry sets at most one (the first matching when branch wins), and all are written at the
     * end, so a format missing from the list unselects its button. Size and colour are reset only
     * when their own state is present, so without a FONTSIZE or COLOR entry the previous selection
     * stays.
     */
    override fun onStateChanged(text: String, types: List<QMUIRichEditorState>) {
        var isTitle = false
        // These locals shadow the view fields of the same names, which is why the writes at the
        // end go through this.
        var boldView = false
        var strikethroughView = false
        var centerAlignView = false
        var orderedListView = false
        var quoteView = false
        Log.i("FormatToolBar", "onStateChangeListener types = " + types)

        val size = types.size
        var i = 0
        while (i < size) {
            val state = types[i]
            when {
                state === QMUIRichEditorState.BOLD -> boldView = true
                state === QMUIRichEditorState.STRIKETHROUGH -> strikethroughView = true
                state === QMUIRichEditorState.JUSTIFYCENTER -> centerAlignView = true
                // Ordered and unordered lists share one button.
                state === QMUIRichEditorState.ORDEREDLIST || state === QMUIRichEditorState.UNORDEREDLIST -> {
                    orderedListView = true
                }

                state === QMUIRichEditorState.FONTSIZE -> {
                    val fontSizeString = state.customContent
                    // Clearing first leaves at most one size selected; a string that no mapping
                    // knows leaves all three cleared.
                    clearFontSizeSelection()
                    setFontSizeView(fontSizeString)
                }

                state === QMUIRichEditorState.COLOR -> {
                    val colorString = state.customContent
                    clearColorSelection()
                    // Compared without regard to case; any other colour leaves all four colour
                    // buttons unselected.
                    if ("#000000".equals(colorString, ignoreCase = true)) {
                        blackColorView.setSelected(true)
                    } else if ("#198dd9".equals(colorString, ignoreCase = true)) {
                        blueColorView.setSelected(true)
                    } else if ("#f64e4f".equals(colorString, ignoreCase = true)) {
                        redColorView.setSelected(true)
                    } else if ("#A6A7AC".equals(colorString, ignoreCase = true)) {
                        grayColorView.setSelected(true)
                    }
                }

                // isTitle and isQuote are checked only when none of the specific states above
                // matched.
                state.isTitle -> {
                    isTitle = true
                }

                state.isQuote -> {
                    quoteView = true
                }
            }
            i++
        }
        // Bold cannot be toggled inside a title
        if (isTitle) {
            // Inside a title, bold is shown unselected at half alpha regardless of any BOLD entry,
            // then disabled below.
            this.boldView.setSelected(false)
            this.boldView.setAlpha(0.5f)
        } else {
            this.boldView.setAlpha(1f)
            this.boldView.setSelected(boldView)
        }
        // Disabling stops its clicks from reaching the action listener while the cursor is in a
        // title.
        this.boldView.setEnabled(!isTitle)
        this.strikethroughView.setSelected(strikethroughView)
        this.centerAlignView.setSelected(centerAlignView)
        this.orderedListView.setSelected(orderedListView)
        this.quoteView.setSelected(quoteView)
    }

    /**
     * Called before a new colour is selected so only one colour button stays selected.
     */
    fun clearColorSelection() {
        blackColorView.setSelected(false)
        blueColorView.setSelected(false)
        redColorView.setSelected(false)
        grayColorView.setSelected(false)
    }

    fun clearFontSizeSelection() {
        smallFontView.setSelected(false)
        normalFontView.setSelected(false)
        bigFontView.setSelected(false)
    }

    /** The compose tool bar's format button: the text panel. */
    fun onStateChangedFormat() {
        showTextFormat()
    }

    /** The compose tool bar's paragraph button: the paragraph panel. */
    fun onStateChangedParagraph() {
        showParagraphFormat()
    }

    /**
     * Looks both containers up by id on each call and always gives them opposite visibility; GONE
     * also frees the hidden one's layout space.
     */
    fun showParagraphFormat() {
        val textFormatContainer = findViewById<LinearLayout>(R.id.text_formal_container)
        textFormatContainer.setVisibility(GONE)
        val paragraphFormatContainer = findViewById<LinearLayout>(R.id.paragraph_formal_container)
        paragraphFormatContainer.setVisibility(VISIBLE)
    }

    fun showTextFormat() {
        val textFormatContainer = findViewById<LinearLayout>(R.id.text_formal_container)
        textFormatContainer.setVisibility(VISIBLE)
        val paragraphFormatContainer = findViewById<LinearLayout>(R.id.paragraph_formal_container)
        paragraphFormatContainer.setVisibility(GONE)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Replaces any earlier listener; only one listener receives clicks.
     */
    fun setActionListener(actionListener: ComposeToolBar.ActionListener) {
        this.actionListener = actionListener
    }
}
