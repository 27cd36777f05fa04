/*
 * Confirmation dialog for sharing to one or more users, which fills its content from the users
 * array and an optional link message. It shows a header only for several users, a link summary
 * when a link is given, and a five-column avatar grid fed by HeadImageAdapter, which reads this
 * dialog's users and adapterContext.
 */
package com.tencent.pb.collectionfile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.pbc.R;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CustomInfoDialog;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.StringUtil3;

public class MultiShareConfirmDialog extends CustomInfoDialog {
	public final User[] users;
	public final LinkMessageProto.LinkMessage message;
	/**
	 * Context used for the grid layout manager and for inflating avatar rows, kept apart from the
	 * context passed to the superclass.
	 */
	public final Context adapterContext;

	public MultiShareConfirmDialog(CollectionFileApiImpl impl, Context context,
								   User[] checkedUsers,
								   LinkMessageProto.LinkMessage msg,
								   Context adapterContext) {
		super(context);
		this.users = checkedUsers;
		this.message = msg;
		this.adapterContext = adapterContext;
	}

	@Override
	public void fillContent() {
		View header = rootLayout.findViewById(R.id.header);
		// The header appears only for two or more users.
		header.setVisibility(users.length > 1 ? View.VISIBLE : View.GONE);
		if (message != null) {
			String desc = StringUtil3.asString(message.title);
			// When cmd is 414141, the summary text view is left as the layout defines it.
			if (message.cmd != 414141) {
				String prefix = WwUtil.getString(R.string.conversation_summary_link);
				// Adds the link prefix only once: a title that already starts with it is kept, a
				// null title becomes the prefix alone, and "Notes" becomes the prefix followed by
				// "Notes".
				if (desc == null || !desc.startsWith(prefix)) {
					desc = desc == null ? prefix : prefix + desc;
				}
				rootLayout.findViewById(R.id.send_favorite_pop_text).setVisibility(View.VISIBLE);
				TextView view = (TextView) rootLayout.findViewById(R.id.send_favorite_pop_text);
				view.setText(desc);
			}
		}
		// More than five users shows the more indicator, because the adapter renders only the
		// first five.
		rootLayout.findViewById(R.id.forward_dialog_head_more).setVisibility(users.length > 5 ? View.VISIBLE : View.GONE);
		/** 加载 userList 区域*/
		RecyclerView rv = (RecyclerView) rootLayout.findViewById(R.id.forward_dialog_head_image_list);

		// Five columns, matching the adapter's cap of five items.
		GridLayoutManager mLayoutManager = new GridLayoutManager(adapterContext, 5);
		mLayoutManager.setSpanSizeLookup(new HeadImageSpanSizeLookup(this));
		rv.setLayoutManager(mLayoutManager);
		rv.setAdapter(new HeadImageAdapter(this));
	}
}
