/*
 * Builds and shows a popup for choosing pen mode, color, pen type and stroke width, then pushes
 * the choice to an OFDView when the popup closes. showSettingWindow inflates the panel through
 * createPenSettingView, which loads the saved pen type and pen list into penInfoByType and picks
 * currentPen from it. Grid clicks only change currentPen and the adapters' selection. Nothing is
 * saved or drawn until dismissal runs onSettingDismissed, which calls applyPen to persist and
 * apply the pen and then releases the orientation lock. The context-taking constructor must be
 * used, since every later step reads context, prefs and the shared density.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.IntRange

import com.dream.suwell.model.PenInfoModel
import com.dream.dorvador.ui.KtBaseActivity
import com.dream.dorvador.ui.KtDorvadorActivity
import com.dream.suwell.view.CircleCheckView
import com.solbetix.ofdview.OFDView

/**
 * Each showSettingWindow call builds a fresh view and PopupWindow, overwrites penInfoByType
 * entries from storage and replaces the previous settingWindow reference.
 */
class PenSettingWindow {
    lateinit var context: Context
    lateinit var ofdView: OFDView
    lateinit var penTypeGridView: GridView
    lateinit var settingWindow: PopupWindow
    /**
     * defaultPenWidth and penTypeName are assigned in onPenTypeClick from the clicked grid
     * position; penTypeName is lateinit, so reading it before any pen type click throws.
     */
    var defaultPenWidth: Int = 0
    var firstModeRadio: RadioButton? = null
    /**
     * Read only while the panel is built, so it must be set before showSettingWindow to hide the
     * pen type grid.
     */
    var penTypeHidden: Boolean = false
    /**
     * Key under which savePenType and loadPenType keep the pen type code in the "pen_info"
     * preferences.
     */
    var penTypeKey: String = "penType"
    lateinit var penTypeName: String
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null
    /**
     * Null until createPenSettingView runs; after that it is the pen being edited, and the click
     * handlers and applyPen dereference it with !!.
     */
    var currentPen: PenInfoModel? = null
    private var secondModeRadio: RadioButton? = null

    /**
     * Leaves context, ofdView and prefs unset, so building the panel or applying a pen on such an
     * instance fails until they are assigned.
     */
    constructor()

    /**
     * Sets up preferences and the shared density at once; applyPen needs density to scale widths.
     */
    constructor(mContext: Context, ofdView: OFDView) {
        this.context = mContext
        this.ofdView = ofdView
        this.initPrefs()
    }

    /**
     * Caches one editor for all later saves. The density goes into the companion object, so it is
     * shared by every instance and stays 0 until some instance is built with the context
     * constructor.
     */
    private fun initPrefs() {
        this.prefs = this.context.getSharedPreferences("pen_info", Context.MODE_PRIVATE)
        this.prefsEditor = this.prefs!!.edit()
        val dm = DisplayMetrics()
        val dm2 =  this.context.resources.displayMetrics
        density = dm2.density
    }

    /**
     * apply() writes to disk in the background but updates the in-memory preferences at once, so a
     * following loadPenType sees the new value.
     */
    private fun savePenType(penType: Int) {
        this.prefsEditor!!.putInt(this.penTypeKey, penType)
        this.prefsEditor!!.apply()
    }

    /**
     * Falls back to 34 when nothing was saved, the same fallback createPenSettingView uses.
     */
    fun loadPenType(): Int {
        return this.prefs!!.getInt(this.penTypeKey, 34)
    }

    /**
     * Stores all pens in penInfoByType, one per type, as a single list under "PenInfoList"; the
     * list order follows HashMap iteration, not the default pen order.
     */
    private fun savePenList() {
        val penList = ArrayList<PenInfoModel>()
        for ((_, value) in penInfoByType) {
            penList.add(value)
        }
        PenInfoStore.saveListData("PenInfoList",penList)
    }

