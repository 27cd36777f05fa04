/*
 * Connects the collection API to the collection module. Nearly every method passes its arguments
 * unchanged to the CollectionItemManager singleton, its static file service, static helpers on
 * ItemModel2 and CollectionSendDialogUtil, or an activity's start or intent factory. Entities
 * leave through the initCollectionEntity overloads as ItemModel2 objects and come back through
 * methods that cast them to ItemModel2 again. Selection state written through the setSelected
 * methods lives in the manager singleton, so every caller of this API sees the same selection. The
 * other methods build Intents by putting extras under fixed keys, or build and show confirmation
 * dialogs.
 */
package com.tencent.pb.collectionfile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tencent.pb.collectionfile.api.FilteredListFragment_SelectForResultBundle;
import com.tencent.pb.collectionfile.api.ICollectionFile;
import com.tencent.pb.collectionfile.controller.ChatRecordDetailActivity;
import com.tencent.pb.collectionfile.controller.FavoriteSearchActivity;
import com.tencent.pb.collectionfile.controller.MyFavoriteActivity;
import com.tencent.pb.collectionfile.controller.MyFavoriteItemMultiDetailActivity;
import com.tencent.pb.collectionfile.controller.MyFavoriteItemMultiDetailForWechatShareActivity;
import com.tencent.pb.collectionfile.controller.MyFavoriteListFragment;
import com.tencent.pb.collectionfile.myfile.controller.CommonFileListActivity;
import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.pbc.R;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CustomInfoDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.ICollectionGetMyFileListCallack;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Set;

import unnamed.CardShareInfo;
import unnamed.CollectionConfirmCallback;
import unnamed.CollectionEntity;
import unnamed.ItemModel2;
import unnamed.CollectionItemManager;
import unnamed.CollectionSendDialogUtil;
import unnamed.ConfirmInfo;
import unnamed.ConversationManager2;
import unnamed.FileSearchHelper;
import unnamed.FileSearchHelperImpl;
import unnamed.FileSearchParams;
import unnamed.FilterQuery;
import unnamed.Logger7;
import unnamed.ResultCallback13;
import unnamed.ResultCallback6;
import unnamed.ShareMessageParams;
import unnamed.TextInfo;

/**
 * Implements ICollectionFile by forwarding to the CollectionItemManager singleton, static helpers
 * on ItemModel2 and CollectionSendDialogUtil, and the collection activities. It keeps no
 * state of its own.
 */
public class CollectionFileApiImpl implements ICollectionFile {
	@Override
	public int get_FROM_GLOBAL_SEARCH() {
		return 2;
	}

	@Override
	public long get_COLLECTION_FORWARD_FLAG() {
		// A single set bit with value 1, so callers can test it with a bitwise AND against a flags
		// word or combine it with other flags using OR.
		return 0x00000001L;
	}

	@Override
	public void previewCollectionByMyFavoriteListFragment(Activity activity,
														  CollectionEntity entity) {
		// Every CollectionEntity passed to this class is cast to ItemModel2, and any other
		// implementation throws ClassCastException. Entities built by the initCollectionEntity
		// overloads meet this.
		MyFavoriteListFragment.openCollectionItem(activity, (ItemModel2) entity);
	}

	@Override
	public CharSequence[] getChatBriefString(ForwardMessageProto.ForwardMessage[] messages,
											 WwCollection.WWCollectionExtraSearchData msgFilterResult,
											 String dlgTitle, boolean bDateOnly) {
		// Works in two steps: ItemModel2 first turns the forwarded messages and the search filter
		// result into item models, then CollectionSendDialogUtil renders those models into preview
		// lines under dlgTitle, with bDateOnly passed straight through.
		return CollectionSendDialogUtil.buildPreviewSequences(
				ItemModel2.buildForwardItems(messages, msgFilterResult), dlgTitle, bDateOnly);
	}

