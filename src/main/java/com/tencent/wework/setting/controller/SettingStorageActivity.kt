/*
 * Shows a storage settings screen with the total storage used, cache size, downloaded-file size,
 * "other" size and a count of conversations that can be cleaned. onCreate wires the click
 * handlers, starts a scan in SettingStorageHelper2 and registers a listener whose size updates are
 * posted to the main thread into updateSizeViews. onResume and dismissProgress re-read the
 * helper's flows to refresh the same views. Sizes are shown as GB strings with a sized span on the
 * "GB" suffix. The usage percent is computed against the summed capacity of the external files
 * directories and the system root partition.
 */
package com.tencent.wework.setting.controller

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.common.Check
import com.tencent.wework.statistics.SS
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import unnamed.AppConfig
import unnamed.CacheManager
import unnamed.DrawableRes6
import unnamed.ExitedConversationCache
import unnamed.ExternalFileUtil
import unnamed.IdRes5
import unnamed.ItemHolder
import unnamed.LayoutRes6
import unnamed.Logger3
import unnamed.PermissionHelper
import unnamed.StringRes7
import unnamed.StorageCleanListHelper
import unnamed.ThreadUtil
import kotlin.math.roundToInt

class SettingStorageActivity : SuperActivity(), View.OnClickListener {
    /**
     * Holds the value Check.ThrowError had when onCreate ran, so onDestroy can put it back; it is
     * only set and read in non-debug builds.
     */
    private var throwError: Boolean = false

    val TAG = "SettingStorageActivity"

    /**
     * Tags the request to SettingStorageCleanMainListActivity; onActivityResult only logs when
     * this code comes back.
     */
    private val REQUEST_CODE = 111;

    private val helper = SettingStorageHelper2()

    override fun onCreate(savedInstanceState: Bundle?) {
        // In non-debug builds ThrowError is switched off for the lifetime of this screen, before
        // super.onCreate, so it already applies during the base class setup.
        val haveThrowError = !AppConfig.isDebug()
        if (haveThrowError) {
            throwError = Check.ThrowError
            Check.ThrowError = false
        }

        super.onCreate(savedInstanceState)

        setContentView(LayoutRes6.setting_storage_activity)

        initTopBar()

        findViewById<ConfigurableTextView>(IdRes5.downloadFileBtn).also {
            it.setOnClickListener(this)
        }
        findViewById<ConfigurableTextView>(IdRes5.cacheFileBtn).also {
            it.setOnClickListener(this)
        }
        findViewById<RelativeLayout>(IdRes5.cleanChatLayout).also {
            it.setOnClickListener(this)
        }
        // Both action buttons start disabled; updateSizeViews enables each one only after scanning
        // finishes and its matching size is above zero.
        findViewById<ConfigurableTextView>(IdRes5.downloadFileBtn).also {
            it.isEnabled = false
        }
        findViewById<ConfigurableTextView>(IdRes5.cacheFileBtn).also {
            it.isEnabled = false
        }
        SS.report(78502730, "clearstorage_enter", 1)

        // Whether storage permission is granted is passed straight to the helper's scan.
        startStorageScan(PermissionHelper.hasStoragePermission(this))

        // Walks the data root on a worker thread so the UI thread is not blocked; the walk only
        // logs folder sizes, and any exception is caught and logged.
        ThreadUtil.execute (Runnable {
            try {
                getInternalDirSize()
            } catch (e: Exception) {
                Logger3.error(TAG, "getInternalDirSize()", e)
            }
        })

        // Fills ExitedConversationCache.conversations, whose size is shown in tvCleanChatsNum by
        // onResume and updateSizeViews.
        ExitedConversationCache.loadExitedConversations()

        helper.setListener(object : SettingStorageHelper2.ProgressListener {
            override fun onSizeUpdate(
                totalSize: Long,
                cacheSize: Long,
                chatSize: Long,
                otherSize: Long,
                finished: Boolean
            ) {
                // The callback is re-posted to the main dispatcher because updateSizeViews touches
                // views.
                GlobalScope.launch(Dispatchers.Main) {
                    updateSizeViews(
                        totalSize,
                        cacheSize,
                        chatSize,
                        otherSize,
                        finished
                    )
                }
            }
        })

        // Shows zero placeholders until the first size update arrives.
        initSizeViews();
    }

