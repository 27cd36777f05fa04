// Stand-in for the USB-key device SDK (com.longmai.security.plugin), which no registry serves: a
// device, not rebuilt. One key device that a plugin lists; the project reads nothing of it.
package unnamed;

public class DeviceInfo3 {
}
