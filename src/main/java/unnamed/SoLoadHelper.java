package unnamed;

import com.tencent.wework.soload.SoLoadProxy;

/**
 * 用来加载so库的帮助类
 */
public class SoLoadHelper {

    public interface LibraryLoader2 {

        /**
         * Delegates to SoLoadProxy.
         */
        LibraryLoader2 DEFAULT_LOADER = new LibraryLoader2() {
            @Override
            public void loadLibrary(String libname) {
                SoLoadProxy.loadLibrary(libname);
            }
        };

        /**
         * 加载指定名字的 lib
         *
         * @param libname lib 名
         */
        void loadLibrary(String libname);
    }

    /**
     * A single shared static loader, starting as the default. Every loadLibrary2 call uses
     * whichever loader was set most recently.
     */
    public static LibraryLoader2 loader = LibraryLoader2.DEFAULT_LOADER;

    /**
     * 注册所有使用 {@link SoLoadHelper} 加载指定库的调用，都通过 loader 完成；传入 null 时恢复默认 loader
     *
     * @param loader loader
     */
    public static void setLoader(LibraryLoader2 loader) {
        if (loader == null) {
            SoLoadHelper.loader = LibraryLoader2.DEFAULT_LOADER;
        } else {
            SoLoadHelper.loader = loader;
        }
    }

    /**
     * 通过当前 loader 加载指定 lib
     *
     * @param libname lib name
     */
    public static void loadLibrary2(String libname) {
        // The loader is read at call time, so setLoader affects only later loads.
        loader.loadLibrary(libname);
    }

}
