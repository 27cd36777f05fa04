/*
 * Renders a red envelope message as a list item and turns a tap on its bubble into a server call.
 * bindData hands the envelope content to the bubble, which getRedEnveItemView casts to
 * RedEnvelopeItemView and wires to this view's click and long-click handlers. A tap shows a
 * progress dialog and then either queries the envelope detail or grabs it. The callback hides the
 * progress dialog. On success it runs isCollectorOpenable on the returned state to choose between
 * the collector and detail screens; on failure it sends the error code to handleErrorCode. Taps
 * less than one second apart are dropped using lastClickTime, and subclasses supply only getType.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRedenvelopes;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.IRedEnvelopeGrabCallBack;
import com.tencent.weworklocal.foundation.callback.IRedEnvelopesQueryDetailCallBack;
import com.tencent.weworklocal.foundation.logic.RedEnvelopesService;
import com.tencent.weworklocal.foundation.model.RedEnvelopesGrabHongBaoResult;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;

import unnamed.BaseDialogUtil;
import unnamed.DialogUtil;
import unnamed.DrawableIds;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.IntentFactory;
import unnamed.RedEnvelopeItemView;
import unnamed.ResourceIds6;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.WwLog;

public abstract class MessageListRedEnvelopeBaseItemView extends MessageListCommonItemView
{
    /**
     * Cached cast of the bubble view; stays null until getRedEnveItemView first finds a bubble.
     */
    public RedEnvelopeItemView redEnvelopeItemView = null;
    /**
     * Time in milliseconds of the last accepted tap; -1 lets the first tap through, since its
     * distance from the current time is far above one second.
     */
    public long lastClickTime = -1;

    /**
     * Static entry points used by the anonymous service callbacks in onRedEnvelopeClick; each one
     * only forwards its arguments to the matching instance method.
     */
    public static void dispatchProgressShown(MessageListRedEnvelopeBaseItemView messagelistredenvelopebaseitemview, boolean flag) {
        messagelistredenvelopebaseitemview.setProgressShown(flag);
    }

    public static boolean checkCollectorOpenable(MessageListRedEnvelopeBaseItemView messagelistredenvelopebaseitemview, int hongbaoType, int subHongbaoType, int status, boolean hasReceived, boolean isSender, boolean isTargeted) {
        return messagelistredenvelopebaseitemview.isCollectorOpenable(hongbaoType, subHongbaoType, status, hasReceived, isSender, isTargeted);
    }

    public static void dispatchErrorCode(MessageListRedEnvelopeBaseItemView messagelistredenvelopebaseitemview, int errorCode, byte[] errorMessage) {
        messagelistredenvelopebaseitemview.handleErrorCode(errorCode, errorMessage);
    }

    /**
     * Casts the bubble once and caches it; the bubble must be a RedEnvelopeItemView or the cast
     * throws. The click and long-click listeners are set again on every call, so each call
     * re-registers this view as the handler.
     */
    private RedEnvelopeItemView getRedEnveItemView() {
        if (redEnvelopeItemView == null) {
            redEnvelopeItemView = (RedEnvelopeItemView) getBubbleView();
        }

        // A null bubble leaves the field null, so the next call looks it up again.
        if (redEnvelopeItemView != null) {
            ((View) redEnvelopeItemView).setOnClickListener(MessageListRedEnvelopeBaseItemView.this);
            ((View) redEnvelopeItemView).setOnLongClickListener(MessageListRedEnvelopeBaseItemView.this);
        }

        return redEnvelopeItemView;
    }

    /**
     * Decides from the envelope state whether the collector screen opens (true) or the detail
     * screen (false). Example: type 2, status 6 returns false when the caller is the sender and
     * true when they are not; type 3, status 8, not targeted returns true.
     */
    public final boolean isCollectorOpenable(int hongbaoType, int subHongbaoType, int status, boolean hasReceived, boolean isSender, boolean isTargeted) {
        // The log records type, subtype, status, hasReceived and isSender, but not isTargeted.
        WwLog.d("MessageListRedEnvelopeBaseItemView", new Object[]{
                Integer.valueOf(hongbaoType), Integer.valueOf(subHongbaoType), Integer.valueOf(status), Boolean.valueOf(hasReceived), Boolean.valueOf(isSender)});
        // Checked before the status, so a type 1 sender gets false even for status 2, which
        // otherwise always opens.
        if (hongbaoType == 1 && isSender) {
            return false;
        } else {
            boolean result;

            // Statuses 8 and 9 open the collector only for type 3 when the user is not in the
            // target list; the final else covers them.
            if (status != 8 && status != 9) {
                if (status == 2) {
                    result = true;
                } else if (status == 10) {
                    // Statuses 10 and 5 open the collector only while the user has not received
                    // yet.
                    result = !hasReceived;
                } else if (status == 3) {
                    // Statuses 3 and 4 use the same rule: type 3 without targeting opens, and
                    // otherwise it opens only while hasReceived is false. Example: type 3,
                    // targeted, already received gives false.
                    if (hongbaoType == 3 && !isTargeted) {
                        result = true;
                    } else {
                        result = !hasReceived;
                    }
                } else if (status == 4) {
                    if (hongbaoType == 3 && !isTargeted) {
                        result = true;
                    } else {
                        result = !hasReceived;
                    }
                } else if (status == 5) {
                    result = !hasReceived;
                } else {
                    // Any status other than 2, 3, 4, 5, 6, 8, 9 and 10 returns false here.
                    if (status != 6) {
                        result = false;
                        return result;
                    }

                    // Status 6 opens for everyone except a sender of an envelope whose type is not
                    // 3.
                    if (isSender && hongbaoType != 3) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else if (hongbaoType == 3 && !isTargeted) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    /**
     * Acts only when the view's context is a SuperActivity; with any other context, both showing
     * and hiding do nothing.
     */
    public final void setProgressShown(boolean shown) {
        Context context = getContext();

        if (context instanceof SuperActivity) {
            SuperActivity superactivity = (SuperActivity) context;

            if (shown) {
                superactivity.showProgress(WwUtil.getString(StringIds.progressLoading));
            } else {
                superactivity.dismissProgress();
            }
        }

    }

    /**
     * Turns a failed query or grab into a dialog or toast. errorMessage is read only for -1900015.
     */
    public final void handleErrorCode(int errorCode, byte[] errorMessage) {
        if (errorCode == -1900014) {
            IntentFactory.getInstance().showDialogWhenTicketValid(getContext(), null);
        } else if (errorCode == -1900015 && !StringUtil.isBlankString(StringUtil.bytesToString(errorMessage))) {
            IntentFactory.getInstance().showDialogWhenRickControlError(getContext(), StringUtil.bytesToString(errorMessage), null);
        } else if (errorCode == -1900005) {
            // Both bind dialogs (-1900005 and -1900001) call bindWeixin only through their button
            // listener; see onBindPromptConfirmed and onBindAlertConfirmed.
            DialogUtil.showMessageDialog(getContext(), WwUtil.getString(StringIds.redEnvelopeBindPromptTitle), null, WwUtil.getString(StringIds.redEnvelopeBindPromptConfirm), WwUtil.getString(StringIds.cancel), (dialog, which) -> {
                MessageListRedEnvelopeBaseItemView.this.onBindPromptConfirmed(dialog, which);
            });
        } else if (errorCode == -1900001) {
            DialogUtil.showMessageDialog(getContext(), WwUtil.getString(StringIds.redEnvelopeBindAlertTitle), null, WwUtil.getString(StringIds.redEnvelopeBindAlertConfirm), WwUtil.getString(StringIds.cancel), (dialog, which) -> {
                MessageListRedEnvelopeBaseItemView.this.onBindAlertConfirmed(dialog, which);
            });
        } else if (errorCode == -1900018) {
            // These two codes show an information dialog with only an OK button and no listener.
            DialogUtil.showMessageDialog(getContext(), WwUtil.getString(StringIds.redEnvelopeDeniedTip), null, WwUtil.getString(StringIds.ok), null, null);
        } else if (errorCode == -1900050) {
            DialogUtil.showMessageDialog(getContext(), WwUtil.getString(StringIds.redEnvelopeUnavailableTip), null, WwUtil.getString(StringIds.ok), null, null);
        } else {
            // Every other code lands here, including 0 when the callback reported success without
            // a usable result.
            ToastUtil.showToastWithDuration(StringIds.redEnvelopeGenericError, 0);
        }

    }

    /**
     * Starts the account binding flow and reports the outcome as a toast. Code 0 counts as
     * success; otherwise the returned message is shown when it is not blank, and a generic failure
     * string is shown when it is.
     */
    public final void bindWeixin() {
        EnterpriseMgrProvider.getInstance().localDoBindWeixin(getContext(), new ICommonLoginCallback() {
            @Override
            public void onLogin(int code, int subCode, int extraCode, String message) {
                if (code == 0) {
                    ToastUtil.showToast(StringIds.bindWeixinSuccess);
                } else if (StringUtil.isBlankString(message)) {
                    ToastUtil.showToast(StringIds.bindWeixinFailed);
                } else {
                    ToastUtil.showTextToast(message);
                }

            }
        });
    }

    /**
     * which is -1 for DialogInterface.BUTTON_POSITIVE, so the cancel button does not start
     * binding.
     */
    private void onBindAlertConfirmed(DialogInterface dialoginterface, int which) {
        if (which == -1) {
            bindWeixin();
        }

    }

    /**
     * Same rule as onBindAlertConfirmed, applied to the prompt dialog.
     */
    private void onBindPromptConfirmed(DialogInterface dialoginterface, int which) {
        if (which == -1) {
            bindWeixin();
        }

    }

    public MessageListRedEnvelopeBaseItemView(Context context) {
        super(context);
    }

    /**
     * After the parent's showMenu runs, builds a menu whose only item is delete and shows it at
     * the menu anchor.
     */
    @Override
    public void showMenu() {
        super.showMenu();

        BaseDialogUtil.ItemList cc = new BaseDialogUtil.ItemList();

        cc.addItem(DrawableIds.deleteMenuIcon, WwUtil.getString(StringIds.delete), new Runnable() {
            @Override
            public void run() {
                MessageListRedEnvelopeBaseItemView.this.deleteMessage();
            }
        });
        showOperationMenu(getMenuAnchor(), cc);
    }

    /**
     * Runs the parent's binding first, then hands the envelope content and a UserSceneType built
     * from conversationLocalId to the bubble.
     */
    @Override
    public void bindData(ConversationItem conversationitem, MessageItem messageitem) {
        super.bindData(conversationitem, messageitem);
        setRedEnvelopeMessage(messageitem.getRedEnvelopeMsg(), new UserSceneType(MessageListRedEnvelopeBaseItemView.this.conversationLocalId));
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated clicks within one second
        if(Math.abs(System.currentTimeMillis() - this.lastClickTime) < 1000L) {
            return;
        } else {
            // The time is stored before super.onClick and the null check, so even a tap that ends
            // up doing nothing starts a new one-second window.
            lastClickTime = System.currentTimeMillis();
            super.onClick(view);
            if(this.getMessageItem() == null) {
                return;
            }
            // Only the bubble starts the envelope flow; other child views get only the parent's
            // handling.
            if(view == this.getBubbleView()) {
                this.onRedEnvelopeClick();
            }

        }
    }

    /**
     * A long press on the bubble opens the envelope menu, and a long press on other views goes to
     * the parent. With no message item, the press is still consumed (true) and nothing is shown.
     */
    @Override
    public boolean onLongClick(View view) {
        if(this.getMessageItem() != null) {
            if(view != this.getBubbleView()) {
                return super.onLongClick(view);
            }

            this.showRedEnvelopeMenu();
        }

        return true;
    }

    /**
     * Type 3 envelopes whose target list lacks the current vid are only queried, and all others
     * are grabbed. Example: a type 3 envelope whose tovidlist holds the current vid takes the grab
     * path.
     */
    public void onRedEnvelopeClick() {
        MessageItem item = this.getMessageItem();
        if(item != null && item.getRedEnvelopeMsg() != null) {
            this.setProgressShown(true);
            final MessageItem messageitem = item;
            String hongbaoid = item.getRedEnvelopeMsg().hongbaoid;
            String hbticket = StringUtil.bytesToString(item.getRedEnvelopeMsg().hbticket);
            int hongbaotype = item.getRedEnvelopeMsg().hongbaotype;
            int vidticket = item.getRedEnvelopeMsg().vidticket;
            boolean tovid = false;
            // tovid becomes true when the current vid appears in the envelope's target list; a
            // null list leaves it false.
            long[] tovidlist = item.getRedEnvelopeMsg().tovidlist;
            if(tovidlist != null) {
                for(int i = 0; i < tovidlist.length; ++i) {
                    if(tovidlist[i] == FeatureSwitch.getCurrentVid()) {
                        tovid = true;
                        break;
                    }
                }
            }

            // Final copy of the ticket, so the callbacks can pass it on to the detail screen.
            final String ticket = hbticket;
            if(hongbaotype == 3 && !tovid) {
                WwLog.d("MessageListRedEnvelopeBaseItemView", new Object[]{"query redEnvelope ", hongbaoid, Integer.valueOf(item.getRedEnvelopeMsg().hongbaotype)});
                RedEnvelopesService.getService().queryHongBaoDetail(hongbaoid, hbticket, vidticket, new IRedEnvelopesQueryDetailCallBack() {
                    @Override
                    public void onResult(boolean issuccess, int errorcode, RedEnvelopesQueryDetailResult redenvelopesquerydetailresult) {
                        WwLog.d("MessageListRedEnvelopeBaseItemView", new Object[]{"query HongBao result", Boolean.valueOf(issuccess), Integer.valueOf(errorcode)});
                        // Progress is hidden before the result is examined, so it disappears on
                        // both the success and error paths.
                        MessageListRedEnvelopeBaseItemView.dispatchProgressShown(MessageListRedEnvelopeBaseItemView.this, false);
                        // Success needs all four conditions: the flag, a result, its info, and
                        // error code 0. Anything else goes to handleErrorCode.
                        if(issuccess && redenvelopesquerydetailresult != null && redenvelopesquerydetailresult.getInfo() != null && errorcode == 0) {
                            int hongbaotype1 = redenvelopesquerydetailresult.getInfo().hongbaotype;
                            int subhongbaotype = redenvelopesquerydetailresult.getInfo().subhongbaotype;
                            int status = redenvelopesquerydetailresult.getInfo().status;
                            // isSender compares the sender vid in the returned info with the
                            // current vid.
                            boolean isSender = redenvelopesquerydetailresult.getInfo().sendervid == FeatureSwitch.getCurrentVid();
                            boolean receive = false;
                            if(redenvelopesquerydetailresult.getReceiveInfoList() != null) {
                                for(int receiveid = 0; receiveid < redenvelopesquerydetailresult.getReceiveInfoList().length; ++receiveid) {
                                    long receiverVid = redenvelopesquerydetailresult.getReceiveInfoList()[receiveid].getInfo().vid;
                                    // Once an entry matches the current vid, receive stays true
                                    // for the rest of the loop. Example: for receivers [a, me, b],
                                    // it turns true at me and stays true at b.
                                    receive = !receive && receiverVid == FeatureSwitch.getCurrentVid()?true:receive;
                                }
                            }

                            // The outer tovid is reassigned in its loop, so the callback cannot
                            // capture it; it is recomputed here from the same message list.
                            boolean tovid = false;
                            long[] receiveid2 = messageitem.getRedEnvelopeMsg().tovidlist;
                            if(receiveid2 != null) {
                                for(int receiverVid1 = 0; receiverVid1 < receiveid2.length; ++receiverVid1) {
                                    if(receiveid2[receiverVid1] == FeatureSwitch.getCurrentVid()) {
                                        tovid = true;
                                        break;
                                    }
                                }
                            }

                            // Openable states go to the collector screen with the query result.
                            // The rest open the detail screen, which also receives the sender, the
                            // ticket, the receive flag and whether this conversation is selected.
                            if(MessageListRedEnvelopeBaseItemView.checkCollectorOpenable(MessageListRedEnvelopeBaseItemView.this, hongbaotype1, subhongbaotype, status, receive, isSender, tovid)) {
                                IntentFactory.getInstance().queryRedEnvelope_RedEnvelopeCollectorActivity(redenvelopesquerydetailresult, messageitem.getConversationId(), messageitem.getLocalId());
                            } else {
                                IntentFactory.getInstance().openRedEnvelopeDetail_RedEnvelopeDetailActivity(redenvelopesquerydetailresult, messageitem.getSenderId(), ticket, receive, ConversationEngine.getInstance().isItemSelected(MessageListRedEnvelopeBaseItemView.this.conversationLocalId), new UserSceneType(MessageListRedEnvelopeBaseItemView.this.conversationLocalId), MessageListRedEnvelopeBaseItemView.this.conversationLocalId);
                            }
                        } else {
                            // errmsg stays null when the result or its info is missing.
                            byte[] errmsg = null;
                            if(redenvelopesquerydetailresult != null && redenvelopesquerydetailresult.getInfo() != null) {
                                errmsg = redenvelopesquerydetailresult.getInfo().errmsg;
                            }

                            MessageListRedEnvelopeBaseItemView.dispatchErrorCode(MessageListRedEnvelopeBaseItemView.this, errorcode, errmsg);
                        }

                    }
                });
            } else {
                WwLog.d("MessageListRedEnvelopeBaseItemView", new Object[]{"grab redEnvelope ", hongbaoid, Integer.valueOf(item.getRedEnvelopeMsg().hongbaotype)});
                // Mirrors the query callback with the grab result. The collector screen receives
                // vidticket, and the detail screen receives no receive flag.
                RedEnvelopesService.getService().grabHongBao(hongbaoid, hbticket, vidticket, new IRedEnvelopeGrabCallBack() {
                    @Override
                    public void onResult(boolean issuccess, int errorcode, RedEnvelopesGrabHongBaoResult redenvelopesgrabhongbaoresult) {
                        WwLog.d("MessageListRedEnvelopeBaseItemView", new Object[]{"grab HongBao result", Boolean.valueOf(issuccess), Integer.valueOf(errorcode)});
                        MessageListRedEnvelopeBaseItemView.dispatchProgressShown(MessageListRedEnvelopeBaseItemView.this, false);
                        if(issuccess && redenvelopesgrabhongbaoresult != null && redenvelopesgrabhongbaoresult.getInfo() != null && errorcode == 0) {
                            int hongbaotype = redenvelopesgrabhongbaoresult.getInfo().hongbaotype;
                            int subhongbaotype = redenvelopesgrabhongbaoresult.getInfo().subhongbaotype;
                            int status = redenvelopesgrabhongbaoresult.getInfo().status;
                            boolean isSender = redenvelopesgrabhongbaoresult.getInfo().sendervid == FeatureSwitch.getCurrentVid();
                            boolean receive = false;
                            if(redenvelopesgrabhongbaoresult.getReceiveInfoList() != null) {
                                for(int receiveid = 0; receiveid < redenvelopesgrabhongbaoresult.getReceiveInfoList().length; ++receiveid) {
                                    long receiverVid = redenvelopesgrabhongbaoresult.getReceiveInfoList()[receiveid].getInfo().vid;
                                    receive = !receive && receiverVid == FeatureSwitch.getCurrentVid()?true:receive;
                                }
                            }

                            boolean tovid = false;
                            long[] receiveid2 = messageitem.getRedEnvelopeMsg().tovidlist;
                            if(receiveid2 != null) {
                                for(int receiverVid1 = 0; receiverVid1 < receiveid2.length; ++receiverVid1) {
                                    if(receiveid2[receiverVid1] == FeatureSwitch.getCurrentVid()) {
                                        tovid = true;
                                        break;
                                    }
                                }
                            }

                            if(MessageListRedEnvelopeBaseItemView.checkCollectorOpenable(MessageListRedEnvelopeBaseItemView.this, hongbaotype, subhongbaotype, status, receive, isSender, tovid)) {
                                IntentFactory.getInstance().grabRedEnvelope_RedEnvelopeCollectorActivity(redenvelopesgrabhongbaoresult, messageitem.getConversationId(), messageitem.getLocalId(), vidticket);
                            } else {
                                IntentFactory.getInstance().grabRedEnvelopeDetail_RedEnvelopeDetailActivity(redenvelopesgrabhongbaoresult, messageitem.getSenderId(), ticket, ConversationEngine.getInstance().isItemSelected(MessageListRedEnvelopeBaseItemView.this.conversationLocalId), new UserSceneType(MessageListRedEnvelopeBaseItemView.this.conversationLocalId), MessageListRedEnvelopeBaseItemView.this.conversationLocalId);
                            }
                        } else {
                            byte[] errmsg = null;
                            if(redenvelopesgrabhongbaoresult != null && redenvelopesgrabhongbaoresult.getInfo() != null) {
                                errmsg = redenvelopesgrabhongbaoresult.getInfo().errmsg;
                            }

                            MessageListRedEnvelopeBaseItemView.dispatchErrorCode(MessageListRedEnvelopeBaseItemView.this, errorcode, errmsg);
                        }

                    }
                });
            }

        } else {
            // A missing item or envelope payload only logs; no progress dialog was shown on this
            // path, so none needs hiding.
            WwLog.d("MessageListRedEnvelopeBaseItemView", "get messageItem error");
        }
    }

    /**
     * Long-press path onto this class's showMenu, which offers only delete.
     */
    public final void showRedEnvelopeMenu() {
        this.showMenu();
    }

    /**
     * Passes the envelope and scene to the bubble, then flags the bubble as one not sent by the
     * login user when that holds. Both getRedEnveItemView calls reuse the cached cast after the
     * first.
     */
    public void setRedEnvelopeMessage(WwRedenvelopes.HongBaoMsgContent redenvelopemessage, UserSceneType userscenetype) {
        this.getRedEnveItemView().setRedEnvelopeItem(redenvelopemessage, userscenetype);
        this.getRedEnveItemView().setRedEnvelopeMessageItemBubble(!this.isSentByLoginUser());
    }

    /** The bubble that getRedEnveItemView takes as the RedEnvelopeItemView. */
    @Override
    public int getContentLayoutId() {
        return ResourceIds6.redEnvelopeBubbleLayout;
    }

    @Override
    public abstract int getType();

    @Override
    public boolean isSpecialItem() {
        return true;
    }
}
