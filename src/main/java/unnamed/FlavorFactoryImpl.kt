/*
 * Supplies one implementation for each provider slot of ModuleProvider, creating a new instance on
 * every call, so callers never share provider state. Two of the implementations come from the
 * retail flavor packages. The rest are the implementations that sit alongside this class.
 */
package unnamed

import com.tencent.wework.customerservice.spam.flavor.retail.group.CustomerGroupProfileHelperRetailFlavor
import com.tencent.wework.customerservice.spam.flavor.retail.main.GroupAttachRuleListImplActivityRetailFlavor

class FlavorFactoryImpl : ModuleProvider {

    override fun getHeaderProvider(): BlockTextProvider2 {
        return BlockTextProvider()
    }

    override fun getFooterProvider(): GroupDetailFlavor {
        return LaunchTypeTitleProvider()
    }

    override fun getBannerProvider(): NamedItem3 {
        return EnterpriseCreationTagProvider()
    }

    override fun getListProvider(): GroupAttachRuleListDelegate {
        return GroupAttachRuleListImplActivityRetailFlavor()
    }

    override fun getDetailProvider(): LaunchTypeFilter {
        return SpamLaunchPolicy()
    }

    override fun getToolbarProvider(): SpamTriggerText {
        return AntiSpamTextProviderImpl()
    }

    override fun getMenuProvider(): SpamListFlavor {
        return AntiSpamEntryDelegate()
    }

    override fun getStatusProvider(): RuleEditorLauncher {
        return RuleEditNavigatorImpl()
    }

    override fun getActionProvider(): SpamRuleFactory {
        return SpamRuleFactoryImpl()
    }

    override fun getFilterProvider(): TriggerActionTextProvider {
        return TriggerActionTextResolver()
    }

    /**
     * GroupRepository reaches this slot through whatever flavor FlavorRegistry reports as current,
     * and uses the returned callback to fetch a string by id.
     */
    override fun getEmptyProvider(): FetchStringCallback {
        return CustomerGroupProfileHelperRetailFlavor()
    }

}
