/*
 * Bottom popup asking the user to allow a JS API, with title, description, optional icon, and
 * cancel and confirm buttons. The confirm and dismiss listeners share a resultCode array. Confirm
 * sets it to -1 before dismissing, and cancel only dismisses. The dismiss listener then hands the
 * value to the dialog's click listener, so the outcome is delivered on dismissal.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow;

public class PermissionPopupWindow extends CommonBottomPopupWindow {
    public final PermissionDialogRunnable dialog;

    public PermissionPopupWindow(PermissionDialogRunnable dialog2, Activity activity) {
        super(activity);
        this.dialog = dialog2;
    }

    @Override // com.tencent.wework.common.views.popup.CommonBottomPopupWindow
    @NonNull
    public View createContentView() {
        // Inflated with the host UI as context and without attaching it to a parent.
        return LayoutInflater.from(this.dialog.host.getUI()).inflate(R.layout.jsapi_permission_popup, null, false);
    }

    @Override // com.tencent.wework.common.views.popup.CommonBottomPopupWindow
    @NonNull
    public PopupWindow buildPopupWindow() {
        PopupWindow popupWindow = super.buildPopupWindow();
        // The window and the content view both get a 16dp rounded background.
        popupWindow.setBackgroundDrawable(BackgroundDrawables.createRoundedDrawable(WwUtil.dip2px(16.0f), ColorRes6.popup_background));
        return popupWindow;
    }

    @Override // com.tencent.wework.common.views.popup.CommonBottomPopupWindow
    public void prepareContentView(@NonNull View contentView) {
        contentView.setBackground(BackgroundDrawables.createRoundedDrawable(WwUtil.dip2px(16.0f), ColorRes6.popup_background));
        // With no icon URL the icon view is hidden (8 is View.GONE); otherwise it loads the URL
        // with the default app icon as placeholder.
        if (TextUtils.isEmpty(this.dialog.iconUrls[0])) {
            contentView.findViewById(R.id.app_icon).setVisibility(8);
        } else {
            ((PhotoImageView) contentView.findViewById(R.id.app_icon)).setImageResized(this.dialog.iconUrls[0], R.drawable.default_app_icon, true, null);
        }
        ((TextView) contentView.findViewById(R.id.permission_desc)).setText(this.dialog.description);
        ((TextView) contentView.findViewById(R.id.permission_title)).setText(WwUtil.formatString(R.string.permission_app_title, this.dialog.appNames[0]));
        // stays -2 (cancel) unless the confirm button sets -1
        int[] resultCode = {-2};
        // The dismiss listener is attached here, so every way of closing the popup reports a
        // result.
        setOnDismissListener2(new PopupDismissListener(this, resultCode));
        contentView.findViewById(R.id.cancel_button).setOnClickListener(new PopupCancelListener(this));
        contentView.findViewById(R.id.confirm_button).setOnClickListener(new PopupConfirmListener(this, resultCode));
    }

    @Override // com.tencent.wework.common.views.popup.CommonBottomPopupWindow
    public boolean isDismissOnTouchOutside() {
        // Outside touches do not close the popup, so it is closed only through its buttons or
        // other dismiss calls.
        return false;
    }
}
