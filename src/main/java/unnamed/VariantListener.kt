/*
 * A callback contract that receives a Variant map tagged with an integer id.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.Variant

interface VariantListener {

    fun onVariant(id: Int, variant: Variant.Map)
}
