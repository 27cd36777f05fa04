/*
 * A linked list of cells of any content type; adds no behavior.
 */
package com.tencent.wework.enterprise.notification.common.cells

import unnamed.BaseCell
import java.util.LinkedList

class NotificationList : LinkedList<BaseCell<out Any>>()
