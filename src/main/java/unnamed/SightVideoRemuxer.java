/*
 * Wraps native video remuxing in SightVideoJNI. Loading the class loads the native libraries,
 * choosing the _v7a build of the sight library when the CPU flag has bit 1024 set. The static
 * remuxVideo and shouldRemuxVideo first ask isSoLoaded whether the tracked libraries are on the
 * device, then call SightVideoJNI, reloading the libraries and retrying once if the call throws.
 * Instances carry a RemuxParams built by SightVideoRemuxerBuilder and forward its fields to those
 * static methods.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.tencent.luggage.util.deviceinfo.CpuChecker;
import com.tencent.mm.plugin.sight.base.SightVideoJNI;
import com.tencent.wework.common.utils.WwUtil;

public final class SightVideoRemuxer {
    /**
     * Setters write into one RemuxParams; several store into a field with a different name, as
     * setFlag into level and setQuality into mode.
     */
    public static class SightVideoRemuxerBuilder {
        @NonNull
        public RemuxParams params;

        public SightVideoRemuxerBuilder() {
            this.params = new RemuxParams();
        }

        /**
         * The built remuxer keeps the current params and the builder starts over with a fresh
         * RemuxParams. Later setter calls therefore do not alter an already built instance, and
         * each build starts from zero, null and false.
         */
        public SightVideoRemuxer build() {
            SightVideoRemuxer sightVideoRemuxer = new SightVideoRemuxer(this.params);
            this.params = new RemuxParams();
            return sightVideoRemuxer;
        }

        public SightVideoRemuxerBuilder setInputPath(String path) {
            this.params.inputPath = path;
            return this;
        }

        public SightVideoRemuxerBuilder setFlag(int param) {
            this.params.level = param;
            return this;
        }

        public SightVideoRemuxerBuilder setQuality(int param) {
            this.params.mode = param;
            return this;
        }

        public SightVideoRemuxerBuilder setBitrate(int param) {
            this.params.bitrate = param;
            return this;
        }

        public SightVideoRemuxerBuilder setScale(float scale) {
            this.params.scale = scale;
            return this;
        }

        public SightVideoRemuxerBuilder setHeight(int height) {
            this.params.height = height;
            return this;
        }

        public SightVideoRemuxerBuilder setWidth(int width) {
            this.params.width = width;
            return this;
        }

        public SightVideoRemuxerBuilder setOutputPath(String path) {
            this.params.outputPath = path;
            return this;
        }

        public SightVideoRemuxerBuilder setFrameRate(int frameRate) {
            this.params.frameRate = frameRate;
            return this;
        }

        public SightVideoRemuxerBuilder setRotation(int rotation) {
            this.params.rotation = rotation;
            return this;
        }

        public SightVideoRemuxerBuilder setDuration(int duration) {
            this.params.duration = duration;
            return this;
        }

        public SightVideoRemuxerBuilder setVolume(float volume) {
            this.params.volume = volume;
            return this;
        }
    }

    /**
     * Decides which sight library isSoLoaded and reloadSo handle; it starts true and stays true if
     * a load fails before the CPU check.
     */
    public static boolean isV7aLoaded = true;
    @NonNull
    public final RemuxParams params;

    static {
        try {
            // Logging, FFmpeg and the pack library load first, then one of the two sight builds.
            SoLoader.load("wechatxlog", WwUtil.f);
            SoLoader.load("FFmpeg", WwUtil.f);
            SoLoader.load("wechatpack", WwUtil.f);
            int code = CpuChecker.getCpuFlag();
            // Bit 1024 of the CPU flag picks the _v7a build, and the log prints the bits from 12
            // up as the core number; a flag of 0x4400 has that bit set and logs 4.
            if ((code & 1024) != 0) {
                isV7aLoaded = true;
                Logger3.infof("SightVideoJava", "load wechatsight_v7a, core number: %d", Integer.valueOf(code >> 12));
                SoLoader.load("wechatsight_v7a", WwUtil.f);
            } else {
                isV7aLoaded = false;
                Logger3.infof("SightVideoJava", "load wechatsight");
                SoLoader.load("wechatsight", WwUtil.f);
            }
        } catch (UnsatisfiedLinkError exception) {
            // Only UnsatisfiedLinkError is caught; it is logged and the class still initializes,
            // with the libraries after the failing one left unloaded.
            Logger3.error("TAG ", "load library SoLoadDelayUtil failed!", exception);
        }
    }

    public SightVideoRemuxer(@NonNull RemuxParams params2) {
        this.params = params2;
    }

    public static boolean isSoLoaded() {
        // Checks FFmpeg, then wechatpack, then the chosen sight build. A library that
        // SoLoadDelayUtil tracks but does not find gets a download request and makes this return
        // false, so at most one download is requested per call. Untracked libraries count as
        // present, and wechatxlog is not checked.
        if (SoLoadDelayUtil.isContainBySoName("FFmpeg") && !SoLoadDelayUtil.isExistSo("FFmpeg")) {
            SoLoadDelayUtil.downloadSo("FFmpeg");
            return false;
        } else if (SoLoadDelayUtil.isContainBySoName("wechatpack") && !SoLoadDelayUtil.isExistSo("wechatpack")) {
            SoLoadDelayUtil.downloadSo("wechatpack");
            return false;
        } else if (isV7aLoaded) {
            if (!SoLoadDelayUtil.isContainBySoName("wechatsight_v7a") || SoLoadDelayUtil.isExistSo("wechatsight_v7a")) {
                return true;
            }
            SoLoadDelayUtil.downloadSo("wechatsight_v7a");
            return false;
        } else {
            if (!SoLoadDelayUtil.isContainBySoName("wechatsight") || SoLoadDelayUtil.isExistSo("wechatsight")) {
                return true;
            }
            SoLoadDelayUtil.downloadSo("wechatsight");
            return false;
        }
    }

    /**
     * Loads the same libraries as the static block except wechatxlog, choosing the sight build
     * from isV7aLoaded.
     */
    public static void reloadSo() {
        Logger3.info("SightVideoJava", "SoLoadDelayUtil reLoadSo");
        SoLoader.load("FFmpeg", WwUtil.f);
        SoLoader.load("wechatpack", WwUtil.f);
        if (isV7aLoaded) {
            SoLoader.load("wechatsight_v7a", WwUtil.f);
        } else {
            SoLoader.load("wechatsight", WwUtil.f);
        }
    }

    /**
     * Returns -1000 when a library is still missing and -2000 when both native attempts threw;
     * otherwise returns the native result.
     */
    public static int remuxVideo(String inputPath, String outputPath, int width, int height, int bitrate, int frameRate, int rotation, int duration, float scale, float volume, byte[] retData, int retLen, boolean isVBR, int compMode, int flag) {
        if (!isSoLoaded()) {
            Logger3.error("SightVideoJava", "remuxingJava isLoadedSo is false");
            return -1000;
        }
        try {
            int ret = SightVideoJNI.remuxingVFS(inputPath, outputPath, width, height, bitrate, frameRate, rotation, duration, scale, volume, retData, retLen, isVBR, compMode, flag);
            Logger3.info("SightVideoJava", "remuxingJava remuxing1 ret: ", Integer.valueOf(ret));
            return ret;
        } catch (Throwable exception) {
            // Any Throwable, including UnsatisfiedLinkError from a native method whose library is
            // not loaded, triggers one reload and one retry.
            reloadSo();
            try {
                int ret2 = SightVideoJNI.remuxingVFS(inputPath, outputPath, width, height, bitrate, frameRate, rotation, duration, scale, volume, retData, retLen, isVBR, compMode, flag);
                Logger3.info("SightVideoJava", "remuxingJava remuxing2 ret: ", Integer.valueOf(ret2));
                return ret2;
            } catch (Throwable exception2) {
                Logger3.info("SightVideoJava", "SoLoadDelayUtil remuxingJava ", exception2);
                return -2000;
            }
        }
    }

    /**
     * Returns 1 both when libraries are missing and when both attempts throw, so such a failure
     * cannot be told apart from a native result of 1.
     */
    public static int shouldRemuxVideo(String path, int inWidth, int inHeight, int inVBitrate, double inFps, int flag) {
        if (!isSoLoaded()) {
            Logger3.error("SightVideoJava", "shouldRemuxingJava isLoadedSo false");
            return 1;
        }
        try {
            int ret = SightVideoJNI.shouldRemuxingVFS(path, inWidth, inHeight, inVBitrate, inFps, flag);
            Logger3.info("SightVideoJava", "shouldRemuxingJava shouldRemuxing1 ret: ", Integer.valueOf(ret));
            return ret;
        } catch (Throwable exception) {
            reloadSo();
            try {
                int ret2 = SightVideoJNI.shouldRemuxingVFS(path, inWidth, inHeight, inVBitrate, inFps, flag);
                Logger3.info("SightVideoJava", "shouldRemuxingJava shouldRemuxing2 ret: ", Integer.valueOf(ret2));
                return ret2;
            } catch (Throwable exception2) {
                Logger3.info("SightVideoJava", "SoLoadDelayUtil shouldRemuxingJava ", exception2);
                return 1;
            }
        }
    }

    public int remuxWithParams() {
        RemuxParams remuxParams = this.params;
        // flag goes to isVBR, mode to compMode and level to the native flag; the builder has no
        // setters for data and dataLength.
        return remuxVideo(remuxParams.inputPath, remuxParams.outputPath, remuxParams.width, remuxParams.height, remuxParams.bitrate, remuxParams.frameRate, remuxParams.rotation, remuxParams.duration, remuxParams.scale, remuxParams.volume, remuxParams.data, remuxParams.dataLength, remuxParams.flag, remuxParams.mode, remuxParams.level);
    }

    public int shouldRemuxWithParams() {
        RemuxParams remuxParams = this.params;
        // Passes startTime as the video bitrate, timeBase as the frame rate and quality as the
        // flag. The builder sets none of these three, so built instances pass 0, 0.0 and 0 unless
        // params is changed directly.
        return shouldRemuxVideo(remuxParams.inputPath, remuxParams.width, remuxParams.height, remuxParams.startTime, remuxParams.timeBase, remuxParams.quality);
    }

    /**
     * Plain mutable holder; every field starts at Java's default value.
     */
    public static class RemuxParams {
        public int bitrate;
        public byte[] data;
        public int dataLength;
        public int duration;
        public boolean flag;
        public int frameRate;
        public int height;
        public String inputPath;
        public int level;
        public int mode;
        public String outputPath;
        public int quality;
        public int rotation;
        public float scale;
        public int startTime;
        public double timeBase;
        public float volume;
        public int width;

        public RemuxParams() {}
    }
}
