/*
 * Single-method callback whose onResult receives an int and an array of longs.
 */
package com.tencent.weworklocal.foundation.generateCallback;

public interface Common_arrayJ_Callback {
  public void onResult(int arg0, long[] arg1);
};
