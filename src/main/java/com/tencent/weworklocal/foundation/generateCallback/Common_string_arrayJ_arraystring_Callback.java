/*
 * Single-method callback whose onResult receives an int, a String, a long array and a String
 * array.
 */
package com.tencent.weworklocal.foundation.generateCallback;

public interface Common_string_arrayJ_arraystring_Callback {
  public void onResult(int arg0, String arg1, long[] arg2, String[] arg3);
};