    fun startStorageScan(hasPermission: Boolean) {
        helper.startScan(hasPermission)
    }

    /**
     * With size 0 both formatters print "0GB"; the total uses a 36 dp suffix span and the other
     * fields use 24 dp.
     */
    fun initSizeViews() {
        findViewById<ConfigurableTextView>(IdRes5.storageTxt).also {
            it.setText(formatGbSizeSpanPrecise(0,36))
        }
        findViewById<ConfigurableTextView>(IdRes5.cacheSizeTxt).also {
            it.setText(formatGbSizeSpan(0,24))
        }
        findViewById<ConfigurableTextView>(IdRes5.dowoloadSizeTxt).also {
            it.setText(formatGbSizeSpan(0,24))
        }
        findViewById<ConfigurableTextView>(IdRes5.storageOtherSizeTxt).also {
            it.setText(formatGbSizeSpan(0,24))
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-reads the helper's latest sizes whenever the screen comes back to the foreground and
        // marks them as complete.
        GlobalScope.launch(Dispatchers.Main) {
            // first() suspends until each flow has a value, then returns that value.
            val totalSize = helper.totalSizeFlow.first().toLong()

            // Nothing to show until a total size is known.
            if (totalSize == 0L) return@launch

            // The flows map by position: sampledSecondSizeFlow fills the cache text,
            // sampledChatSizeFlow fills the download text, and sampledThirdSizeFlow fills the
            // "other" text.
            updateSizeViews(
                helper.totalSizeFlow.first().toLong(),
                helper.sampledSecondSizeFlow.first().toLong(),
                helper.sampledChatSizeFlow.first().toLong(),
                helper.sampledThirdSizeFlow.first().toLong(),
                true
            )
        }

        // Updated on every resume apart from the size coroutine, so the count shows even while the
        // total is still zero.
        findViewById<ConfigurableTextView>(IdRes5.tvCleanChatsNum).also {
            it.text = String.format( WwUtil.getString(StringRes7.clean_chats_count,ExitedConversationCache.conversations.size))
        }
    }

    override public fun onDestroy() {
        super.onDestroy()
        // Clears the state held by these shared singletons when the screen goes away.
        StorageCleanListHelper.getInstance().reset()
        CacheManager.reset()

        // The same non-debug condition as in onCreate, so ThrowError is only restored where it was
        // changed.
        val haveThrowError = !AppConfig.isDebug()

        if (haveThrowError) {
            Check.ThrowError = throwError
        }
    }

    override fun onClick(v: View?) {
        // Tells the views apart by identity, looking each one up by id on every click.
        if(v == findViewById<ConfigurableTextView>(IdRes5.downloadFileBtn)){
            SS.report(78502730, "clearstorage_downloadfile_enter", 1)
            SettingStorageCleanMainListActivity.startForResult(this,null,REQUEST_CODE)
        }else if(v == findViewById<ConfigurableTextView>(IdRes5.cacheFileBtn)){
            SS.report(78502730, "clearstorage_cache", 1)
            clearCache()
        }else if(v == findViewById<RelativeLayout>(IdRes5.cleanChatLayout)){
            SettingStorageCleanChatActivity.start(this)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            Logger3.info(TAG,"onActivityResult")
        }
    }

    fun clearCache(){
        // Passes this activity to the helper, which does the actual clearing.
        helper.clearCache(this)
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    fun initTopBar() {
        findViewById<TopBarView>(IdRes5.topBar).apply {
            setNoneSearchMode()
            // Button 1 gets the back icon and button 2 the title; any top-bar button click calls
            // onBackClick, because the listener ignores the id.
            setButton(1,DrawableRes6.icon_embed_back,0)
            setButton(2, 0, WwUtil.getString(StringRes7.setting_storage_title))
            showButtonRedPoint(8,false)
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(buttonView: View?, id: Int) {
                    onBackClick()
                }
            })
        }
    }

