/*
 * Lists the four sides, left, top, right and bottom, used as grid decoration positions.
 */
package com.tencent.wework.common.list.decoration

enum class GridDecorationPos {
    LEFT, TOP, RIGHT, BOTTOM
}
