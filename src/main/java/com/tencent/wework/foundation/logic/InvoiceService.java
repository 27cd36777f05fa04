/*
 * Wraps a native invoice service handle, and each public call passes that handle and its arguments
 * to a matching native method. Add and modify serialize their protobuf-nano messages to bytes
 * first. Outside observers sit in a weak list, and the first add that leaves the list non-empty
 * creates one internal observer and registers it natively. That observer relays add, modify and
 * delete events to the list by method name and drops list-change events. The constructor needs a
 * non-zero handle, and finalize frees the internal observer before clearing the handle.
 */
package com.tencent.wework.foundation.logic;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.callback.ICommonResultCallback;
import com.tencent.wework.foundation.callback.IGetInvoiceListCallback;
import com.tencent.wework.foundation.callback.IOperationInvoiceListCallback;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.common.NativeHandleHolder;
import com.tencent.wework.foundation.common.WeakObserverList;
import com.tencent.wework.foundation.model.Invoice;
import com.tencent.wework.foundation.observer.IInvoiceServiceServiceObserver;

import unnamed.Logger3;

public class InvoiceService extends NativeHandleHolder {
    private static final String TAG = "InvoiceService";
    /**
     * Held weakly, so being registered here does not keep an observer alive; this list is also the
     * lock used by add and remove.
     */
    private WeakObserverList<IInvoiceServiceServiceObserver> mOutObservers;
    /**
     * Created lazily by updateInternalObserver; while this field is non-null no second one is
     * created.
     */
    private InvoiceServiceObserverInternal mInternalObserver;

    /**
     * Native-side observer type; it inherits its own handle from NativeHandleHolder, and that is
     * what Free acts on in finalize.
     */
    public abstract static class InvoiceServiceObserverInternal extends NativeHandleHolder implements IInvoiceServiceServiceObserver {
    }

    public InvoiceService(long nativeHandle) {
        this.mInternalObserver = null;
        this.mOutObservers = new WeakObserverList<>();
        // A zero handle fails the check; the handle is stored afterward, so every native call
        // receives the given value.
        Check.checkTrue(0 != nativeHandle, "");
        this.mNativeHandle = nativeHandle;
    }

    public void AddObserver(IInvoiceServiceServiceObserver observer) {
        synchronized (this.mOutObservers) {
            this.mOutObservers.addObserver(observer);
            // Runs under the same lock, so two threads adding at once cannot both see a null
            // internal observer and create two.
            updateInternalObserver();
        }
    }

    public void RemoveObserver(IInvoiceServiceServiceObserver observer) {
        synchronized (this.mOutObservers) {
            this.mOutObservers.removeObserver(observer);
            updateInternalObserver();
        }
    }

    private InvoiceServiceObserverInternal newInternalObserver() {
        return new InvoiceServiceObserverInternal() {
            // List-change events reach no outside observer.
            public void OnInvoiceListChanged() {
            }

            public void OnModifyInvoice(Invoice invoice) {
                // Notify dispatches by the method name string, so this string must match the
                // interface method name exactly.
                InvoiceService.this.mOutObservers.Notify("OnModifyInvoice", invoice);
                // Logs only whether the invoice is null, not its content.
                Logger3.info(InvoiceService.TAG, "OnModifyInvoice invoice: ", invoice == null);
            }

            public void OnDeleteInvoice(Invoice invoice) {
                InvoiceService.this.mOutObservers.Notify("OnDeleteInvoice", invoice);
                Logger3.info(InvoiceService.TAG, "OnDeleteInvoice invoice size: ", invoice == null);
            }

            public void OnAddInvoice(Invoice invoice) {
                InvoiceService.this.mOutObservers.Notify("OnAddInvoice", invoice);
                Logger3.info(InvoiceService.TAG, "OnAddInvoice invoice size: ", invoice == null);
            }
        };
    }

