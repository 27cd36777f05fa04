/*
 * Captures the seventeen arguments of SubProcessGetCodePkgNew.loadCodePkg so the call can be run
 * later as a Runnable, for example on another thread or executor. The constructor stores every
 * value as given, and run() forwards them all in the same order and does nothing else. The result
 * Ref and the two AtomicBoolean flags are held by reference, so any change the call makes to them
 * is visible to whoever created this runnable and kept those objects.
 */
package unnamed

import com.tencent.luggage.launch.SubProcessGetCodePkgNew
import com.tencent.luggage.standalone_ext.Runtime
import com.tencent.mm.plugin.appbrand.appcache.WxaPkgWrappingInfo
import com.tencent.mm.plugin.appbrand.appstorage.ICommLibReader
import com.tencent.mm.plugin.appbrand.report.quality.QualitySession
import com.tencent.mm.protocal.protobuf.CommRequestSource
import com.tencent.mm.vending.pipeline.Mario
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class CodePkgRunnable(
    private val resultRef: Ref.ObjectRef<Any?>,
    private val primaryFlag: Boolean,
    private val secondaryFlag: Boolean,
    private val commLibReader: ICommLibReader,
    private val qualitySession: QualitySession,
    private val runtime: Runtime,
    private val appId: String,
    private val pkgVersion: Int,
    private val pkgList: List<*>,
    private val extraParams: Map<*, *>,
    private val requestSource: CommRequestSource,
    private val cancelled: AtomicBoolean,
    private val codePkgLoader: SubProcessGetCodePkgNew,
    private val pkgInfo: WxaPkgWrappingInfo,
    private val startTime: Long,
    private val pipeline: Mario<*>,
    private val finished: AtomicBoolean

) : Runnable {

    /**
     * The argument order must stay in step with the constructor and with loadCodePkg's parameter
     * list, since several neighbouring parameters share a type.
     */
    override fun run() {
        SubProcessGetCodePkgNew.loadCodePkg(
            this.resultRef,
            this.primaryFlag,
            this.secondaryFlag,
            this.commLibReader,
            this.qualitySession,
            this.runtime,
            this.appId,
            this.pkgVersion,
            this.pkgList,
            this.extraParams,
            this.requestSource,
            this.cancelled,
            this.codePkgLoader,
            this.pkgInfo,
            this.startTime,
            this.pipeline,
            this.finished
        )
    }
}