	@Override
	public int getPopFileTypeImageResource(String applicationType) {
		// Uses the IgnoreCase lookup, while getFileTypeImageResource below uses the plain
		// getFileTypeCode lookup; each returns ItemModel2's code unchanged.
		return ItemModel2.getFileTypeCodeIgnoreCase(applicationType);
	}

	@Override
	public int getFileTypeImageResource(String applicationType) {
		return ItemModel2.getFileTypeCode(applicationType);
	}

	@Override
	public IMsgItem getSelectedImageItem() {
		// Reads from the same manager singleton that setSelectedImageItem writes to, so the
		// selection is shared by all callers rather than held per instance of this class.
		return CollectionItemManager.getInstance().getSelectedImageItem();
	}

	@Override
	public void setSelectedImageItem(IMsgItem entity) {
		CollectionItemManager.getInstance().setSelectedImageItem(entity);
	}

	@Override
	public List<IMsgItem> getSelectedChatImageList() {
		return CollectionItemManager.getInstance().getSelectedChatImageList();
	}

	@Override
	public CollectionEntity getSelectedMessageEntity() {
		return CollectionItemManager.getInstance().getSelectedMessageEntity();
	}

	@Override
	public void setSelectedMessageEntity(CollectionEntity entity) {
		// This has the same ItemModel2 cast requirement as
		// previewCollectionByMyFavoriteListFragment.
		ItemModel2 entity2 = (ItemModel2) entity;
		CollectionItemManager.getInstance().setSelectedMessageEntity(entity2);
	}

	@Override
	public IMsgItem filterVoiceMsg(CollectionEntity entity) {
		// This has the same ItemModel2 cast rule, so an entity of another class throws before the
		// manager is called.
		return CollectionItemManager.getInstance().filterVoiceMsg((ItemModel2) entity);
	}

	@Override
	public void setSelectedChatImageEntity(long entityListId, long entityId) {
		// Names the image by its list id and entity id instead of passing an object, unlike the
		// other selection setters.
		CollectionItemManager.getInstance().setSelectedChatImageEntity(entityListId, entityId);
	}

	@Override
	public CollectionEntity initCollectionEntity(IMsgItem multiForwardMsgs, int searchType) {
		// Each initCollectionEntity overload maps one-to-one onto an ItemModel2 constructor, and
		// the object it returns is what the casting methods in this class require.
		return new ItemModel2(multiForwardMsgs, searchType);
	}

	@Override
	public CollectionEntity initCollectionEntity(WwCollection.WWCollectionItem item, boolean misSearchResult) {
		// The two-argument WWCollectionItem overload passes a search-result flag, while the
		// three-argument one below passes a chat-record flag and a date-format flag; Java picks
		// between them by argument count.
		return new ItemModel2(item, misSearchResult);
	}

	@Override
	public CollectionEntity initCollectionEntity(IMsgItem msgItem, long highestSeq, long conversationId) {
		return new ItemModel2(msgItem, highestSeq, conversationId);
	}

	@Override
	public CollectionEntity initCollectionEntity(WwCollection.WWCollectionItem item, boolean isChatRecordCollection,
												 boolean createTimeFullYMD) {
		return new ItemModel2(item, isChatRecordCollection, createTimeFullYMD);
	}

	@Override
	public EmojiInfo getEmojiInfo(WwCollection.WWCollectionItem collecdEmotionMessageAttachment) {
		return ItemModel2.parseEmojiInfo(collecdEmotionMessageAttachment);
	}

	@Override
	public void GetMyFileDataNextList2(LocalJNI.ConversationKey conversationKey, int scopeType, long conversationType,
									   int limit, ICollectionGetMyFileListCallack callBack, int cookie) {
		// Goes to the static file service rather than the manager instance, and every argument,
		// including limit, callBack and cookie, is passed unchanged.
		CollectionItemManager.getMyFileService().GetMyFileDataNextList2(conversationKey, scopeType, conversationType,
				limit, callBack, cookie);
	}

	@Override
	public void DeleteMyFileCollection(int[] ids) {
		CollectionItemManager.getMyFileService().DeleteMyFileCollection(ids);
	}

