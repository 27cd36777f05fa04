/*
 * Shows one file or folder as a recycler row: every constructor inflates the row layout into this
 * view, and setData then fills its icon, name and description. Folders get a fixed folder icon and
 * a count of their entries after filtering, while files get an icon looked up by extension and a
 * short size text. setData relies on the layout already being inflated, because it finds the child
 * views by id each time it runs.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.controller.CompressedFileViewerActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.recyclerview.FrameLayoutForRecyclerItemView
import java.io.File
import unnamed.DrawableRes2
import unnamed.FavoriteManager
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ViewIds4

class FileItemView : FrameLayoutForRecyclerItemView {
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    fun inflateLayout() {
        // Attaching to this view makes the inflated children findable by id from setData.
        LayoutInflater.from(context).inflate(ResourceIds6.fileItemLayout, this, true)
    }

    fun setData(file: File) {
        if (file.isDirectory) {
            findViewById<ImageView>(ViewIds4.fileIcon).setImageResource(DrawableRes2.folderIcon)
        } else {
            // The last part after a dot is used as the file extension
            val fileName = file.absolutePath.split(".")
            // For example, "/sdcard/docs/report.pdf" splits into "/sdcard/docs/report" and "pdf",
            // giving "pdf".
            val fileExt = fileName[fileName.size - 1]
            findViewById<ImageView>(ViewIds4.fileIcon)
                    .setImageResource(FavoriteManager.getInstance().getPopFileTypeImageResource(fileExt))
        }
        findViewById<ConfigurableTextView>(ViewIds4.fileName).text = file.name
        findViewById<ConfigurableTextView>(ViewIds4.desc).text = if (file.isDirectory) {
            WwUtil.getString(
                    ResourceIds11.folderItemCount,
                    CompressedFileViewerActivity.filterFiles((file.listFiles() ?: emptyArray<File>()).asList()).size)
        } else {
            // The length is in bytes before formatting.
            FileUtil.formatSizeShort(file.length())
        }
    }
}
