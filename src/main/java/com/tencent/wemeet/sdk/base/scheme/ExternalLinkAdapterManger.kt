/*
 * Process-wide singleton that holds an ordered chain of link processors and a scheme checker that
 * can be replaced. checkScheme asks whichever checker was set last. processExternalLinkScheme
 * passes the link through every processor in the order they were registered, and each one receives
 * the previous one's output.
 */
package com.tencent.wemeet.sdk.base.scheme

object ExternalLinkAdapterManger {

    private val EXTERNAL_LINK_PROCESSORS: MutableList<ExternalLinkProcessor> = mutableListOf()

    private var schemeChecker: ExternalLinkSchemeChecker = DefaultExternalLinkSchemeChecker()

    init {
        // Registered at initialization, so it runs before any processor added later.
        EXTERNAL_LINK_PROCESSORS.add(WeWorkExternalLinkProcessor())
    }

    fun addExternalLinkProcessor(externalLinkProcessor: ExternalLinkProcessor) {
        EXTERNAL_LINK_PROCESSORS.add(externalLinkProcessor)
    }

    fun checkScheme(scheme: String?) = schemeChecker.checkExternalLinkScheme(scheme)

    @Suppress("MemberVisibilityCanBePrivate")
    fun processExternalLinkScheme(externalLink: String): String {
        var newExternalLink: String = externalLink
        for (processor in EXTERNAL_LINK_PROCESSORS) {
            newExternalLink = processor.processExternalLinkScheme(newExternalLink)
        }
        return newExternalLink
    }


    fun setSchemeChecker(schemeChecker: ExternalLinkSchemeChecker) {
        this.schemeChecker = schemeChecker
    }

}
