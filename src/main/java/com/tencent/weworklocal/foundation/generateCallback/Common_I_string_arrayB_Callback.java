/*
 * Single-method callback whose onResult receives two ints, a String and a byte array.
 */
package com.tencent.weworklocal.foundation.generateCallback;

public interface Common_I_string_arrayB_Callback {
    public void onResult(int arg0, int arg1, String arg2, byte[] arg3);
};