	@Override
	public void addSingleFavoriteItem(IMsgItem entity, Activity activity,
									  ResultCallback13<Integer> addSingleFavoriteCallback) {
		// The five addSingleFavoriteItem overloads return their result in different ways: through
		// the ResultCallback13 here, not at all in the fromsource and id-based versions, as a
		// CollectionEntity, or as a boolean in the ItemModel2 version.
		CollectionItemManager.getInstance().addSingleFavoriteItem(entity, activity, addSingleFavoriteCallback);
	}

	@Override
	public void addSingleFavoriteItem(IMsgItem entity, int fromsource, Activity activity) {
		CollectionItemManager.getInstance().addSingleFavoriteItem(entity, fromsource, activity);
	}

	@Override
	public CollectionEntity addSingleFavoriteItem(IMsgItem entity, Activity activity) {
		return CollectionItemManager.getInstance().addSingleFavoriteItem(entity, activity);
	}

	@Override
	public boolean addSingleFavoriteItem(CollectionEntity entity, int fromsource,
										 Activity activity) {
		// This has the same ItemModel2 cast requirement as above.
		ItemModel2 collectionEntity = (ItemModel2) entity;
		return CollectionItemManager.getInstance().addSingleFavoriteItem(collectionEntity, fromsource, activity);
	}

	@Override
	public void addSingleFavoriteItem(long convLocalId, long msgId, int fromsource, Activity activity) {
		CollectionItemManager.getInstance().addSingleFavoriteItem(convLocalId, msgId, fromsource, activity);
	}

	@Override
	public void addSingleFavoriteItemAsLinkMessage(Activity activity, long convLocalId, long msgId,
												   String linkTitle, String linkDescription, String linkUrl, String linkImage) {
		CollectionItemManager.getInstance().addSingleFavoriteItemAsLinkMessage(activity, convLocalId, msgId, linkTitle,
				linkDescription, linkUrl, linkImage);
	}

	@Override
	public void addSingleFavoriteItemAsTextMessage(Activity activity, long convLocalId, String content) {
		CollectionItemManager.getInstance().addSingleFavoriteItemAsTextMessage(activity, convLocalId, content);
	}

	@Override
	public boolean forwardMessage(Intent intent, boolean isforwardFrom3rdapp) {
		// The Intent-only overload below leaves out both the third-party flag and the Activity;
		// all three overloads return the manager's boolean unchanged.
		return CollectionItemManager.getInstance().forwardMessage(intent, isforwardFrom3rdapp);
	}

	@Override
	public boolean forwardMessage(Intent intent) {
		return CollectionItemManager.getInstance().forwardMessage(intent);
	}

	@Override
	public boolean forwardMessage(Activity activity, Intent intent, boolean isforwardFrom3rdapp) {
		return CollectionItemManager.getInstance().forwardMessage(activity, intent, isforwardFrom3rdapp);
	}

	@Override
	public void addEmojiItem(WwRichmessage.EmotionMessage emotionMessage, boolean isCustomEmoji,
							 boolean sendImmediately) {
		CollectionItemManager.getInstance().addEmojiItem(emotionMessage, isCustomEmoji, sendImmediately);
	}

	@Override
	public void cancelEmojiItems(Set<Integer> ids) {
		CollectionItemManager.getInstance().cancelEmojiItems(ids);
	}

	@Override
	public boolean cancelDialog_CollectionSendConfirmDialogUtil() {
		// Returns dismissDialog's own boolean, so callers get exactly what
		// CollectionSendDialogUtil reports about the dismissal.
		return CollectionSendDialogUtil.dismissDialog();
	}

	@Override
	public boolean showThirdShareDialog(Context context, long conversationId, IContactItem[] items,
										ShareMessageParams shareMessageParams, CollectionConfirmCallback callback) {
		return CollectionSendDialogUtil.showThirdPartyDialog(context, conversationId, items, shareMessageParams,
				callback);
	}

	@Override
	public void addFileItem(IMsgItem messageItem) {
		CollectionItemManager.getInstance().addFileItem(messageItem);
	}

