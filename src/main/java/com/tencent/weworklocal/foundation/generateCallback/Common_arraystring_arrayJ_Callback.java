/*
 * Single-method callback whose onResult receives an int, a String array and a long array.
 */
package com.tencent.weworklocal.foundation.generateCallback;

public interface Common_arraystring_arrayJ_Callback {
  public void onResult(int arg0, String[] arg1, long[] arg2);
};
