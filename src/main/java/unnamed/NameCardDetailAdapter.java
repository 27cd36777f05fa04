/*
 * Shows a list of typed row models in a RecyclerView. Each Item2 subclass fixes a view type,
 * onCreateViewHolder inflates the matching layout, and ItemViewHolder looks up that layout's child
 * views once and fills them in bind. Rows include info lines with icons, status banners, a contact
 * card, tappable option chips, and comments whose author name and photo are fetched asynchronously
 * by user id. Clicks and long clicks on a row or on its installed child views go to one
 * OnItemActionListener. Each holder copies both listeners when it is created, so they must be set
 * before rows are first laid out.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

public class NameCardDetailAdapter extends RecyclerView.Adapter<NameCardDetailAdapter.ItemViewHolder>
{
	/**
	 * View type codes. getItemViewType returns the item's code, and onCreateViewHolder, the holder
	 * constructor and bind all switch on it. A new row kind needs a distinct number and a case in
	 * each of those places.
	 */
	public final static int VT_INFO = 0;
	public final static int VT_STATE = 2;
	public final static int VT_CONTACT = 3;
	public final static int VT_SPACE = 4;
	public final static int VT_COMMENT = 5;
	
	public final static int VT_CHECKBOXLIST = 12;
	public final static int VT_EDITOR = 10;
	public final static int VT_FLAG = 11;
	
	public final static int VT_EMPTY = 7;
	public final static int VT_COMMENTS = 8;
	public final static int VT_COMMENTS_MORE = 9;
	public final static int VT_COMMENT_USERS = 13;
	
	public final LayoutInflater inflater;
	/**
	 * Starts empty so getItemCount works before bindData. bindData replaces the reference without
	 * copying, so later edits to the passed list show up only after another notify.
	 */
	public List<Item2> items = new ArrayList<Item2>(); 
	/**
	 * Read when each holder is created, not when a click happens.
	 */
	public OnItemActionListener listener = null;
	public OnEditorActionListener editorActionListener = null;
	
	public NameCardDetailAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Swaps in the caller's list and redraws every row; no per-item diffing is done.
	 */
	public void bindData(List<Item2> list) {
		items = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		return items.get(position).viewType;
	}
	
	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		// Neighbours are null at the ends. With three items, position 0 gets no previous item and
		// position 2 gets no next item. Only info rows use the next item, for their divider.
		Item2 prevItem = 0 == position ? null : items.get(position-1); 
		Item2 item = items.get(position);
		Item2 nextItem = (position != (items.size()-1)) ? items.get(position+1) : null;
		holder.bind(prevItem, item, nextItem);
	}
	
	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;

		// VT_EDITOR and VT_COMMENT share the text layout but install different child views. A view
		// type with no case leaves view null, which the RecyclerView.ViewHolder constructor
		// rejects.
		switch (viewType) {
			case VT_INFO:
				view = inflater.inflate(Layouts.infoItem, parent, false);
				break;
			case VT_STATE:
				view = inflater.inflate(Layouts.stateItem, parent, false);
				break;
			case VT_CONTACT:
				view = inflater.inflate(Layouts.contactItem, parent, false);
				break;
			case VT_SPACE:
				view = inflater.inflate(Layouts.spaceItem, parent, false);
				break;
			case VT_COMMENT:
				view = inflater.inflate(Layouts.textItem, parent, false);
				break;
			case VT_COMMENTS:
				view = inflater.inflate(Layouts.commentsItem, parent, false);
				break;
			case VT_COMMENTS_MORE:
				view = inflater.inflate(Layouts.commentsMoreItem, parent, false);
				break;
			case VT_EMPTY:
				view = inflater.inflate(Layouts.emptyItem, parent, false);
				break;
			
			case VT_EDITOR:
				view = inflater.inflate(Layouts.textItem, parent, false);
				break;
			case VT_FLAG:
				view = inflater.inflate(Layouts.flagItem, parent, false);
				break;
				
			case VT_CHECKBOXLIST:
				view = inflater.inflate(Layouts.checkListItem, parent, false);
				break;
			case VT_COMMENT_USERS:
				view = inflater.inflate(Layouts.commentUsersItem, parent, false);
				break;
		}
		// The listener values current at this moment are copied into the holder.
		return new ItemViewHolder(view, viewType, listener, editorActionListener);
	}
	
	public void setEditorActionListener(OnEditorActionListener editorActionListener) {
		this.editorActionListener = editorActionListener;
	}
	
	public void setListener(OnItemActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Receives the row's view type, its adapter position, the clicked view (the row itself or an
	 * installed child) and the bound item.
	 */
	public static interface OnItemActionListener {
		void onItemClick4(int viewType, int position, View view, View itemView, Item2 item);
		boolean onItemLongClick(int viewType, int position, View view, View itemView, Item2 item);
	}
	
	/**
	 * Base row model. The viewType passed by each subclass decides both the layout and which bind
	 * method the holder casts the item for.
	 */
	public static abstract class Item2 {
		public int viewType = VT_INFO;
		
		public Item2(int vt) {
			viewType = vt;
		}
	}
	
	public static class TextItem extends Item2 {
		public String text = "";
		public static String getText(TextItem item) {return item.text;}
		public void setText(String text) {
		    this.text = text;
		}
		
		public TextItem() {
			super(VT_EDITOR);
		}
		
		/**
		 * Empty hook; nothing in the adapter calls it.
		 */
		public void onTextChanged(String text) {
		}
	}

	/** The comment input row: the text typed in it, sent with its send button. */
	public static class InputItem extends Item2 {
		public String text = "";

		public InputItem() {
			super(VT_CHECKBOXLIST);
		}

		public String getText() {
			return text;
		}
	}

	@Deprecated
	public static class CheckListItem extends Item2 {
		public String[] labels;
		public static String[] getLabels(CheckListItem item) {return item.labels;}
		
		/**
		 * Parallel to labels: checked[i] holds whether labels[i] is selected.
		 */
		public boolean[] checked;
		
		/**
		 * position must be inside the checked array; no bounds check is done beyond Java's own.
		 */
		public boolean isChecked(int position) {
			return checked[position];
		}
		
		public void setChecked(int position, boolean val) {
			checked[position] = val;
		}
		
		public CheckListItem() {
			super(VT_CHECKBOXLIST);
		}
		
		/**
		 * Appends every checked label followed by the separator, then removes one trailing
		 * character and trims. With labels {A,B,C}, checks {true,false,true} and the one-character
		 * separator ',', this builds "A,C," and returns "A,C". labels must be at least as long as
		 * checked.
		 */
		public String getSelectedText() {
			StringBuilder selBuilder = new StringBuilder();
			String sepStr = WwUtil.getString(Strings.checkListSeparator);
			for (int i=0; i<checked.length; ++i) {
				if (checked[i]) {
					selBuilder.append(labels[i]);
					selBuilder.append(sepStr);
				}
			}
			if (selBuilder.length() > 0) {
				selBuilder.deleteCharAt(selBuilder.length() - 1);
			}
			
			return selBuilder.toString().trim();
		}
	}
	
	public static class FlagItem extends Item2 {
		public boolean checked = false;
		
		public FlagItem() {
			super(VT_FLAG);
		}
	}
	
	public static class InfoItem extends Item2 {
		public String title = "";
		public String subtitle = "";
		/**
		 * Overwritten by the only constructor, so the default 7 is never kept.
		 */
		public int iconType = 7;
		
		public InfoItem(int iconType, String title, String subtitle) {
			super(VT_INFO);
			this.title = title;
			this.subtitle = subtitle;
			this.iconType = iconType;
		}
		
		public static String getTitle(InfoItem item) {return item.title;}
		public static String getSubtitle(InfoItem item) {return item.subtitle;}
		public int getIconType() {return this.iconType;}
		public String getSubtitle() {return this.subtitle;}
	}
	
	public static class SpaceItem extends Item2 {
		public SpaceItem() {
			super(VT_SPACE);
		}
	}
	
	public static class StateItem extends Item2 {
		/**
		 * Only these two values change the view in bindStateItem; any other status leaves the row
		 * as it was inflated.
		 */
		public final static int STATUS_NOTADDED = 1;
		public final static int STATUS_REMOVED = 2;
		
		public int status;
		public static int getStatus(StateItem	item) {return item.status;}
		
		protected StateItem() {
			super(VT_STATE);
		}
	}
	
	public static class EmptyItem extends Item2 {
		public EmptyItem() {
			super(VT_EMPTY);
		}
	}

	public static class CommentItem extends Item2 {
		public WwBusinesscard.SharedCardComment comment = null;
		public int count = 0;
		public static WwBusinesscard.SharedCardComment getComment(CommentItem item) {
			return item.comment;
		}
		public static int getCount(CommentItem item) {return item.count;}
		
		/**
		 * Returns the decoded content only for a VT_COMMENT row that has a comment set; otherwise
		 * it returns an empty string.
		 */
		public String getContentText() {
		    if (VT_COMMENT == viewType && null != comment)
		        return StringUtils3.bytesToString(comment.content);
		    else
		        return "";
		}
		
		public WwBusinesscard.SharedCardComment getComment() {
            return this.comment;
        }
		
		public int getCount() {
		    return this.count;
		}
		
		/**
		 * count selects the colour stripe in bindCommentItem through count % 3.
		 */
		public CommentItem(WwBusinesscard.SharedCardComment comment, int count) {
			super(VT_COMMENT);
			this.comment = comment;
		    this.count = count;
		}
	}
	
	public static class UserCommentItem extends Item2 {
		public WwBusinesscard.SharedCardComment comment;
		public static WwBusinesscard.SharedCardComment getComment(UserCommentItem item) {return item.comment;}
		
		protected UserCommentItem() {
			super(VT_COMMENT_USERS);
		}
	}
	
	public static class ContactItem2 extends Item2 {
		public String primaryText = null;
		public String secondaryText = null;
		public String tertiaryText = null;
		/**
		 * Only users[0] is read when the row is bound.
		 */
		public User[] users;
		
		public ContactItem2(String primaryText, String secondaryText, String tertiaryText, User[] users) {
			super(VT_CONTACT);
			
			this.primaryText = primaryText;
			this.secondaryText = secondaryText;
			this.tertiaryText = tertiaryText;
			this.users = users;
		}
		
		public String getPrimaryText() {
		    return this.primaryText;
		}
		/**
		 * Returns null when users is null or empty.
		 */
		public User getFirstUser() {
			return (users != null && users.length > 0) ? users[0] : null;
		}
	    /**
	     * True when each of the three texts is null, empty or whitespace only.
	     */
	    public boolean isAllBlank() {
	        boolean _p = null == primaryText || primaryText.trim().equals("");
            boolean _s = null == secondaryText || secondaryText.trim().equals("");
            boolean _t = null == tertiaryText || tertiaryText.trim().equals("");
            return _p && _s && _t;
	    }
	}
	
	public static class ItemViewHolder extends RecyclerView.ViewHolder 
		implements OnClickListener, OnLongClickListener 
	{
		/**
		 * Fixed at creation. bind casts the item by this type, so a holder binds only items of the
		 * view type it was created for.
		 */
		public int itemType = VT_INFO;
		
		public Item2 item = null;
		public OnItemActionListener listener = null;
		public OnEditorActionListener editorListener = null;
		/**
		 * Six option views in order, filled only for VT_CHECKBOXLIST holders. Index i shows
		 * labels[i] and toggles checked[i].
		 */
		public List<TextView> checkTexts = new ArrayList<TextView>();

		public ItemViewHolder(View itemView, int vt, 
		                         OnItemActionListener l,
		                         OnEditorActionListener el) 
		{
			super(itemView);

			itemType = vt;
			// The row itself also reports clicks, so onClick receives either itemView or an
			// installed child.
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
			editorListener = el;
			listener = l;
			
			switch (itemType) {
				case VT_INFO: {
				    installView(ViewIds.infoItemLayout);
				    installView(ViewIds.infoTitle);
				    installView(ViewIds.infoSubtitle);
				    installView(ViewIds.infoIcon);
				    installView(ViewIds.infoDivider);
				    break;
				}
				case VT_STATE: {
	                installView(ViewIds.stateNotAddedFirst);
	                installView(ViewIds.stateNotAddedSecond);
	                installView(ViewIds.stateRemovedText);
	                break;
	            }
				case VT_SPACE: 
					break;
				case VT_CONTACT: {
				    installView(ViewIds.contactPrimaryText);
				    installView(ViewIds.contactTertiaryText);
				    installView(ViewIds.contactSecondaryText);
				    installView(ViewIds.contactNotAddedView);
				    installView(ViewIds.contactInfoLayout);
				    
				    // The photo and display views are stored without click or long-click handlers
				    // from this holder.
				    installView(ViewIds.contactPhoto, false);
				    ((PhotoImageView) getView(ViewIds.contactPhoto)).setCircularMode(true);
				    
				    installView(ViewIds.contactDisplayView, false);
	                break;
	            }
				case VT_EMPTY: {
					installView(ViewIds.valueText);
					break;
				}
				case VT_EDITOR: {
				    installView(ViewIds.contentText);
					break;
				}
				case VT_FLAG: {
					installView(ViewIds.flagEditor);
					installView(ViewIds.valueText);
					// The flag row starts showing the read-only value text, with the editor hidden
					// and unclickable. bindFlagItem changes none of this.
					TextView value = (TextView) getView(ViewIds.valueText);
					EditText editor = (EditText) getView(ViewIds.flagEditor);
					editor.setClickable(false);
					editor.setVisibility(View.GONE);
					value.setVisibility(View.VISIBLE);		
					installView(ViewIds.flagControl);
					break;
				}
				
				case VT_CHECKBOXLIST: {
					installView(ViewIds.checkOption1);
					installView(ViewIds.checkOption2);
					installView(ViewIds.checkOption3);
					installView(ViewIds.checkOption4);
					installView(ViewIds.checkOption5);
					installView(ViewIds.checkOption6);
					installView(ViewIds.checkSelectedHint);
					if (null == checkTexts) {
						checkTexts = new ArrayList<TextView>();
					}
					else {
						checkTexts.clear();
					}
					
					checkTexts.add((TextView) getView(ViewIds.checkOption1));
					checkTexts.add((TextView) getView(ViewIds.checkOption2));
					checkTexts.add((TextView) getView(ViewIds.checkOption3));
					checkTexts.add((TextView) getView(ViewIds.checkOption4));
					checkTexts.add((TextView) getView(ViewIds.checkOption5));
					checkTexts.add((TextView) getView(ViewIds.checkOption6));
					
					// the position is kept as tag so a click can toggle the matching entry
					for (int i=0; i<checkTexts.size(); ++i) {
						checkTexts.get(i).setTag(Integer.valueOf(i));
					}
					
					break;
				}
				
				case VT_COMMENT: {
                    installView(ViewIds.contentText);
                    installView(ViewIds.commentColorBlock);
                    break;
                }
				
				case VT_COMMENT_USERS: {
					installView(ViewIds.commentUserPhoto);
					installView(ViewIds.commentUserName);
					installView(ViewIds.contentText);
					break;
				}
			}
		}
		
		/**
		 * Unchecked cast from the views map. Returns null for an id that was never installed or
		 * was not found in the layout.
		 */
		public final <T extends View> T getView(int resId) {
			return (T) views.get(resId);
		}
		
		public SparseArray<View> views = new SparseArray<View>();
		public final void installView(int resId) {
			installView(resId, true);
		}

		/**
		 * Stores the child under its id even when findViewById returns null, and logs that case,
		 * so later getView calls return null. With clickEnabled, the child's clicks and long
		 * clicks are routed to this holder.
		 */
		public final void installView(int resId, boolean clickEnabled) {
			View view = itemView.findViewById(resId);
            if (null != view) {
                if (clickEnabled) {
    				view.setOnClickListener(this);
    				view.setOnLongClickListener(this);
                }
            }
            else {
                Logger7.v("NameCardDetailAdapter", "MapViewHolder.installView "
                + "view is null");
            }
            views.put(resId, view);
		}
		
		/**
		 * Records the item for click callbacks, then dispatches on the holder's creation type.
		 * VT_SPACE, VT_COMMENTS and VT_COMMENTS_MORE rows have nothing to fill.
		 */
		public void bind(Item2 prevItem, Item2 item, Item2 nextItem) {
			this.item = item;
			
			switch (itemType) {
				case VT_INFO: 
					bindInfoItem((InfoItem) item, nextItem);
					break;
				case VT_STATE: 
	                bindStateItem((StateItem) item);
	                break;
				case VT_SPACE: 
	                break;
				case VT_CONTACT: 
				    bindContactItem((ContactItem2) item);
	                break;
				case VT_EMPTY:
					bindEmptyItem((EmptyItem) item);
	                break;
				case VT_FLAG:
					bindFlagItem((FlagItem) item);
	                break;
				case VT_CHECKBOXLIST:
					bindCheckListItem((CheckListItem) item);
	                break;
				
				case VT_EDITOR: 
					bindTextItem((TextItem) item);
	                break;
				case VT_COMMENT: 
					bindCommentItem((CommentItem) item);
	                break;
				case VT_COMMENTS_MORE:
	                break;
	            case VT_COMMENTS: 
	                break;
	            case VT_COMMENT_USERS:
	            	bindUserCommentItem((UserCommentItem) item);
	            	break;
			}
		}
		
		public final void bindTextItem(TextItem item) {
			TextView value = (TextView) getView(ViewIds.contentText);
			int textId = Strings.textItemFormat;
			// Formats the item's text through the textItemFormat string resource.
			value.setText(WwUtil.formatString(textId, TextItem.getText(item)));
		}
		
		public final void bindFlagItem(FlagItem item) {
		}
		
		public final void bindUserCommentItem(UserCommentItem item) {
			TextView value = (TextView) getView(ViewIds.contentText);
			
			String comment = StringUtils3.bytesToString(
				UserCommentItem.getComment(item).content);
			
			value.setText(comment);
			
			// The author's id, also captured by the callback below to check that the returned user
			// matches.
			long vid = UserCommentItem.getComment(item).userinfo.vid;
			
			// The name and photo are filled only when the lookup calls back; until then the row
			// shows whatever it held before. The views are fetched from the holder at callback
			// time.
			UserManagerProvider.getUserManager().getUserByIdWithScene(
				new long[]{vid}, 
				4,
				0L,
				new IGetUserByIdCallback() {
					@Override
					public void onResult(int code, final User[] users) {
						
						String headUrl = "";
						String userName = "";
						
						// A result is used only when it succeeds and its first user has the
						// requested id. Otherwise the photo and name are set from empty strings.
						if (0 == code && null != users && 0 != users.length
							&& vid == users[0].getRemoteId()) 
						{
							headUrl = users[0].getHeadUrl();
							
							if (!headUrl.startsWith("http")) {
								headUrl = "https:" + headUrl;
							}
							
							userName = users[0].getDisplayName();
						}
						
						PhotoImageView headView = (PhotoImageView) getViewOf(
							ItemViewHolder.this, ViewIds.commentUserPhoto);
						headView.setContact(headUrl);
						
						TextView nameView = (TextView) getViewOf(
							ItemViewHolder.this, ViewIds.commentUserName);
						nameView.setText(userName);
					}
				}); 
		}
		
		/**
		 * Fills the text asynchronously with the author name and content, and sets the colour
		 * stripe synchronously.
		 */
		public final void bindCommentItem(CommentItem item) {
			{
				long vid = CommentItem.getComment(item).userinfo.vid;

				UserManagerProvider.getUserManager().getUserByIdWithScene(
                    new long[]{vid}, 
                    4,
                    0L,
                    new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int code, final User[] users) {
                            
                            String headUrl = "";
                            String userName = "";
                            
                            if (0 == code && null != users 
                                && 0 != users.length && vid == users[0].getRemoteId()) 
                            {
                                headUrl = users[0].getHeadUrl();
                                
                                if (!headUrl.startsWith("http")) {
                                    headUrl = "https:" + headUrl;
                                }
                                
                                userName = users[0].getDisplayName();
                            }
                            
                            TextView value = (TextView) getViewOf(
                                ItemViewHolder.this, ViewIds.contentText);
                            
                            int textId = Strings.commentFormat;
                            // The name is empty when the lookup failed, so the formatted text
                            // still shows the content.
                            value.setText(
                                WwUtil.formatString(textId, userName, item.getContentText()));
                        }
                    });
			}
			
			{
			    View view = getView(ViewIds.commentColorBlock);
	            // count % 3 cycles the stripe colour: counts 0, 3 and 6 use colour 1, counts 1 and
	            // 4 use colour 2, and counts 2 and 5 use colour 3. A negative count gives a
	            // negative remainder, which matches no case and leaves the colour unchanged.
	            switch (CommentItem.getCount(item)%3) {
	                case 0:
	                    view.setBackgroundColor(WwUtil.getColor(Colors.commentColor1));
	                    break;
	                case 1:
                        view.setBackgroundColor(WwUtil.getColor(Colors.commentColor2));
                        break;
	                case 2:
                        view.setBackgroundColor(WwUtil.getColor(Colors.commentColor3));
                        break;
	            }
			}
		}
		
		/**
		 * Static accessor the anonymous callbacks use to reach this holder's views.
		 */
		static public View getViewOf(ItemViewHolder holder, int resId) {
			return holder.getView(resId);
		}

		@Override
		public void onClick(View v) {
            // The listener runs first; after it, a tap on a check option toggles that option.
            if (null != listener) {
                listener.onItemClick4(itemType, getAdapterPosition(), v, itemView, item);
            }
            
            if (VT_CHECKBOXLIST == itemType) {
            	CheckListItem checkItem = (CheckListItem) item;
            	if (v.getId() == ViewIds.checkOption1 ||
            		v.getId() == ViewIds.checkOption2 || 
            		v.getId() == ViewIds.checkOption3 ||
            		v.getId() == ViewIds.checkOption4 ||
            		v.getId() == ViewIds.checkOption5 ||
            		v.getId() == ViewIds.checkOption6) 
            	{
            		// The tag set in the constructor is the option's index, so the tap flips
            		// checked[pos] and then redraws all six options.
            		int pos = (Integer) v.getTag();
            		checkItem.setChecked(pos, !checkItem.isChecked(pos));
            		bindCheckListItem(checkItem);
            	}
            }
		}

		@Override
		public boolean onLongClick(View v) {
			if (null != listener) {
				// Returns the listener's answer, so the listener decides whether the long press is
				// consumed.
				return listener.onItemLongClick(itemType, getAdapterPosition(), v, itemView, item);
			}
			else {
				return false;
			}
		}
		
		/**
		 * Walks all six option views, so labels and checked must each hold at least six entries.
		 * Checked options get the checked background and text colour, and the hint appears when at
		 * least one option is checked.
		 */
		public final void bindCheckListItem(CheckListItem item) {
			boolean anyChecked = false;
			for (int i=0; i<checkTexts.size(); ++i) {
				checkTexts.get(i).setText(CheckListItem.getLabels(item)[i]);
				if (item.isChecked(i)) {
					anyChecked = true;
					checkTexts.get(i).setBackgroundResource(
					    Drawables.checkedBackground);
					checkTexts.get(i).setTextColor(WwUtil.getColor(Colors.checkedText));
				}
				else {
					checkTexts.get(i).setBackgroundResource(
					    Drawables.uncheckedBackground);
					checkTexts.get(i).setTextColor(WwUtil.getColor(Colors.uncheckedText));
				}
			}
			
			if (anyChecked) {
				getView(ViewIds.checkSelectedHint).setVisibility(View.VISIBLE);
			}
			else {
				getView(ViewIds.checkSelectedHint).setVisibility(View.GONE);
			}
		}
		
		public final void bindInfoItem(InfoItem item, Item2 nextItem) {
			TextView value = (TextView) getView(ViewIds.infoTitle);
			value.setText(InfoItem.getTitle(item));
			
			TextView label = (TextView) getView(ViewIds.infoSubtitle);
			label.setText(InfoItem.getSubtitle(item));
			
			ImageView icon = (ImageView) getView(ViewIds.infoIcon);
			
			// The divider is shown only between two consecutive info rows. The last info row
			// before another type, or before the end, gets INVISIBLE, which keeps its space.
			if (null != nextItem &&
				nextItem.viewType == VT_INFO) 
			{
				getView(ViewIds.infoDivider).setVisibility(View.VISIBLE);
			}
			else {
				getView(ViewIds.infoDivider).setVisibility(View.INVISIBLE);
			}
			
			// Icon types 4, 5, 6, 101 and 103 show an icon and hide the title view. Type 102 shows
			// the title and hides the icon. Any other type, such as 7, hides both. The subtitle
			// colour is the same in every case.
			switch (item.getIconType()) {
				case 4:
				case 5: {
					value.setVisibility(View.GONE);
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(Drawables.infoIconForType4And5);
					label.setTextColor(WwUtil.getColor(Colors.infoSubtitleText));
					break;
				}
				
				case 101: {
					value.setVisibility(View.GONE);
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(Drawables.infoIconForType101);
					label.setTextColor(WwUtil.getColor(Colors.infoSubtitleText));
					break;
				}
				case 102: {
					value.setVisibility(View.VISIBLE);
					icon.setVisibility(View.GONE);
					label.setTextColor(WwUtil.getColor(Colors.infoSubtitleText));
					break;
				}
				case 103: {
					value.setVisibility(View.GONE);
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(Drawables.infoIconForType103);
					label.setTextColor(WwUtil.getColor(Colors.infoSubtitleText));
					break;
				}
				case 6: {
					value.setVisibility(View.GONE);
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(Drawables.infoIconForType6);
					label.setTextColor(WwUtil.getColor(Colors.infoSubtitleText));
					break;
				}
				
				default: {
					value.setVisibility(View.GONE);
					icon.setVisibility(View.GONE);
					label.setTextColor(WwUtil.getColor(Colors.infoSubtitleText));
					break;
				}
			}
		}
		
		public final void bindStateItem(StateItem item) {
			// Shows the two not-added views for STATUS_NOTADDED, or the removed text for
			// STATUS_REMOVED. It never hides them.
			switch (StateItem.getStatus(item)) {
				case StateItem.STATUS_NOTADDED: {
                    getView(ViewIds.stateNotAddedFirst).setVisibility(View.VISIBLE);
                    getView(ViewIds.stateNotAddedSecond).setVisibility(View.VISIBLE);
					break;
				}
				case StateItem.STATUS_REMOVED: {
					getView(ViewIds.stateRemovedText).setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		
		public final void bindEmptyItem(EmptyItem item) {
		}

        public final void bindContactItem(ContactItem2 contact) {
            String title = contact.secondaryText;
            String desc = contact.tertiaryText;
            String name = contact.primaryText;
			
            // Each of the three texts is shown only when it is not blank and is hidden otherwise,
            // so empty fields take no space.
            boolean hasDesc = !StringUtils3.isBlankString(desc);
            boolean hasTitle = !StringUtils3.isBlankString(title);
            boolean hasName = !StringUtils3.isBlankString((String) name);
            
            TextView nameView = (TextView) getView(ViewIds.contactPrimaryText);
            if (hasName) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(name);
            }
            else {
                nameView.setVisibility(View.GONE);
            }
            
            TextView descView = (TextView) getView(ViewIds.contactTertiaryText);
            if (hasDesc) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(desc);
            }
            else {
                descView.setVisibility(View.GONE);
            }
            
            TextView titleView = (TextView) getView(ViewIds.contactSecondaryText);
            if (hasTitle) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            else {
                titleView.setVisibility(View.GONE);
            }
            
            // Only the first user is checked. If UserInfo.isRealOtherUser accepts its corp id and
            // it is not yet an added contact, the not-added view is shown and the info layout is
            // left as it was. Otherwise the contact info is shown when ContactItemUtils.canDisplay
            // allows it.
            if (contact.users != null && contact.users.length > 0) {
                boolean notAdded = UserInfo.isRealOtherUser(contact.users[0].getCorpId())
                        && !ContactService.getService().IsContactAdded(contact.users[0].getRemoteId());
                
                if (notAdded) {
                    getView(ViewIds.contactNotAddedView).setVisibility(View.VISIBLE);
                }
                else {
                    getView(ViewIds.contactNotAddedView).setVisibility(View.GONE);
                    if (contact.users != null && contact.users.length > 0) {
                        final IContactItem contactItem = ContactNavigator.getInstance().initContactItem(
                        	1, 
                            contact.users[0],
                            false,
                            false);
                        if (ContactItemUtils.canDisplay(contactItem)) {
                            getView(ViewIds.contactInfoLayout).setVisibility(View.VISIBLE);
                            PhotoImageView portrait = (PhotoImageView) getView(ViewIds.contactPhoto);
                            portrait.setContact(contactItem.getStringId());
                            
                            CharSequence statusText = contactItem.getStatusText(false);
                            CharSequence personalSigContext = contactItem.getTitleText();
                            
                            // The display view is made visible only when there is status text; it
                            // is not hidden here when the text is empty.
                            if (null != statusText && statusText.length() > 0) {
                                CommonExternalContactDisplayView infoView = 
                                        (CommonExternalContactDisplayView) getView(ViewIds.contactDisplayView);
                                    
                                infoView.setText(statusText, Drawables.externalContactIcon, personalSigContext);
                                
                                infoView.setVisibility(View.VISIBLE);
                            }
                       }
                       else {
                            getView(ViewIds.contactInfoLayout).setVisibility(View.GONE);
                       }
                    }
                    else {
                        getView(ViewIds.contactInfoLayout).setVisibility(View.GONE);
                    }                    
                }
            }
            else {
                // With no users, the not-added view is hidden.
                getView(ViewIds.contactNotAddedView).setVisibility(View.GONE);
            }
        }
	}
}
