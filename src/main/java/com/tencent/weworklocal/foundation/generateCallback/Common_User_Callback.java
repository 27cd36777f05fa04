/*
 * Single-method callback whose onResult receives an int, a String and a User.
 */
package com.tencent.weworklocal.foundation.generateCallback;

import com.tencent.wework.foundation.model.User;

public interface Common_User_Callback {
  public void onResult(int arg0, String arg1, User arg2);
};
