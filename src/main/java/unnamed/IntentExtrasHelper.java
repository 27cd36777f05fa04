/*
 * Replaces an Intent's extras by reflectively writing the given Bundle into its mExtras field.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.utils.ReflecterHelper;

public class IntentExtrasHelper {
    public static void setExtras(Intent intent, Bundle bundle) {
        ReflecterHelper.setPropertyNoThrowable(intent, "mExtras", bundle);
    }
}
