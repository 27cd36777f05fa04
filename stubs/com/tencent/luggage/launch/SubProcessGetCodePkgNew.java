// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the host's loader of a mini-program's code package in its
// own process. The host's package store is not here, so no package can be had: a load ends the
// caller's pipeline with that reason and marks the load finished, leaving the result unset.
package com.tencent.luggage.launch;

import com.tencent.luggage.standalone_ext.Runtime;
import com.tencent.mm.plugin.appbrand.appcache.WxaPkgWrappingInfo;
import com.tencent.mm.plugin.appbrand.appstorage.ICommLibReader;
import com.tencent.mm.plugin.appbrand.report.quality.QualitySession;
import com.tencent.mm.protocal.protobuf.CommRequestSource;
import com.tencent.mm.vending.pipeline.Mario;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public class SubProcessGetCodePkgNew {

    public static void loadCodePkg(Ref.ObjectRef<Object> resultRef, boolean primaryFlag, boolean secondaryFlag,
            ICommLibReader commLibReader, QualitySession qualitySession, Runtime runtime, String appId,
            int pkgVersion, List<?> pkgList, Map<?, ?> extraParams, CommRequestSource requestSource,
            AtomicBoolean cancelled, SubProcessGetCodePkgNew codePkgLoader, WxaPkgWrappingInfo pkgInfo,
            long startTime, Mario<?> pipeline, AtomicBoolean finished) {
        finished.set(true);
        pipeline.interrupt("no code package of " + appId + " (the host's package store is not here)");
    }
}
