/*
 * Renders a chat message that carries a collection card. The raw bytes are parsed into a
 * WWCollectCardMsg each time they are needed. The card's title feeds the quote summary directly,
 * and feeds the conversation-list summary only after a lookup of the card's creator succeeds.
 * doRefreshContent returns an empty ContentResult at once, so the list summary is set later, from
 * the lookup callback. Messages the current user sent and messages they received get different
 * view types.
 */
package com.tencent.wework.msg.model;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.collect.api.Collection;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ContentResult;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.StringUtil3;
import unnamed.UserManagerProvider;

public class CollectionCardMessageItem extends MessageItem<RTXReplaceProtocol.WWCollectCardMsg> {
    private static final String TAG = "CollectionCardMessageItem";

    @Override
    public ContentResult doRefreshContent() {
        ContentResult result = new ContentResult();
        // Without an entity there is nothing to parse, so the empty result comes back and the
        // summary is left as it was.
        if (null == getMessageEntity()) {
            Logger7.v(TAG, "message is null");
            return result;
        }
        final RTXReplaceProtocol.WWCollectCardMsg collectionCardMsg = getCollectionCardMsg();
        if (null != collectionCardMsg && null != collectionCardMsg.detail) {
            final Collection collection = new Collection(collectionCardMsg.detail);
            // The creator lookup is asynchronous, so this method has already returned by the time
            // the summary is set. The summary is set only when the callback gets code 0 and a
            // non-null user, and its text is built from the card title.
            UserManagerProvider.getUserManager().getUserByIdWithScene(collection.getCreatorId(),
                    4, 0L,
                    new IGetUserCallback() {
                        @Override
                        public void onResult(int code, User user) {
                            if (0 == code && null != user) {
                                String summary = WwUtil.getFormattedString(ResourceIds11.conversation_list_summary_collect_card, collection.getTitle());
                                setSummary(summary + "");
                            }
                        }
                    });
        }

        return result;
    }

    /**
     * Parses getOriginalData() again on every call, with no caching. Malformed bytes print a stack
     * trace and yield null, which both callers treat as "no card".
     */
    public RTXReplaceProtocol.WWCollectCardMsg getCollectionCardMsg() {
        try {
            return RTXReplaceProtocol.WWCollectCardMsg.parseFrom(getOriginalData());
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getH5RepresentString(Counters counters, int index) {
        return String.format("<div style=\"color:#262626;\">%s</div>", WwUtil.getString(ResourceIds11.attachment_collection_type));
    }

    @Override
    public CharSequence getQuoteSummary() {
        if (null == getMessageEntity()) {
            Logger7.v(TAG, "message is null");
            return "";
        }
        final RTXReplaceProtocol.WWCollectCardMsg collectionCardMsg = getCollectionCardMsg();
        if (null != collectionCardMsg && null != collectionCardMsg.detail) {
            // The title is stored as bytes in the proto and converted to text here; a card without
            // a detail quotes as an empty string.
            return StringUtil3.bytesToString(collectionCardMsg.detail.title);
        }
        return "";
    }

    @Override
    public CharSequence getSearchSummary() {
        // Delegates to the base-class summary rather than to the card title that getQuoteSummary
        // uses.
        return super.getSummary();
    }

    @Override
    public MessageNano parseMessage(byte[] bytes) {
        try {
            return RTXReplaceProtocol.WWCollectCardMsg.parseFrom(bytes);
        } catch (Exception e) {
            Logger7.v(TAG, "parseMessage", e);
        }
        return null;
    }

    @Override
    public int getViewType(boolean isSelf) {
        // Uses one view type when isSelf is true and another when it is false.
        return (isSelf ? 147 : 148);
    }
}
