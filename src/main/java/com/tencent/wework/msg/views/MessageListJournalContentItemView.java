/*
 * Displays one shared journal entry as a card with a title, a creation time and a digest capped at
 * two lines; a tap opens the entry's detail screen. initViews must find the three text views
 * before setData writes to them. setData also keeps the entry for onClick, which stores it in the
 * shared JournalLinkChecker under its id and then starts the activity from an intent built from
 * that same id.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwJournal;
import com.tencent.weworklocal.enterprise.worklog.model.JournalEntryId;

import unnamed.JournalLinkChecker;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.ViewIds;
import unnamed.WeworkStringFormatter;

public class MessageListJournalContentItemView extends BaseRelativeLayout implements
        View.OnClickListener {
    /**
     * Set by setData; while it is null, onClick returns without doing anything.
     */
    public WwJournal.JournalEntry journalEntry;
    public ConfigurableTextView titleView;
    public ConfigurableTextView timeView;
    public ConfigurableTextView contentView;
    public String title = "";

    public MessageListJournalContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        titleView = (ConfigurableTextView) findViewById(ViewIds.journalTitle);
        contentView = (ConfigurableTextView) findViewById(ViewIds.journalDigest);
        // Long digests are cut to two lines and end in an ellipsis.
        contentView.setMaxLines(2);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        timeView = (ConfigurableTextView) findViewById(ViewIds.journalTime);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Passing this as the root attaches the inflated layout to this view, and inflate then
        // returns this view itself.
        return inflater.inflate(LayoutIds.journalContentItem,this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    @Override
    public void onClick(View v) {
        if(journalEntry == null)
        {
            return;
        }
        // The entry is stored in the checker before the intent is requested, and both calls use
        // the same id.
        JournalEntryId entryId = JournalEntryId.fromJournalEntry(journalEntry);
        JournalLinkChecker.getInstance().putJournalEntry(entryId, journalEntry);
        WwUtil.startActivity(JournalLinkChecker.getInstance().obtainIntent_LogDetailActivity(entryId, true));
    }

    public void setData(LinkMessageProto.LinkMessage msg) {

        // Requires the message to carry this extension with a journal item, because journalitem is
        // used below without a check.
        WwJournal.WorkLogRecordShareMessage shareMessage = (WwJournal.WorkLogRecordShareMessage)msg.getExtension(WwJournal.wORKLOGSHAREDMESSAGE);

        journalEntry = shareMessage.journalitem;

        StringUtil.nullToEmpty(msg.linkUrl);
        title = StringUtil.nullToEmpty(msg.title);

        {
            titleView.setText(title);
        }
        {
            CharSequence timeText = WwUtil.getFormattedString(StringIds.journalTimeFormat,
                    StringUtil.formatDate("yyyy-MM-dd HH:mm", journalEntry.createtime * 1000L));
            timeView.setText(timeText);
        }
        {
            // The digest is wrapped in a builder so applySpans can add spans to it, using
            // contentView, before the text is set.
            SpannableStringBuilder builder = new SpannableStringBuilder(JournalLinkChecker.getInstance().getContentDigest(journalEntry));

            WeworkStringFormatter.applySpans(
                    builder,contentView
            );

            contentView.setText(builder);
        }
    }
}
