/*
 * Wraps a native handle whose info comes back as protobuf bytes and is parsed into an invoice
 * message, and offers a static single-slot cache that passes one instance between callers.
 */
package com.tencent.wework.foundation.model;

import com.tencent.wework.foundation.common.NativeHandleHolder;

import unnamed.Logger3;

public class Invoice extends NativeHandleHolder {
    private static Invoice mInvoice = null;

    private native long nativeCopy(long nativeHandle);

    private native byte[] nativeGetInfo();

    public static Invoice getCacheInvoice() {
        Invoice invoice = mInvoice;
        // Reading empties the slot, so each cached instance is returned once and later calls get
        // null until setCacheInvoice runs again.
        mInvoice = null;
        return invoice;
    }

    private void init(long nativeHandle) {
        if (nativeHandle == 0) {
            Logger3.error("Model", "handle = 0");
        }

        mNativeHandle = nativeHandle;
    }

    public static void setCacheInvoice(Invoice invoice)
    {
        mInvoice = invoice;
    }

    @Override
    public void finalize() {
        if (mNativeHandle != 0) {
            Logger3.info("AnrWork", "Invoice finalize handle =", mNativeHandle);
            Free(58);
            mNativeHandle = 0;
        }
    }

    private Invoice(long nativeHandle) {
        init(nativeHandle);
    }

    public com.tencent.wework.foundation.model.pb.Invoice.invoice getInfo () {
        com.tencent.wework.foundation.model.pb.Invoice.invoice invoiceItem = null;

        try {
            invoiceItem = com.tencent.wework.foundation.model.pb.Invoice.invoice.parseFrom(nativeGetInfo());
        } catch (Exception e) {
            // Parse failures are only printed, and getInfo then returns null, so callers must
            // check the result.
            e.printStackTrace();
        }

        return invoiceItem;
    }
}
