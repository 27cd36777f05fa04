// Stand-in for the mini-program host SDK's UI interface: what the app tells the SDK about the
// device and its theme. It is the UIUtilsCompat.InterfaceImpl that the app hands to UIUtilsCompat.
package com.tencent.luggage.util;

import android.content.Context;
import android.text.TextPaint;

public interface UIUtilsInterface extends UIUtilsCompat.InterfaceImpl {
    boolean isFoldableDevice();

    boolean isHuaweiFold();

    boolean huaweiSpecial();

    boolean hasCutOut(Context context);

    int getCutOutHeight(Context context);

    int getStableStatusBarHeight(Context context);

    void setTextMedium(TextPaint textPaint);

    boolean isDarkModeForWeApp(String appId);

    int getDarkModeColor(int originalColor);
}
