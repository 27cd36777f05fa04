/*
 * Models tool panel entries in the message list. Each MessageListToolPanelData is identified by
 * its Type and id, which drive equality and a reusable Key. Its order falls back to a default
 * chosen by enterprise mode, report id, type and id. Key and SavedData are Serializable holders,
 * and SavedData keeps an add time and a manual order.
 */
package com.tencent.wework.msg.model

import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import unnamed.ActionData
import unnamed.StringUtil
import java.io.Serializable

object MessageListToolPanelHelperDefine {
    class MessageListToolPanelData : ActionData() {
        var type: Type = Type.OPEN_APP
        /**
         * A null value makes getOrder fall back to defaultOrder.
         */
        private var order: Int? = null

        /**
         * A single instance reused and overwritten by the key getter.
         */
        private var cachedKey = Key(Type.OPEN_APP, 0)

        /**
         * Appends the computed default order and the effective order to the base description.
         */
        override fun toString(): String {
            val format = "defaultOrder"
            return StringUtil.formatArguments(
                super.toString(),
                format,
                defaultOrder,
                "order",
                getOrder()
            )
        }

        override fun equals(other: Any?): Boolean {
            // Anything other than MessageListToolPanelData is compared by the superclass equals;
            // two entries are otherwise equal when type and id match.
            val next = other as? MessageListToolPanelData ?: return super.equals(other)

            return type == next.type && id == next.id
        }

        override fun hashCode(): Int {
            // Every instance hashes to 0, so equal entries always share a hash and hashed lookups
            // rely on equals.
            return 0
        }

        val defaultOrder: Int
            get() {
                // In personal mode the order is chosen by reportId, so types other than OPEN_APP
                // match through their reportValue. For example, TO_DO has reportValue 10050 and
                // gets 40.
                val pm = IEnterpriseMgr.get()
                val isPersonal = pm.isCurrentPersonalModeCorp
                if (isPersonal) {
                    // 个人模式下的，特定 id 特殊处理
                    return when (reportId) {
                        // For example, an OPEN_APP entry with id 10084 has reportId 10084 and gets
                        // order 10.
                        10084L -> 10

                        10072L, 10079L -> 20

                        10085L -> 30

                        10050L -> 40

                        10004L -> 50

                        10101L -> 60

                        else -> 999
                    }
                }

                // Outside personal mode the type decides, and FAVORITE is further split by id. For
                // example, CREATE_CALENDAR gets 90, and a FAVORITE entry with id 10041 gets 65.
                return when (type) {
                    Type.OPEN_APP -> 20
                    Type.TO_DO -> 30
                    Type.CALENDAR -> 40
                    Type.CREATE_DOC -> 50
                    Type.CREATE_TODO -> 60
                    Type.CREATE_CALENDAR -> 90
                    Type.CREATE_MAIL -> 65

                    Type.FAVORITE -> {
                        when (id) {
                            10084L -> 25
                            10050L -> 45
                            10040L -> 55
                            10041L -> 65
                            10079L, 10072L -> 75
                            10081L, 10031L -> 85

                            else -> 999
                        }
                    }

                    else -> 999
                }
            }

        /**
         * Never actually returns null, since defaultOrder is a non-null Int.
         */
        fun getOrder(): Int? {
            return order ?: defaultOrder
        }

        val reportId: Long
            get() {
                // An OPEN_APP entry reports its own id, while every other type reports its enum
                // value; for example, CALENDAR gives 10003.
                return when (type) {
                    Type.OPEN_APP -> id
                    else -> type.reportValue
                }
            }

        val key: Key
            get() {
                // Returns the same object on every call, so a caller holding an earlier Key sees
                // it change on the next access.
                cachedKey.id = id
                cachedKey.type = type
                return cachedKey
            }

        /**
         * reportValue feeds reportId and, in personal mode, defaultOrder.
         */
        enum class Type(val reportValue: Long) {
            OPEN_APP(0),
            TO_DO(10050),
            CALENDAR(10003),
            CREATE_DOC(6),
            CREATE_TODO(5),
            CREATE_CALENDAR(3),
            CREATE_MAIL(7),
            FAVORITE(10002),
            ;
        }

        companion object {
            /**
             * Equal when id and type match; its hashCode is the constant 0.
             */
            class Key(_type: Type, _id: Long) : Serializable {
                var type: Type = _type
                var id: Long = _id

                override fun equals(other: Any?): Boolean {
                    val o = other as? Key ?: return super.equals(other)

                    return id == o.id && type == o.type
                }

                override fun toString(): String {
                    return StringUtil.formatArguments(
                        "id",
                        id,
                        "type",
                        type
                    )
                }

                override fun hashCode(): Int {
                    return 0
                }
            }

            class SavedData : Serializable {
                var addTime: Long = 0
                /**
                 * Starts at -1, with addTime at 0.
                 */
                var manualOrder: Int = -1

                override fun toString(): String {
                    return StringUtil.formatArguments(
                        "addTime",
                        addTime,
                        "manualOrder",
                        manualOrder
                    )
                }
            }
        }

        init {
            // Every new entry starts with the DEFAULT view type ordinal and id 0, matching the
            // initial cachedKey id.
            setItemType(ViewType.DEFAULT.ordinal)
            setId(0)
        }

        /**
         * Only ordinals are used here, as the item type, so reordering these constants changes the
         * stored values.
         */
        enum class ViewType {
            DEFAULT, HEADER, SECTION, BOTTOM, ADD_ENTRY
        }
    }
}
