// Stand-in for the mini-program host's bottom sheet widget (part of the host program that this app
// does not hold; see com.tencent.mm.api.AppBrandLauncherStandIn): only its cancel callback, which
// unnamed.BottomSheetHelper's sheet calls when the sheet is dismissed without a choice.
package com.tencent.mm.ui.widget.dialog;

public class MMBottomSheet {

    public interface CancelBtnCallBack {
        void onClick();
    }
}