    /**
     * Each argument is bound to one view by position, so callers must keep the order total, cache,
     * download, other.
     */
    fun updateSizeViews(
        totalSize: Long,
        chatSamples: Long,
        downloadSamples: Long,
        internalDirSize: Long,
        allProcessed: Boolean
    ) {
        findViewById<ConfigurableTextView>(IdRes5.storageTxt).also {
            it.setText(formatGbSizeSpanPrecise(totalSize, 36))
        }
        findViewById<ConfigurableTextView>(IdRes5.cacheSizeTxt).also {
            it.setText(formatGbSizeSpan(chatSamples,24))
        }
        findViewById<ConfigurableTextView>(IdRes5.dowoloadSizeTxt).also {
            it.setText(formatGbSizeSpan(downloadSamples,24))
        }
        findViewById<ConfigurableTextView>(IdRes5.storageOtherSizeTxt).also {
            it.setText(formatGbSizeSpan(internalDirSize,24))
        }

        val txtNum =  ExitedConversationCache.conversations.size
        findViewById<ConfigurableTextView>(IdRes5.tvCleanChatsNum).also {
            it.setText(String.format( WwUtil.getString(StringRes7.clean_chats_count,txtNum)))
        }
        // Intermediate updates only change the size texts; the progress bars, percent and button
        // states change only once the scan is finished.
        if(allProcessed) {
            hideProgressBar(findViewById<ProgressBar>(IdRes5.pbAllSize))
            hideProgressBar(findViewById<ProgressBar>(IdRes5.pbChatFile))
            hideProgressBar(findViewById<ProgressBar>(IdRes5.pbOtherSize))

            Logger3.info(TAG, "已下载:" + (totalSize.toFloat() / 1024 / 1024) + "M,缓存:" + (chatSamples.toFloat() / 1024 / 1024) + "M")

            // Example: 500 MB used (524288000 bytes) against 64 GiB (68719476736) gives about
            // 0.763%, which takes the last branch, rounds 7.63 to 8 and shows "0.8%". 10 MB gives
            // about 0.0153% and shows "0.02%", while 1 MB gives about 0.0015% and is clamped to
            // "0.01%".
            val percent : Float = totalSize.toFloat() / getTotalStorageSize() * 100
            if(totalSize == 0L){
                findViewById<ConfigurableTextView>(IdRes5.storagePercentTxt).also {
                    it.setText(WwUtil.getString(StringRes7.storage_percent,"0%"))
                }
            } else if (percent < 0.05f) {
                val minPrePercent = if(percent < 0.01f) 0.01f else percent
                findViewById<ConfigurableTextView>(IdRes5.storagePercentTxt).also {
                    it.setText(WwUtil.getString(StringRes7.storage_percent,String.format("%.2f",minPrePercent) + "%"))
                }
            }else {
                // Rounds to one decimal by scaling by 10, rounding to an Int and dividing back.
                val prePercent = (percent * 10).roundToInt() / 10F
                findViewById<ConfigurableTextView>(IdRes5.storagePercentTxt).also {
                    it.setText(WwUtil.getString(StringRes7.storage_percent,prePercent.toString() + "%"))
                }
            }

            findViewById<ConfigurableTextView>(IdRes5.downloadFileBtn).also {
                // Each button is enabled only when the size it acts on is above zero.
                it.isEnabled = downloadSamples > 0
            }
            findViewById<ConfigurableTextView>(IdRes5.cacheFileBtn).also {
                it.isEnabled = chatSamples > 0
            }
        }
    }

    fun hideProgressBar(pbDownload: ProgressBar) {
        pbDownload.visibility = View.GONE
    }

    /**
     * Adds up total capacity, not free space, of every external files directory volume plus the
     * system root partition. On KitKat and later, null entries are skipped and a failing StatFs
     * counts as 0. Before KitKat, external storage counts only when it is mounted.
     */
    fun getTotalStorageSize(): Long {
        val external = Environment.getExternalStorageState()
        var size: Long = 0
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val externals = getExternalFilesDirs(null)
            for(extern in externals) extern?.let {
                size += try {
                    getStatFsSize(StatFs(extern.path))
                } catch (e: Exception) {
                    Logger3.error(TAG, "getPhoneTotalSize", e)
                    0
                }
            }
        } else if (Environment.MEDIA_MOUNTED == external) {
            val externalFile = ExternalFileUtil.getWwFile(null)
            size += getStatFsSize(StatFs(externalFile?.path))
        }

        // The root partition is added on every path.
        size += getStatFsSize(StatFs(Environment.getRootDirectory().path));

