/*
 * Turns a chat message's text into a span string in which recognized future times are highlighted
 * and clickable, then sets it on the message's text view. A host MessageItemProvider supplies the
 * conversation, text view and message. refreshState copies the conversation's local id and the
 * view's context into fields, and setMessageText calls it first so that addToCalendar and
 * getActivity see current values. Clicking a highlighted time opens a bottom list dialog whose
 * entries either start the calendar create screen for that time range or open a to-do list at that
 * time. lastText and forceRefresh decide whether a call rebuilds the text at all.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam;
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.RichTextMessageItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.model.BaseUser;

import java.util.ArrayList;
import java.util.List;

public class ChatTimeRecognizer {

    /**
     * Text last applied on the rich-message path. setMessageText compares it by reference, so an
     * equal but distinct CharSequence still causes a rebuild.
     */
    public CharSequence lastText;
    /**
     * Local id of the host's conversation, refreshed by refreshState; addToCalendar looks the
     * conversation up again by this id rather than asking the host.
     */
    public long conversationLocalId;
    public final MessageItemProvider host;
    /**
     * Context of the host's text view, copied by refreshState; it stays null until refreshState
     * has run while the host had a text view.
     */
    public Context context;
    /**
     * When true, setMessageText rebuilds even if text is the same object as lastText; nothing in
     * this class sets it back to false.
     */
    public boolean forceRefresh = false;

    /**
     * Static forwarders to the instance getters; the click span below reaches the text view and
     * context through textViewOf and contextOf.
     */
    public static MessageItemTextView textViewOf(ChatTimeRecognizer recognizer) {
        return recognizer.getTextView();
    }

    public static Context contextOf(ChatTimeRecognizer recognizer) {
        return recognizer.getViewContext();
    }

    public static Activity activityOf(ChatTimeRecognizer recognizer) {
        return recognizer.getActivity();
    }

    public static void addToCalendarOf(ChatTimeRecognizer recognizer, long start, long end) {
        recognizer.addToCalendar(start, end);
    }

    /**
     * Returns the stored context only when it is an Activity, so an application context or a null
     * context yields null.
     */
    @Nullable
    public final Activity getActivity() {
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            WwUtil.assertNotNull(context);
            return activity;
        }
        return null;
    }

    public final Context getViewContext() {
        return context;
    }

    @Nullable
    public final ConversationItem getConversationItem() {
        // Each of these three getters returns null when there is no host, and otherwise whatever
        // the host currently returns, which may also be null.
        return this.host == null ? null : this.host.getConversationItem();
    }

    @Nullable
    public final MessageItemTextView getTextView() {
        return this.host == null ? null : this.host.getTextView();
    }

    @Nullable
    public final MessageItem getMessageItem() {
        return this.host == null ? null : this.host.getMessageItem();
    }

    public ChatTimeRecognizer(MessageItemProvider host) {
        this.host = host;
    }

    /**
     * Trims whitespace, then keeps dropping the last character while it equals one of three
     * resource strings, and stops at the first other character. Each resource string is compared
     * with a single character, so a resource longer than one character never matches. An input
     * made only of such marks becomes empty.
     */
    public final String trimTrailingPunctuation(String str) {
        str = str.trim();
        // len is the end of the kept prefix; only the end moves, so leading characters after the
        // trim are never removed.
        int len = str.length();
        while (len > 0) {
            if (String.valueOf(str.charAt(len - 1)).equals(WwUtil.getString(ResourceIds11._query)) ||
                    String.valueOf(str.charAt(len - 1)).equals(WwUtil.getString(ResourceIds11.quotemark)) ||
                    String.valueOf(str.charAt(len - 1)).equals(WwUtil.getString(ResourceIds11.colon))) {
                len--;
            } else {
                break;
            }
        }
        return str.substring(0, len);
    }

    /**
     * Reloads the conversation by conversationLocalId, gathers member info for members that are
     * not inner customer service accounts, and starts the calendar create activity with start and
     * end. end is -1 when the clicked span had no valid end time. Any Throwable in the body is
     * caught, and the method then returns without starting the screen.
     */
    public final void addToCalendar(final long start, final long end) {
        Logger3.info("handleCalendarAdd", new Object[]{start + "----" + end + "----" + System.currentTimeMillis()});
        try {
            ConversationItem conversationItem2 = ConversationEngine.getInstance().getConversationItem(this.conversationLocalId);
            final String str = conversationItem2.getConversationName();
            List<Object> attendeeList = new ArrayList<>();
            final WwConversation.ConvMember[] members = conversationItem2.getConversation().getMembersFilterAppAndGroupRobot();
            if (members != null) {
                conversationItem2.prefetchUsers(conversationItem2.getConversation(), members);
                for (WwConversation.ConvMember convMember : members) {
                    if (!BaseUser.isInnerCustomerServer(convMember.userRemoteId)) {
                        attendeeList.add(ConversationEngine.getInstance().getMemberInfo(conversationItem2.getConversation(), convMember.userRemoteId));
                    }
                }
            }
            // Conversation type 1 maps to a room; every other value maps to a single chat.
            ToDoCreateFragment_ToDoCreateParam.ConvType conversationType = conversationItem2.getConversationType() == 1 ? ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Room : ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Single;
            CalendarCreateActivity_Params params = new CalendarCreateActivity_Params();
            params.pageMode = "calendar_create_page";
            // The calendar description is the message content, or empty when the host has no
            // message.
            params.calendarParams = new CalendarCreateFragment_Params(null,false,start,end,false,getMessageItem() == null ? "" : getMessageItem().getContent().toString(),11);
            // To-do params are attached only when both the message and its message id exist. They
            // carry the message's remote id, the conversation local id, the conversation name and
            // the room-or-single type.
            if (this.getMessageItem() != null && this.getMessageItem().getMessageID() != null) {
                String title = getMessageItem().getContent().toString();
                params.todoParams = new ToDoCreateFragment_ToDoCreateParam(title, this.getMessageItem().getMessageID().getRemoteId(), null, this.getMessageItem().getMessageID().getConversationLocalId(), -1L, false, str, conversationType, false);
            }
            EnterpriseProvider.getInstance().start_CalendarCreateActivity(this.getViewContext(),params);
        } catch (Throwable e) {
        }
    }



    /**
     * Builds the web launch intent with the app-wide context instead of the view's context, and
     * hides the title bar.
     */
    public void openWebUrl(String url) {
        JsWebLauncher.LaunchParams params = new JsWebLauncher.LaunchParams();
        params.showTitleBar = false;
        params.url = url;
        Intent intent = JsWebLauncher.createIntent(WwUtil.appContext, params);
        WwUtil.startActivityFrom(WwUtil.appContext, intent);
    }

    /**
     * Refreshes host state, then returns at once if text is the same object as lastText and
     * forceRefresh is false. Otherwise it may start real-url prefetches for document links. A rich
     * message on a visible view gets either highlighted time spans or plain text. Any other
     * message gets plain text only when the view is visible.
     */
    public void setMessageText(CharSequence text, String baseUrl) {
        refreshState();
        if (this.lastText != text || this.forceRefresh) {
            // Each prefetch needs the global prefetch flag and passes the share code extracted
            // from the whole message text.
            if (DocTypeManager.getInstance().isMailDocUrl(text.toString()) && AppConfig.docPrefetchEnabled) {
                DocTypeManager.getInstance().getWeDocUtil().preFetchDocRealUrl(DocTypeManager.getInstance().getWeDocUtil().getMailDocUrlShareCode(text.toString()), "");
            }
            if (DocTypeManager.getInstance().isTcnt2DocUrl(text.toString()) && AppConfig.docPrefetchEnabled) {
                DocTypeManager.getInstance().getTnctDocUtil().preFetchDocRealUrl(DocTypeManager.getInstance().getTnctDocUtil().getMailDocUrlShareCode(text.toString()), "");
            }
            MessageItem messageItem = getMessageItem();
            if (messageItem != null
                    && ViewUtil.isVisible(getTextView())
                    && messageItem.getMessageEntity() instanceof WwRichmessageBase.RichMessage) {
                WwRichmessageBase.RichMessage richMessage = ((WwRichmessageBase.RichMessage) messageItem.getMessageEntity());
                if ((messageItem instanceof RichTextMessageItem) && ((RichTextMessageItem) messageItem).getMakeAppointment() != null) {
                    ToastUtil2.show("MakeAppointment not impl");
                } else if (Profile.getInstance().GetSystemInfoIntValueByKey("time_recognition_client") == 1
                        && getConversationItem() != null
                        && !getConversationItem().isRestricted()
                        && ((ConfigManager2.getInstance().meetingEnabled() && ConfigManager2.getInstance().tencentMeetingEnable()) || ConfigManager2.getInstance().calendarEnabled())) {
                    // The builder starts as a copy of text, so the character offsets in the time
                    // list index directly into it.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(text);
                    try {
                        // Each pair holds a recognized start and an optional end, each with its
                        // own character offsets into the text.
                        List<Pair<RecognizedTime, RecognizedTime>> timeList = ((RichTextMessageItem) messageItem).getTimeList();
                        if (timeList != null && timeList.size() > 0) {
                            for (int i = 0; i < timeList.size(); i++) {
                                Pair<RecognizedTime, RecognizedTime> pair = timeList.get(i);
                                if (pair != null && pair.first != null) {
                                    final RecognizedTime startInfo = (RecognizedTime) pair.first;
                                    final RecognizedTime endInfo = (RecognizedTime) pair.second;
                                    // Times at or before the current moment get no span, so only
                                    // future times become clickable.
                                    if (startInfo.timeMillis <= System.currentTimeMillis()) {
                                        continue;
                                    }
                                    // The end counts only when it has both offsets, a time and
                                    // non-empty text. Otherwise the span covers only the start's
                                    // own range, and the calendar entry later gets end -1.
                                    final boolean endTimeIsValid = endInfo != null && endInfo.startIndex != -1 && endInfo.endIndex != -1 && endInfo.timeMillis != -1 && !TextUtils.isEmpty(endInfo.text);
                                    int startInt = startInfo.startIndex;
                                    // Example: a start at offsets 5..10 with a valid end at 14..19
                                    // gives one span from 5 to 19; without a valid end the span is
                                    // 5 to 10.
                                    int endInt = endTimeIsValid ? endInfo.endIndex : startInfo.endIndex;
                                    // Both offsets are checked with WwUtil.isInRange against the
                                    // text length; a pair that fails either check gets no span.
                                    if (WwUtil.isInRange(0, spannableStringBuilder.toString().length(), startInt) && WwUtil.isInRange(0, spannableStringBuilder.toString().length(), endInt)) {
                                        String realDateString = spannableStringBuilder.toString().substring(startInt, endInt);
                                        String realDateString2 = this.trimTrailingPunctuation(realDateString);
                                        // The trim removes only leading whitespace and trailing
                                        // characters, so indexOf finds the trimmed text at the
                                        // number of leading characters removed. Example: the range
                                        // text " 9:00 " trims to "9:00", so indexOf is 1, startInt
                                        // moves up by 1 and endInt becomes startInt + 4.
                                        int indexOf = realDateString.indexOf(realDateString2);
                                        // Offsets change only when the trim actually shortened the
                                        // range.
                                        if (indexOf != -1 && realDateString2.length() < realDateString.length()) {
                                            startInt = startInt + indexOf;
                                            endInt = startInt + realDateString2.length();
                                        }
                                        // The background span and the click span below share the
                                        // same final startInt..endInt range.
                                        RoundBackgroundSpan clickableTypeSpan = new RoundBackgroundSpan(getTextView(),
                                                WwUtil.getColor(ColorRes3._ff000000),
                                                startInt,
                                                endInt,
                                                WwUtil.dp2px(3.3f),
                                                WwUtil.dp2px(1.0f),
                                                WwUtil.dp2px(1.0f));
                                        spannableStringBuilder.setSpan(clickableTypeSpan,
                                                startInt,
                                                endInt,
                                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        // Clicks reach this span only because the view's movement
                                        // method is set to LinkMovementMethod after the loop.
                                        spannableStringBuilder.setSpan(new ClickableSpan() {
                                            // z chooses whether end's time is passed on; when it
                                            // is false the calendar gets -1 as the end.
                                            private void addToCalendarFromSpan(RecognizedTime start, boolean z, RecognizedTime end) {
                                                ChatTimeRecognizer.this.addToCalendar(start.timeMillis, z ? end.timeMillis : -1L);
                                            }

                                            private void openTodoList(RecognizedTime info) {
                                                // The to-do list param takes seconds: the time in
                                                // milliseconds divided by 1000 with the remainder
                                                // dropped, e.g. 90500 becomes 90.
                                                TodoListFragment_ToDoListParam todoListParam = new TodoListFragment_ToDoListParam(3, info.timeMillis / 1000L);
                                                // A corp that is neither in personal mode nor in the
                                                // internet industry opens the calendar activity. Any
                                                // other corp uses a generic launch intent that
                                                // carries the param as an extra.
                                                if (!EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp() && !EnterpriseMgrProvider.getInstance().isCurrentCorpInternetIndustry()) {
                                                        Intent startIntent = EnterpriseProvider.getInstance().obtainIntent_CalendarActivity(ChatTimeRecognizer.this.getActivity(), todoListParam);
                                                        WwUtil.startActivity(startIntent);
                                                } else {
                                                    Intent startIntent = ActivityLaunchArgs.createIntent(false, true, 5);
                                                    startIntent.putExtra("extra_key_todolist_param", todoListParam);
                                                    WwUtil.startActivity(startIntent);
                                                }
                                            }

                                            @Override
                                            public void onClick(@NonNull View widget) {
                                                // Both entries depend only on calendarEnabled, so
                                                // the dialog shows both entries or none. With none,
                                                // the click does nothing.
                                                ArrayList<DialogListItem> list = new ArrayList<>();
                                                if (ConfigManager2.getInstance().calendarEnabled()) {
                                                    DialogListItem item1 = new DialogListItem(WwUtil.formatString(ResourceIds11.schedule, ResourceIds11.schedule));
                                                    item1.action = () -> addToCalendarFromSpan(startInfo, endTimeIsValid, endInfo);
                                                    list.add(item1);
                                                }

                                                if (ConfigManager2.getInstance().calendarEnabled()) {
                                                    DialogListItem item2 = new DialogListItem(WwUtil.formatString(ResourceIds11.todo, ResourceIds11.todo));
                                                    item2.action = () -> openTodoList(startInfo);
                                                    list.add(item2);
                                                }
                                                if (list.size() > 0) {
                                                    // The dialog title is the whole message text;
                                                    // choosing an entry runs the action stored on it.
                                                    BaseDialogUtil.showBottomListDialogWithTitle(contextOf(ChatTimeRecognizer.this), list, 1, false, spannableStringBuilder.toString(), 1, new CustomListDialog.ListItemClickListener() {
                                                        @Override
                                                        public void onListItemClick(DialogListItem listItem) {
                                                            listItem.action.run();
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void updateDrawState(TextPaint ds) {
                                                super.updateDrawState(ds);
                                                ds.setColor(textViewOf(ChatTimeRecognizer.this).getTextColors().getDefaultColor());
                                                ds.setUnderlineText(false);
                                            }
                                        }, startInt, endInt, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    } catch (Exception ignore) {
                        getTextView().setText(spannableStringBuilder);
                    }
                        // The highlight color and movement method are set before the text so the
                        // new spans respond to touch.
                        getTextView().setHighlightColor(WwUtil.getColor(ColorRes3.textHighlight));
                        getTextView().setMovementMethod(LinkMovementMethod.getInstance());
                        getTextView().setText(spannableStringBuilder);


                } else {
                    // A rich message gets plain text when time recognition is off or one of its
                    // conditions fails.
                    getTextView().setText(text);
                }
                // lastText is updated only on this rich-message path; the plain-text branch below
                // leaves it unchanged, so the next call rebuilds again.
                this.lastText = text;
            } else if (ViewUtil.isVisible(getTextView())) {
                getTextView().setText(text);
            }
        }
    }

    /**
     * Lets callers bypass the same-text check in setMessageText.
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Copies the conversation's local id and the text view's context from the host. When the host,
     * its conversation or its view is null, the matching field keeps its old value.
     */
    public final void refreshState() {
        if (this.host != null) {
            ConversationItem conversationItem = this.host.getConversationItem();
            if (conversationItem != null) {
                conversationItem.getRemoteId();
                this.conversationLocalId = conversationItem.getLocalId();
                conversationItem.getConversationType();
            }

            if (this.host.getTextView() != null) {
                this.context = this.host.getTextView().getContext();
                this.host.getTextView();
            }
        }
    }


    /**
     * Supplies the current conversation, text view and message; any getter may return null, and
     * the recognizer checks for that.
     */
    public interface MessageItemProvider {

        ConversationItem getConversationItem();

        MessageItemTextView getTextView();

        MessageItem getMessageItem();

    }


}
