/*
 * Declares the eleven provider getters a module supplies. Default members forward to them under
 * the names the flavor's callers use, so an implementer writes only the getters.
 */
package unnamed

interface ModuleProvider {
    fun getHeaderProvider(): BlockTextProvider2
    fun getFooterProvider(): GroupDetailFlavor
    fun getBannerProvider(): NamedItem3
    fun getListProvider(): GroupAttachRuleListDelegate
    fun getDetailProvider(): LaunchTypeFilter
    fun getToolbarProvider(): SpamTriggerText
    fun getMenuProvider(): SpamListFlavor
    fun getStatusProvider(): RuleEditorLauncher
    fun getActionProvider(): SpamRuleFactory
    fun getFilterProvider(): TriggerActionTextProvider
    fun getEmptyProvider(): FetchStringCallback

    // The names that the flavor's callers use for these providers.
    val textProvider: BlockTextProvider2 get() = getHeaderProvider()
    /**
     * The footer provider is returned as the group detail flavor; the banner, toolbar, status and
     * empty providers have no alias.
     */
    fun toGroupDetailFlavor(): GroupDetailFlavor = getFooterProvider()
    fun getGroupAttachRuleListDelegate(): GroupAttachRuleListDelegate = getListProvider()
    fun getLaunchTypeFilter(): LaunchTypeFilter = getDetailProvider()
    fun getEntryFlavor(): SpamListFlavor = getMenuProvider()
    fun getFactory(): SpamRuleFactory = getActionProvider()
    fun getTriggerActionTextProvider(): TriggerActionTextProvider = getFilterProvider()
}