        return size
    }

    /**
     * Capacity is block size times block count; the Long getters are used from JELLY_BEAN_MR2 on,
     * and the older Int getters are widened to Long before multiplying.
     */
    fun getStatFsSize(statFs: StatFs): Long {
        var blockSize: Long = 0
        var blockCount: Long = 0
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.blockSizeLong
            blockCount = statFs.blockCountLong
        } else {
            blockSize = statFs.blockSize.toLong()
            blockCount = statFs.blockCount.toLong()
        }
        return blockSize * blockCount
    }

    /**
     * The number comes from bytesToGb and only the "GB" suffix gets the dp-sized span. Example:
     * 1610612736 bytes gives 1.5 and "1.5GB", with the span covering indices 3 to 5. Sizes above
     * zero but under 0.01 GB show "0.01GB".
     */
    fun formatGbSizeSpan(size: Long, textSize: Int): CharSequence {
        val gbStr = if (size == 0L) "0" else bytesToGb(size).toString()
        val sizeSpan = AbsoluteSizeSpan(textSize, true)
        val sizeStr = SpannableString("${gbStr}GB")
        sizeStr.setSpan(
            sizeSpan,
            gbStr.length,
            sizeStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        return sizeStr
    }

    /**
     * Always prints two decimals, so 1610612736 bytes shows "1.50GB". A size of exactly zero still
     * prints "0". This format call uses the default locale, so the decimal separator follows the
     * device.
     */
    fun formatGbSizeSpanPrecise(size: Long, textSize: Int): CharSequence {
        var gbVal = bytesToGb(size);
        gbVal = if(gbVal < 0.01f) 0.01f else gbVal
        val gbStr = if (size == 0L) "0" else String.format("%.2f",gbVal)
        val sizeSpan = AbsoluteSizeSpan(textSize, true)
        val sizeStr = SpannableString("${gbStr}GB")
        sizeStr.setSpan(
            sizeSpan,
            gbStr.length,
            sizeStr.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        return sizeStr
    }

    /**
     * Divides by 1024 three times, so 5368709120 bytes gives 5.0. Rounding goes through a
     * Locale.ROOT string so toFloat always parses a dot decimal. Any non-zero result under 0.01,
     * for example 0.004, is raised to 0.01.
     */
    fun bytesToGb(bytes: Long): Float {
        if (bytes == 0L) {
            return 0F
        }

        val k: Float = 1024F
        val floatResult = (bytes / k / k / k)
        return if (floatResult < 0.01f) 0.01f
        else String.format(Locale.ROOT, "%.2f",floatResult).toFloat()
    }

    fun getInternalDirSize() {

        val folder = File(FileUtil.getDataRootPath())
        // The returned total is not kept; only the logging inside the walk is visible.
        getFolderSize(folder, 0)
    }

    /**
     * Recursively sums file lengths beneath a directory. When listFiles returns null, as for a
     * plain file or an unreadable folder, that entry contributes 0. Folders at depth 0 and 1 are
     * logged, and so are depth-2 folders whose path contains the package files directory.
     */
    fun getFolderSize(file: File, fileLevel: Int): Long {
        var size: Long = 0
        file.listFiles()?.let {
            it.forEachIndexed { index, _ ->
                size += if (it[index].isDirectory) {
                    getFolderSize(it[index], fileLevel + 1)
                } else {
                    it[index].length()
                }
            }
        }

        if (fileLevel < 2 || (file.absolutePath.contains("/com.tencent.wework/files") && fileLevel < 3)) {
            Logger3.info(TAG,"getFolderSize",file.absolutePath, FileUtil.formatSize(size));
        }

        return size
    }

    public override fun dismissProgress() {
        // Once the base progress is dismissed, redraws with the helper's latest flow values and
        // treats them as final, so the progress bars hide and the buttons get re-evaluated.
        super.dismissProgress()

        GlobalScope.launch(Dispatchers.Main) {
            updateSizeViews(
                helper.totalSizeFlow.first().toLong(),
                helper.sampledSecondSizeFlow.first().toLong(),
                helper.sampledChatSizeFlow.first().toLong(),
                helper.sampledThirdSizeFlow.first().toLong(),
                true
            )
        }
    }
    companion object {
        /**
         * Opens this screen from any activity through WwUtil.startActivity.
         */
        fun start(activity: Activity) {
            WwUtil.startActivity(activity, Intent(activity,SettingStorageActivity::class.java))
        }
    }
}
