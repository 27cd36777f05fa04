/*
 * Extracts the archive file named in the launch intent into a sibling directory whose path is the
 * archive path plus "_decompress", then shows the extracted files as a list the user can browse.
 * onCreate reads the Param, sets up the top bar and RecyclerView, and calls decompress. decompress
 * picks an extractor by file-name suffix, runs it on the IO dispatcher, and switches back to Main
 * to hand the top-level listing to a callback. Each directory level shown is pushed onto a stack,
 * so back navigation pops to the previous listing, and backing out of the root finishes the
 * activity. Tapping a file opens the preview with the secrecy and watermark flags from Param, and
 * onDestroy cancels the coroutine scope and deletes the extraction directory.
 */
package com.tencent.wework.common.controller

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.junrar.Junrar
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.FileItemView
import com.tencent.wework.common.views.TopBarView
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Stack
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.apache.commons.io.IOUtils
import org.apache.tools.ant.Project
import org.apache.tools.ant.taskdefs.Expand
import unnamed.AbstractItemList
import unnamed.ItemClickListener2
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.Logger7
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ToastUtil2
import unnamed.ViewIds4
import unnamed.DrawableRes2

/**
 * Delegating to MainScope makes launch here start on the main dispatcher under one supervisor job,
 * which cancel() in onDestroy tears down.
 */
class CompressedFileViewerActivity : SuperActivity(), CoroutineScope by MainScope() {
  /**
   * Sent under the "key_data" extra (see startForResultForPicker); every field has a default, so a
   * missing extra still yields a usable instance.
   */
  @Parcelize
  class Param(
    val filePath: String = "",
    val isSecretFile: Boolean = false,
    val openWaterMask: Boolean = false,
    val hidePreviewMenuList: Array<String>? = emptyArray()
  ) : Parcelable

  /**
   * Shared row buffer handed to the adapter; bindFileList clears and refills it for every
   * directory shown.
   */
  private val list = arrayListOf<ListItem3<*>>()
  private lateinit var adapter: AbstractItemList
  private lateinit var mParam: Param
  /**
   * One entry per directory level being browsed; the bottom entry is the archive root listing
   * pushed by the decompress callback, and goBack never pops below it.
   */
  private val stack = Stack<List<File>>()
  private val listener = FileItemListener()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A missing extra falls back to a default Param.
    mParam = intent.getParcelableExtra<Param>("key_data") ?: Param()

    Logger7.info("CompressedFileViewerActivity", "onCreate",
        mParam.filePath, File(getDecompressDirPath(mParam.filePath)).exists())

    setContentView(ResourceIds6.compressed_file_viewer_activity)

    // Button slot 1 holds the back icon and slot 2 the title; the click listener below reacts only
    // to slot 1.
    findViewById<TopBarView>(ViewIds4.top_bar).setButton(1, DrawableRes2.top_bar_back_icon, 0)
    findViewById<TopBarView>(ViewIds4.top_bar).setButton(2, 0, ResourceIds11.compressed_file_viewer_title)
    findViewById<TopBarView>(ViewIds4.top_bar).setOnButtonClickedListener(object : TopBarView.OnButtonClickedListener {
      override fun onTopBarViewButtonClicked(view: View?, i: Int) {
        if (i == 1) {
          goBack()
        }
      }
    })

    adapter = AbstractItemList()
    adapter.setItemClickListener(listener)
    findViewById<RecyclerView>(ViewIds4.fileListRv).layoutManager = LinearLayoutManager(this)
    findViewById<RecyclerView>(ViewIds4.fileListRv).adapter = adapter

