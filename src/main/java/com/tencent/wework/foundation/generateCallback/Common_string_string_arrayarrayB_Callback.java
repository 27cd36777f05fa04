/*
 * Callback that receives a result code, two strings and several byte arrays.
 */
package com.tencent.wework.foundation.generateCallback;

public interface Common_string_string_arrayarrayB_Callback {
  void onResult(int code, String firstValue, String secondValue, byte[][] byteArrays);
}
