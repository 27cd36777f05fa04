/*
 * Drives a poster screen that works in either a single or a multi scene. The current Scene in
 * `scene`, together with `picked` and `contacts`, feeds derived LiveData for the title, icon, tip,
 * preview visibility and submit state, and each Scene answers those questions by reading the view
 * model. notifyStateChanged streams a poster bitmap from the repository into pluginBitmap once the
 * state allows it. submitToGallery and submitToWeChat fetch a bitmap, save or share it, recycle it
 * and finish the activity; defaultBitmap is the placeholder until a fetched poster replaces it.
 */
package com.tencent.wework.customerservice.plugin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.arch.nonNullBoolean
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.wxapi.WXSDKEngine
import unnamed.AccountProvider
import unnamed.Action2 as Action
import unnamed.ConfigManager
import unnamed.ContactNavigator
import unnamed.ImageUtils
import unnamed.R
import unnamed.ToastUtil
import unnamed.buildKfMemInfo

class AdmissionsPosterPluginViewModel : BaseViewModel() {
    private val repository = AdmissionsPosterPluginRepository

    /**
     * Decoded on first access, which happens while pluginBitmap is initialised during
     * construction; recycled in onCleared.
     */
    private val defaultBitmap by lazy {
        BitmapFactory.decodeResource(
            WwUtil.getResources(),
            R.drawable.admissions_poster_default
        )
    }

    /**
     * Starts in SingleScene; selectionParams uses checkNotNull on this value, so setting it to
     * null makes that call throw.
     */
    val scene = MutableLiveData<Scene>(SingleScene())
    val picked = MutableLiveData<Boolean>()
    val icon = Transformations.map(scene) {
        WwUtil.getTintedDrawable(
            if (it is SingleScene) R.drawable.icon_scene_single else R.drawable.icon_scene_multi,
            WwUtil.getColor(R.color.day_night_color_13)
        )
    }
    val pluginBitmap = MutableLiveData<Bitmap>().apply { value = defaultBitmap }
    /**
     * Uses identity, not equality: the corp name text is produced only while the placeholder
     * itself is shown, and any fetched poster gives empty text.
     */
    val corpNameText = Transformations.map(pluginBitmap) {
        if (it === defaultBitmap) {
           corpName()
        } else {
            ""
        }
    }
    val contacts = MutableLiveData<List<IContactItem>>(listOf())
    /**
     * isNullOrEmpty also treats a null posted to contacts as having no contacts.
     */
    val hasContacts = Transformations.map(contacts) { !it.isNullOrEmpty() }

    val titleText = Transformations.map(scene) { it.titleText(this) }
    val itemTitle = Transformations.map(scene) { it.itemTitle(this) }

    /**
     * Recomputes when either scene or picked changes; the block always reads scene's current
     * value, whichever source fired.
     */
    val showPreview = MediatorLiveData<Boolean>().let { result ->
        val block = scene.mapping(result) { it.isPreviewVisible(this) }
        result.addSource(scene, block)
        result.addSource(picked, block)
        result
    }

    val contentTip = Transformations.map(scene) { it.contentTip(this) }
    val showTip = MediatorLiveData<Boolean>().let { result ->
        val block = scene.mapping(result) { it.isTipVisible(this) }
        result.addSource(scene, block)
        result.addSource(picked, block)
        result
    }

    /**
     * Contacts is a source as well because both isSubmittable implementations read contacts.
     */
    val submittable = MediatorLiveData<Boolean>().let { result ->
        val block = scene.mapping(result) { it.isSubmittable(this) }
        result.addSource(scene, block)
        result.addSource(picked, block)
        result.addSource(contacts, block)
        result
    }
    fun corpName(): String {
        return ""
    }
    /**
     * Falls back to a new StoreMiniAppPlugInfo when no scene is set.
     */
    fun pluginInfo() =
        scene.value?.pluginInfo(this) ?: WwCustomer.StoreMiniAppPlugInfo()

