/*
 * Provides a developer-only screen for toggling offline, preload and container flags, inspecting
 * SDK state and running one-off tools, plus a second mode that only displays a web snapshot task's
 * WebView. onCreate chooses the mode from the START_MODE extra. The default path runs
 * setupDebugPage, which seeds each switch and binds listeners that write to sharedPref. The
 * snapshot path calls showWebSnapshotDisplay instead. Both modes share the debug_webview container
 * and the mode field, which onBackPressed and onDestroy read to decide whether to restore the
 * option list, release the snapshot task or destroy debugWebView. Nothing is set up when
 * OfflineSDK reports production.
 */
package com.tencent.tdocsdk.debug

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.R
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.container.BaseTdocWebView
import com.tencent.tdocsdk.container.ContainerWebView
import com.tencent.tdocsdk.container.ContainerWebViewManager
import com.tencent.tdocsdk.jsapi.DocxDebugRequestJsApi
import com.tencent.tdocsdk.jsapi.JsApi
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.snapshot.WebSnapShotManager
import com.tencent.tdocsdk.web.DomainManager
import org.json.JSONObject
import unnamed.BidInfo
import unnamed.OfflineDbManager
import unnamed.TbsCookieHelper
import unnamed.WebDebugPreferences
import unnamed.WebViewMutexLock
import java.io.File

/**
 * Kept open so it can be subclassed. mode stays uninitialized until setupDebugPage or
 * showWebSnapshotDisplay runs, and the lifecycle callbacks below check that with isInitialized
 * before using it.
 */
