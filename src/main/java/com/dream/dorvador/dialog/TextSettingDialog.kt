/*
 * Shows a dialog that edits reading settings: font size, line spacing, typeface and text colour.
 * Each change is written to FontPreferences as soon as the user makes it. initViews, run from
 * init, reads the stored values and sets up the seek bars and grids from them before attaching any
 * listeners. The two grid adapters follow one pattern: the adapter holds the selected item,
 * getView highlights it, and the grid's click handler updates the adapter and saves the choice.
 * The sample text view shows the chosen typeface, loaded from app assets through the path
 * FontManager returns for a font name.
 */
package com.dream.dorvador.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dream.dorvador.R
import com.dream.dorvador.ui.KtBaseActivity
import unnamed.ColorUtil
import unnamed.FontManager
import unnamed.FontPreferences

class TextSettingDialog(context: Context) : Dialog(context) {
    /**
     * 字体大小
     */
    private var fontSize: Int = 0

    /**
     * 行间距
     */
    private var lineSpacing: Int = 0

    /**
     * 选中的颜色
     */
    private var selectedColor: Int = 0

    /**
     * Created in init before initViews, which reads and writes through it.
     */
    val settings: FontPreferences

    init {
        settings = FontPreferences(getContext())
        initViews()
    }

    fun initViews() {
        val v: View = LayoutInflater.from(getContext())
            .inflate(R.layout.dialog_edit_text_book_setting, null)
        this.setContentView(v)
        val tvFontSize = v.findViewById<TextView>(R.id.tv_font_size)
        val tvLineSpacing = v.findViewById<TextView>(R.id.tv_line_spacing);
        val sbFontSize = v.findViewById<SeekBar>(R.id.sb_font_size)
        val sbLineSpacing = v.findViewById<SeekBar>(R.id.sb_line_spacing)
        val btnClose = v.findViewById<Button>(R.id.btn_close)

        // Progress 0 to 54 maps to font sizes 6 to 60 through the offset of 6 used below.
        sbFontSize.setMax(54)

        // Line spacing is stored as the raw progress, from 0 to 20.
        sbLineSpacing.setMax(20)

        // KtBaseActivity.textDefaultSize is used when no size has been saved, and spacing falls
        // back to 0.
        val fontSize1 = settings.getFontSize(KtBaseActivity.textDefaultSize)
        val lineSpacing1 = settings.getFontSpace(0)

        tvFontSize.setText("字体大小:" + fontSize1)
        tvLineSpacing.setText("行间距:" + lineSpacing1)

        // 进度 0 对应字号 6
        sbFontSize.setProgress(fontSize1 - 6)
        sbLineSpacing.setProgress(lineSpacing1)

        btnClose.setOnClickListener { v -> dismiss() }
        // Listeners are attached after the initial setProgress calls, so restoring the stored
        // values writes nothing back. From here on, each progress step saves at once.
        sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Reverses the offset: progress 12 becomes size 18.
                val size = progress + 6
                tvFontSize.setText("字体大小:" + size)
                fontSize = size
                settings.setFontSize(size)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        sbLineSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tvLineSpacing.setText("行间距:" + progress)
                lineSpacing = progress
                settings.setFontSpace(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        ////字体选择
        val gvFonts = v.findViewById<GridView>(R.id.gv_font_book_setting)
        val tvBook = v.findViewById<TextView>(R.id.tv_book_content)

        // 楷体 is the fallback when no font name has been saved, and it is also the first grid
        // entry.
        val selectFontName: String? = settings.getFontName("楷体");
        val fontPath = FontManager.getInstance().getFontPath(selectFontName);
        tvBook.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
        val fontList = ArrayList<String?>()
        fontList.add("楷体")
        fontList.add("黑体")
        fontList.add("仿宋")
        val fontAdapter: FontAdapter = FontAdapter(getContext(), fontList)
        // FontAdapter matches the selection by string equality, so a saved name that is not in
        // fontList leaves no cell highlighted.
        fontAdapter.setSelectedFont(selectFontName)
        gvFonts.setAdapter(fontAdapter)
        // position indexes fontList directly because FontAdapter shows the fonts in list order.
        gvFonts.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val fontName = fontList.get(position)
            fontAdapter.setSelectedFont(fontName)
            settings.setFontName(fontName)
            val path = FontManager.getInstance().getFontPath(fontName)
            tvBook.setTypeface(
                Typeface.createFromAsset(
                    getContext().getAssets(), path
                )
            )
        })

