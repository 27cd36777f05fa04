/*
 * Builds a rich editor cell from a wrapper; the wrapper must be rich editor cell data, or the cast
 * throws.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import unnamed.CellWrapper

object RichEditorCellFactory : Function1<CellWrapper, RichEditorCell> {
  override fun invoke(cell: CellWrapper): RichEditorCell = RichEditorCell(cell as RichEditorCell.RichEditorCellData)
}