	@Override
	public void addFileFromMessageArray(long localConvId, Message[] items) {
		CollectionItemManager.getInstance().addFileFromMessageArray(localConvId, items);
	}

	@Override
	public boolean showCollectionSendConfirmDialogUtilDialogForCommonSelect(Activity activity, String content,
																			String positiveButtonText, DialogInterface.OnClickListener confirmClickListener,
																			CharSequence text, int messageType, long msgId, CharSequence subText, int subType,
																			String extraText, List<String> extraTextList, int extraFlag) {
		// Builds the base dialog with the shared share title, the caller's content and button, and
		// a layout from the other R class, before choosing which payload kind to attach.
		CustomInfoDialog dialog = CollectionSendDialogUtil.createDialog(activity,
				WwUtil.getString(R.string.wwapi_share_title), content, positiveButtonText,
				com.shsrmzf.ssbzwy.R.layout.bgb, confirmClickListener);
		ConfirmInfo info;
		// 125: friend card, shown with the card prefix
		if (messageType == 125) {
			CardShareInfo cardInfo = new CardShareInfo();
			info = cardInfo;
			// TextUtils.concat keeps any spans in text; for example, text "abc" becomes the card
			// prefix string followed by "abc".
			cardInfo.content = TextUtils.concat(WwUtil.getString(R.string.friends_card_prefix), text);
			cardInfo.subContent = subText;
			cardInfo.subType = subType;
			// Card payloads go through setTextPayload, while plain text uses setTextItemPayload
			// below.
			dialog.setTextPayload(cardInfo);
		} else {
			// Every other messageType, including zero and negative values, gets a plain TextInfo
			// whose content is text with no prefix.
			TextInfo textInfo = new TextInfo();
			info = textInfo;
			textInfo.content = text;
			dialog.setTextItemPayload(textInfo);
		}
		// These three fields sit on the ConfirmInfo base, so they are set once after the branch
		// for either payload kind.
		info.text = extraText;
		info.textList = extraTextList;
		info.flag = extraFlag;
		// If show() fails, the failure is logged and the method returns false, so the result says
		// whether the dialog appeared.
		try {
			dialog.show();
		} catch (Exception e) {
			Logger7.log("CollectionSendConfirmDialogUtil", "showthirdDialog", e);
			return false;
		}
		return true;
	}

	@Override
	public void showCollectionSendConfirmDialogUtilDialogFromOpenApi(Context context,
																	 User[] checkedUsers, LinkMessageProto.LinkMessage linkMessage,
																	 DialogInterface.OnClickListener confirmClickListener, String positiveButtonText,
																	 String negativeButtonText) {
		// Dismisses any dialog CollectionSendDialogUtil already tracks before a new one is stored
		// in its dialogRef below.
		CollectionSendDialogUtil.dismissDialog();
		// context builds the dialog and also becomes adapterContext, which MultiShareConfirmDialog
		// uses for the avatar grid's layout manager and HeadImageAdapter uses to inflate avatar
		// rows.
		MultiShareConfirmDialog dialog = new MultiShareConfirmDialog(this,context,
				checkedUsers,
				linkMessage,
				context);
		dialog.setLayoutRes(R.layout.open_fk_chat_dlg_layout);
		dialog.setPositiveButton(positiveButtonText, confirmClickListener);
		// One listener serves both buttons, so it has to tell them apart by the button argument it
		// receives.
		dialog.setNegativeButton(negativeButtonText, confirmClickListener);
		dialog.setCanceledOnTouchOutside(false);
		// Picks the title: with more than one user it uses multi3 when there is no link and multi2
		// when there is one, and a single user or an empty array gets the plain share title either
		// way. A null checkedUsers throws here.
		if (linkMessage == null){
			dialog.setNoteText(WwUtil.getString(checkedUsers.length > 1 ?  R.string.share_title_multi3 : R.string.wwapi_share_title));
		} else {
			 dialog.setNoteText(WwUtil.getString(checkedUsers.length > 1 ?  R.string.share_title_multi2 : R.string.wwapi_share_title));
		}
		// Stored in CollectionSendDialogUtil's shared dialogRef slot, replacing what it held; as a
		// SoftReference it may be cleared under memory pressure.
		CollectionSendDialogUtil.dialogRef = new SoftReference<>(dialog);
		try {
			dialog.show();
		} catch (Exception e) {
		}
	}

