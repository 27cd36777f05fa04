/*
 * Native invoice calls: two instance methods query by handle, and three static ones take an API
 * context handle, with Invoice2xlsxInit returning the long that the other two take as
 * threadHandleId.
 */
package com.dorvador.api;

import java.io.Serializable;

public class JniInvoice implements Serializable {

   public native  Result GetInvoiceInfo(long handle,int invoiceIndex);

   public native Result IsInvoiced(long handle);

   public static native long Invoice2xlsxInit(long apiContextHandle,String outputXlsxPath,String threadSum);

   public static native Result Invoice2xlsxAddData(long apiContextHandle, long threadHandleId, String filePath);

   public static native Result Invoice2xlsxDone(long apiContextHandle, long threadHandleId);
}
