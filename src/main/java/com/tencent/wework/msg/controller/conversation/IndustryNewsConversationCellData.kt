/*
 * Cell data type that only passes its conversation to ConversationCellData.
 */
package com.tencent.wework.msg.controller.conversation

import com.tencent.wework.msg.model.ConversationItem

class IndustryNewsConversationCellData(conversation: ConversationItem) : ConversationCellData(conversation)