	@Override
	public void shareMultiMsgToWechat(Context context, List<? extends IMsgItem> fileItemArray) {
		MyFavoriteItemMultiDetailForWechatShareActivity.start(context, fileItemArray);
	}

	@Override
	public void shareMultiMsgToWechat(Context context, List<? extends IMsgItem> fileItemArray, int enterType) {
		MyFavoriteItemMultiDetailForWechatShareActivity.start(context, fileItemArray, enterType);
	}

	@Override
	public void start_MyFavoriteItemMultiDetailActivity(Context context, long collectionSrcType,
														long collectionSrcId, long collectionSubType, int enterType) {
		MyFavoriteItemMultiDetailActivity.start(context, collectionSrcType, collectionSrcId, collectionSubType, enterType);
	}

	@Override
	public void startChatRecordPreview(Activity activity, IMsgItem multiForwardMsgs) {
		// The preview goes through MyFavoriteItemMultiDetailActivity, while the detail view below
		// uses ChatRecordDetailActivity; both take the same multi-forward item.
		MyFavoriteItemMultiDetailActivity.startPreview(activity, multiForwardMsgs);
	}

	@Override
	public void startChatRecordDetailActivity(Context context, IMsgItem multiForwardMsgs) {
		ChatRecordDetailActivity.start(context, multiForwardMsgs);
	}

	@Override
	public Intent obtainIntent_ChatRecordDetailActivity(Activity activity) {
		// Returns a bare Intent with no extras, so the caller adds any extras it needs.
		return new Intent(activity, ChatRecordDetailActivity.class);
	}

	@Override
	public Intent obtainIntent_CommonFileList(Activity activity) {
		return new Intent(activity, CommonFileListActivity.class);
	}

	@Override
	public Intent obtainIntent_CommonFileList(Activity activity, long conversationId, long localConversationId) {
		// The conversation ids go under the collection_file_conversation_id and
		// collection_file_conversation_local_id keys, which the other CommonFileList builders
		// reuse.
		Intent intent = new Intent(activity, CommonFileListActivity.class);
		intent.putExtra("collection_file_conversation_id", conversationId);
		intent.putExtra("collection_file_conversation_local_id", localConversationId);
		return intent;
	}

	@Override
	public Intent obtainIntent_CommonFileList(Activity activity, long conversationId, long localConversationId,
											  int forwardMode, String pageTitle1, String pageTitle2, String pageTitle3,
											  boolean haveMoreAction, String mimeTypes, String finishTopic, boolean weakRef) {
		Intent intent = new Intent(activity, CommonFileListActivity.class);
		intent.putExtra("collection_file_conversation_id", conversationId);
		intent.putExtra("collection_file_conversation_local_id", localConversationId);
		// forwardMode is stored under search_data_type, so readers must use that key and not one
		// named after the parameter.
		intent.putExtra("search_data_type", forwardMode);
		// UIConf can go into putExtra only as a Serializable or Parcelable. The three page titles
		// map to title, fileTabTitle and fileTabEmptyTip, and haveMoreAction maps to
		// showNextIndicator.
		CommonFileListActivity.UIConf uiConf = new CommonFileListActivity.UIConf();
		uiConf.title = pageTitle1;
		uiConf.fileTabTitle = pageTitle2;
		uiConf.fileTabEmptyTip = pageTitle3;
		uiConf.showNextIndicator = haveMoreAction;
		intent.putExtra("collection_file_ui_conf", uiConf);
		intent.putExtra("extra_filter_type_list", mimeTypes);
		intent.putExtra("extra_callback_event_topic", finishTopic);
		// weakRef is stored under allow_request_back_stack_clear, a key whose name differs from
		// the parameter's.
		intent.putExtra("allow_request_back_stack_clear", weakRef);
		return intent;
	}