open class WebDebugActivity : Activity() {
    /**
     * Created only by setupDebugPage, so it exists only in DEFAULT_MODE; onDestroy touches it only
     * in that mode.
     */
    lateinit var debugWebView: WebView
    /**
     * Holds DEFAULT_MODE or WEB_SNAPSHOT_DISPLAY_MODE; it is never set in production builds
     * because onCreate returns before choosing a mode.
     */
    lateinit var mode: String
    /**
     * Store that the switch, spinner and text listeners write to, opened with MODE_MULTI_PROCESS,
     * while the initial switch states are read through WebDebugPreferences.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * Must run after setContentView, since every findViewById here expects the web_debug layout.
     * Setting mode and creating debugWebView first lets the button handlers and onBackPressed rely
     * on both.
     */
    fun setupDebugPage() {
        mode = DEFAULT_MODE
        debugWebView = createDebugWebView()
        sharedPref = getSharedPreferences("web_debug_shared_pref", Context.MODE_MULTI_PROCESS)
        // Each switch is given its stored state before its listener is attached, so seeding causes
        // no write back; the matching listener further down stores later changes under the same
        // key.
        findViewById<Switch>(R.id.use_native_memory_cache).isChecked =
                WebDebugPreferences.getBooleanPref("use_native_memory_cache")
        findViewById<Switch>(R.id.bypass_container_ready_remove_timeout).isChecked =
                WebDebugPreferences.getBooleanPref("bypass_container_ready_remove_timeout")
        findViewById<Switch>(R.id.delay_container_load_switch).isChecked =
                WebDebugPreferences.getBooleanPref("delay_container_load")
        findViewById<Switch>(R.id.iframe_container_preload_switch).isChecked =
                WebDebugPreferences.getBooleanPref("preload_iframe_container")
        findViewById<Switch>(R.id.preload_switch).isChecked =
                WebDebugPreferences.getBooleanPref("enable_preload")
        findViewById<Switch>(R.id.offline_switch).isChecked =
                WebDebugPreferences.getBooleanPref("enable_offline")
        findViewById<Switch>(R.id.container_ready_fallback_switch).isChecked =
                WebDebugPreferences.getBooleanPref("container_ready_fallback")
        findViewById<Switch>(R.id.dev_offline_switch).isChecked =
                WebDebugPreferences.getBooleanPref("apply_dev_offline")
        findViewById<Switch>(R.id.preload_engine_self_destroy_switch).isChecked =
                WebDebugPreferences.getBooleanPref("KEY_PRELOAD_ENGINE_SELF_DESTROY_SWITCH")
        findViewById<Switch>(R.id.local_quick_look).isChecked =
                WebDebugPreferences.getBooleanPref("local_quick_look")
        findViewById<Switch>(R.id.offline_download_freq_switch).isChecked =
                WebDebugPreferences.getBooleanPref("offline_update_control")
        findViewById<Switch>(R.id.js_interface_switch).isChecked =
                WebDebugPreferences.getBooleanPref("js_interface")
        findViewById<Switch>(R.id.dye_webview_mask_switch).isChecked =
                WebDebugPreferences.getBooleanPref("dye_webview_mask")
        findViewById<Switch>(R.id.offline_auto_update_switch).isChecked =
                WebDebugPreferences.getBooleanPref("enable_auto_offline_update")

        findViewById<Switch>(R.id.show_native_quick_look_html).isChecked =
                WebDebugPreferences.getBooleanPref("show_native_quick_look_html")
        findViewById<Switch>(R.id.show_native_quick_look_html).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("show_native_quick_look_html", isChecked).apply()
        }
        findViewById<Switch>(R.id.show_native_quick_look).isChecked =
                WebDebugPreferences.getBooleanPref("show_native_quick_look")
        findViewById<Switch>(R.id.show_native_quick_look).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("show_native_quick_look", isChecked).apply()
        }
        findViewById<Switch>(R.id.demo_mode).isChecked =
                WebDebugPreferences.getBooleanPref("demo_mode")
        findViewById<Switch>(R.id.iframe_container_preload_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("preload_iframe_container", isChecked).apply()
        }
        findViewById<Switch>(R.id.use_native_memory_cache).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("use_native_memory_cache", isChecked).apply()
        }
        findViewById<Switch>(R.id.bypass_container_ready_remove_timeout).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("bypass_container_ready_remove_timeout", isChecked).apply()
        }
        findViewById<Switch>(R.id.delay_container_load_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("delay_container_load", isChecked).apply()
        }
        findViewById<Switch>(R.id.js_interface_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("js_interface", isChecked).apply()
        }
        findViewById<Switch>(R.id.dye_webview_mask_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("dye_webview_mask", isChecked).apply()
        }
        findViewById<Switch>(R.id.preload_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("enable_preload", isChecked).apply()
        }
        // Options come from R.array.config_options, and the stored config_env string is located by
        // indexOf, which yields -1 when the stored value is not among them.
        findViewById<Spinner>(R.id.config_env_spinner).adapter = ArrayAdapter.createFromResource(this, R.array.config_options, android.R.layout.simple_spinner_item)
        val configOptions = resources.getStringArray(R.array.config_options)
        findViewById<Spinner>(R.id.config_env_spinner).setSelection(configOptions.indexOf(WebDebugPreferences.getStringPref("config_env")))
        findViewById<Spinner>(R.id.config_env_spinner).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
            // Saves the displayed text of the chosen item rather than its position, so config_env
            // holds the option label; the toast warns that the process must be killed and
            // restarted for the new config to apply.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // view can be null, so the value is saved only when a TextView is present.
                val textView = view as TextView?
                if (textView != null) {
                    sharedPref.edit().putString("config_env", textView.text.toString()).apply()
                    Toast.makeText(this@WebDebugActivity, "切换配置需杀进程重启", Toast.LENGTH_LONG).show()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // The saved URL is restored only when non-empty, and every edit saves the whole current
        // text, so clearing the field stores an empty string.
        findViewById<EditText>(R.id.show_native_quick_look_html_url).also { editQuickLookHtml ->
            (sharedPref.getString("show_native_quick_look_html_url", "") as CharSequence?)
                    ?.takeIf { text -> text.isNotEmpty() }
                    ?.let {
                        editQuickLookHtml.setText(it)
                    }
            editQuickLookHtml.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    sharedPref.edit().putString("show_native_quick_look_html_url", s.toString()).apply()
                }
            })
        }
        // Stops the FloatingDebugWindow service when it is already up; otherwise it starts it
        // through startIfPermitted only on API 23 and above, and does nothing on older versions.
        findViewById<View>(R.id.float_window_button).setOnClickListener {
            if (FloatingDebugWindow.isUp) {
                stopService(Intent(this, FloatingDebugWindow::class.java))
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FloatingDebugWindow.startIfPermitted(this)
            }
        }
        findViewById<Switch>(R.id.offline_auto_update_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            sharedPref.edit().putBoolean("enable_auto_offline_update", isChecked).apply()
        }
        findViewById<Switch>(R.id.offline_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("enable_offline", isChecked).apply()
        }
        findViewById<Switch>(R.id.local_quick_look).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("local_quick_look", isChecked).apply()
        }
        findViewById<Switch>(R.id.offline_download_freq_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("offline_update_control", isChecked).apply()
        }
        findViewById<Switch>(R.id.container_ready_fallback_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("container_ready_fallback", isChecked).apply()
        }
        findViewById<Switch>(R.id.preload_engine_self_destroy_switch).setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("KEY_PRELOAD_ENGINE_SELF_DESTROY_SWITCH", isChecked).apply()
        }
        // Shows the current toString of both WebViewMutexLock collections in a single dismiss-only
        // dialog.
        findViewById<View>(R.id.lock_status_button).setOnClickListener {
            val locks = WebViewMutexLock.lockItems.toString()
            val webViews = WebViewMutexLock.webViewLocks.toString()
            AlertDialog
                    .Builder(this)
                    .setMessage("locks:$locks\n\nwebviews:$webViews")
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        }
        findViewById<View>(R.id.container_status_button).setOnClickListener {
            // Each container is cast to ContainerWebView to read its WebView url, so every
            // registered container must be one for the dialog to build; the dialog shows one line
            // per container with its state.
            val containers = OfflineSDK.getManager(ContainerWebViewManager::class.java).containers
            val containersString = containers.map { (_, container) ->
                "url:${(container as ContainerWebView).webView.url} status: ${container.getState()}"
            }.joinToString("\n")
            AlertDialog
                    .Builder(this).setMessage(containersString)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        }
        // Lets a developer type cookie pairs plus a domain and path, prefilled with
        // .office.example and /, and pushes them into the WebView cookie store on confirm.
        findViewById<View>(R.id.cookie_sync_button).setOnClickListener {
            val cookies = EditText(this).apply {
                hint = "格式:key1=value1;key2=value2"
            }
            val domain = EditText(this).apply {
                hint = "domain"
                append(".office.example")
            }
            val path = EditText(this).apply {
                hint = "path"
                append("/")
            }
            val dialogLayout = LinearLayout(this)
                    .also {
                        it.orientation = LinearLayout.VERTICAL
                        it.addView(cookies)
                        it.addView(domain)
                        it.addView(path)
                    }
            AlertDialog
                    .Builder(this)
                    .setView(dialogLayout)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("同步") { dialog, which ->
                        dialog.dismiss()
                        // Each semicolon-separated segment becomes its own map and its own
                        // setCookie3 call. For example, a=1;b=2 produces two calls, one carrying
                        // a=1 and one carrying b=2, each with the same DOMAIN and PATH.
                        cookies.text
                                .toString()
                                .split(";")
                                .map { header ->
                                    val splitted = header.split("=")
                                    // A segment without '=' shows a toast and maps to an empty
                                    // map, which the filter drops; this includes the empty segment
                                    // left by a trailing semicolon. In k=v=w only k and v are
                                    // kept.
                                    if (splitted.size < 2) {
                                        Toast.makeText(this, "格式错误: ${cookies.text}", Toast.LENGTH_SHORT).show()
                                        mapOf<String, String>()
                                    } else {
                                        mapOf(splitted[0] to splitted[1], "PATH" to path.text.toString(), "DOMAIN" to domain.text.toString())
                                    }
                                }
                                .filter { it.isNotEmpty() }
                                .forEach {
                                    val cookiesString = StringBuilder()
                                    it
                                            .filterKeys { key ->
                                                key != "PATH" && key != "DOMAIN"
                                            }
                                            .forEach { (key, value) ->
                                                cookiesString.append("${key}=${value}; ")
                                            }
                                    // Plain pairs come first, then the attributes. For a=1 with
                                    // domain .office.example and path / the string is a=1;
                                    // DOMAIN=.office.example; PATH=/; and it is set against
                                    // DomainManager's mainDomain, while the typed domain appears
                                    // only inside the string.
                                    cookiesString.append("DOMAIN=${it["DOMAIN"]}; PATH=${it["PATH"]};")
                                    TbsCookieHelper.setCookie3(
                                            OfflineSDK.getManager(DomainManager::class.java).mainDomain,
                                            cookiesString.toString()
                                    )
                                }
                    }
                    .create()
                    .show()
        }
        findViewById<View>(R.id.delete_dev_packages_button).setOnClickListener {
            // Removes the dev package directory; a toast appears only when the directory existed
            // and deleteRecursively reported success.
            val devDistDir = File(OfflineResourceStorageManager.getDevDistDir())
            if (devDistDir.exists()) {
                if (devDistDir.deleteRecursively()) {
                    Toast.makeText(this, "dev packages deleted", Toast.LENGTH_SHORT).show()
                }
            }
        }
        findViewById<View>(R.id.db_dump_button).setOnClickListener {
            // Reads every row and column of the BidInfo table; use closes the cursor even if
            // reading throws.
            val cursor = OfflineDbManager.getConnection().getDatabase().query(BidInfo().tableName, null, null, null, null, null, null)
            val result = mutableListOf<String>()
            cursor.use { it ->
                if (it.moveToFirst()) {
                    do {
                        // Rows are flattened into one column:value line per column, with no
                        // separator between rows and _id skipped. Integer columns go through
                        // getInt and all other types through getString, so SQL NULL prints as
                        // null.
                        it.columnNames.forEach { columnName ->
                            if (columnName != "_id") {
                                val index = it.getColumnIndex(columnName)
                                val type = it.getType(index)
                                val value = when (type) {
                                    Cursor.FIELD_TYPE_INTEGER -> it.getInt(index)
                                    else -> it.getString(index)
                                }
                                result.add("$columnName:$value")
                            }
                        }
                    } while (it.moveToNext())
                }
            }
            AlertDialog.Builder(this).setMessage(result.joinToString("\n")).setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.create().show()
        }
        createDebugWebView().destroy()
        // Collects the inputs for a snapshot: the document URL, an HTML file name, and a width and
        // height prefilled as 600 and 800.
        findViewById<View>(R.id.snapshot_button).setOnClickListener {
            val url = EditText(this).apply {
                hint = "文档链接"
                append("https://office.example/doc/testsnapshot")
            }
            val html = EditText(this).apply {
                hint = "ExternalFilesDir html地址"
            }
            val width = EditText(this).apply {
                hint = "宽"
                append("600")
            }
            val height = EditText(this).apply {
                hint = "高"
                append("800")
            }
            val dialogLayout = LinearLayout(this)
                    .also {
                        it.orientation = LinearLayout.VERTICAL
                        it.addView(html)
                        it.addView(url)
                        it.addView(width)
                        it.addView(height)
                    }

            AlertDialog
                    .Builder(this)
                    .setView(dialogLayout)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("生成") { dialog, which ->
                        dialog.dismiss()
                        // The html field is a path relative to the app's external files dir; for
                        // example, snap/a.html resolves inside that dir, and a missing file stops
                        // with a toast naming the path.
                        val htmlFile = File(applicationContext.getExternalFilesDir(null), html.text.toString())
                        if (!htmlFile.exists()) {
                            Toast.makeText(this, "$htmlFile 不存在", Toast.LENGTH_SHORT).show()
                            return@setPositiveButton
                        }
                        // Width and height are parsed with toIntOrNull, so a blank or non-numeric
                        // entry shows a toast and no snapshot starts.
                        val snapshotWidth = width.text.toString().toIntOrNull()
                        val snapshotHeight = height.text.toString().toIntOrNull()
                        if (snapshotWidth == null || snapshotHeight == null) {
                            Toast.makeText(this, "宽高需为数字", Toast.LENGTH_SHORT).show()
                            return@setPositiveButton
                        }
                        // The whole HTML file is read as text and handed over as the content, with
                        // type html, for the typed URL and size.
                        WebSnapShotManager.generateSnapshot(url.text.toString(), snapshotWidth, snapshotHeight, htmlFile.readText(), "html")
                    }
                    .create()
                    .show()
        }
        findViewById<View>(R.id.query_bid_button).setOnClickListener {
            val urlInput = EditText(this)
            AlertDialog
                    .Builder(this)
                    .setView(urlInput)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("查询") { dialog, _ ->
                        dialog.dismiss()
                        // dver is fetched independently of the bid, so it appears in both outcomes
                        // of the result dialog.
                        val url = urlInput.text.toString()
                        val dver = OfflineRoutingManager.getDverByUrl(url)
                        // Tells which offline package bid the url is routed to, if any
                        val message = OfflineRoutingManager.getBidByUrl(url)
                                .takeIf { bid -> bid.isNotEmpty() }
                                ?.let { bid -> "$url\n dver=$dver\n 可以使用bid=${bid}的离线包" }
                                ?: "$url\ndver=$dver\n没有映射到任何bid"
                        AlertDialog
                                .Builder(this)
                                .setMessage(message)
                                .setNegativeButton("取消") { resultDialog, _ -> resultDialog.dismiss() }
                                .create()
                                .show()
                    }
                    .create()
                    .show()
        }
        findViewById<View>(R.id.delete_config_button).setOnClickListener {
            // Removes BidInfo rows and reports the row count returned by delete in the toast.
            val delete = OfflineDbManager.getConnection().getDatabase().delete(BidInfo().tableName, "", null)
            Toast.makeText(this, "${delete}条配置已删除", Toast.LENGTH_SHORT).show()
        }
        findViewById<View>(R.id.load_debug_button).setOnClickListener {
            // Hides the options and adds debugWebView at index 0 of debug_webview. onBackPressed
            // later calls removeAllViews, which is what lets this button add the same WebView
            // again, since a view that already has a parent cannot be added a second time.
            findViewById<View>(R.id.debug_options).visibility = View.GONE
            debugWebView.loadUrl("${OfflineSDK.localProtocol}://${OfflineSDK.localTencentOfficeDomain}/dev/offline-debug/")
            findViewById<View>(R.id.debug_webview).visibility = View.VISIBLE
            findViewById<ViewGroup>(R.id.debug_webview).addView(debugWebView, 0, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        findViewById<View>(R.id.specific_offline_button).setOnClickListener {
            val url = findViewById<EditText>(R.id.specific_offline_url).text.toString()
            if (url.isEmpty()) {
                Toast.makeText(this, "url为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // On completion the auto-update switch is turned off whatever the result, and its
            // listener then stores enable_auto_offline_update as false; the toast reports the bid
            // and version only on success.
            DebugUtils.downloadPackage(this, url) { succeed, bid, version ->
                findViewById<Switch>(R.id.offline_auto_update_switch).isChecked = false
                if (succeed) Toast.makeText(this, "离线包下载完成 bid:$bid version:$version", Toast.LENGTH_SHORT).show()
                else Toast.makeText(this, "离线包下载失败", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<View>(R.id.clear_cache_button).setOnClickListener(ClearCacheClickListener(this))
        findViewById<View>(R.id.cache_list_button).setOnClickListener(CacheListClickListener(this))
    }

    private class ClearCacheClickListener(val activity: Activity): View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }

    /**
     * Builds a per-type cache usage list from the Offline config's media_cache_config JSON and
     * shows it in a dialog; tapping a row offers to delete that type's cache folder.
     */
    private class CacheListClickListener(val activity: Activity): View.OnClickListener {
        override fun onClick(view: View?) {
            val configProvider = OfflineSDK.getManager(ConfigManager::class.java).configProvider
            // The chain yields null when the entry is missing or empty, and the dialog then shows
            // with no custom view; a non-String value makes the cast throw.
            val layout = configProvider.getConfig("Offline")["media_cache_config"]
                    ?.let {
                        it as String?
                    }?.let {
                        it.takeIf { str -> str.isNotEmpty() }
                    }?.let {
                        LinearLayout(activity).apply {
                            // Expects a config object whose keys are cache types, each holding
                            // maxCacheSize; a missing field makes JSONObject throw.
                            val jsonObject = JSONObject(it).getJSONObject("config")
                            jsonObject.keys().forEach { key ->
                                val cacheDirForType = OfflineResourceStorageManager.getCacheDirForType(key)
                                val cacheFolder = File(cacheDirForType)
                                val total = jsonObject.getJSONObject(key).getLong("maxCacheSize")
                                // Used space sums the lengths of the folder's direct entries only,
                                // without descending into subfolders; a missing folder or a null
                                // listFiles counts as 0.
                                val used = 1f * ((cacheFolder.takeIf { it.exists() })?.let { folder ->
                                    folder.listFiles()?.map { it.length() }
                                            ?.sum()
                                } ?: 0L)
                                TextView(activity).apply {
                                    // For example, used 512 and maxCacheSize 2048 render as
                                    // key:512/2048(25.00%). A maxCacheSize of 0 makes the float
                                    // division produce a non-finite percentage.
                                    text = "$key:${used.toLong()}/${total}(${"%.2f".format(used / total * 100)}%)"
                                    setOnClickListener {
                                        AlertDialog.Builder(activity)
                                                .setMessage("删除${key}的缓存吗")
                                                .setPositiveButton("删除") { dialog, _ ->
                                                    cacheFolder.deleteRecursively()
                                                    // The list is not rebuilt after deletion, so the
                                                    // shown usage stays stale until the dialog is opened
                                                    // again.
                                                    Toast.makeText(activity, "已删除${key}的缓存", Toast.LENGTH_SHORT).show()
                                                    dialog.dismiss()
                                                }
                                                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                                                .create()
                                                .show()
                                    }
                                    textSize = 14f
                                }.also { textView ->
                                    addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                                }
                            }
                        }
                    }

            AlertDialog
                    .Builder(activity)
                    .setView(layout)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
        }
    }

    /**
     * Same panel swap as the load-debug button, but for any WebView; the given view must not
     * already have a parent, or addView throws.
     */
    fun showWebView(webView: WebView) {
        findViewById<View>(R.id.debug_options).visibility = View.GONE
        findViewById<View>(R.id.debug_webview).visibility = View.VISIBLE
        findViewById<ViewGroup>(R.id.debug_webview).addView(webView, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * mode is set before anything else so onBackPressed and onDestroy treat this screen as the
     * snapshot display. The activity finishes at once when WebSnapShotManager has no current task.
     */
    fun showWebSnapshotDisplay() {
        mode = WEB_SNAPSHOT_DISPLAY_MODE
        WebSnapShotManager.currentTask?.let {
            showWebView(it.webView)
        } ?: finish()
    }

    /**
     * Wraps a new WebView with BaseTdocWebView, registering DocxDebugRequestJsApi under the docx
     * key, then enables JavaScript, storage and app cache and allows mixed content. Each call
     * returns a fresh WebView that the caller must destroy.
     */
    fun createDebugWebView(): WebView {
        val webViewWrapper = BaseTdocWebView<WebView>()
        webViewWrapper.setupWebviewWithJsApis(
                WebView(this),
                mapOf("docx" to mutableListOf<JsApi>(DocxDebugRequestJsApi()))
        )
        val webView = webViewWrapper.getWebView()
        webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            setAppCacheEnabled(true)

            // Each process keeps its own debug database and app cache directories
            val processSuffix = if (OfflineSDK.processName.lastIndexOf(':') > -1) {
                "_" + OfflineSDK.processName.substring(OfflineSDK.processName.lastIndexOf(':') +1)
            } else ""
            // For a processName ending in :web the suffix is _web, giving database_debug_web and
            // appcache_debug_web; a name without a colon uses the plain directory names.
            setDatabasePath(applicationContext!!.getDir("database_debug${processSuffix}", Context.MODE_PRIVATE)?.path!!)
            setAppCachePath(applicationContext!!.getDir("appcache_debug${processSuffix}", Context.MODE_PRIVATE)?.path!!)
            setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }
        CookieSyncManager.createInstance(this)
        return webView
    }

    override fun onBackPressed() {
        // mode is read as null when it was never initialized, which falls through to the default
        // back handling.
        when (if (::mode.isInitialized) mode else null) {
            DEFAULT_MODE -> {
                // In default mode, an open WebView panel is closed instead of leaving. Its views
                // are removed and the two offline switches are re-read, so they show the stored
                // values after the page was open.
                if (findViewById<FrameLayout>(R.id.debug_webview).visibility == View.VISIBLE) {
                    findViewById<ViewGroup>(R.id.debug_webview).removeAllViews()
                    findViewById<View>(R.id.debug_options).visibility = View.VISIBLE
                    findViewById<View>(R.id.debug_webview).visibility = View.GONE
                    findViewById<Switch>(R.id.offline_switch).isChecked = WebDebugPreferences.getBooleanPref("enable_offline")
                    findViewById<Switch>(R.id.dev_offline_switch).isChecked = WebDebugPreferences.getBooleanPref("apply_dev_offline")
                } else {
                    super.onBackPressed()
                }
            }
            WEB_SNAPSHOT_DISPLAY_MODE -> {
                // The snapshot task is released before the activity leaves.
                WebSnapShotManager.currentTask?.let {
                    it.release()
                }
                super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Production builds get a blank activity with no layout and no mode, so onBackPressed and
        // onDestroy take their uninitialized branches.
        if (OfflineSDK.isProduction) return
        setContentView(R.layout.web_debug)
        val startMode = intent.getStringExtra(START_MODE)
        // Any start mode other than WEB_SNAPSHOT_DISPLAY_MODE, including a missing extra, opens
        // the debug page.
        if (startMode != WEB_SNAPSHOT_DISPLAY_MODE) {
            setupDebugPage()
        } else {
            showWebSnapshotDisplay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // There is nothing to clean up when onCreate stopped early.
        if (!::mode.isInitialized) return
        findViewById<FrameLayout>(R.id.debug_webview).removeAllViews()
        // Only the default mode owns debugWebView, which is blanked and stopped before being
        // destroyed. In snapshot mode it was never created, and the snapshot WebView is only
        // detached by removeAllViews.
        if (mode == DEFAULT_MODE) {
            debugWebView.loadUrl("about:blank")
            debugWebView.stopLoading()
            debugWebView.destroy()
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate to choose between the debug page and the snapshot
         * display.
         */
        const val START_MODE = "start_mode"
        const val WEB_SNAPSHOT_DISPLAY_MODE = "web_snapshot_display"
        const val DEFAULT_MODE = "default"
    }
}