    // Builds an observer that recomputes the container from the current scene on any source change
    private fun <T> MutableLiveData<Scene>.mapping(
        container: MediatorLiveData<T>,
        block: (Scene) -> T,
    ): (Any) -> Unit {
        // The observer ignores the emitted value; when scene holds null the container keeps its
        // previous value.
        return {
            value?.let {
                container.value = block(it)
            }
        }
    }

    fun selectionParams() =
        checkNotNull(scene.value).selectionParams(this)

    /**
     * Builds the plugin info from the current scene, asks the repository for a URL, then loads the
     * bitmap from it; callers treat a null result as failure.
     */
    suspend fun requestBitmap(): Bitmap? {
        return runTask {
            val url = repository.requestPluginBitmapURL(pluginInfo())
            repository.loadBitmap(url, 3)
        }
    }

    /**
     * Skips fetching while the tip is visible (a multi scene with nothing picked) or while the
     * state is not submittable. Each bitmap the flow emits replaces pluginBitmap, which also
     * clears corpNameText.
     */
    fun notifyStateChanged() = launch {
        if (showTip.nonNullBoolean()) return@launch
        if (!submittable.nonNullBoolean()) return@launch
        val flow = repository.requestPluginBitmap(pluginInfo())
        flow.collect {
            pluginBitmap.value = it
        }
    }

    /**
     * On a null bitmap it posts the failure action and leaves the activity open; otherwise it
     * toasts the save result and finishes whether or not the save succeeded.
     */
    fun submitToGallery(context: Activity) = launch {
        val bitmap = requestBitmap()
        if (bitmap == null) {
            post(Action.create("action_id_qr_code_failed"))
            return@launch
        }
        val file = ImageUtils.saveQrCode(bitmap)
        if (file.success){
            ToastUtil.showSuccess(WwUtil.getString(R.string.save_to_album_success))
        }else{
            ToastUtil.showFailure(WwUtil.getString(R.string.save_to_album_failed))
        }
        // Recycled after saving, so the bitmap must not be used past this point.
        bitmap.recycle()
        context.finish()
    }

    fun submitToWeChat(context: Activity) = launch {
        val sdkEngine = WXSDKEngine.getSingleInstance()
        // Checked before requesting the bitmap, so no fetch happens when sharing is impossible.
        if (!sdkEngine.isWXAppInstalled()) {
            ToastUtil.show(WwUtil.getString(R.string.wechat_not_installed), 0)
            return@launch
        }
        val bitmap = requestBitmap()
        if (bitmap == null) {
            post(Action.create("action_id_qr_code_failed"))
            return@launch
        }
        // The bitmap is recycled straight after this call returns, and the activity is finished.
        WXSDKEngine.getSingleInstance().shareImage(context, bitmap, "", "", false, null)
        bitmap.recycle()
        context.finish()
    }

    override fun onCleared() {
        super.onCleared()
        // pluginBitmap may still hold this same bitmap when it is recycled.
        defaultBitmap.recycle()
    }

    /**
     * Every method takes the view model so each scene can derive its answer from picked, contacts
     * and the repository.
     */
    sealed interface Scene {
        fun pluginInfo(vm: AdmissionsPosterPluginViewModel): WwCustomer.StoreMiniAppPlugInfo
        fun titleText(vm: AdmissionsPosterPluginViewModel): CharSequence
        fun contentTip(vm: AdmissionsPosterPluginViewModel): CharSequence
        fun isTipVisible(vm: AdmissionsPosterPluginViewModel): Boolean
        fun itemTitle(vm: AdmissionsPosterPluginViewModel): CharSequence
        fun selectionParams(vm: AdmissionsPosterPluginViewModel): SelectionParams
        fun isPreviewVisible(vm: AdmissionsPosterPluginViewModel): Boolean
        fun isSubmittable(vm: AdmissionsPosterPluginViewModel): Boolean
    }

