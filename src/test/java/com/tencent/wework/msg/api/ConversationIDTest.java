package com.tencent.wework.msg.api;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwMessage;

import org.junit.Test;

/** The shared id that a message fills carries no customer service id from an earlier conversation. */
public class ConversationIDTest {

    @Test
    public void aMessageAfterACustomerServiceConversationKeysWithoutItsFwId() {
        WwConversation.Conversation serviceConversation = new WwConversation.Conversation();
        serviceConversation.type = 1;
        serviceConversation.remoteId = 100L;
        serviceConversation.extras = new WwConversation.Extras();
        serviceConversation.extras.deprecatedFwId = 42L;
        ConversationID.fromPbConversation(serviceConversation);

        WwMessage.Message message = new WwMessage.Message();
        message.convType = 1;
        message.conversationId = 200L;
        assertEquals(0L, ConversationID.fromPbMessage(message).toConversationKey().fwId);
    }
}
