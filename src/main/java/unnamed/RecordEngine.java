/*
 * Records audio through one shared RecordEngine that holds at most one MediaRecorder at a time.
 * Every public start path ends in startRecordChecked, which asks for record permission and then
 * calls the seven-argument startRecord. That method configures the recorder, starts a Timer whose
 * PollTask ticks every pollPeriodMs, and only then prepares and starts the recorder. Ticks drive
 * the listener's duration and amplitude callbacks and the automatic stop at timeoutMs, and they
 * are run on the main thread. A recording ends through stopRecord (onCompletion),
 * stopRecordAndCancel (onStop) or the error handler (onError); each one clears recorder, so the
 * next start is accepted.
 */
package unnamed;

import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.audio.MediaRecorder;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音的引擎, 单例模式, 录音在任何一个时间点只会有一个录音进行中.
 * 录音相关的接口统一使用这个引擎来进行操作.
 */
public class RecordEngine {
    // 定时器的轮询间隔.
    public int pollPeriodMs;
    // 默认的最大录制时间.
    public int defaultTimeoutMs = 60000;
    // 本次有效的最大录制时间. 以录音的轮询中, 录音消息的次数作为基准.
    // 录制时长 timeoutMs 后, 录制会自动调用 stopRecord 进行停止.
    public int timeoutMs;
    // 当前的录音器.
    public MediaRecorder recorder;
    // loop 计数器, 按 pollPeriodMs 周期进行计数. 这里会轮询录音的状态, 包括最大录制时间的判断等.
    public Timer pollTimer = null;
    /**
     * Only PollTask.run synchronizes on this, while it checks the listener and runs or posts poll.
     */
    public final Object lock = new Object();
    // 最近一次的录音监听.
    public RecordListener listener;
    // 单例对象
    public static volatile RecordEngine instance;

    /**
     * With 15 ms ticks and the 60000 ms default, a default recording stops itself after 4000
     * ticks.
     */
    public RecordEngine() {
        pollPeriodMs = 15;
        defaultTimeoutMs = 60000;
        timeoutMs = defaultTimeoutMs;
    }

