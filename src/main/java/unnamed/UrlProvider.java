package unnamed;

/**
 * Supplies the address to access and its auth key.
 */
public interface UrlProvider {
	// Url to access
	String getUrl();
	
	String getUrlAuthKey();
}
