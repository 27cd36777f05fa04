/*
 * Sets up LogUtil3 with two outputs: a DEBUG-level config whose filter adds the prefix LogUtil- to
 * messages, and a VERBOSE file config that writes into the app's external mcsy directory. The file
 * filter puts app version, channel, brand, device id, model and OS version, all read once at
 * setup, in front of each message, adds the current thread name, and ends each message with a
 * newline. The chosen log file path is kept in logFilePath.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogSetup {

    public static String logFilePath;

    public static File getLogDir(Context context) {
        File file = context.getExternalFilesDir("mcsy");
        // Creates the directory on first use; mkdir makes only this one level.
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public static void initLogger(Context context) {

        String deviceId = DeviceInfo4.getDeviceId();
        String brand = Build.BRAND;
        String osVersion = Build.VERSION.RELEASE;
        final String appVersion = DeviceInfo4.getAppVersion(context);
        String channel = DeviceInfo4.getChannel(context);
        final String deviceModel = DeviceInfo4.getDeviceModel();
        LogFilter logFilter1 = log -> {
            log.message = "LogUtil-" + log.message;
            return true;
        };
        LogFilter logFilter2 = log -> {
            log.message = " " + appVersion
                    + " " + channel
                    + " " + brand
                    + " " + deviceId
                    + " " + deviceModel
                    + " " + osVersion
                    + " " + Thread.currentThread().getName()
                    + " " + log.message + '\n';
            return true;
        };

        LogConfig.Builder builder = new LogConfig.Builder();
        builder.setLogLevel(Log.DEBUG);
        builder.addInterceptor(logFilter1);
        LogConfig logConfig = builder.build();

        File logDir = getLogDir(context);
        // The cache directory sits beside the log files, with a leading dot in its name.
        String cachePath = logDir.getAbsolutePath() + File.separator + ".syLogCache";

        String date = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault())
                .format(new Date());

        // The path is fixed from the date at setup, in the form yyyy_MM_dd.txt under the log
        // directory.
        String logFilePath = logDir.getAbsolutePath() + File.separator + date + ".txt";
        // The local variable shadows the static field, so this assignment is what publishes the
        // path.
        LogSetup.logFilePath = logFilePath;
        FileLogConfig.Builder fileBuilder = new FileLogConfig.Builder(context);

        //存储路径
        fileBuilder.setLogPath(logFilePath);

        //默认写入文件的等级
        fileBuilder.setLogLevel(Log.VERBOSE);

        //在写入文件之前进行一些处理
        fileBuilder.addInterceptor(logFilter2);


        //中间缓存目录
        fileBuilder.setCacheDir(cachePath);

        //输出到文件的log的文件名生成器
        fileBuilder.setFileNameGenerator(new FileNameGenerator());

        //设置是否开启debug模式
        fileBuilder.setDebug(false);

        //设置缓存文件的大小
        fileBuilder.setCacheSize(400 * 1024);

        FileLogConfig fileLogConfig = fileBuilder.build();
        LogManagerConfig.Builder cb = new LogManagerConfig.Builder();

        //添加写入文件的配置
        cb.addConfig(fileLogConfig);

        //添加带等级与前缀的日志配置
        cb.addConfig(logConfig);

        LogManagerConfig logManagerConfig = cb.build();

        LogUtil3.init(logManagerConfig);
    }

}