    // 开始解压文件
    decompress(mParam.filePath, getDecompressDirPath(mParam.filePath)) {
      Logger7.info("CompressedFileViewerActivity", "decompress result ----")
      dismissProgress()
      stack.push(it)
      bindFileList(it)
    }
    showProgress(WwUtil.getString(ResourceIds11.decompressing))
    updateWaterMask()
  }

  /**
   * Chooses the extractor by suffix: ".rar" uses Junrar, ".7z" and ".tar(.gz)" use
   * commons-compress, and anything else is treated as a zip. On rar failure it shows a toast and
   * finishes without calling back. For every other format it always calls back with the sorted
   * listing, even after a failure, then toasts and finishes if extraction failed.
   */
  fun decompress(zipFilePath: String, outputDirPath: String, callback: (List<File>) -> Unit) {

    Logger7.info("CompressedFileViewerActivity", "decompress start... " +
        "\n\tzipFilePath: $zipFilePath " +
        "\n\toutputDirPath: $outputDirPath")

    val outputDir = File(outputDirPath)
    // The directory is created up front so the later listFiles call has a real directory to read.
    if (!outputDir.exists()) {
      outputDir.mkdirs()
    }

    launch(Dispatchers.IO) {
      if (zipFilePath.endsWith(".rar")) {
        Logger7.info("CompressedFileViewerActivity", "decompress is rar file!")
        val ret = try {
          Junrar.extract(zipFilePath, outputDirPath)
          true
        }catch (ex: Throwable){
          Logger7.log("CompressedFileViewerActivity", "decompress file error", ex)
          false
        }

        withContext(Dispatchers.Main) {
          if (ret) {
            callback(outputDir.listFiles()!!.asList())
          }else{
            ToastUtil2.show(ResourceIds11.decompress_failed, 0)
            finish()
          }
        }
      }
      else {
        var decompressSuccess = false
        if (zipFilePath.endsWith(".7z")) {
          try {
            extract7zArchive(zipFilePath, outputDirPath)
            decompressSuccess = true
            Logger7.log(TAG, "decompress 7z success")
          } catch (ex: Throwable) {
            decompressSuccess = false
            Logger7.log(TAG, "decompress 7z fail", ex)
          }
        } else if (zipFilePath.endsWith(".tar.gz")) {
          try {
            extractTarArchive(zipFilePath, outputDirPath, true)
            decompressSuccess = true
            Logger7.log(TAG, "decompress tar success")
          } catch (ex: Throwable) {
            decompressSuccess = false
            Logger7.log(TAG, "decompress tar.gz fail", ex)
          }
        } else if (zipFilePath.endsWith(".tar")) {
          try {
            extractTarArchive(zipFilePath, outputDirPath)
            decompressSuccess = true
            Logger7.log(TAG, "decompress tar success")
          } catch (ex: Throwable) {
            decompressSuccess = false
            Logger7.log(TAG, "decompress tar fail", ex)
          }
        } else {
          // Tries each charset in TRY_DECOMPRESS_CHARSET_ARRAY order with ZipFile, and the first
          // one that finishes without throwing wins; for example, if utf-8 throws and gbk
          // succeeds, the gbk result stays on disk.
          for (TRY_DECOMPRESS_CHARSET in TRY_DECOMPRESS_CHARSET_ARRAY) {
            try {
              Logger7.v("CompressedFileViewerActivity", "try using ZipFile and " +
                  "$TRY_DECOMPRESS_CHARSET decompress start...")
              unzipZipFile(zipFilePath, outputDirPath, TRY_DECOMPRESS_CHARSET)
              decompressSuccess = true
              Logger7.log("CompressedFileViewerActivity", "ZipFile using " +
                  "$TRY_DECOMPRESS_CHARSET decompress success")
              break
            } catch (e: Throwable) {
              Logger7.log("CompressedFileViewerActivity", "ZipFile using " +
                  "$TRY_DECOMPRESS_CHARSET decompress failed!")
              e.printStackTrace()
            }
          }
          // 如果解压失败用流方式解压
          if (!decompressSuccess) {
            for (TRY_DECOMPRESS_CHARSET in TRY_DECOMPRESS_CHARSET_ARRAY) {
              try {
                Logger7.v("CompressedFileViewerActivity", "try using ZipInputStream and " +
                    "$TRY_DECOMPRESS_CHARSET decompress start...")
                unzipZipStream(zipFilePath, outputDirPath, TRY_DECOMPRESS_CHARSET)
                decompressSuccess = true
                Logger7.log("CompressedFileViewerActivity", "ZipInputStream using " +
                    "$TRY_DECOMPRESS_CHARSET decompress success")
                break
              } catch (e: Throwable) {
                Logger7.log("CompressedFileViewerActivity", "ZipInputStream using " +
                    "$TRY_DECOMPRESS_CHARSET decompress failed!")
                e.printStackTrace()
              }
            }
          }
        }
        withContext(Dispatchers.Main) {

          // A null listing (unreadable directory) becomes an empty list; sort orders by File's
          // natural path comparison.
          val files = outputDir.listFiles() ?: arrayOf()
          files.sort()
          callback(files.asList())
          if (!decompressSuccess) {
            ToastUtil2.show(ResourceIds11.decompress_failed, 0)
            finish()
          }
        }
      }
    }.invokeOnCompletion {
      if (it is CancellationException && isFinishing) {
        FileUtil.deleteFolder(outputDirPath)
      }
    }
  }

  /**
   * 解压7z文件
   * @param zipFilePath 待解压的zip文件名
   * @param destDirPath 解压路径
   * @throws Throwable
   */
  fun extract7zArchive(zipFilePath: String, destDirPath: String) {
    // Walks entries in archive order. It skips directory entries and any entry whose resolved path
    // leaves destDirPath, and creates parent directories from the file path instead.
    var desFileOut: FileOutputStream? = null
    SevenZFile(File(zipFilePath)).use { sevenZFile ->
      var entry: SevenZArchiveEntry? = sevenZFile.nextEntry
      while (null != entry) {
        if (entry.isDirectory) {
          entry = sevenZFile.nextEntry
          continue
        } else {
          if (entry.name != null && !isEntryInsideDir(destDirPath, entry.name)) {
            Logger7.logArgs(6, "CompressedFileViewerActivity", "unsecurity 7z file!", entry.name)
            entry = sevenZFile.nextEntry
            continue
          } else {
            var desFile = File(destDirPath, entry.name)
            var desParentFile = desFile.parentFile
            if (null != desParentFile && !desParentFile.exists()) {
              desParentFile.mkdirs()
            }
            desFileOut = FileOutputStream(desFile)
            var bs = ByteArray(entry.size.toInt())
            var off = 0
            // read may return fewer bytes than asked, so the loop keeps filling from off until the
            // array is full or the stream reports end with a negative count.
            while (off < bs.size) {
              val n = sevenZFile.read(bs, off, bs.size - off)
              if (n < 0) break
              off += n
            }
            desFileOut.write(bs)
            desFileOut.close()
          }
        }
        entry = sevenZFile.nextEntry
      }
    }
  }  // End of method extract7zArchive

  /**
   * 解压tar文件
   * @param tarFilePath 待解压的tar文件名
   * @param destDirPath 解压路径
   * @param isGzip True:tar.gz
   * @throws Throwable
   */
  fun extractTarArchive(tarFilePath: String, destDirPath: String, isGzip: Boolean = false) {
    // With isGzip the tar stream is read through a gzip decompressor; the finally block closes
    // both streams whether extraction ends normally or by an exception.
    var inputStream: FileInputStream? = null
    var tarArchiveInputStream: TarArchiveInputStream? = null

    inputStream = FileInputStream(File(tarFilePath))
    try {
    tarArchiveInputStream = if (isGzip) {
      TarArchiveInputStream(
          GzipCompressorInputStream(
              BufferedInputStream(inputStream)))
    } else {
      TarArchiveInputStream(BufferedInputStream(inputStream))
    }

    var en: ArchiveEntry? = tarArchiveInputStream.nextEntry
    while (null != en) {
      // Entries the tar reader reports it cannot read (canReadEntryData false) are passed over
      // without creating anything.
      if (tarArchiveInputStream.canReadEntryData(en)) {
        if (en.name != null && !isEntryInsideDir(destDirPath, en.name)) {
          Logger7.logArgs(6, "CompressedFileViewerActivity", "unsecurity tar file!", en.name)
          en = tarArchiveInputStream.nextEntry
          continue
        } else {
          // Directory entries are created, and file entries get their parent created first; a
          // failure to create either aborts the whole extraction with an IOException.
          var f = File("$destDirPath/${en.name}")
          if (en.isDirectory) {
            if (!f.isDirectory && !f.mkdirs()) {
              throw IOException("failed to create directory $f")
            }
          } else {
            var parent: File? = f.parentFile
            if (parent != null) {
              if (!parent!!.isDirectory && !parent!!.mkdirs()) {
                throw IOException("failed to create directory $parent")
              }
            }
            // The tar stream only yields the current entry's bytes, so copy stops at that entry's
            // end.
            FileOutputStream(f).use { IOUtils.copy(tarArchiveInputStream, it) }
          }
        }
      }
      en = tarArchiveInputStream.nextEntry
    }
    } finally {
      tarArchiveInputStream?.close()
      inputStream?.close()
    }
  } // End of extractTarArchive

  /**
   * For example, "/sdcard/a.zip" maps to "/sdcard/a.zip_decompress"; onCreate, decompress and
   * onDestroy all derive the same directory from this.
   */
  fun getDecompressDirPath(path: String): String {
    return "${path}_decompress"
  }

  /**
   * Resolves both paths canonically, so ".." segments and symlinks are followed before comparing.
   * With base /d, entry "sub/f" becomes /d/sub/f and passes, while "../e" becomes /e and fails.
   * Appending the separator keeps a sibling such as /d2/x from matching base /d.
   */
  private fun isEntryInsideDir(destDirPath: String, entryName: String): Boolean {
    val base = File(destDirPath).canonicalFile
    val target = File(base, entryName).canonicalFile
    return target == base || target.path.startsWith(base.path + File.separator)
  }

  override fun onBackClick() {
    goBack()
  }

  /**
   * A stack of size one means the root listing is showing, so leaving goes out of the activity
   * rather than up a level.
   */
  fun goBack() {
    if (stack.size <= 1) {
      finish()
      return
    }

    stack.pop()
    bindFileList(stack.peek())
  }

  override fun onBackPressed() {
    goBack()
  }

  private inner class FileItemListener : ItemClickListener2 {
    override fun onItemClick(
        viewtype: Int,
        position: Int,
        tag: View?,
        view: View?,
        holder: ItemViewHolder2?,
        vb: ListItem3<*>?
    ) {
      // Each row's data is the File that FileItem was built with.
      val file = vb?.getData() as File
      openFile(file)
    }

    override fun onItemLongClick(
        viewtype: Int,
        position: Int,
        tag: View?,
        view: View?,
        holder: ItemViewHolder2?,
        vb: ListItem3<*>?
    ): Boolean {
      return false
    }
  }

  /**
   * Binds one File to a FileItemView row; createView builds the view from the parent's context,
   * and bindView passes the file to it.
   */
  class FileItem(private val file: File) : ListItem3<File>(file) {
    override fun bindView(
        holder: ItemViewHolder2?,
        position: ListItem3<*>?,
        prevItem: ListItem3<*>?,
        nextItem: ListItem3<*>?
    ) {
      val view = holder?.itemView as FileItemView
      holder!!.findViewById<View>(ViewIds4.ui_line)
      view.setData(file)
    }

    override fun createView(parent: ViewGroup?, viewType: Int): ItemViewHolder2 {
      val view = FileItemView(parent?.context!!)
      val holder = ItemViewHolder2(view, viewType)
      return holder
    }
  }

  /**
   * A directory is opened in place by pushing its listing, and a null listing counts as empty. A
   * regular file goes to the preview engine with the secrecy, watermark and hidden-menu settings
   * copied from the launch Param.
   */
  fun openFile(file: File) {

    if (file.isDirectory) {
      val list = (file.listFiles() ?: arrayOf()).asList()
      stack.push(list)
      bindFileList(list)
      return
    }

    val param = PreviewFileParems.Param()
    param.filePath = file.absolutePath
    param.isSecretFile = mParam.isSecretFile
    param.openWaterMask = mParam.openWaterMask
    // A null hidden-menu list is passed on as an empty array.
    param.hidePreviewMenuList = mParam.hidePreviewMenuList ?: emptyArray()
    param.needDeletedAfterPreview = false

    FileDownloadEngine.previewFile(this, param)
  }

  /**
   * Filtering happens on every level, so Mac metadata entries are hidden in subdirectories too;
   * the whole adapter is refreshed rather than diffed.
   */
  fun bindFileList(files: List<File>) {
    val filterFiles = filterFiles(files)
    list.clear()
    filterFiles.forEach({
      Logger7.info("CompressedFileViewerActivity", "refreshToList: ${it.absolutePath}")
      list.add(FileItem(it))
    })
    adapter.bindData(list)
    adapter.notifyDataSetChanged()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling stops the extraction job from delivering its callback; the directory is then
    // deleted whether or not the job had finished.
    cancel()
    FileUtil.deleteFolder(getDecompressDirPath(mParam.filePath))
  }

  /**
   * The watermark shows if either the secret flag or the explicit watermark flag is set.
   */
  override fun shouldShowWaterMask(): Boolean {
    return mParam.isSecretFile || mParam.openWaterMask
  }

  /**
   * 正常解压
   */
  @Throws(IOException::class)
  fun unzipZipFile(zipFileString: String, outPathString: String,
                   charsetName: String) {

    // The ZipFile constructor taking a Charset only exists from API 24, so older devices fall back
    // to the Ant-based unzip with the same charset.
    if (Build.VERSION.SDK_INT < 24) {
      Logger7.info("CompressedFileViewerActivity", "version is ${Build.VERSION.SDK_INT}")
      unzipByApacheTools(zipFileString, outPathString, charsetName)
      return
    }

    var `is`: InputStream? = null
    val zipFile = ZipFile(
        zipFileString, java.nio.charset.Charset.forName(charsetName))
    zipFile.use { zipFile ->
      val entryEnum = zipFile.entries()
      while (entryEnum.hasMoreElements()) {
        val zipEntry = entryEnum.nextElement() as ZipEntry
        val szName = zipEntry.name
        // Entries that resolve outside the output directory are logged and skipped, and the rest
        // of the archive is still extracted.
        if (szName != null && !isEntryInsideDir(outPathString, szName)) {
          Logger7.logArgs(6, "CompressedFileViewerActivity", "unsecurity zip file!", szName)
          continue
        } else {
          `is` = BufferedInputStream(zipFile.getInputStream(zipEntry))
          if (!zipEntry.isDirectory) {

            Logger7.log("CompressedFileViewerActivity", (outPathString + File.separator + szName))

            // Missing parent directories and the file itself are created before opening the output
            // stream; an existing file is overwritten.
            val file = File(outPathString + File.separator + szName)
            if (!file.exists()) {
              Logger7.logPriority(6, "CompressedFileViewerActivity",
                  "Create the file:" + outPathString + File.separator + szName)
              file.parentFile?.mkdirs()
              file.createNewFile()
            }

            // 获取文件的输出流
            val out = FileOutputStream(file)
            var len: Int
            val buf1 = ByteArray(8192)
            // 读取（字节）字节到缓冲区
            `is`!!.run {
              try {
                while (this.read(buf1, 0, buf1.size).also { len = it } != -1) {
                  // 从缓冲区（0）位置写入（字节）字节
                  out.write(buf1, 0, len)
                }
              } finally {
                out.close()
              }
            }
          } else {
            // Directory entry names end in "/", which is dropped before mkdirs; for example,
            // "docs/" becomes "docs".
            val str = szName.substring(0, szName.length - 1)
            val file = File(outPathString + File.separator + str)
            file.mkdirs()
          }
        }
      }
    }
  }

  /**
   * 用流方式解压
   */
  @Throws(IOException::class)
  fun unzipZipStream(zipFileString: String, outPathString: String,
                     charsetName: String) {
    // Reads the archive front to back with ZipInputStream instead of through the central
    // directory, decoding entry names with the given charset; below API 24 it takes the same Ant
    // fallback as unzipZipFile.
    if (Build.VERSION.SDK_INT < 24) {
      Logger7.info("CompressedFileViewerActivity", "version is ${Build.VERSION.SDK_INT}")
      unzipByApacheTools(zipFileString, outPathString, charsetName)
      return
    }

    var bis: BufferedInputStream? = null
    var fis: FileInputStream? = null
    var zipInputStream: ZipInputStream? = null
    var zipEntry: ZipEntry? = null
    fis = FileInputStream(zipFileString)
    bis = BufferedInputStream(fis)

    // 按指定编码读取条目名
    val cs: Charset = Charset.forName(charsetName)
    zipInputStream = ZipInputStream(bis, cs)

    zipInputStream.use { zfile ->
      while (null != zipInputStream!!.nextEntry.also { zipEntry = it }) { // 读取压缩包里面的文件名
        Logger7.d("CompressedFileViewerActivity", zipEntry!!.getName(), zipEntry!!.isDirectory())
        if (zipEntry!!.name != null && !isEntryInsideDir(outPathString, zipEntry!!.name)) {
          Logger7.logArgs(6, "CompressedFileViewerActivity", "unsecurity zip file!", zipEntry!!.name)
          continue
        } else {
          if (zipEntry!!.isDirectory) {
            val dirstr = outPathString + "/" + zipEntry!!.getName()
            val file = File(dirstr)
            if (!file.exists()) {
              // 递归创建文件夹
              file.mkdirs()
            }
          } else {
            // 先创建文件所在的目录
            val filestr = outPathString + "/" + zipEntry!!.getName()
            // Parent path is everything before the last "/"; for example, out "/d" and entry
            // "a/b.txt" give "/d/a/b.txt" and parent "/d/a".
            val dirstr = filestr.substring(0, filestr.lastIndexOf("/"))
            val file = File(dirstr)
            if (!file.exists()) {
              file.mkdirs()
            }
            val buffer = ByteArrayOutputStream()
            var len: Int
            val buf1 = ByteArray(1024)
            Logger7.d("CompressedFileViewerActivity", "decompress", filestr)

            val out = FileOutputStream(filestr)
            try {
              // Each chunk is staged in buffer, written out, and the buffer is reset, so every
              // chunk reaches the file exactly once.
              while (zipInputStream!!.read(buf1).also { len = it } != -1) {
                // 从缓冲区（0）位置写入（字节）字节
                buffer.write(buf1, 0, len)
                out.write(buffer.toByteArray())
                // 将缓冲区的值重新设置
                buffer.reset()
              }
            } finally {
              out.close()
            }
          }
          // Moves the reader past any unread bytes of this entry before nextEntry is called.
          zipInputStream!!.closeEntry()
        }
      }
    }

    bis.close()
    fis.close()
  }

  /**
   * 用ApacheTools方式解压
   */
  fun unzipByApacheTools(zipFilePath: String, targetPath: String,
                         charcet: String) {
    // Runs Ant's Expand task with a fresh Project; the encoding applies to entry names, and
    // existing files are overwritten. A failure surfaces as an exception from execute, which the
    // callers' Throwable handlers catch.
    Logger7.info(TAG, "unzip $zipFilePath to $targetPath by apache tools")
    val unzip = Expand()
    unzip.project = Project()
    unzip.taskType = "unzip"
    unzip.taskName = "unzip"
    unzip.setEncoding(charcet)
    unzip.setOverwrite(true)
    unzip.setSrc(File(zipFilePath))
    unzip.setDest(File(targetPath))
    unzip.execute()
    Logger7.info(TAG, "unzip by apache tools succeed")
  }

  companion object {
    const val TAG = "CompressedFileViewerActivity"

    /**
     * Order matters: decompress tries utf-8 first and gbk only if utf-8 throws.
     */
    val TRY_DECOMPRESS_CHARSET_ARRAY = arrayOf("utf-8", "gbk")

    /**
     * Drops "__MACOSX", ".DS_Store" and any name ending in ".zip_decompress", which matches the
     * extraction directory naming from getDecompressDirPath; all other files keep their input
     * order.
     */
    fun filterFiles(files: List<File>) : List<File> {
      val newFiles = arrayListOf<File>()
      files.forEach {
        // 过滤 mac 压缩工具加入的文件
        val isMacZipFile = it.name == "__MACOSX" || it.name == ".DS_Store" || it.name.endsWith(".zip_decompress")
        if (!isMacZipFile) {
          newFiles.add(it)
        }
      }
      return newFiles
    }

    /**
     * Only builds the Intent carrying param under "key_data"; the caller is responsible for
     * starting it.
     */
    fun startForResultForPicker(context: Context, param: Param): Intent {
      val intent = Intent(context, CompressedFileViewerActivity::class.java).apply {
        putExtra("key_data", param)
      }
      return intent
    }
  }
}