    class SingleScene : Scene {
        override fun pluginInfo(vm: AdmissionsPosterPluginViewModel): WwCustomer.StoreMiniAppPlugInfo {
            // Once members are picked, the info is built from contacts with 0 as the first
            // argument (MultiScene passes 1); before that the repository's default info is used.
            return if (vm.picked.nonNullBoolean()) {
                vm.repository.buildPluginInfo(0, buildKfMemInfo(vm.contacts))
            } else {
                vm.repository.buildDefaultPluginInfo()
            }
        }
        override fun titleText(vm: AdmissionsPosterPluginViewModel): CharSequence {
            return WwUtil.getString(R.string.admissions_poster_title_single)
        }
        override fun contentTip(vm: AdmissionsPosterPluginViewModel): CharSequence {
            return WwUtil.getString(R.string.admissions_poster_single_tips)
        }
        override fun isTipVisible(vm: AdmissionsPosterPluginViewModel): Boolean {
            return false
        }

        override fun itemTitle(vm: AdmissionsPosterPluginViewModel): CharSequence {
            return WwUtil.getString(R.string.contact_me_select_member)
        }
        override fun selectionParams(vm: AdmissionsPosterPluginViewModel): SelectionParams {
            // Limits selection to one member with no limit wording.
            return SelectionParams(1, "")
        }
        override fun isPreviewVisible(vm: AdmissionsPosterPluginViewModel): Boolean {
            return vm.picked.nonNullBoolean()
        }

        override fun isSubmittable(vm: AdmissionsPosterPluginViewModel): Boolean {
            // Example: picked true with empty contacts gives false; not picked gives true even
            // with no contacts, because pluginInfo then uses the default info.
            return if (vm.picked.nonNullBoolean()) {
                !vm.contacts.value.isNullOrEmpty()
            } else {
                true
            }
        }

        /**
         * Only when nothing is picked, it seeds contacts with the logged-in user as the single
         * entry; it does not set picked.
         */
        fun prepare(vm: AdmissionsPosterPluginViewModel) {
            if (vm.picked.nonNullBoolean()) return
            vm.contacts.value = arrayListOf(
                ContactNavigator.get().initContactItem(
                    1,
                    AccountProvider.get().loginUser,
                    false
                )
            )
        }
    }

    class MultiScene : Scene {
        override fun pluginInfo(vm: AdmissionsPosterPluginViewModel): WwCustomer.StoreMiniAppPlugInfo {
            return vm.repository.buildPluginInfo(1, buildKfMemInfo(vm.contacts))
        }
        override fun titleText(vm: AdmissionsPosterPluginViewModel): CharSequence {
            return WwUtil.getString(R.string.admissions_poster_title_multi)
        }
        override fun contentTip(vm: AdmissionsPosterPluginViewModel): CharSequence {
            return WwUtil.getString(R.string.admissions_poster_multi_tips)
        }
        override fun isTipVisible(vm: AdmissionsPosterPluginViewModel): Boolean {
            return !vm.picked.nonNullBoolean()
        }
        override fun itemTitle(vm: AdmissionsPosterPluginViewModel): CharSequence {
            return WwUtil.getString(R.string.admissions_poster_user_selection)
        }

        override fun selectionParams(vm: AdmissionsPosterPluginViewModel): SelectionParams {
            // A limit of zero or less from the config falls back to 2000, e.g. a config value of 0
            // yields SelectionParams(2000, wording formatted with 2000).
            var limit = ConfigManager.getInstance().getConfigOptionIntValue("contactme_max_select_contact_cnt")
            if (limit <= 0) {
                limit = 2000
            }
            val msg = WwUtil.getString(R.string.max_select_limit_wording, limit)
            return SelectionParams(limit, msg)
        }
        /**
         * Unlike SingleScene, the preview shows whether or not members are picked.
         */
        override fun isPreviewVisible(vm: AdmissionsPosterPluginViewModel): Boolean {
            return true
        }
        override fun isSubmittable(vm: AdmissionsPosterPluginViewModel): Boolean {
            // Needs at least one contact whether or not picked is set.
            return !vm.contacts.value.isNullOrEmpty()
        }

        /**
         * Does nothing, so switching to this scene leaves contacts as they are.
         */
        fun prepare(vm: AdmissionsPosterPluginViewModel) {}
    }

    /**
     * Carries the selection cap and the message shown for it; SingleScene passes an empty message.
     */
    data class SelectionParams(
        val maxLimit: Int,
        val maxWording: String,
    )
}