    /**
     * Double-checked locking: the volatile instance lets other threads see the object once it is
     * published, and the second null check stops two racing callers from each creating one.
     */
    public static RecordEngine getInstance() {
        if (instance == null) {
            synchronized (RecordEngine.class) {
                if (instance == null) {
                    instance = new RecordEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the recording, with the listener set and the limit chosen before polling begins.
     * Polling starts before prepare and start, so onStart is issued even when start then fails,
     * and that failure goes to the same handler as a recorder error.
     */
    public final void startRecord(String filePath, final RecordListener listener,
                             AudioDataListener adataListener, AudioConfig.RECMODE recmode,
                             int sampleRate, boolean  internalRes, int timeout) {
        // If a recording is already in progress, or the path is empty, the call only logs and
        // returns, and no listener callback is made.
        if (recorder != null) {
            Logger3.error("RecordEngine", "startRecord mRecorder is not null");
            return;
        }

        if(StringUtil.isEmpty(filePath))
        {
            Logger3.error("RecordEngine", "startRecord filePath is null");
            return;
        }

        // The listener must be in place before startPolling, because both onStart and the error
        // handler read the field.
        setListener(listener);
        Logger3.info("RecordEngine", "initRecMode recmode: ", recmode);

        MediaRecorder mediaRecorder = new MediaRecorder(recmode, sampleRate);
        recorder = mediaRecorder;
        // A timeout of zero or less uses the default; for example, the -1 from
        // startRecordWithCallback gives 60000 ms.
        if (timeout > 0) {
            this.timeoutMs = timeout;
        } else {
            this.timeoutMs = this.defaultTimeoutMs;
        }

        // 配置录音器
        mediaRecorder.setAudioSource(1);

        // M4A selects one output format and encoder pair, and every other mode, PCM included, uses
        // the other pair.
        if(recmode == AudioConfig.RECMODE.M4A) {
            mediaRecorder.setOutputFormat(2);
            mediaRecorder.setAudioEncoder(3);
        }
        else
        {
            mediaRecorder.setOutputFormat(3);
            mediaRecorder.setAudioEncoder(1);
        }

        mediaRecorder.setOutputFile(filePath);

        if(internalRes) {
            mediaRecorder.setSampleRate(16000);
        }
        // Stops polling without sending onStop and drops the recorder without calling stop. It
        // then delivers onError on the main thread and clears the listener, so a later stopRecord
        // sends no onCompletion.
        final MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
            @Override
            public void onError() {
                Logger3.error("RecordEngine", "startRecord onError");
                stopPolling(false);

                recorder = null;
                if (RecordEngine.this.listener != null) {
                    if (ThreadUtil.isMainThread()) {
                        if (RecordEngine.this.listener != null) {
                            RecordEngine.this.listener.onError();
                        }
                        RecordEngine.this.listener = null;
                    } else {
                        ThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (RecordEngine.this.listener != null) {
                                    RecordEngine.this.listener.onError();
                                }
                                RecordEngine.this.listener = null;
                            }
                        });
                    }
                }
            }
        };
        mediaRecorder.setOnErrorListener(errorListener);

        if(adataListener!= null)
        {
            mediaRecorder.setOnAudioDataListener(adataListener::onAudioData);
        }

        try {
            // startPolling does nothing while a timer exists, so any leftover timer is cancelled
            // first; the new one then counts from zero against the new timeoutMs.
            stopPolling(false);
            startPolling(timeoutMs);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IllegalStateException e) {
            Logger3.error("RecordEngine", "startRecord ", e);
            errorListener.onError();
        }catch ( IOException e){
            Logger3.error("RecordEngine", "startRecord ", e);
            errorListener.onError();
        }
    }