	@Override
	public Intent obtainIntent_CommonFileList_WaterMask(Activity activity, long conversationId,
														long localConversationId) {
		Intent intent = new Intent(activity, CommonFileListActivity.class);
		// Unlike the other builders, this one does not put localConversationId into the Intent. It
		// only uses it to ask ConversationManager2 whether the conversation has a watermark, and
		// that boolean goes in as open_water_mask.
		intent.putExtra("collection_file_conversation_id", conversationId);
		boolean openWaterMask = ConversationManager2.getInstance().hasConversationWatermark(localConversationId);
		intent.putExtra("open_water_mask", openWaterMask);
		return intent;
	}

	@Override
	public Intent obtainIntent_CommonFileList(Context context, Long conversationId, Long localConversationId,
											  boolean inSingleTabMode, int fromTabIndex, String title) {
		Intent intent = new Intent(context, CommonFileListActivity.class);
		// Because the ids are Long objects, Java picks putExtra(String, Serializable) here, so a
		// null id is stored as null rather than failing on unboxing.
		intent.putExtra("collection_file_conversation_id", conversationId);
		intent.putExtra("collection_file_conversation_local_id", localConversationId);
		CommonFileListActivity.UIConf uiConf = new CommonFileListActivity.UIConf();
		// Here the caller chooses single-page mode; the next overload always forces it to true.
		uiConf.isSinglePageNoTabSwitchMode = inSingleTabMode;
		uiConf.showWhichFragment = fromTabIndex;
		uiConf.title = title;
		intent.putExtra("collection_file_ui_conf", uiConf);
		return intent;
	}

	@Override
	public Intent obtainIntent_CommonFileList(Context context, Long conversationId, Long localConversationId,
											  int fromTabIndex, int forwardMode, boolean isGroupChat, int count, String title) {
		Intent intent = new Intent(context, CommonFileListActivity.class);
		intent.putExtra("collection_file_conversation_id", conversationId);
		intent.putExtra("collection_file_conversation_local_id", localConversationId);
		// forwardMode and isGroupChat are stored under the image/video-type and multi-select keys,
		// so readers must use those keys, not the parameter names.
		intent.putExtra("collection_file_view_image_video_type", forwardMode);
		intent.putExtra("collection_file_multi_select", isGroupChat);
		intent.putExtra("collection_file_count", count);
		CommonFileListActivity.UIConf uiConf = new CommonFileListActivity.UIConf();
		uiConf.isSinglePageNoTabSwitchMode = true;
		uiConf.showWhichFragment = fromTabIndex;
		uiConf.title = title;
		intent.putExtra("collection_file_ui_conf", uiConf);
		return intent;
	}

	@Override
	public Intent obtainIntent_MyFavoriteActivity(Activity activity) {
		return new Intent(activity, MyFavoriteActivity.class);
	}

	@Override
	public Intent obtainIntent_MyFavoriteActivity(Activity activity, int[] indexs, String pageTitle,
												  String titleBarLeftBtnTxt, boolean multiSelect, long selectMaxSize, String selectMaxErrTxt,
												  String topRightBtnTxt, int source, int selectedType, boolean needTabs, long conversationId) {
		// Delegates with a null widgetSameAppCallback. By position, pageTitle lands in the next
		// overload's source parameter and so in filterQuery.query, titleBarLeftBtnTxt lands in
		// title and so in filterQuery.tag, and the int source becomes enterType and so
		// bundle.reportScene.
		return obtainIntent_MyFavoriteActivity(activity, indexs, pageTitle, titleBarLeftBtnTxt, multiSelect,
				selectMaxSize, selectMaxErrTxt, topRightBtnTxt, source, selectedType, needTabs, conversationId,
				null);
	}