    /**
     * Read by createPenSettingView and getDefaultPen; an empty result makes createPenSettingView
     * fall back to the default pens.
     */
    private fun loadPenList(): List<PenInfoModel> {
        return  PenInfoStore.getListData("PenInfoList", PenInfoModel::class.java)
    }

    /**
     * Default stroke widths before applyPen scales them by density. Each equals an entry of its
     * type's list in createPenWidths, so the width grid highlights it: steel 6 is the second row
     * of type 34, and pencil 6, watercolor 10 and brush 16 are the first rows of their types.
     */
    private val brushWidth = 16
    private val steelWidth = 6
    private val pencilWidth = 6
    private val waterColorWidth = 10

    /**
     * Maps a pen type code to that type's pen settings; filled from storage in
     * createPenSettingView, looked up on pen type clicks and saved whole by savePenList.
     */
    val penInfoByType = HashMap<Int, PenInfoModel>()

    /**
     * Colors for the color grid, indexed by cell position; index 4 is the color of every default
     * pen, and a pen whose color is not listed shows no checked swatch.
     */
    private val colorPalette = intArrayOf(
        Color.argb(255, 44, 152, 140),
        Color.argb(255, 48, 115, 170),
        Color.argb(255, 139, 26, 99),
        Color.argb(255, 112, 101, 89),
        Color.argb(255, 40, 36, 37),
        Color.argb(255, 226, 226, 226),
        Color.argb(255, 219, 88, 50),
        Color.argb(255, 129, 184, 69),
        Color.RED,
        Color.GREEN
    )