    /**
     * Records as params asks (IVoiceMsgLocal.startRecord): to filePath when params.saveToFile, else
     * to a scratch file in the app's cache, every PCM frame to the listener's onBuffer on the main
     * thread, stopping by itself after params.maxDurationMs. A sampleRate of 0 takes the params' rate.
     */
    public final void startRecord(String filePath, RecordParams params, AudioConfig.RECMODE recmode,
                                  int sampleRate, final RecordListener listener) {
        // Stays null without a listener, so the recorder then gets no data callback.
        AudioDataListener buffers = null;
        if (listener != null) {
            buffers = new AudioDataListener() {
                @Override
                public void onAudioData(byte[] data, int size) {
                    // Copies exactly the first size bytes, because the frame is read later, on the
                    // main thread, after this call has returned.
                    final byte[] frame = Arrays.copyOf(data, size);
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onBuffer(frame);
                        }
                    });
                }
            };
        }
        // When saveToFile is false the recorder still needs an output file, so it writes to
        // record_buffer.tmp in the cache directory while the frames still reach onBuffer.
        String target = params.saveToFile ? filePath : new File(WwUtil.appContext.getCacheDir(), "record_buffer.tmp").getPath();
        // Going through startRecordChecked applies the permission check. maxDurationMs is narrowed
        // to int, and a value of zero or less falls back to defaultTimeoutMs.
        startRecordChecked(target, listener, buffers, recmode,
                sampleRate != 0 ? sampleRate : params.audioConfig.sampleRate, false,
                (int) params.maxDurationMs);
    }

    /**
     * Reports STOPPED when no recorder is held. The field is read once into a local, so the null
     * check and the call use the same object.
     */
    public MediaRecorder.State getState() {
        MediaRecorder.State state = MediaRecorder.State.STOPPED;
        MediaRecorder recorder = this.recorder;
        if (recorder != null) {
            state = recorder.getState();
        }
        return state;
    }
    /**
     *  获取默认的录音格式, 固定为 PCM.
     */
    public AudioConfig.RECMODE getDefaultRecMode() {
        return AudioConfig.RECMODE.PCM;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels polling without sending onStop, so the listener gets onCompletion instead. That
     * callback runs on the calling thread, which is the main thread when the stop comes from a
     * PollTask timeout.
     */
    public final void stopRecord() {
        stopPolling(false);
        if (recorder != null) {
            recorder.stop();
        }
        recorder = null;

        if (listener != null) {
            listener.onCompletion();
        }
        listener = null;
    }


    /**
     * 开始录音, 录音的默认录制时长为 最大录制时长 defaultTimeoutMs.
     * @param filePath 录音的目标文件路径.
     * @param listener 录音的监听者.
     * @param recmode 录音的格式.
     * @param sampleRate 录音的采样频率.
     */
    public void startRecordDefault(final String filePath, final RecordListener listener,
                                   AudioConfig.RECMODE recmode, int sampleRate) {
        // internalRes is false here, so the fixed 16000 rate is not applied.
        startRecordWithFlag(filePath, listener, recmode, sampleRate, false);
    }

    /**
     * 开始录音. 录制时长默认为 最大录制时长 defaultTimeoutMs.
     * @param filePath 录音的目标文件路径.
     * @param recordListener 录音的监听者.
     * @param recmode 录音的格式.
     * @param sampleRate 录音的采样频率.
     * @param internalRes 是否是为了用于内部的语音识别任务.
     */
    public void startRecordWithFlag(String filePath, RecordListener recordListener,
                              AudioConfig.RECMODE recmode, int sampleRate, boolean internalRes) {
        // No data listener is passed, so only RecordListener callbacks are delivered.
        startRecordWithCallback(filePath, recordListener, null, recmode, sampleRate, internalRes);
    }

    /**
     * 开始录音. 录制时长默认为 最大录制时长 defaultTimeoutMs.
     * @param filePath 录音的目标文件路径.
     * @param recordListener 录音的监听者.
     * @param dataListener 用于获取录音的Buffer的监听者.
     * @param recmode 录音的格式.
     * @param sampleRate 录音的采样频率.
     * @param internalRes 是否是为了用于内部的语音识别任务.
     */
    public void startRecordWithCallback(final String filePath, final RecordListener recordListener,
                                        final AudioDataListener dataListener,
                                        final AudioConfig.RECMODE recmode,
                                        final int sampleRate, final boolean internalRes) {
        // A timeout of -1 makes startRecord use defaultTimeoutMs.
        startRecordChecked(filePath, recordListener, dataListener, recmode, sampleRate, internalRes, -1);
    }

    /**
     * 开始录音. 录制时长可设置.
     * @param filePath 录音的目标文件路径.
     * @param recordListener 录音的监听者.
     * @param dataListener 用于获取录音的Buffer的监听者.
     * @param recmode 录音的格式.
     * @param sampleRate 录音的采样频率.
     * @param internalRes 是否是为了用于内部的语音识别任务.
     * @param timeout 本次的最大录制时长.
     */
    public void startRecordChecked(final String filePath, final RecordListener recordListener,
                                        final AudioDataListener dataListener,
                                        final AudioConfig.RECMODE recmode,
                                        final int sampleRate, final boolean internalRes, final int timeout) {
        // When permission is already granted, recording starts at once; otherwise the callback
        // calls startRecord with the same arguments once permission is granted.
        if (PermissionHelper.checkRecordPermission(WwUtil.appContext, new PermissionHelper.PermissionCallback2() {
            @Override
            public void call(boolean allGrant) {
                // If permission is denied, nothing is started and no listener callback is made.
                if (allGrant) {
                    startRecord(filePath, recordListener,
                            dataListener, recmode, sampleRate, internalRes, timeout);
                }
            }
        })) {
            startRecord(filePath, recordListener,
                    dataListener, recmode, sampleRate, internalRes, timeout);
        }
    }

    /**
     * 开始录制之后, 需要按预设的 pollPeriodMs 的间隔进行 poll 工作.
     * 这里会轮询录音的时长, 判定是否要自动停止(抵达最大录制时长).
     * @param timeoutMs 本次的最大录制时长.
     * @return 轮询已在进行时返回 false.
     */
    public boolean startPolling(final int timeoutMs) {
        // The check returns before onStart and before CallLockManager is acquired, so a second
        // call has no side effects.
        if (pollTimer != null) {
            return false;
        }

        // onStart gets the limit in milliseconds and is delivered on the main thread, posted there
        // if needed.
        if (listener != null) {
            if (ThreadUtil.isMainThread()) {
                if (listener != null) {
                    listener.onStart(timeoutMs);
                }
            } else {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStart(timeoutMs);
                        }
                    }
                });
            }
        }
        // The first tick runs at once, with elapsedMs 0, and later ticks follow every
        // pollPeriodMs.
        pollTimer = new Timer();
        pollTimer.scheduleAtFixedRate(new PollTask(),
                0, pollPeriodMs);

        // Holds CallLockManager for the limit plus 10000 ms; for example, the default 60000 gives
        // 70000.
        CallLockManager.acquire(timeoutMs + 10000);
        return true;
    }

    /**
     * 停止录音, 同时取消, 只回调 onStop.
     */
    public void stopRecordAndCancel() {
        // The recorder is stopped before polling ends, so onStop follows the stop. The listener is
        // cleared only when a timer was still running.
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        stopPolling(true);
    }

    /**
     * With sendMsg false, only the timer is cancelled, and the listener is kept for onCompletion
     * or onError. With true, onStop is sent on the main thread and the listener is cleared.
     * Without a timer, the call does nothing.
     */
    public void stopPolling(final boolean sendMsg) {
        if (pollTimer == null) {
            return;
        }
        // Cancelling prevents future ticks, but a poll already posted to the main thread still
        // runs.
        pollTimer.cancel();
        pollTimer = null;
        if (sendMsg && listener != null) {
            // TODO, 在这里是否需要判定 listener 是否有效.
            if (ThreadUtil.isMainThread()) {
                if (listener != null) {
                    listener.onStop();
                }
                listener = null;
            } else {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStop();
                        }
                        listener = null;
                    }
                });
            }
        }
    }

    /**
     * 录音定时器任务, 轮询录音状态.
     */
    public class PollTask extends TimerTask {
        /**
         * Amplitude is reported at most about once per this many milliseconds of counted ticks.
         */
        public int reportIntervalMs = 200;
        public int lastReportMs = 0;
        /**
         * Counts ticks multiplied by pollPeriodMs, not wall-clock time.
         */
        public int elapsedMs = 0;

        public final void poll() {
            if (listener != null) {
                listener.onDuration(elapsedMs);
            }
            // The comparison is strict, so with 15 ms ticks the first amplitude comes at 210 (195
            // is not above 200), and the next needs more than 410, which is 420.
            if (elapsedMs > lastReportMs + reportIntervalMs) {
                int volume = 0;
                if (recorder != null) {
                    volume = recorder.getAmplitude();
                }
                if (listener != null) {
                    listener.onAmplitude(volume);
                }
                lastReportMs = elapsedMs;
            }
            // Because the test is >=, a 60000 ms limit with 15 ms ticks is reached on the 4000th
            // tick; stopRecord then cancels this timer and sends onCompletion.
            if (elapsedMs >= timeoutMs) {
                stopRecord();
            }
        }

        @Override
        public void run() {
            // poll runs only while a listener is set, so ticks without a listener just advance
            // elapsedMs and never reach the timeout check.
            synchronized (lock) {
                if (listener != null) {
                    if (ThreadUtil.isMainThread()) {
                        poll();
                    } else {
                        ThreadUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                poll();
                            }
                        });
                    }
                }
            }
            // Runs on every tick, outside the lock, after poll has been run or posted.
            elapsedMs += pollPeriodMs;
        }

    }
}
