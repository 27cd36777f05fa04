/*
 * Row for one selected contact: binds the name, a coloured subtitle, a duty line with a department
 * path or masked company name, and an avatar, and forwards clicks on its drop button to a
 * DropListener. When the duty text is not already cached on the user, bindItem posts loadDutyInfo,
 * whose asynchronous results travel through postPathMessage to a DropHandler that applies them
 * with setDutyText. The handler reaches the view only through a WeakReference, so results arriving
 * after the view is collected are dropped.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.weworklocal.foundation.callback.ICommCallback_String;
import com.tencent.weworklocal.foundation.callback.IGetPathsByUser;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.DepartmentUtil;

import java.lang.ref.WeakReference;
import java.util.Objects;

import unnamed.ContactNavigator;
import unnamed.DepartmentManager;
import unnamed.EnterpriseMgrProvider;
import unnamed.ExtraStringRes;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.MessageActionCallback;
import unnamed.StringRes;
import unnamed.StringUtil;

public class CommonSelectedDropView extends RelativeLayout {

    private PhotoImageView avatar;

    private TextView nameText;

    private TextView subtitleText;

    //第三行内容，显示所在部门路径或企业名称
    private TextView dutyText;

    private ImageView dropButton;

	private View dutyContainer;

	private View firstItemDivider;

    /**
     * Has to be set before the drop button is clicked, because onDropClick calls it without a null
     * check.
     */
    private DropListener dropListener;

    /**
     * Built in the constructor on that thread's looper; every asynchronous duty text update is
     * applied through it.
     */
    private Handler handler;

    public CommonSelectedDropView(Context context) {
        this(context, null);
    }

    public CommonSelectedDropView(Context context, AttributeSet attrs) {
        super(context, attrs);

        handler = new DropHandler(this);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.common_selected_drop_view, this);

        avatar = (PhotoImageView) findViewById(IdRes.drop_item_avatar);
        nameText = (TextView) findViewById(IdRes.drop_item_name);
        subtitleText = (TextView) findViewById(IdRes.drop_item_subtitle);
        dutyText = (TextView) findViewById(IdRes.drop_item_duty);
        dropButton = (ImageView) findViewById(IdRes.drop_item_button);

		firstItemDivider = findViewById(IdRes.drop_item_top_divider);
		dutyContainer = findViewById(IdRes.drop_item_duty_container);

        dropButton.setOnClickListener(v -> onDropClick(v));
    }

    private void onDropClick(View v) {
        dropListener.drop();
    }

	/**
	 * External users get the masked company name. With unit groups enabled, the user's path is
	 * looked up; otherwise the main department is. With unit groups enabled, a result equal to the
	 * cached value posts nothing. An invalid unit path is not cached, but the old cached path is still posted.
	 */
	private void loadDutyInfo(IContactItem item){
		boolean isEnableCascadeDepartment = WwUtil.config.isUnitGroupEnabled();
		if(item.getUser() != null && item.getUser().isOutFriend()) { //对外用户
			String enterpriseName = EnterpriseMgrProvider.getInstance().getMaskedCorpFullName(item.getUser());
			// 外部联系人显示所在公司名称
            postPathMessage(enterpriseName);
		} else if (isEnableCascadeDepartment) { //层级化部门
			DepartmentManager.getInstance().getUserPaths(new UnitGroupService(), item.getUser(), false, true, true, (code, path) -> {
				if (Objects.equals(item.getUser().getGroupUnitPath(), path)) {
					return;
				}

				if (DepartmentUtil.isDeptChainValid(path)) {
					item.getUser().setGroupUnitPath(path);
				}
				postPathMessage(item.getUser().getGroupUnitPath());
			});
		} else {
			// Without unit groups the result is cached on the user unconditionally and always
			// posted.
			DepartmentService.getDepartmentService().GetUserMainCutPathString(item.getUser(), 1, new ICommCallback_String() {
				@Override
				public void onResult(String path) {
					item.getUser().setMainPathName(path);
					postPathMessage(path);
				}
			});
		}
	}

	/**
	 * Wraps the text in a message whose what value matches the case in DropHandler.handleMessage;
	 * Message.obtain takes one from the shared pool.
	 */
	private void postPathMessage(String path){
		Message msg = Message.obtain();
		msg.what = 0x233;
		msg.obj = path;
		handler.sendMessage(msg);
	}

    /**
     * The name is shown at once with the unit suffix and may be replaced when the refresh callback
     * returns. A title that does not contain the marker string is wrapped in the subtitle format,
     * while one that contains it is shown as is; its colour comes from the item status.
     */
    public void bindItem(final IContactItem item) {
        String nameString = item.getRealName();

        CharSequence tempName = ContactNavigator.getInstance().addSuffixMainUnitNameForTitle_UnitFactory(nameString, item.getContactBase());
        nameText.setText(tempName);
        ContactNavigator.getInstance().refreshItemName_UnitFactory(WwUtil.config.isUnitGroupEnabled() && item != null, item.getContactBase(), nameString, new MessageActionCallback() {
            @Override
            public void onResult(String contactName) {
                nameText.setText(contactName);
            }
        });

        CharSequence title = item.getTitleText();
        if (TextUtils.isEmpty(title)) {
            subtitleText.setVisibility(GONE);
        } else {
            subtitleText.setVisibility(VISIBLE);
            int status = item.getStatus();
            String statusString = title.toString();
            if (TextUtils.indexOf(title, WwUtil.getString(ExtraStringRes.subtitle_marker)) < 0) {
                statusString = WwUtil.getFormattedString(StringRes.drop_item_subtitle_format, title);
            }

            subtitleText.setText(statusString);
            subtitleText.setTextColor(WwUtil.getColor(status));
        }
		// 当为外部联系人时，显示企业内部名称；当为企业内部成员时，显示所在部门的唯一名称
		String enterpriseName = item.getUser() == null ? null : (item.getUser().isOutFriend() ? EnterpriseMgrProvider.getInstance().getMaskedCorpFullName(item.getUser()) : item.getUser().getGroupUnitPath());
		// An empty value for a known user defers the lookup through handler.post so that binding
		// finishes first; a null user goes straight to setDutyText with null.
		if (StringUtil.isEmpty(enterpriseName) && item.getUser() != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					loadDutyInfo(item);
				}
			});
		} else {
			setDutyText(enterpriseName);
		}

        // Items with a string id load the contact avatar; others pass getChildCount() as the image
        // resource.
        String userId = item.getStringId();
        if (!StringUtil.isEmpty(userId)) {
            avatar.setContact(userId);
        } else {
            avatar.setImageResource(item.getChildCount());
        }
    }

    /**
     * Returns early when old and new text are both empty, so an empty row is left untouched. An
     * empty value hides both views but keeps the old text in the view; a non-empty one shows both
     * and sets it.
     */
    private void setDutyText(String dutyTextString) {
        String oldDutyTextString = dutyText.getText().toString();
        if(StringUtil.isEmpty(oldDutyTextString) && StringUtil.isEmpty(dutyTextString)){
            return;
        }

        if (StringUtil.isEmpty(dutyTextString)) {
            dutyText.setVisibility(GONE);
			dutyContainer.setVisibility(GONE);
        } else {
			dutyContainer.setVisibility(VISIBLE);
            dutyText.setVisibility(VISIBLE);
            dutyText.setText(dutyTextString);
        }
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    /**
     * INVISIBLE hides the top divider but keeps its space, so the first row stays the same height
     * as the rest.
     */
    public void setFirstItem() {
        firstItemDivider.setVisibility(INVISIBLE);
    }

    public interface DropListener {
        void drop();
    }

	/**
	 * Static, so it holds no implicit reference to the view; the weak reference lets a view that
	 * has been collected ignore late messages.
	 */
	private static class DropHandler extends Handler {

		private final WeakReference<CommonSelectedDropView> viewRef;

		public DropHandler(CommonSelectedDropView view) {
			viewRef = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(@NonNull Message msg) {
			switch (msg.what) {
				case 0x233:
					String text = (String) msg.obj;
					CommonSelectedDropView view = viewRef.get();
					if (view != null) {
						view.setDutyText(text);
					}
					break;

				default:
					break;

			}
		}

	}
}
