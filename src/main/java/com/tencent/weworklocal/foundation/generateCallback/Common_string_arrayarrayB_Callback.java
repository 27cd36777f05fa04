/*
 * Single-method callback whose onResult receives an int, a String and an array of byte arrays.
 */
package com.tencent.weworklocal.foundation.generateCallback;

public interface Common_string_arrayarrayB_Callback {
  public void onResult(int arg0, String arg1, byte[][] arg2);
};
