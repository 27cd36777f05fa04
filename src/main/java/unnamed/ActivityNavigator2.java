/*
 * Holds an Intent to launch and lets an IntentInterceptor replace it through map. navigateTo then
 * starts it through the shared Starter.INSTANCE and returns false only when no activity matches
 * the Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class ActivityNavigator2 implements Navigation<ActivityNavigator2> {

  public Intent mIntent;

  public ActivityNavigator2(Intent intent) {
    mIntent = intent;
  }

  @Override
  public ActivityNavigator2 map(IntentInterceptor intentInterceptor) {
    mIntent = intentInterceptor.apply(mIntent);
    return this;
  }

  @Override
  public boolean navigateTo(Context context) {
    return navigateTo(context, 0);
  }

  @Override
  public boolean navigateTo(Context context, int requestCode) {
    try {
      if(context instanceof Activity) {
        Starter.INSTANCE.superStartActivityForResult(context, mIntent, requestCode);
      } else {
        // A context that is not an Activity always gets request code 0 here, whatever requestCode
        // was passed.
        Starter.INSTANCE.superStartActivityForResult(context, mIntent, 0);
      }
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  public static abstract class Starter extends BaseStarter<ActivityNavigator2> {
    /**
     * No value is assigned here, so it must be set before navigateTo runs; navigateTo dereferences
     * it.
     */
    public static Starter INSTANCE;
  }
}
