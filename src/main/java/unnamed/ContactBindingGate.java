/*
 * Declares an account binding contract: starting binding or verification with a Context and a
 * showUi flag, querying bound, verified, ready and supported states and mail or phone
 * availability, and refreshing, clearing the cache, committing or changing flags.
 */
package unnamed;

import android.content.Context;

public interface ContactBindingGate {
    void bindAccount(Context context, boolean showUi);

    void clearCache();

    boolean isBound();

    boolean isMailAvailable();

    boolean isMobilePhoneAvailable();

    boolean isReady();

    boolean isSupported();

    boolean isVerified();

    void refresh();

    void setSyncEnabled(boolean enabled);

    void startBinding(Context context, boolean showUi);

    void startVerify(Context context, boolean showUi);

    boolean applyFlag(boolean value);

    boolean toggleFlag(boolean value);

    void commit();

    void updateFlag(boolean enable);
}
