/*
 * Carries optional settings for a contact detail footer view and copies them onto it in
 * onTargetChanged. The layout fields (width through onClickListener) go to ViewConfigData, whose
 * onTargetChanged runs first, and the footer fields follow in a fixed order. A null field is
 * skipped rather than cleared, so it leaves whatever the view already shows. Six buttons are
 * addressed by numeric ids, and a button's visibility is only applied together with its text.
 */
package unnamed

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import com.tencent.wework.contact.views.ContactDetailListFooterView

/**
 * Constructor parameters without var are not kept as properties here; they exist only to be handed
 * to the ViewConfigData constructor below.
 */
class ContactFooterData(
    var button1Text: CharSequence? = null,
    var button1Visibility: Int = 0,
    var button1Background: Int? = null,
    var isButton1Enable: Boolean? = null,
    var button2Text: CharSequence? = null,
    var button2Visibility: Int = 0,
    var button2Background: Int? = null,
    var button2Enable: Boolean? = null,
    var button3Text: CharSequence? = null,
    var button3Visibility: Int = 0,
    var button3Background: Int? = null,
    var button3Enable: Boolean? = null,
    var button4Text: CharSequence? = null,
    var button4Visibility: Int = 0,
    var button5Text: CharSequence? = null,
    var button5Visibility: Int = 0,
    var button6Text: CharSequence? = null,
    var button6Visibility: Int = 0,
    var button6Background: Int? = null,
    var button6Enable: Boolean? = null,
    var isBottomTipEnable: Boolean? = null,
    var infoText: CharSequence? = null,
    var linkText1: String? = null,
    var linkText2: String? = null,
    var authText: String? = null,
    var centerTipText: CharSequence? = null,
    var isCenterTipEnable: Boolean? = null,
    var centerTipIcon: Drawable? = null,
    var leaveInheritText: CharSequence? = null,
    var leaveInheritVisibility: Int? = null,
    var isTopVisible: Boolean? = null,
    var bottomVisible: Boolean? = null,
    var listener: FooterClickListener? = null,
    var authSpanListener: MessageIntentSpanListener? = null,
    var backgroundRes: Int? = null,
    width: Int? = null,
    height: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    backgroundColor: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    onClickListener: View.OnClickListener? = null,
) : ViewConfigData<ContactDetailListFooterView>(
    width,
    height,
    padding,
    margin,
    backgroundColor,
    minWidth,
    minHeight,
    onClickListener
) {

    // Skipped fields are never reset. Setting a field back to null after one call does not undo
    // what that call applied to the same view.
    override fun onTargetChanged(target: ContactDetailListFooterView) {
        super.onTargetChanged(target)

        // This runs after super.onTargetChanged, so when backgroundRes is given it is the background left on
        // the view.
        backgroundRes?.let {
            target.setBackgroundResource(it)
        }

        isTopVisible?.let {
            target.setTopVisible(it, false)
        }

        //1
        button1Text?.let {
            // 256, 512, 768, 1024, 1280 and 1536 pick the button, and the same id is used for its
            // text, background and enable calls. The visibility is applied only with the text, and
            // is 0 (VISIBLE) when unset.
            target.setButtonText(256, it, button1Visibility)
        }

        // Background and enable state are applied whether or not the text is set. They can change
        // a button without touching its text or visibility.
        button1Background?.let {
            target.setButtomBackground(256, it)
        }

        isButton1Enable?.let {
            target.setButtonEnable(256, it)
        }

        //2
        button2Text?.let {
            target.setButtonText(512, it, button2Visibility)
        }

        button2Background?.let {
            target.setButtomBackground(512, it)
        }

        button2Enable?.let {
            target.setButtonEnable(512, it)
        }

        //3
        button3Text?.let {
            target.setButtonText(768, it, button3Visibility)
        }

        button3Background?.let {
            target.setButtomBackground(768, it)
        }

        button3Enable?.let {
            target.setButtonEnable(768, it)
        }

        //4
        button4Text?.let {
            // Buttons 4 and 5 take only text and visibility here.
            target.setButtonText(1024, it, button4Visibility)
        }

        //5
        button5Text?.let {
            target.setButtonText(1280, it, button5Visibility)
        }

        //6
        button6Text?.let {
            target.setButtonText(1536, it, button6Visibility)
        }

        button6Background?.let {
            target.setButtomBackground(1536, it)
        }

        button6Enable?.let {
            target.setButtonEnable(1536, it)
        }

        isBottomTipEnable?.let {
            target.setBottomTipEnable(it)
        }

        infoText?.let {
            target.setInfoText(it)
        }

        linkText1?.let {
            target.setLinkText1(it)
        }

        linkText2?.let {
            target.setLinkText2(it)
        }

        authText?.let {
            target.setAuthText(it)
        }

        // The span listener is set independently of authText, so it can be attached with or
        // without new auth text.
        authSpanListener?.let {
            target.setAuthTextOnMessageIntentSpanLisener(it)
        }

        // The centre tip is set only when text, enable flag and icon are all non-null. If any one
        // is missing, the other two are ignored as well.
        centerTipText?.let { tip->
            isCenterTipEnable?.let { enable->
                centerTipIcon?.let { icon->
                    target.setCenterTip(enable, tip, icon)
                }
            }

        }

        // Leave-inherit fields are written straight onto the TextView from getLeaveInheritTv, and
        // if that returns null both are dropped. Unlike the buttons, visibility here is applied
        // without needing text.
        target.getLeaveInheritTv()?.let {
            leaveInheritVisibility?.let { visibility ->
                it.visibility = visibility
            }
            leaveInheritText?.let { text ->
                it.text = text
            }
        }

        bottomVisible?.let {
            target.setBottomVisible(it)
        }

        // The click listener is attached last, after all the text and state above have been set.
        listener?.let {
            target.setListener(it)
        }
    }
}
