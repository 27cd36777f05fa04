/*
 * Turns red envelope receive records into list rows, with one refresh method for each display mode
 * from 1 to 4. Each refresh ignores calls whose mode argument does not match it, then rebuilds
 * items, itemsById, userIds and count and sets the shared mode. It then asks the user manager for
 * user details. The asynchronous callbacks find rows through itemsById, fill in the avatar and
 * display name on the same Receiver objects that items holds, and call notifyDataSetChanged.
 * bindView later reads the current mode to pick each row's time, amount and badge text and its
 * layout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.RedEnvelopesRecvInfo;
import com.tencent.weworklocal.foundation.model.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class RedEnvelopeReceiverListAdapter extends SubItemClickAdapter
{
	/**
	 * Two fixed decimals: a record amount of 250 becomes 2.5 after division by 100 and is shown as
	 * "2.50".
	 */
	private static final DecimalFormat AMOUNT_FORMAT = new DecimalFormat("0.00");
	private static final String TAG = "RedEnvelopeReceiverListAdapter";

	/**
	 * Rows in display order; bindView and getItem index into it, and it stays null until a refresh
	 * runs.
	 */
	private ArrayList<Receiver> items;
	/**
	 * Holds the same Receiver objects as items, keyed by user id, so lookup callbacks can update
	 * rows in place. A repeated id keeps only the last Receiver here, while items keeps both.
	 */
	private HashMap<Long, Receiver> itemsById;
	private RedEnvelopesRecvInfo[] receivers;
	private long[] userIds;
	/**
	 * Row count reported by getCount; it stays 0 until a refresh finishes, so no row is bound
	 * before items exists.
	 */
	private int count = 0;
	/**
	 * Mode of the last refresh that passed its mode check; read by bindView and by
	 * ViewHolder.bindTimeAndAmount.
	 */
	private int mode;
	private UserSceneType sceneType;
	/**
	 * Used only by the mode 2 lookup to build a ConversationID; it is 0 when the two-argument
	 * constructor is used.
	 */
	private long conversationId;

	/**
	 * One list row. The id, time and amount come from the records, while displayName and avatarUrl
	 * arrive later from user lookups.
	 */
	class Receiver implements Comparable<Receiver>
	{
		String displayName;
		String avatarUrl;
		long userId;
		long recvTime;
		double amount;
		boolean received;
		boolean best;

		/**
		 * Orders by recvTime descending: 200 against 100 gives -1, so the later receipt sorts
		 * first. Only refreshForMode3 sorts, and rows never received keep recvTime 0 and go last.
		 */
		@Override
		public int compareTo(Receiver r)
		{
			if (recvTime > r.recvTime)
			{
				return -1;
			}
			else if (recvTime < r.recvTime)
			{
				return 1;
			}
			else {
				return 0;
			}
		}

		/**
		 * The mode argument does not change the result.
		 */
		String getDisplayName(int mode)
		{
			return displayName;
		}

		/**
		 * Modes 1, 2 and 4 always format recvTime multiplied by 1000, and mode 3 does so only for
		 * received rows. Every other case returns null, which bindNameAndSubtitle gets as the
		 * subtitle.
		 */
		String getTimeText(int mode)
		{
			String text = null;
			switch (mode)
			{
				case 1:
					text = DateUtil2.formatRelativeTimeFull(recvTime * 1000, false, true);
					break;
				case 2:
					text = DateUtil2.formatRelativeTimeFull(recvTime * 1000, false, true);
					break;
				case 3:
					if (received)
						text = DateUtil2.formatRelativeTimeFull(recvTime * 1000, false, true);
					break;
				case 4:
					text = DateUtil2.formatRelativeTimeFull(recvTime * 1000, false, true);
					break;
				default:
					break;
			}

			return text;
		}

		/**
		 * Fills the amount_format string with the formatted amount. In mode 3 an unreceived row
		 * gets the not_received string instead, which bindTimeAndAmount recognises by equality to
		 * choose its color. Unknown modes give null.
		 */
		String getAmountText(int mode)
		{
			String text = null;

			switch (mode)
			{
				case 1:
					text = String.format(WwUtil.getString(StringRes15.amount_format), AMOUNT_FORMAT.format(amount));
					break;
				case 2:
					text = String.format(WwUtil.getString(StringRes15.amount_format), AMOUNT_FORMAT.format(amount));
					break;
				case 3:
					if (received)
						text = String.format(WwUtil.getString(StringRes15.amount_format), AMOUNT_FORMAT.format(amount));
					else
					{
						text = WwUtil.getString(StringRes15.not_received);
					}
					break;
				case 4:
					text = String.format(WwUtil.getString(StringRes15.amount_format), AMOUNT_FORMAT.format(amount));
					break;
				default:
					break;
			}

			return text;
		}

		/**
		 * A badge appears only in modes 1 and 2, on a row flagged best; only refreshForMode2 sets
		 * that flag.
		 */
		String getBadgeText(int mode)
		{
			String text = null;

			switch(mode)
			{
				case 1:
					if (best) text = WwUtil.getString(StringRes15.best_badge);
					break;
				case 2:
					if (best) text = WwUtil.getString(StringRes15.best_badge);
					break;
				default:
					break;
			}

			return text;
		}
	}

	/**
	 * Caches the row's subviews; newView creates one for each inflated row and stores it as the
	 * view's tag.
	 */
	private class ViewHolder
	{
		public TextView     nameText = null;
		public TextView     timeText = null;
		public TextView     amountText = null;
		public TextView     badgeText = null;
		public View         contentView = null;
		public PhotoImageView avatar = null;
		public LinearLayout badgeLayout = null;
		public LinearLayout amountLayout = null;
		public RelativeLayout rootLayout = null;

		ViewHolder(View v)
		{
			rootLayout = (RelativeLayout)v.findViewById(ViewIds15.root_layout);
			nameText = (TextView) v.findViewById(ViewIds15.name_text);
			timeText = (TextView)v.findViewById(ViewIds15.time_text);
			amountText = (TextView)v.findViewById(ViewIds15.amount_text);
			badgeText = (TextView)v.findViewById(ViewIds15.badge_text);
			avatar = (PhotoImageView)v.findViewById(ViewIds15.avatar);
			contentView = v.findViewById(ViewIds15.content_view);
			badgeLayout = (LinearLayout)v.findViewById(ViewIds15.badge_layout);
			amountLayout = (LinearLayout)v.findViewById(ViewIds15.amount_layout);
			new AvatarLoader(avatar);
		}

		/**
		 * Resets all four texts so a reused view shows nothing from its previous row if binding
		 * stops early.
		 */
		void clear()
		{
			nameText.setText(null);
			timeText.setText(null);
			amountText.setText(null);
			badgeText.setText(null);
		}

		/**
		 * Highlighted rows get the highlight background and an INVISIBLE contentView, which keeps
		 * its layout space. Other rows get the normal background and a visible contentView. The
		 * null checks let this run on a layout that lacks either view.
		 */
		void setHighlighted(boolean highlighted)
		{
			int colorId, intHideContent;
			if (highlighted)
			{
				intHideContent = 0;
				colorId = ColorRes17.highlight_background;
			}
			else
			{
				intHideContent = 1;
				colorId = ColorRes17.normal_background;
			}

			if (rootLayout != null)
			{
				rootLayout.setBackgroundColor(mContext.getResources().getColor(colorId));
			}

			if (contentView != null)
			{
				contentView.setVisibility(intHideContent == 0 ? View.INVISIBLE : View.VISIBLE);
			}
		}

		/**
		 * True sets a zero left margin on contentView and false sets 12 dp. bindView passes true
		 * for the last row, not the first. contentView must carry RelativeLayout parameters or the
		 * cast fails.
		 */
		void setFirstItemMargin(Boolean isFirstItem)
		{
			if (isFirstItem) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)contentView.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, 0);
				contentView.setLayoutParams(layoutParams);
			} else {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)contentView.getLayoutParams();
				layoutParams.setMargins(WwUtil.dip2px(12), 0, 0, 0);
				contentView.setLayoutParams(layoutParams);
			}
		}

		/**
		 * The time line is GONE when StringUtils3.isBlankString reports the subtitle blank, so
		 * rows without a time collapse. The name goes through StringUtil.ellipsize with a limit of
		 * 26.
		 */
		void bindNameAndSubtitle(String name, String subtitle)
		{
			if (StringUtils3.isBlankString(subtitle))
			{
				timeText.setVisibility(View.GONE);
			}
			else {
				timeText.setVisibility(View.VISIBLE);
			}

			nameText.setText(StringUtil.ellipsize(name, 26));
			timeText.setText(subtitle);
		}

		/**
		 * Despite its name it binds the amount and the badge. The badge layout is hidden when the
		 * badge text is blank, and the amount color depends on whether the text equals the
		 * not_received string.
		 */
		void bindTimeAndAmount(String amountText, String badgeText)
		{
			if (StringUtils3.isBlankString(badgeText))
			{
				badgeLayout.setVisibility(View.GONE);
			}
			else {
				badgeLayout.setVisibility(View.VISIBLE);
			}

			if (amountText != null && amountText.equals(WwUtil.getString(StringRes15.not_received))) {
				// the not-received text gets its own color
				this.amountText.setTextColor(WwUtil.getColor(ColorRes17.not_received_text));
			} else {
				this.amountText.setTextColor(WwUtil.getColor(ColorRes17.amount_text));
			}

			// Mode 3 centres the amount vertically on the right; all other modes pin it to the top
			// right.
			if(mode == 3) {
				amountLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			} else {
				amountLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
			}
			this.amountText.setText(amountText);
			this.badgeText.setText(badgeText);
		}

		void setAvatarContact(String avatarContact)
		{
			avatar.setContact(avatarContact);
		}
	}

	/**
	 * Chains to the two-argument constructor, then stores the conversation used for mode 2 names.
	 */
	public RedEnvelopeReceiverListAdapter(Context c, UserSceneType sceneType, long conversationId)
	{
		this(c, sceneType);
		this.conversationId = conversationId;
	}

	public RedEnvelopeReceiverListAdapter(Context c, UserSceneType sceneType)
	{
		super(c);

		this.sceneType = sceneType;
	}

	/**
	 * Builds rows in input order without sorting. When sceneType reports a scene type with an
	 * empty scene string, each receiver is looked up on its own and the batch lookup is skipped.
	 * Otherwise, if sceneType is non-null, one batch request covers all ids. With a null sceneType
	 * no lookup runs, and names and avatars stay null.
	 */
	public void refreshForMode1(final int mode, final RedEnvelopesRecvInfo[] _receivers, final int max) {
		if (mode != 1) {
			return;
		}

		if (_receivers == null) {
			return;
		}

		this.mode = mode;
		this.receivers = _receivers;
		items = new ArrayList<Receiver>(this.receivers.length);
		userIds = new long[this.receivers.length];
		itemsById = new HashMap<Long, Receiver>();
		// A one-element array, so the flag can change inside the loop while the local stays final;
		// false means per-user requests were already sent.
		final boolean refreshDoneAll[] = new boolean[1];
		refreshDoneAll[0] = true;

		// On code 0, every returned user that matches a row sets that row's avatar and name,
		// unmatched users are skipped, and the list is redrawn. Any other code is only logged, and
		// the rows stay unnamed.
		IGetUserByIdCallback cb = new IGetUserByIdCallback() {
			@Override
			public void onResult(int code, User[] users) {
				if (code == 0) {
					if (users != null) {
						for (User user : users) {
							if (user != null
									&& itemsById.containsKey(user.getRemoteId())) {
								itemsById.get(user.getRemoteId()).avatarUrl = user
										.getInfo().avatorUrl;
								itemsById.get(user.getRemoteId()).displayName = RedEnvelopeUtil
										.getDisplayName(user);
							}
						}
					}
					notifyDataSetChanged();
				} else {
					Logger7.error(TAG, "receivers", "get user by id error",
							code);
				}
			}
		};

		for (int i = 0; i < this.receivers.length; ++i) {
			Receiver receiver = new Receiver();
			receiver.userId = this.receivers[i].getInfo().vid;
			receiver.recvTime = this.receivers[i].getInfo().recvtime;
			// Divides by 100 for display, so a record amount of 1999 is shown as 19.99.
			receiver.amount = this.receivers[i].getInfo().amount / 100.0f;

			userIds[i] = receiver.userId;
			itemsById.put(receiver.userId, receiver);
			items.add(receiver);

			if (null != this.sceneType && this.sceneType.isSceneType()) {
				if (TextUtils.isEmpty(this.sceneType.getSceneString())) {
					refreshDoneAll[0] = false;
					long uIds[] = new long[1];
					uIds[0] = receiver.userId;
					UserManagerProvider.getUserManager().getUserByIdWithScene(uIds, sceneType, cb);
				}
			}
		}

		if (userIds != null) {
			if (null != this.sceneType) {
				if (refreshDoneAll[0]) {
					UserManagerProvider.getUserManager().getUserByIdWithScene(userIds, sceneType, cb);
				}
			}
		}

		// count is set only after the rows are complete; lookups that finish later call
		// notifyDataSetChanged again.
		count = items.size();
		notifyDataSetChanged();
	}

	/**
	 * Follows the same build and lookup rules as mode 1, except that names come from the
	 * conversation display name and a best row may be marked.
	 */
	public void refreshForMode2(int mode, final RedEnvelopesRecvInfo[] _receivers, int max)
	{
		if (mode != 2) {
			return;
		}

		if (_receivers == null) {
			return;
		}

		this.mode = mode;
		receivers = _receivers;
		items = new ArrayList<Receiver>(this.receivers.length);
		userIds = new long[this.receivers.length];
		itemsById = new HashMap<Long, Receiver>();
		IGetUserByIdCallback getUserByIdCallback = new IGetUserByIdCallback()
		{
			@Override
			public void onResult(int errCode, User[] users) {
				if (errCode == 0)
				{
					if (users != null)
					{
						for (User u : users)
						{
							if (u != null && itemsById.containsKey(u.getRemoteId()))
							{
								itemsById.get(u.getRemoteId()).avatarUrl = u.getInfo().avatorUrl;
								// A blank conversation name falls back to the default_name string.
								String letterHelps = RedEnvelopeUtil.getDisplayNameInConversation(u, new ConversationID(
										conversationId));
								itemsById.get(u.getRemoteId()).displayName = !StringUtils3
										.isBlankString(letterHelps) ? letterHelps : WwUtil
										.getString(StringRes15.default_name);
							}
						}
					}

					notifyDataSetChanged();
				}
				else
				{
					Logger7.error(TAG, "receivers", "get user by id error", errCode);
				}
			}
		};

		boolean mergeRefresh = true;
		for (int i = 0; i < this.receivers.length; ++i) {
			Receiver receiver = new Receiver();
			receiver.userId = this.receivers[i].getInfo().vid;
			receiver.recvTime = this.receivers[i].getInfo().recvtime;
			receiver.amount = this.receivers[i].getInfo().amount / 100.0f;

			userIds[i] = receiver.userId;
			itemsById.put(receiver.userId, receiver);
			items.add(receiver);

			if (null != this.sceneType) {
				if (this.sceneType.isSceneType()) {
					if (TextUtils.isEmpty(this.sceneType.getSceneString())) {
						mergeRefresh = false;
						long uIds[] = new long[1];
						uIds[0] = receiver.userId;
						UserManagerProvider.getUserManager().getUserByIdWithScene(uIds, sceneType,
								getUserByIdCallback);
					}
				}
			}
		}
		Logger7.info(TAG, "updateRandomData", "mergeRefresh", mergeRefresh);

		if (userIds != null) {

			if (null != sceneType && mergeRefresh) {
				UserManagerProvider.getUserManager().getUserByIdWithScene(userIds, sceneType,
						getUserByIdCallback);
			}

			// The best amount is marked only when the number of records equals max.
			if (userIds.length == max) {
				long largestAmountId = 0;
				double largestAmount = 0;
				// Scans from the last row to the first with a strict comparison, so ties go to the
				// highest index: amounts 1.00, 3.00, 3.00 mark index 2. If every amount is 0, no
				// row is marked.
				for (int i = items.size() - 1; i >= 0; --i) {
					if (largestAmount < items.get(i).amount) {
						largestAmountId = items.get(i).userId;
						largestAmount = items.get(i).amount;
					}
				}
				if (largestAmount > 0) {
					// For a repeated user id, this flags whichever Receiver itemsById holds for
					// that id.
					itemsById.get(largestAmountId).best = true;
				}
			}
		}

		count = items.size();
		notifyDataSetChanged();
	}

	/**
	 * Always sends a single batch lookup, even with a null sceneType, and bindView highlights
	 * every row in this mode.
	 */
	@Deprecated
	public void refreshForMode4(int mode, final RedEnvelopesRecvInfo[] _receivers, int max)
	{
		if (mode != 4) {
			return;
		}

		if (_receivers == null) {
			return;
		}

		this.mode = mode;
		receivers = _receivers;
		items = new ArrayList<Receiver>(this.receivers.length);
		userIds = new long[this.receivers.length];
		itemsById = new HashMap<Long, Receiver>();
		IGetUserByIdCallback getUserByIdCallback = new IGetUserByIdCallback()
		{
			@Override
			public void onResult(int errCode, User[] users)
			{
				if (errCode == 0)
				{
					if (users != null)
					{
						for (User u : users)
						{
							if (u != null && itemsById.containsKey(u.getRemoteId()))
							{
								itemsById.get(u.getRemoteId()).avatarUrl = u.getInfo().avatorUrl;
								itemsById.get(u.getRemoteId()).displayName = RedEnvelopeUtil.getDisplayName(u);
							}
						}
					}

					notifyDataSetChanged();
				}
				else
				{
					Logger7.error(TAG, "receivers", "get user by id error", errCode);
				}
			}
		};

		for (int i = 0; i < this.receivers.length; ++i)
		{
			Receiver receiver = new Receiver();
			receiver.userId = this.receivers[i].getInfo().vid;
			receiver.recvTime = this.receivers[i].getInfo().recvtime;
			receiver.amount = this.receivers[i].getInfo().amount / 100.0f;

			userIds[i] = receiver.userId;
			itemsById.put(receiver.userId, receiver);
			items.add(receiver);
		}

		if (userIds != null)
		{
			UserManagerProvider.getUserManager().getUserByIdWithScene(userIds, sceneType, getUserByIdCallback);
		}

		count = items.size();
		notifyDataSetChanged();
	}

	/**
	 * The users array, not the records, defines the rows. Records whose vid matches a row mark it
	 * received and set its time and amount. mode is stored even when users is null and the method
	 * returns early. result only affects the current user's received flag in the callback.
	 */
	public void refreshForMode3(int mode, RedEnvelopesRecvInfo[] _receivers, long[] users, int result)
	{
		if (mode != 3) {
			return;
		}

		this.mode = mode;

		if (users == null) {
			return;
		}

		receivers = _receivers;
		items = new ArrayList<Receiver>(users.length);
		userIds = users;
		itemsById = new HashMap<Long, Receiver>();
		// Becomes true once any record matches a row; while it stays false, the single-record
		// fallback below may apply.
		boolean expired = false;
		for (int i = 0; i < userIds.length; ++i)
		{
			Receiver receiver = new Receiver();
			receiver.userId = userIds[i];
			itemsById.put(receiver.userId, receiver);
			items.add(receiver);
		}

		if (receivers != null)
		{
			for (RedEnvelopesRecvInfo _receiver : receivers)
			{
				if (itemsById.containsKey(_receiver.getInfo().vid))
				{
					itemsById.get(_receiver.getInfo().vid).received = true;
					itemsById.get(_receiver.getInfo().vid).recvTime = _receiver.getInfo().recvtime;
					itemsById.get(_receiver.getInfo().vid).amount = _receiver.getInfo().amount / 100.0f;
					Logger7.debug(TAG, "recvtime", _receiver.getInfo().recvtime);
					expired = true;
				}
			}
		}

		if (userIds != null)
		{
			// A final copy so the anonymous callback can capture result.
			final int result_ = result;
			UserManagerProvider.getUserManager().getUserByIdWithScene(userIds, this.sceneType, new IGetUserByIdCallback()
			{
				@Override
				public void onResult(int errCode, User[] users) {
					if (errCode == 0) {
						if (users != null) {
							for (User u : users) {
								if (u != null && itemsById.containsKey(u.getRemoteId())) {
									// For the current user the amount comes from the receiver entry
									// with the same id, and received is true only when result is 4.
									if (ConversationManager2.getInstance().getTemp(u).isSelf()) {
										if (receivers != null) {
											for (RedEnvelopesRecvInfo r : receivers) {
												if (itemsById.get(u.getRemoteId()).userId == r.getInfo().vid) {
													itemsById.get(u.getRemoteId()).amount = r.getInfo().amount / 100.0f;
												}
											}
											itemsById.get(u.getRemoteId()).received = result_ == 4;
										}
									}
									itemsById.get(u.getRemoteId()).avatarUrl = u.getInfo().avatorUrl;
									itemsById.get(u.getRemoteId()).displayName = RedEnvelopeUtil
											.getDisplayName(u);
								}
							}
						}
						notifyDataSetChanged();
					} else {
						Logger7.error(TAG, "receivers", "get user by id error",
								errCode);
					}
				}
			});
		}

		if (!expired)
		{
			if ((receivers != null) && (userIds != null) && (null != itemsById))
			{
				// With exactly one record, one user and no id match, the record's data is assigned
				// to that user's row anyway.
				if (receivers.length == 1 &&
						userIds.length == 1 &&
						itemsById.size() == 1 &&
						itemsById.containsKey(userIds[0]))
				{
					for (RedEnvelopesRecvInfo _receiver : receivers)
					{
						itemsById.get(userIds[0]).received = true;
						itemsById.get(userIds[0]).recvTime = _receiver.getInfo().recvtime;
						itemsById.get(userIds[0]).amount = _receiver.getInfo().amount / 100.0f;
					}
				}
			}
		}

		// Sorts by recvTime descending before the lookups return; changes the callback makes later
		// do not re-sort.
		Collections.sort(items);
		count = items.size();
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return count;
	}

	/**
	 * Returns null at or past count; a negative index still reaches items.get.
	 */
	@Override
	public Object getItem(int i)
	{
		if (getCount() > i)
			return items.get(i);
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		// Every row reports id 0.
		return 0;
	}


	/**
	 * Inflates the row layout without a parent and attaches a new ViewHolder as the tag that
	 * bindView requires.
	 */
	@Override
	public View newView(int i, ViewGroup viewGroup, int i1)
	{
		View v = LayoutInflater.from(mContext).inflate(R.layout.wework_nomal_list_items, null);
		ViewHolder holder = new ViewHolder(v);
		v.setTag(holder);
		return v;
	}

	/**
	 * Views whose tag is not a ViewHolder are logged and left unbound.
	 */
	@Override
	public void bindView(View convertView, int index, int groupId)
	{
		if (!(convertView.getTag() instanceof ViewHolder))
		{
			Logger7.warn(TAG, "bindView", "invalid view Tag");
			return;
		}

		ViewHolder holder = (ViewHolder)convertView.getTag();
		holder.clear();

		// index must be below items.size(); count equals that size after each refresh.
		Receiver receiver = items.get(index);

		if (receiver == null)
		{
			return;
		}

		holder.setAvatarContact(receiver.avatarUrl);
		// the last item gets no margin
		if(index == (getCount() - 1)) {
			holder.setFirstItemMargin(true);
		} else {
			holder.setFirstItemMargin(false);
		}

		// Each text comes from the Receiver for the current mode, so the same row renders
		// differently in each mode.
		holder.bindNameAndSubtitle(receiver.getDisplayName(mode), receiver.getTimeText(mode));
		holder.bindTimeAndAmount(receiver.getAmountText(mode), receiver.getBadgeText(mode));
		// mode 4 with higher background highlight
		holder.setHighlighted(mode == 4);
	}
}
