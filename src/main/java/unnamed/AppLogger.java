package unnamed;

import android.util.Log;

import org.jetbrains.annotations.NonNls;

@NonNls
public class AppLogger
{
    /**
     * 日志器
     */
    public static LogPrinter logger = new LogPrinter()
    {

        // The default printer drops OSS logs; another printer must be installed to keep them.
        @Override
        public void ossLog(Object... args)
        {

        }

        @Override
        public void log(int level, String tag, String msg)
        {
            // Levels 2 to 7 go to Log.v through Log.wtf; any other level is silently dropped.
            switch (level)
            {
                case 2:
                    Log.v(tag, msg);
                    break;

                case 3:
                    Log.d(tag, msg);
                    break;

                case 4:
                    Log.i(tag, msg);
                    break;

                case 5:
                    Log.w(tag, msg);
                    break;

                case 6:
                    Log.e(tag, msg);
                    break;
                case 7:
                    Log.wtf(tag, msg);
                    break;
            }
        }
    };

    /**
     * 记录日志
     */
    public static void log2(int level, String tag, String text)
    {
        // Null tag or text is dropped, so the printer never receives null from here.
        if (null == tag || null == text)
        {
            return;
        }

        logger.log(level, tag, text);
    }

    /** Logs the text at info level under the tag. */
    public static void log(String tag, String text)
    {
        log2(Log.INFO, tag, text);
    }

    /**
     * Logs the values at info level under the tag, each written as its text one after another.
     */
    public static void info(Object tag, Object... args)
    {
        StringBuilder text = new StringBuilder();
        if (null != args)
        {
            for (Object arg : args)
            {
                text.append(arg);
            }
        }
        log2(Log.INFO, String.valueOf(tag), text.toString());
    }

    /**
     * Logs the values at info level: a notice is an event worth keeping in the log, not a fault.
     */
    public static void notice(Object tag, Object... args)
    {
        info(tag, args);
    }

    /**
     * Logs the values at verbose level under the tag, each written as its text one after another.
     */
    public static void trace(Object tag, Object... args)
    {
        StringBuilder text = new StringBuilder();
        if (null != args)
        {
            for (Object arg : args)
            {
                text.append(arg);
            }
        }
        log2(Log.VERBOSE, String.valueOf(tag), text.toString());
    }

    /**
     * Logs the values at warn level under the tag, each written as its text one after another.
     */
    public static void warn(Object tag, Object... args)
    {
        StringBuilder text = new StringBuilder();
        if (null != args)
        {
            for (Object arg : args)
            {
                text.append(arg);
            }
        }
        log2(Log.WARN, String.valueOf(tag), text.toString());
    }

    /**
     * Logs the values at error level under the tag, each written as its text one after another.
     */
    public static void error(Object tag, Object... args)
    {
        StringBuilder text = new StringBuilder();
        if (null != args)
        {
            for (Object arg : args)
            {
                text.append(arg);
            }
        }
        log2(Log.ERROR, String.valueOf(tag), text.toString());
    }

    /**
     * 记录OSS日志
     */
    public static void ossLog2(Object... args)
    {
        if (null == args || args.length <= 0)
        {
            return;
        }

        logger.ossLog(args);
    }

    /**
     * 设置日志器
     */
    public static void setLogger(LogPrinter logger)
    {
        // A null printer is ignored, so setLogger never installs null.
        if (null == logger)
        {
            return;
        }
        AppLogger.logger = logger;
    }
}
