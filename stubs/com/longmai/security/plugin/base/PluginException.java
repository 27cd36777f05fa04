// Stand-in for the USB-key device SDK (com.longmai.security.plugin), which no registry serves: a
// device, not rebuilt. The error a key's plugin reports.
package com.longmai.security.plugin.base;

public class PluginException extends Exception {
}
