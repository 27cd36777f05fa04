package unnamed

/**
 * Each getter supplies the provider for one section of the page.
 */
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
}
