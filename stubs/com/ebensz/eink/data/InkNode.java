// Stand-in for a graphics node of the Ebensz pen device SDK's ink data (not served by a registry; a
// device is not rebuilt): an item that an ink view holds.
package com.ebensz.eink.data;

public interface InkNode {
}
