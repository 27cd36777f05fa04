/*
 * Detail screen that inherits all behaviour from OpenApiDetailActivity unchanged.
 */
package com.tencent.wework.msg.controller

class WechatAppNotificationDetailActivity : OpenApiDetailActivity() {
}
