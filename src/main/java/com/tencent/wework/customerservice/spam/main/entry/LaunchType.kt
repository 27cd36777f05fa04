/*
 * Defines the two rule-list launch types with stable integer ids. Each type maps to the rule type
 * used when creating rules and when querying them. Both mappings are getters, so they re-read
 * CustomerServiceStatus.isNonAdminMember on every access.
 */
package com.tencent.wework.customerservice.spam.main.entry

import com.tencent.wework.customerservice.spam.data.RuleType
import unnamed.CustomerServiceStatus

enum class LaunchType(val uniqueId: Int) {
    ENTERPRISE(0),
    MINE(1);

    companion object {
        fun fromUniqueId(id: Int): LaunchType {
            // Any id other than 0 or 1 throws IllegalArgumentException.
            return values().firstOrNull { it.uniqueId == id } ?: throw IllegalArgumentException("unknown launch type id")
        }
    }

    val relatedCreateType: RuleType
        get() {
            return when(this) {
                ENTERPRISE -> {
                    if (CustomerServiceStatus.isNonAdminMember) {
                        RuleType.TYPE_BUSINESS_GROUP
                    } else {
                        RuleType.TYPE_ENTERPRISE
                    }
                }
                MINE -> RuleType.TYPE_MINE
            }
        }

    /**
     * Differs from relatedCreateType only for MINE: it queries the combined mine, enterprise and
     * business group type, while creation uses plain TYPE_MINE.
     */
    val relatedQueryType: RuleType
        get() {
            return when(this) {
                ENTERPRISE -> {
                    if (CustomerServiceStatus.isNonAdminMember) {
                        RuleType.TYPE_BUSINESS_GROUP
                    } else {
                        RuleType.TYPE_ENTERPRISE
                    }
                }
                MINE -> RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP
            }
        }
}
