/*
 * Shows one sub-item of a card, a title and an avatar, and handles taps and long presses on its
 * content area. setContent stores the source, url, login type and statistics ids that the click
 * handlers read later, and it reports an exposure event. A tap goes to the registered url
 * listener, or, when there is none, through jumpToWebView. jumpToWebView asks the login service
 * for login keys and opens a web page for the url, adding query parameters when a login type is
 * set. Taps within one second of the last accepted tap are ignored.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.callback.IExchangeStCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.FeatureSwitch;
import unnamed.Logger7;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.WebNavigator;

public class CardItemSubItemView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

	public RelativeLayout  contentLayout;
	public TextView        titleView;
	public PhotoImageView  avatarView;
	/**
	 * Stays -1 until setIndex is called, and onLongClick passes it to the long-click listener.
	 */
	public int             index = -1;
	public String          authSource;
	public String          url;
	public String		    loginType;
	public int				statGroupId;
	public int				statItemId;
	/**
	 * The -1 start is far from the current time in milliseconds, so the first tap always passes
	 * the one-second check in onClick.
	 */
	public long lastClickTime = -1;
	public MessageListPicTxtCardView.CardLongClickListener longClickListener;
	public MessageListPicTxtCardView.CardUrlClickListener  urlClickListener;

	public CardItemSubItemView(Context context) {
		this(context, null);
	}

	public CardItemSubItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initAttributes(context, attrs);
		this.inflateLayout(LayoutInflater.from(context));
		this.findViews();
		this.setListeners();
	}

	public void initAttributes(Context context, AttributeSet attrs) {
	}

	public View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(ResourceIds6.cardItemSubItem, this);
	}

	public void findViews() {
		this.contentLayout  = (RelativeLayout) this.findViewById(ViewIds4.cardSubItemContent);
		this.titleView      = (TextView) this.findViewById(ViewIds4.cardSubItemTitle);
		this.avatarView     = (PhotoImageView) this.findViewById(ViewIds4.cardSubItemIcon);
	}

	public void setListeners() {
		contentLayout.setOnClickListener(this);
		contentLayout.setOnLongClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// 一秒内的重复点击忽略
		if(Math.abs(System.currentTimeMillis() -lastClickTime)<1000){
			return;
		}
		lastClickTime = System.currentTimeMillis();
		if(view.getId() == ViewIds4.cardSubItemContent){
			// A registered url listener takes over the tap completely, and the web view is opened
			// only when there is none.
			if(urlClickListener == null) {
				this.jumpToWebView();
			}else {
				this.urlClickListener.onUrlClick(this.authSource, this.url);
			}
		}
	}

	public final void jumpToWebView(){
		// The callback reads authSource, url, loginType and the statistics ids from this view when
		// it runs, not when the request is made.
		Application.getInstance()
				.GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService()
				.ExchangeSt(new IExchangeStCallback() {
			@Override
			public void onResult(int errcode, WwLoginKeys.LoginKeys loginKeys, Common.UserInfo userInfo) {
				Logger7.d("ExchangeSt errorcode", errcode);
				// The click event is reported whatever errcode is, before any branch below.
				StatisticsUtil.reportEvent(80000175,
						"click", statGroupId, statItemId);
				// With no login type, the url opens unchanged and the login keys are not used.
				if (StringUtils3.isBlankString(loginType)) {
					Logger7.info("CardItemSubItemView", "onJumpWebView", "url", url);
					WebNavigator.getInstance().startWebActivityForAuth(authSource, url);
				} else {
					// When a login type is set but no keys came back, only an error is logged and
					// no page opens.
					if (null != loginKeys) {
						// The st bytes are sent in the url as a hex string.
						String stStr = StringUtils3.bytesToHex(loginKeys.st);
						String testUrl;
						// The parameters start with "&" when the url already holds a "?" and with
						// "?" otherwise, so a url with no query gets "?platform=android&version=…"
						// and one with a query gets "&platform=android&version=…".
						if (StringUtils3.containsSequence(url,"?")){
							testUrl = url.concat(String.format("&platform=android&version=%1$s&vid=%2$s&logintype=%3$s&st=%4$s",WwUtil.getVersionName(),FeatureSwitch.getVid(),loginType,stStr));
						}else {
							testUrl = url.concat(String.format("?platform=android&version=%1$s&vid=%2$s&logintype=%3$s&st=%4$s",WwUtil.getVersionName(),FeatureSwitch.getVid(),loginType,stStr));
						}
						Logger7.info("CardItemSubItemView", "onJumpWebView", "url", url);
						WebNavigator.getInstance().startWebActivityForAuth(authSource, testUrl);
					} else {
						Logger7.error("CardItemSubItemView", "onJumpWebView error");
					}
				}
			}
		});
	}

	@Override
	public boolean onLongClick(View view) {
		boolean result = false;

		if(view.getId() == ViewIds4.cardSubItemContent){
			if(longClickListener != null) {
				this.longClickListener.onCardLongClick(this.index, this.authSource, this.url, "", "");
			}
			// Returns true for the content area even with no listener, so the long press is
			// consumed and no tap follows it.
			result = true;
		}
		return result;
	}

	public void setContent(String authSource, String headImgUrl, String url, String loginType, int statGroupId, int statItemId){
		// Only the displayed title is trimmed; authSource is stored and passed to listeners as
		// given.
		this.titleView.setText(StringUtils3.trimOrEmpty(authSource));
		this.avatarView.setImage(headImgUrl, PhotoImageView.DEFAULT_RES, false, true);
		this.authSource = authSource;
		this.url        = url;
		this.loginType	= loginType;
		this.statGroupId	= statGroupId;
		this.statItemId		= statItemId;

		// Each call reports one exposure event with the given statistics ids.
		StatisticsUtil.reportEvent(80000175, "expo", statGroupId, statItemId);
	}

	public void setIndex(int index){
		this.index = index;
	}

	public void setInfoAndPicLayoutParam(Rect rect) {
		// A null rect changes nothing. Only a positive left sets the title's left margin and only
		// a positive right sets the avatar's right margin, so 0 or a negative value keeps the
		// current margin.
		if(rect == null) return;

		// Any Throwable, such as a failed cast of the layout params, is swallowed, and some of the
		// margins may already have been applied.
		try {
			if(titleView != null && rect.left > 0){
				RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
				textLayoutParams.leftMargin = rect.left;
				titleView.setLayoutParams(textLayoutParams);
			}

			if(avatarView != null && rect.right > 0){
				RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
				iconLayoutParams.rightMargin = rect.right;
				avatarView.setLayoutParams(iconLayoutParams);
			}

		} catch (Throwable th) {
		}
	}

	/**
	 * An overload with a card listener type, stored for onLongClick; the content area's own
	 * long-click handler stays this view, set in setListeners.
	 */
	public void setOnLongClickListener(MessageListPicTxtCardView.CardLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	public void setOnUrlClickListener(MessageListPicTxtCardView.CardUrlClickListener cardUrlClickListener) {
		this.urlClickListener = cardUrlClickListener;
	}
}
