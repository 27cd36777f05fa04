/*
 * Runnable that copies the current profile's corp info into the given client's corpConfig;
 * initCorpConfig posts it through ThreadUtil.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.Application;

public class CorpConfigRefresher implements Runnable {
  public final UrlAuthWebViewClient client;

  public CorpConfigRefresher(UrlAuthWebViewClient urlAuthWebViewClient) {
    this.client = urlAuthWebViewClient;
  }

  @Override
  public void run() {
    UrlAuthWebViewClient.setCorpConfig(this.client,
            Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo());
  }
}
