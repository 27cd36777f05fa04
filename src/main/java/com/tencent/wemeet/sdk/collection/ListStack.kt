/*
 * Adapts a mutable list into a stack whose top is the list's last element, so push appends and pop
 * removes from the end.
 */
package com.tencent.wemeet.sdk.collection

import java.util.EmptyStackException

class ListStack<T>(private val list: MutableList<T>) : Stack<T> {
    override val size: Int
        get() = list.size

    override fun isEmpty(): Boolean = list.isEmpty()

    override fun peek(): T {
        if (isEmpty()) {
            throw EmptyStackException()
        }
        return list.last()
    }

    /**
     * On an empty list this returns null rather than throwing.
     */
    override fun peekOrNull(): T? {
        return list.lastOrNull()
    }

    /**
     * The empty check makes pop throw EmptyStackException rather than failing inside removeAt with
     * index -1.
     */
    override fun pop(): T {
        if (isEmpty()) {
            throw EmptyStackException()
        }
        return list.removeAt(list.lastIndex)
    }

    override fun popOrNull(): T? {
        return if (isEmpty()) {
            null
        } else {
            list.removeAt(list.lastIndex)
        }
    }

    override fun push(item: T) {
        list.add(item)
    }
}
