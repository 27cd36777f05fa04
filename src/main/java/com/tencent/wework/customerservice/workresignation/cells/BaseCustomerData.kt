/*
 * Wraps a customer relation record and an integer status code as a selectable contact-list item,
 * with the display customer built from the record. Equality, hash code, diffId and isSameAs all go
 * by the customer key id only, so status and checked never affect identity. Status codes are
 * turned into enum values by fromId, which falls back to NORMAL.
 */
package com.tencent.wework.customerservice.workresignation.cells

import com.tencent.wework.contact.views.ContactSearchBar
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer
import com.tencent.wework.foundation.model.pb.WwCustomer.CustomerRelationInfo
import unnamed.DiffIdProvider

class BaseCustomerData(val relationInfo: CustomerRelationInfo, val status: Status) : ContactSearchBar.ContactItem2(),
    DiffIdProvider {

    var checked = false

    var selectable = false

    val customer = CustomerManageDefine_Customer(relationInfo)

    /**
     * Read once from the wrapped customer at construction; two items with the same key id compare
     * equal even if their status or checked flag differ.
     */
    var customerKeyId: String = customer.key.id

    override fun getHeadUrl(): String {
        return customer.user.headUrl
    }

    override fun isSameAs(contact: ContactSearchBar.ContactItem2): Boolean {
        // Goes through equals, so it matches only another BaseCustomerData with the same key id.
        return equals(contact)
    }

    override val diffId: String
        get() = customerKeyId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseCustomerData
        if (customerKeyId != other.customerKeyId) return false

        return true
    }

    override fun hashCode(): Int {
        return customerKeyId.hashCode()
    }

    fun uncheck(shouldNotify: Boolean) {
        checked = false
    }

    override fun toString(): String {
        return "BaseCustomerData(relationInfo=$relationInfo, status=$status)"
    }

    enum class Status(val statusID: Int) {
        // 正常客户
        NORMAL(0),

        // 临近离职交接超时
        OVER_TIME(1),

        // 达到最大次数限制
        OVER_COUNT(2);

        companion object {
            /**
             * Scans the three constants linearly; an unrecognised id such as 7 returns NORMAL
             * instead of throwing.
             */
            final fun fromId(id: Int): Status {
                for (status in values()) {
                    if (status.statusID == id) {
                        return status
                    }
                }
                return NORMAL
            }
        }
    }

    companion object {
        fun create(relationInfo: CustomerRelationInfo, status: Int): BaseCustomerData {
            return BaseCustomerData(relationInfo, Status.fromId(status))
        }
    }
}
