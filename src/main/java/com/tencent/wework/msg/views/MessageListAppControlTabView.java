/*
 * A tab view that restyles the inherited title with the tab title color and size after the base
 * initView runs. It can also show a pop-menu icon, which is found and tinted only the first time
 * it is asked for.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes3;
import unnamed.DimenRes2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListAppControlTabView extends MessageListEditTabView {
	public ImageView popMenuIcon;

	public MessageListAppControlTabView(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		super.initView();
		this.titleView.setTextColor(WwUtil.getColor(ColorRes3.tab_title_color));
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, which getDimension returns in
		// pixels, is used as it is.
		this.titleView.setTextSize(0,
				WwUtil.getDimension(DimenRes2.tab_title_text_size));
	}

	public void setHasPopMenu(boolean hasPopMenu) {
		// When hasPopMenu is false and the icon was never looked up, the field stays null and
		// setVisible is called with null.
		if ((this.popMenuIcon == null) && (hasPopMenu)) {
			this.popMenuIcon = ((ImageView)findViewById(ViewIds4.pop_menu_icon));
			this.popMenuIcon.setImageTintList(ColorStateList
					.valueOf(WwUtil.getColor(ColorRes3.pop_menu_icon_tint)));
		}
		ViewUtil.setVisible(this.popMenuIcon, hasPopMenu);
	}
}