	@Override
	public Intent obtainIntent_MyFavoriteActivity(Activity activity, int[] indexs, String source, String title,
												  boolean multiSelect, long selectMaxSize, String selectMaxErrTxt,
												  String topRightBtnTxt, int enterType, int selectedType, boolean needTabs, long conversationId,
												  ResultCallback6<Long> widgetSameAppCallback) {
		// Parameters land in FilterQuery and its select-for-result bundle under other names:
		// indexs goes to ids, multiSelect to selectNeedConfirm, selectMaxErrTxt to
		// selectWarningOutOfSize and topRightBtnTxt to selectWarningOk.
		FilterQuery filterQuery = new FilterQuery();
		filterQuery.ids = indexs;
		filterQuery.query = source;
		filterQuery.tag = title;
		FilteredListFragment_SelectForResultBundle bundle = new FilteredListFragment_SelectForResultBundle();
		filterQuery.bundle = bundle;
		bundle.selectNeedConfirm = multiSelect;
		bundle.selectMaxSize = selectMaxSize;
		bundle.selectWarningOutOfSize = selectMaxErrTxt;
		bundle.selectWarningOk = topRightBtnTxt;
		bundle.reportScene = enterType;
		// The callback is kept in the field named selectedKeys.
		filterQuery.selectedKeys = widgetSameAppCallback;
		return MyFavoriteActivity.createIntentWithParams(activity, selectedType, needTabs, conversationId, filterQuery);
	}

	@Override
	public Intent obtainIntent_MyFavoriteActivity(Activity activity, int selecterType, boolean multiSelect,
												  long conversationId, String pageTitle, String titleBarTitleText, String linkAppTitle,
												  String sourceFilterName) {
		// Renames again: pageTitle goes to source, titleBarTitleText to title, linkAppTitle to tag
		// and sourceFilterName to query. multiSelect fills the createIntentWithParams slot that
		// the overload above fills with needTabs.
		FilterQuery filterQuery = new FilterQuery();
		filterQuery.source = pageTitle;
		filterQuery.title = titleBarTitleText;
		filterQuery.tag = linkAppTitle;
		filterQuery.query = sourceFilterName;
		return MyFavoriteActivity.createIntentWithParams(activity, selecterType, multiSelect, conversationId, filterQuery);
	}

	@Override
	public FileSearchHelper initCollectionFileSearchHelper(FileSearchParams params) {
		// Each call builds a new helper, so no search state is shared between callers.
		return new FileSearchHelperImpl(params);
	}

	@Override
	public void clearFavoriteCache() {
		CollectionItemManager.getInstance().clearFavoriteCache();
	}

	@Override
	public void cancelFavoriteByLocalId(int localId) {
		CollectionItemManager.getInstance().cancelFavoriteByLocalId(localId);
	}

	@Override
	public Intent obtainIntent_MyFavoriteActivity(Context context, int enterType, boolean onlyFile, long conversationId) {
		return MyFavoriteActivity.createIntent(context, enterType, onlyFile, conversationId);
	}

	@Override
	public Class<? extends Activity> getMyFavoriteActivityClass() {
		return MyFavoriteActivity.class;
	}

	@Override
	public Intent obtainIntent_FavoriteSearch(Activity activity, String initQuery, int selectedType) {
		return FavoriteSearchActivity.obtainIntent(activity, initQuery, selectedType);
	}

	@Override
	public Class<? extends Fragment> getOnlineCustomerServiceHistoryMessageListFramentClass() {
		// Always returns null, so callers must handle a missing fragment class.
		return null;
	}

	@Override
	public boolean addMultiFavorite(List<IMsgItem> multiMsgItemList, long fromSource,
									Activity activity) {
		// Returns the manager's boolean unchanged; fromSource is a long here, unlike the int
		// fromsource of the single-item overloads.
		return CollectionItemManager.getInstance().addMultiFavorite(multiMsgItemList, fromSource, activity);
	}

	@Override
	public boolean checkSelectMessageFavoriteState(long localId) {
		return CollectionItemManager.getInstance().checkSelectMessageFavoriteState(localId);
	}
}