    /**
     * Called with true as the popup opens and with false from onSettingDismissed, so the screen
     * cannot rotate while the popup is showing.
     */
    private fun applyOrientation(context: Activity, isLock: Boolean) {
        val isLandscape = isLandscape()
        // The lock keeps whatever orientation the screen has now, reverse orientations and
        // landscape-natural devices included.
        val landscape = if (isLandscape) 1 else 0
        if (isLock) {
            // Locks the current orientation as it is
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        } else {
            // UNSPECIFIED lets the system choose the orientation again once the popup has closed.
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

  fun  showSettingWindow(anchor: View) {
      // Each call inflates a new panel and reloads pen data, so penInfoByType and currentPen
      // reflect storage at the moment the popup opens.
      val view = createPenSettingView(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      val bgView = view.findViewById<View>(ResId.settingPanel)
      val roundBg = context.resources.getDrawable(ResDrawable.roundedCorner)
      val bg = context.resources.getDrawable(ResDrawable.shadow)
      // Layer 0 is the shadow and layer 1 the rounded card; insetting only layer 1 by shadowInset
      // leaves a band of shadow visible around the card.
      val drawableArr = arrayOf(bg, roundBg)
     val layerDrawable = LayerDrawable(drawableArr)
      val margin = context.resources.getDimensionPixelOffset(ResDimen.shadowInset)
      layerDrawable.setLayerInset(1, margin, margin, margin, margin)
      bgView.background = layerDrawable

      val screenWidth = ScreenUtil.getScreenWidth(context)
      val screenHeight = ScreenUtil.getScreenHeight(context)

      // Landscape takes the longer of the two reported sides and portrait the shorter, so the
      // width follows the visible orientation; for example portrait 1080 by 2340 gives 1080.
      val menuWidth = if (isLandscape()) {
          if (screenHeight > screenWidth) screenHeight.toInt() else screenWidth.toInt()
      } else {
          if (screenHeight < screenWidth) screenHeight.toInt() else screenWidth.toInt()
      }

      // Multiplying before dividing keeps integer precision: 1080 * 8 / 10 gives a popup 864 px
      // wide.
      this.settingWindow = PopupWindow(view, menuWidth *8/ 10, ViewGroup.LayoutParams.WRAP_CONTENT)
      // Focusable lets the popup receive key input, including back, while it is showing.
      this.settingWindow.isFocusable = true
      this.settingWindow.isOutsideTouchable = false
      // Requires context to be an Activity, otherwise the cast throws; the lock is released in
      // onSettingDismissed.
      this.applyOrientation(this.context as Activity, true)
      // Shifted 80 px right of the anchor's left edge, with no vertical offset and default
      // gravity.
      this.settingWindow.showAsDropDown(anchor, 80, 0, 0)
      // Dismissal is the only point where the chosen pen is saved and sent to the OFDView.
      this.settingWindow.setOnDismissListener { onSettingDismissed(this) }
    }


    /**
     * Replaces the top byte of the color with alpha and keeps RGB; e.g. 0xFF282425 with alpha 80
     * (0x50) becomes 0x50282425. Values outside 0..255 throw IllegalArgumentException.
     */
    @ColorInt
    fun withAlpha(@ColorInt intColor: Int, @IntRange(from = 0, to = 0xFF.toLong()) alpha: Int): Int {
        require(!(alpha < 0 || alpha > 0xff)) { "alpha must be between 0 and 255." }
        return intColor and 0x00ffffff or (alpha shl 24)
    }

    /**
     * Rotation values 1 and 3 are Surface.ROTATION_90 and ROTATION_270, a quarter turn either way
     * from the display's natural orientation.
     */
    private fun isLandscape(): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation = wm.defaultDisplay.rotation
        return rotation == 1 || rotation == 3
    }

    /**
     * Stored in a color cell's tag so a recycled cell reaches its swatch without searching the
     * view tree again.
     */
    private class ColorViewHolder {

      private  lateinit var colorBgView: CircleCheckView
        fun getColorBg(): CircleCheckView {
            return colorBgView!!
        }

        fun setColorBg(colorBg: CircleCheckView) {
            this.colorBgView = colorBg
        }
    }


    /**
     * Inner so it can read the enclosing window's colorPalette; selectedIndex is the one swatch
     * drawn checked, and -1 checks none.
     */
    private inner class ColorAdapter(private val context: Context, private var selectedIndex: Int) : BaseAdapter() {

        /**
         * Redraws every cell so the old swatch loses its check and the new one gains it.
         */
        fun setSelectedIndex(selectedIndex: Int) {
            this.selectedIndex = selectedIndex
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return colorPalette.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Recycled cells reuse the holder from their tag; both color and check state are reset on
         * each call because a recycled cell still shows its previous position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var holderView = convertView
            val holderViewModel: ColorViewHolder
            if (holderView == null) {
                holderView = LayoutInflater.from(context).inflate(ResLayout.colorItem, null)
                holderViewModel = ColorViewHolder()
               holderViewModel.setColorBg(holderView.findViewById<View>(ResId.colorBg) as CircleCheckView)
                holderView.setTag(holderViewModel)
            } else {
                holderViewModel = holderView.tag as ColorViewHolder
            }
            holderViewModel.getColorBg().setBgColor(colorPalette[position])
            holderViewModel.getColorBg().setShowCheck(position == selectedIndex)
            return holderView!!
        }
    }


    /**
     * Takes the highlight from each pen's isChecked flag rather than a stored index, so callers
     * change the flags and then notify.
     */
    private class PenTypeAdapter(val context: Context, val pens: List<PenInfoModel>) : BaseAdapter() {
        private var inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return pens.size
        }

        override fun getItem(position: Int): Any? {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Both the selected and unselected branches set every view, because recycled rows carry
         * the previous row's highlight.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val gv = pens[position]

            var holderView = convertView
            var holderViewModel: PenTypeViewHolder

            if (holderView == null) {
                holderView = inflater.inflate(ResLayout.penTypeItem, null)
                holderViewModel = PenTypeViewHolder()
                holderViewModel.setNameView(holderView?.findViewById(ResId.itemName))
                holderViewModel.setCheckView(holderView?.findViewById(ResId.itemCheck))
                holderViewModel.setBgView(holderView?.findViewById(ResId.itemBackground))
                holderView?.tag = holderViewModel
            } else {
                holderViewModel = holderView.tag as PenTypeViewHolder
            }

            val tvName = holderViewModel.getNameView()
            tvName?.text = gv.getName()

            if (gv.isChecked) {
                holderViewModel.getBgView()?.setBackgroundResource(ResDrawable.itemSelected);
                holderViewModel.getCheckView()?.visibility = View.VISIBLE
                holderViewModel.getNameView()?.setTextColor(Color.parseColor("#1E97FF"))
            } else {
                holderViewModel.getCheckView()?.visibility = View.INVISIBLE
                holderViewModel.getBgView()?.setBackgroundResource(ResDrawable.itemNormal)
                holderViewModel.getNameView()?.setTextColor(Color.parseColor("#333333"))
            }

            return holderView
        }

        private class PenTypeViewHolder {
            private var nameView: TextView? = null
            private var bgView: View? = null
            private var checkView: View? = null

            fun getNameView(): TextView? {
                return nameView
            }

            fun setNameView(view: TextView?) {
                nameView = view
            }

            fun getBgView(): View? {
                return bgView
            }

            fun setBgView(view: View?) {
                bgView = view
            }

            fun getCheckView(): View? {
                return checkView
            }

            fun setCheckView(view: View?) {
                checkView = view
            }
        }
    }

    /**
     * Selection is kept by width value, not position, so a pen width missing from the list
     * highlights no row; e.g. the default steel width 6 highlights the second row of type 34.
     */
    private class PenWidthAdapter(context: Context, var widths: ArrayList<NamedWidthSpec>, var selectedWidth: Int) : BaseAdapter() {

        private var inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int {
            return widths.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Returns the width value so onPenWidthClick can store it straight into currentPen.
         */
        fun selectWidth(position: Int): Int {
            selectedWidth = widths[position].width
            notifyDataSetChanged()
            return selectedWidth;
        }

        /**
         * Clears the held list before copying, so newWidths must be a different list object;
         * callers pass a fresh list from createPenWidths.
         */
        fun updateWidths(newWidths: java.util.ArrayList<NamedWidthSpec>, selectedWidth: Int) {
            this.selectedWidth = selectedWidth
            this.widths.clear()
            this.widths.addAll(newWidths)
            notifyDataSetChanged()
        }

        /**
         * The sample line's height is the raw width value in pixels, not scaled by density, so
         * rows preview relative thickness.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            val gv: NamedWidthSpec = this.widths[position]

            val holderViewModel: PenWidthViewHolder
            var holderView = convertView
            if (holderView == null) {
                holderView = this.inflater.inflate(ResLayout.penWidthItem, null as ViewGroup?)
                holderViewModel = PenWidthViewHolder()
                holderViewModel.setLabelView(holderView?.findViewById(ResId.itemName))
                holderViewModel.setLineView(holderView?.findViewById(ResId.widthLine))
                holderViewModel.setCheckView(holderView?.findViewById(ResId.itemCheck))
                holderViewModel.setBgView(holderView?.findViewById(ResId.itemBackground))
                holderView?.setTag(holderViewModel)
            } else {
                holderViewModel = holderView.getTag() as PenWidthViewHolder
            }

            val tvLabel = holderViewModel.getLabelView()
            tvLabel?.setText(gv.name)
            val line = holderViewModel.getLineView()
            val layoutParams = line?.getLayoutParams()
            layoutParams?.height = gv.width

            if (this.selectedWidth == gv.width) {
                holderViewModel.getBgView()?.setBackgroundResource(ResDrawable.itemSelected);
                holderViewModel.getCheckView()?.visibility = View.VISIBLE
                holderViewModel.getLineView()?.setBackgroundColor(Color.parseColor("#1E97FF"))
                holderViewModel.getLabelView()?.setTextColor(Color.parseColor("#1E97FF"))
            } else {
                holderViewModel.getLabelView()?.setTextColor(Color.BLACK)
                holderViewModel.getLineView()?.setBackgroundColor(Color.BLACK)
                holderViewModel.getBgView()?.setBackgroundColor(Color.WHITE)
                holderViewModel.getCheckView()?.visibility = View.INVISIBLE
            }

            return holderView
        }

        private class PenWidthViewHolder {

            private var labelView: TextView? = null
            private var lineView: View? = null
            private var checkView: View? = null
            private var bgView: View? = null

            fun getLabelView(): TextView? {
                return labelView
            }

            fun setLabelView(view: TextView?) {
                labelView = view
            }

            fun getCheckView(): View? {
                return checkView
            }

            fun setCheckView(view: View?) {
                checkView = view
            }

            fun getBgView(): View? {
                return bgView
            }

            fun setBgView(view: View?) {
                bgView = view
            }

            fun getLineView(): View? {
                return lineView
            }

            fun setLineView(view: View?) {
                lineView = view
            }

        }
    }

 /**
  * Loads pen state, builds the mode, color, pen type and width controls and wires their clicks.
  * The pen type grid lists a fresh default pen set for display only, while clicks switch
  * currentPen to the stored pen in penInfoByType.
  */
 private  fun createPenSettingView(width: Int, height: Int): View {
      val resources = context.resources
      val packageName = context.packageName
      val menu = LayoutInflater.from(context).inflate(ResLayout.penSetting, null)

      var savedPenType = loadPenType()
      var penList = loadPenList()
      // A saved type of 0 or an empty stored list resets to the four default pens with the steel
      // pen (34) current.
      if (savedPenType == 0 || penList.size == 0) {
          penList = createDefaultPens()
          savedPenType = 34
      }
      // One entry per type; a later pen of the same type replaces an earlier one.
      for (penItem in penList) {
          penInfoByType[penItem.getType()] = penItem
      }

      // A type with no stored pen gets a blank PenInfoModel, which is not put into the map.
      currentPen = penInfoByType[savedPenType]
      if (currentPen == null) {
          currentPen = PenInfoModel()
      }
      Log.d("tbz", "penInfoMode = $currentPen")
      val penSize = currentPen!!.getWidth().toInt()
      Log.d("tbz", "density = $density")
      Log.d("tbz", "penSize = $penSize")
      Log.d("tbz", "penSize1 = $penSize")

      // -1 when the pen color is not in the palette, so no swatch starts checked.
      val selectedColorIndex = indexOfColor(currentPen!!.getColor())
      val colorGridView = menu.findViewById<GridView>(ResId.colorGrid)
      val modeRadioGroup = menu.findViewById<RadioGroup>(ResId.penModeGroup)
      firstModeRadio = menu.findViewById(ResId.penModeFirst)
      secondModeRadio = menu.findViewById(ResId.penModeSecond)
     // Mode 1 or 2 pre-checks the matching radio; any other value hides the mode group and its
     // divider.
     val t = KtBaseActivity.choicePenType
      when {
          t == 1 -> {
              firstModeRadio?.setChecked(true)
          }
          t == 2 -> secondModeRadio?.setChecked(true)
          else -> {
              modeRadioGroup.setVisibility(View.GONE)
              menu.findViewById<View>(ResId.penModeDivider).setVisibility(View.GONE)
          }
      }

      // Forced pen mode hides the mode controls even when a mode was pre-checked above.
      if ( KtBaseActivity.isForcePenMode) {
          modeRadioGroup.setVisibility(View.GONE)
          menu.findViewById<View>(ResId.penModeDivider).setVisibility(View.GONE)
      }

      firstModeRadio?.setOnClickListener {
        onFirstModeClick(this,it)
      }

      secondModeRadio?.setOnClickListener {
       onSecondModeClick(this,it)
      }



          var adapter = ColorAdapter(context, selectedColorIndex)
      colorGridView.adapter = adapter
      // ColorDrawable(0) is fully transparent, so tapping a cell shows no default highlight and
      // the check mark alone marks the selection.
      colorGridView.selector = ColorDrawable(0)
      colorGridView.requestFocus()
      colorGridView.onItemClickListener =   AdapterView.OnItemClickListener { parent, view, position, id ->
          onColorItemClick(adapter,  this ,parent, view, position, id)
      }

      penTypeGridView = menu.findViewById(ResId.penTypeSelector)
      if (penTypeHidden) {
          penTypeGridView.visibility = View.GONE
      }

      // Only the display flags of this new list are set; the pens in penInfoByType are not marked
      // checked.
      val defaultPens = createDefaultPens()
      for (penOption in defaultPens) {
          if (penOption.getType() == currentPen!!.getType()) {
              penOption.setChecked(true)
          }
      }

      // The width list depends on the current pen type and is replaced when the type changes in
      // onPenTypeClick.
      val widthSpecs = createPenWidths(currentPen!!.getType())
      var selectedPenWidth = currentPen!!.getWidth().toInt()

      var penWidthAdapter = PenWidthAdapter(context, widthSpecs, selectedPenWidth)

      penTypeGridView.adapter = PenTypeAdapter(context, defaultPens)
      penTypeGridView.selector = ColorDrawable(0)
      penTypeGridView.requestFocus()
      penTypeGridView.onItemClickListener =    AdapterView.OnItemClickListener { parent, view, position, id ->

          onPenTypeClick(this,defaultPens, adapter, penWidthAdapter , parent,  view,  position,  id)
      }

      val penWidthGridView = menu.findViewById<GridView>(ResId.penWidthGrid)
      penWidthGridView.adapter = penWidthAdapter
      penWidthGridView.selector = ColorDrawable(0)
      penWidthGridView.onItemClickListener =    AdapterView.OnItemClickListener { parent, view, position, id ->
          onPenWidthClick(this,penWidthAdapter,parent, view, position, id)
      }



      return menu
  }

    // Pen type codes: 34 steel pen, 35 pencil, 37 watercolor pen, 45 brush
    private fun createPenWidths(penTypeValue: Int): java.util.ArrayList<NamedWidthSpec> {
        val widthSpecs = java.util.ArrayList<NamedWidthSpec>()
        when (penTypeValue) {
            45 -> {
                widthSpecs.add(NamedWidthSpec(16, "特细", false))
                widthSpecs.add(NamedWidthSpec(22, "细", false))
                widthSpecs.add(NamedWidthSpec(28, "中", false))
                widthSpecs.add(NamedWidthSpec(34, "宽", false))
                widthSpecs.add(NamedWidthSpec(40, "特宽", false))
            }
            34 -> {
                widthSpecs.add(NamedWidthSpec(2, "特细", false))
                widthSpecs.add(NamedWidthSpec(6, "细", false))
                widthSpecs.add(NamedWidthSpec(10, "中", false))
                widthSpecs.add(NamedWidthSpec(14, "宽", false))
                widthSpecs.add(NamedWidthSpec(18, "特宽", false))
            }
            35 -> {
                widthSpecs.add(NamedWidthSpec(6, "特细", false))
                widthSpecs.add(NamedWidthSpec(12, "细", false))
                widthSpecs.add(NamedWidthSpec(18, "中", false))
                widthSpecs.add(NamedWidthSpec(24, "宽", false))
                widthSpecs.add(NamedWidthSpec(30, "特宽", false))
            }
            37 -> {
                widthSpecs.add(NamedWidthSpec(10, "特细", false))
                widthSpecs.add(NamedWidthSpec(17, "细", false))
                widthSpecs.add(NamedWidthSpec(25, "中", false))
                widthSpecs.add(NamedWidthSpec(32, "宽", false))
                widthSpecs.add(NamedWidthSpec(40, "特宽", false))
            }
        }
        return widthSpecs
    }


    /**
     * Positions 0 to 3 match the pen type grid order that onPenTypeClick maps to codes 34, 35, 37
     * and 45; all four start with colorPalette[4].
     */
    private fun  createDefaultPens(): List<PenInfoModel> {
        val defaultPens = ArrayList<PenInfoModel>()
        val steelPen = PenInfoModel(0, 34, steelWidth.toFloat(), colorPalette[4], "钢笔")
        val pencilPen = PenInfoModel(1, 35, pencilWidth.toFloat(), colorPalette[4], "铅笔")
        val waterColorPen = PenInfoModel(2, 37, waterColorWidth.toFloat(), colorPalette[4], "水彩笔")
        val brushPen = PenInfoModel(3, 45, brushWidth.toFloat(), colorPalette[4], "毛笔")
        defaultPens.add(steelPen)
        defaultPens.add(pencilPen)
        defaultPens.add(waterColorPen)
        defaultPens.add(brushPen)
        return defaultPens
    }

  /**
   * Chooses by list position, not by each stored pen's type field, and needs at least four stored
   * pens for types 35, 37 and 45; with nothing stored it builds a fresh steel pen.
   */
  fun getDefaultPen(penType: Int): PenInfoModel {
        val penList = this.loadPenList()
        var defaultPen: PenInfoModel?
        if (penList.size > 0) {
            defaultPen = when (penType) {
                34 -> penList[0]
                35 -> penList[1]
                37 -> penList[2]
                45 -> penList[3]
                else -> penList[0]
            }
        } else {
            defaultPen = PenInfoModel(0, 34, this.steelWidth.toFloat(), this.colorPalette[4], "钢笔")
        }
        return defaultPen
    }

    /**
     * Exact ARGB comparison; applyPen changes alpha only for painting, so stored colors still
     * match palette entries.
     */
    private fun indexOfColor(color: Int): Int {
        if (colorPalette.isNotEmpty()) {
            for (p in colorPalette.indices) {
                if (color == this.colorPalette[p]) {
                    return p
                }
            }
        }
        return -1
    }


    /**
     * Saves the type and all pens first, then sends color and width for the current type to the
     * OFDView; width is scaled by density, e.g. 6 at density 2.75 becomes 16.5.
     */
    private fun applyPen() {
        val pensavetype = currentPen!!.getType()
         savePenType(pensavetype)
         savePenList()
        val currentPenWidth = currentPen!!.getWidth() * density
        var penColor = currentPen!!.getColor()
         // Pencil strokes are painted at alpha 80 of 255, about 31 percent opacity, while the
         // stored color keeps its own alpha.
         if ( currentPen!!.getType() == 35) {
             penColor = withAlpha(penColor, 80)
         }

        ofdView.setPaintColor(currentPen!!.getType(), penColor)
        ofdView.setPaintWidth(currentPen!!.getType(), currentPenWidth)

        // The drawing mode switches to this pen type only while the activity is in write mode or
        // all-write mode is on; otherwise only the paint settings change.
        var currentActivity = KtDorvadorActivity.getInstance()
        if (currentActivity != null) {
            if (currentActivity.isWriteModel || KtBaseActivity.isAllWriteModel) {
                ofdView.setMode(currentPen!!.getType())
            }
        }

    }

    companion object {
        /**
         * Written in initPrefs from the display metrics; readable anywhere but settable only
         * inside this class.
         */
        var density: Float = 0.toFloat()
            private set

    }




    /**
     * Stores mode 1 where createPenSettingView reads it on the next open; the touch mode reaches
     * the OFDView at once only while the activity is in write state.
     */
    private fun onFirstModeClick(penSettingWindo: PenSettingWindow, view: View) {
        KtBaseActivity.choicePenType = 1
        KtBaseActivity.currentPenModel.value = 3
        if (  KtDorvadorActivity.getInstance() != null) {
            if (KtDorvadorActivity.getInstance()!!.writeState) {
               penSettingWindo.ofdView.setWriteTouchMode(KtBaseActivity.currentPenModel.value!!)
            }

        }

    }
    /**
     * Mirrors the first mode handler with mode 2 and touch mode value 5.
     */
    private fun onSecondModeClick(penSettingWindo: PenSettingWindow, view: View) {
        KtBaseActivity.choicePenType = 2
        KtBaseActivity.currentPenModel.value = 5
        if (  KtDorvadorActivity.getInstance() != null) {
            if (KtDorvadorActivity.getInstance()!!.writeState) {
                penSettingWindo.ofdView.setWriteTouchMode(KtBaseActivity.currentPenModel.value!!)
            }

        }

    }

    /**
     * position indexes colorPalette directly, one cell per entry. Only the selection and
     * currentPen's color change here; the color reaches the OFDView on dismissal through applyPen.
     */
    private fun onColorItemClick(colorAdapter: ColorAdapter, penWindo: PenSettingWindow, parent: AdapterView<*>, view: View, position: Int,  id: Long){

        colorAdapter.setSelectedIndex(position)
        colorAdapter.notifyDataSetChanged()
        val pencolor  = penWindo.colorPalette[position]
        penWindo.currentPen!!.setColor(pencolor)
    }

    /**
     * Puts the pen being left back under its type, switches currentPen to the stored pen for the
     * clicked position, then refreshes the color and width grids to that pen's values.
     */
    private fun onPenTypeClick(penSettingWindo: PenSettingWindow, items: List<PenInfoModel>, colorAdapter: ColorAdapter, penWidthAdapter: PenWidthAdapter,parent: AdapterView<*>, view: View, position: Int,  id: Long){
        var currentPen = penSettingWindo.currentPen!!
        penSettingWindo.penInfoByType.put(currentPen.getType(),penSettingWindo.currentPen!!)
        var selectedPenType = 34
        when(position){
            0 ->{
                penSettingWindo.defaultPenWidth = penSettingWindo.steelWidth
                penSettingWindo.penTypeName = "钢笔"
            }
             1->{
                selectedPenType = 35
                penSettingWindo.defaultPenWidth = penSettingWindo.pencilWidth
                penSettingWindo.penTypeName = "铅笔"
            }
            2->{
                selectedPenType = 37
                penSettingWindo.defaultPenWidth = penSettingWindo.waterColorWidth
                penSettingWindo.penTypeName = "水彩笔"
            }
            3 ->{
                selectedPenType = 45
                penSettingWindo.defaultPenWidth = penSettingWindo.brushWidth
                penSettingWindo.penTypeName = "毛笔"
            }
          else ->{
              penSettingWindo.defaultPenWidth = penSettingWindo.steelWidth
              penSettingWindo.penTypeName = "钢笔"
          }
        }

        // Leaves exactly one type flag set, the clicked one, before the grid redraws.
        for ((index,item) in items.withIndex()) {
            item.setChecked(index == position)
        }
        (penSettingWindo.penTypeGridView.adapter as PenTypeAdapter).notifyDataSetChanged()

        // The map must hold the clicked type; after the defaults path all four types are present.
        penSettingWindo.currentPen = penSettingWindo.penInfoByType[selectedPenType]
        colorAdapter.setSelectedIndex(penSettingWindo.indexOfColor(  penSettingWindo.currentPen!!.getColor()) )
        colorAdapter.notifyDataSetChanged()
        penWidthAdapter.updateWidths( penSettingWindo.createPenWidths( penSettingWindo.currentPen!!.getType()),  penSettingWindo.currentPen!!.getWidth().toInt())
    }


    /**
     * The new width stays in currentPen until dismissal applies it.
     */
    private fun onPenWidthClick(penWindo: PenSettingWindow, adapter: PenWidthAdapter, parent: AdapterView<*>, view: View, position: Int,  id: Long){
        penWindo.currentPen!!.setWidth(adapter.selectWidth(position).toFloat())
    }

    /**
     * Runs on each dismissal: persists and applies the pen, then releases the orientation lock
     * taken in showSettingWindow.
     */
    private fun onSettingDismissed(util: PenSettingWindow){
        util.applyPen()
        util.applyOrientation(util.context as Activity,false)
    }


}