    private void updateInternalObserver() {
        // Acts only when observers exist and none is registered yet, so repeated adds register
        // natively once; removing observers does not undo it here.
        if (!this.mOutObservers.isEmpty() && this.mInternalObserver == null) {
            this.mInternalObserver = newInternalObserver();
            nativeAddObserver(this.mNativeHandle, this.mInternalObserver);
        }
    }

    public void DelInvoice(Invoice invoiceData, IOperationInvoiceListCallback operationCallback) {
        nativeDelInvoice(this.mNativeHandle, invoiceData, operationCallback);
    }

    public Invoice[] GetInvoiceList(boolean isAsc, IGetInvoiceListCallback getInvoiceListCallback) {
        // Passes the sort direction and the callback through and returns whatever array the native
        // call yields.
        return nativeGetInvoiceList(this.mNativeHandle, isAsc, getInvoiceListCallback);
    }

    public void AddInvoice(com.tencent.wework.foundation.model.pb.Invoice.invoice addInvoiceParam, IOperationInvoiceListCallback operationCallback) {
        // The pb message is serialized with MessageNano.toByteArray before crossing JNI, whereas
        // DelInvoice and SubmitInvoice pass the model object itself.
        nativeAddInvoice(this.mNativeHandle, MessageNano.toByteArray(addInvoiceParam), operationCallback);
    }

    public void CheckURL(String urlString, ICommonResultCallback checkUrlCallback) {
        nativeCheckURL(this.mNativeHandle, urlString, checkUrlCallback);
    }

    public void ModifyInvoice(com.tencent.wework.foundation.model.pb.Invoice.invoice modifyInvoiceParam, IOperationInvoiceListCallback operationCallback) {
        nativeModifyInvoice(this.mNativeHandle, MessageNano.toByteArray(modifyInvoiceParam), operationCallback);
    }

    public void SubmitInvoice(Invoice invoiceData, String url, ICommonResultCallback submitInvoiceCallback) {
        nativeSubmitInvoice(this.mNativeHandle, invoiceData, url, submitInvoiceCallback);
    }

    public void NotifyEnterpriesAdmin(ICommonResultCallback notifyCallback) {
        nativeNotify(this.mNativeHandle, notifyCallback);
    }

    private native void nativeAddInvoice(long nativeHandle, byte[] data, IOperationInvoiceListCallback callback);

    private native void nativeAddObserver(long nativeHandle, InvoiceServiceObserverInternal observer);

    private native void nativeCheckURL(long nativeHandle, String url, ICommonResultCallback callback);

    private native void nativeDelInvoice(long nativeHandle, Invoice invoice, IOperationInvoiceListCallback callback);

    private native Invoice[] nativeGetInvoiceList(long nativeHandle, boolean isAsc, IGetInvoiceListCallback callback);

    private native void nativeModifyInvoice(long nativeHandle, byte[] data, IOperationInvoiceListCallback callback);

    private native void nativeNotify(long nativeHandle, ICommonResultCallback callback);

    private native void nativeRemoveObserver(long nativeHandle, InvoiceServiceObserverInternal observer);

    private native void nativeSubmitInvoice(long nativeHandle, Invoice invoice, String url, ICommonResultCallback callback);

    public void finalize() {
        // A zero handle means finalize already ran, so a second call does nothing.
        if (this.mNativeHandle != 0) {
            // The internal observer is freed before the service handle is zeroed; the argument to
            // Free is passed as given.
            if (this.mInternalObserver != null) {
                this.mInternalObserver.Free(61);
                this.mInternalObserver = null;
            }
            this.mNativeHandle = 0;
        }
    }

    public void removeInernalObserver() {
        // Only unregisters natively; the field keeps its reference, so updateInternalObserver will
        // not register a new observer afterward.
        if (this.mInternalObserver != null) {
            nativeRemoveObserver(this.mNativeHandle, this.mInternalObserver);
        }
    }
}
