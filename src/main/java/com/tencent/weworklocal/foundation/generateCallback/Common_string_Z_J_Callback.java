/*
 * Single-method callback whose onResult receives an int, a String, a boolean and a long.
 */
package com.tencent.weworklocal.foundation.generateCallback;

public interface Common_string_Z_J_Callback {
  public void onResult(int arg0, String arg1, boolean arg2, long arg3);
};
