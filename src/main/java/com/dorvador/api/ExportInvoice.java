/*
 * Runs the native invoice-to-xlsx export through static methods that share one lazily created API
 * context: invoice2xlsxInit returns a long task, which invoice2xlsxAddData takes for each input
 * path and invoice2xlsxDone takes at the end.
 */
package com.dorvador.api;

import java.io.Serializable;

public class ExportInvoice implements Serializable  {

    /**
     * Starts at 0, and initApi replaces it with the handle from CreateApiContext; if the native
     * call returned 0, the next call would create another context.
     */
    private static long apiCtx = 0;
    private static JniApi jniApi ;
    public static void initApi(){
        jniApi = new JniApi();
        apiCtx =  jniApi.CreateApiContext();
    }

    public static long invoice2xlsxInit(String outputXlsxPath,String threadSum)
    {
        if(apiCtx == 0)
            initApi();
        return JniInvoice.Invoice2xlsxInit(apiCtx, outputXlsxPath, threadSum);
    }

    public static Result invoice2xlsxAddData(long task,String path){

        if(apiCtx == 0)
            initApi();
        return  JniInvoice.Invoice2xlsxAddData(apiCtx,task,path);
    }

    public static Result invoice2xlsxDone(long task){
        if(apiCtx == 0)
            initApi();
        return JniInvoice.Invoice2xlsxDone(apiCtx,task);
    }
}
