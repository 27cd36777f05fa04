// Stand-in for the USB-key device SDK (com.longmai.security.plugin), which no registry serves: a
// device, not rebuilt. An open session on a key device; the project calls nothing on it.
package unnamed;

public interface Session {
}
