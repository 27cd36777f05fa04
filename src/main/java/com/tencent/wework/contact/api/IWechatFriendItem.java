/*
 * A contact item that adds one more name accessor, getWechatDisplayName.
 */
package com.tencent.wework.contact.api;

public interface IWechatFriendItem extends IContactItem {
    CharSequence getWechatDisplayName();
}
