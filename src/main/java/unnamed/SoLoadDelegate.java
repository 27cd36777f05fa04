/*
 * Implements the native loader delegate by passing library loads to SoLoadProxy and mapping names
 * between short and lib-prefixed .so file forms.
 */
package unnamed;

import android.os.Build;

import com.tencent.wework.soload.SoLoadProxy;

public final class SoLoadDelegate implements NativeLibraryLoader.NativeLoaderDelegate {

    @Override
    public void loadLibrary(String name) {
        SoLoadProxy.loadLibrary(name);
    }

    @Override
    public void loadPath(String path) {
        SoLoadProxy.load(path);
    }

    @Override
    public String mapLibraryName(String libraryName) {
        // Names already in file form pass through: libfoo.so stays as is, while foo goes to
        // System.mapLibraryName.
        if (!libraryName.startsWith("lib") || !libraryName.endsWith(".so")) {
            return System.mapLibraryName(libraryName);
        }
        return libraryName;
    }

    @Override
    public String[] supportedAbis() {
        // Build.SUPPORTED_ABIS exists from API 21; an older device or an empty array falls back to
        // CPU_ABI, plus CPU_ABI2 when non-empty.
        if (Build.VERSION.SDK_INT >= 21) {
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            if (supportedAbis.length > 0) {
                return supportedAbis;
            }
        }
        String cpuAbi2 = Build.CPU_ABI2;
        if (StringUtils2.isEmpty(cpuAbi2)) {
            return new String[]{Build.CPU_ABI};
        }
        return new String[]{Build.CPU_ABI, cpuAbi2};
    }

    // Strips the "lib" prefix and ".so" suffix
    @Override
    public String unmapLibraryName(String libraryName) {
        // Expects the full file form: libfoo.so gives foo.
        return libraryName.substring(3, libraryName.length() - 3);
    }
}
