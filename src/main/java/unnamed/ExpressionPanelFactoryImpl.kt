/*
 * Builds a horizontally scrolling expression panel and gets expression spans from MessageManager.
 * createPanel forwards to createExpressionPanel. That method creates the panel hidden and finishes
 * its inflation. It then sizes the panel from ExpressionManager's grid dimensions and the keyboard
 * height. Next it attaches and initializes a LegacyBaseAdapter as the smiley creator, and finally
 * applies the top-line flag and the selection listener.
 */
package unnamed

import android.content.Context
import android.view.View
import com.tencent.pb.emoji.ui.AbsHScrollExpressionPanel
import com.tencent.wework.msg.views.HScrollExpressionPanel

class ExpressionPanelFactoryImpl: ExpressionPanelFactory {
    fun createExpressionPanel(context: Context, z: Boolean, heightOfKeyboard: Int, drawTopLine: Boolean, listener: ExpressionSelectedListener): AbsHScrollExpressionPanel {
        val expressionPanel = HScrollExpressionPanel(context, z)
        // The panel is returned in the GONE state, so something else has to make it visible.
        expressionPanel.visibility = View.GONE
        expressionPanel.onFinishInflate()
        // The grid height and width are cut to Int before they are passed in.
        expressionPanel.initByItemHeight(
            ExpressionManager.gridHeight.toInt(),
            ExpressionManager.gridWidth.toInt(),
            100,
            heightOfKeyboard,
            0
        )
        val adapter = LegacyBaseAdapter()
        expressionPanel.setSmileyCreator(adapter)
        adapter.initialize()
        expressionPanel.setDrawTopLine(drawTopLine)
        expressionPanel.setOnExpressionSelectedListener(listener)
        return expressionPanel
    }

    override fun createPanel(context: Context, z: Boolean, heightOfKeyboard: Int, drawTopLine: Boolean, expressionSelectedListener: ExpressionSelectedListener): AbsHScrollExpressionPanel {
        return createExpressionPanel(context, z, heightOfKeyboard, drawTopLine, expressionSelectedListener)
    }

    override fun getExpressionSpan(charSequence: CharSequence?, i: Int): ExpressionSpan? {
        return MessageManager.getInstance().getExpressionSpan(charSequence, i)
    }
}
