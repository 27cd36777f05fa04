/*
 * Hosts content without members of its own; behaviour comes from BaseContentActivity.
 */
package com.tencent.wework.customerservice.workresignation.controller

import com.tencent.wework.common.list.BaseContentActivity

class GroupDistributedHomePageActivity : BaseContentActivity() {

}