        // Colour is saved as an index into ColorUtil's palette, not as a colour value; 4 is the
        // default index.
        val colorIndex = settings.getFontColor(4)

        val gridColor = v.findViewById<GridView>(R.id.gv_color_book_setting)
        val mBGColorAdapter: ColorAdapter = ColorAdapter(getContext(), colorIndex)

        gridColor.setAdapter(mBGColorAdapter)
        gridColor.requestFocus()
        // Also selects the saved index in the grid. The visible highlight comes from ColorAdapter
        // comparing each position with selectedColorIndex.
        gridColor.setSelection(colorIndex)
        gridColor.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                mBGColorAdapter.setSelectedColor(position)
                // The resolved colour value is kept in the dialog, while only the index is saved.
                selectedColor = ColorUtil.getColor(position)
                mBGColorAdapter.notifyDataSetChanged()
                settings.setFontColor(position)
            }
        })
    }


    /**
     * Cell i shows ColorUtil.getColor(i), and the cell count is ColorUtil.getColorCount(). The
     * selection is a single index, and changing it redraws every cell.
     */
    class ColorAdapter(private val context: Context, selectColorId: Int) : BaseAdapter() {
        private var selectedColorIndex = 0

        init {
            selectedColorIndex = selectColorId
        }

        fun setSelectedColor(index: Int) {
            selectedColorIndex = index
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return ColorUtil.getColorCount()
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses a recycled cell through the ColorViewHolder kept in its tag, inflating and
         * tagging only when convertView is null. Colour and frame are set on every call, so a
         * recycled cell drops the previous position's state.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var holder: ColorViewHolder

            var convertView = convertView
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_book_setting_gv_color, null)
                holder = ColorViewHolder()
                holder.colorView = convertView.findViewById<ImageView>(R.id.iv_book_color)
                holder.container = convertView.findViewById<LinearLayout>(R.id.ll_color_container)
                convertView.setTag(holder)
            } else {
                holder = convertView.tag as ColorViewHolder
            }
            holder.colorView!!.setBackgroundColor(ColorUtil.getColor(position));
            if (position == selectedColorIndex) {
                holder.container!!.setBackgroundResource(R.drawable.color_container_seleted_style)
            } else {
                holder.container!!.setBackgroundResource(R.color.transparent)
            }
            return convertView
        }
    }

    /**
     * Filled once when a colour cell is inflated and stored in that view's tag.
     */
    internal class ColorViewHolder {
        var colorView: ImageView? = null
        var container: LinearLayout? = null
    }

    /**
     * Each cell shows one font name; the cell whose name equals selectedFont gets the selected
     * style with white text.
     */
    internal class FontAdapter(private val context: Context, private val fonts: List<String?>) :
        BaseAdapter() {
        private var selectedFont: String? = null

        fun setSelectedFont(fontName: String?) {
            this.selectedFont = fontName
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return fonts.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Both branches of the selection check set the background and the text colour, so a
         * recycled cell never keeps the other state.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var holder: FontViewHolder

            var convertView = convertView
            val font = fonts.get(position)

            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_book_setting_font_gv, null)
                holder = FontViewHolder()
                holder.nameView = convertView.findViewById<TextView>(R.id.tv_book_items)
                convertView.setTag(holder)
            } else {
                holder = convertView.tag as FontViewHolder
            }

            holder.nameView!!.setText(font)
            if (font == selectedFont) {
                holder.nameView!!.setBackgroundResource(R.drawable.font_container_seleted_style)
                holder.nameView!!.setTextColor(Color.WHITE)
            } else {
                holder.nameView!!.setBackgroundResource(R.drawable.font_container_style)
                holder.nameView!!.setTextColor(context.getResources().getColor(R.color.text_color))
            }
            return convertView
        }
    }

    /**
     * Filled once when a font cell is inflated and stored in that view's tag.
     */
    internal class FontViewHolder {
        var nameView: TextView? = null
    }
}
