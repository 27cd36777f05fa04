/*
 * Watches one audio recording for failures and reports them through AudioServiceHolder. configure
 * must run before createRecord, which reads the saved audio params, builds the RecordSession and
 * resets every counter, so each recording is judged fresh. Each captured buffer then goes through
 * a short-frame check and, inside a time window, sample checks for clipping and silence. Each
 * write result is tallied per speaker state, and stop turns those tallies into error rates before
 * dropping the session. All thresholds come from the player returned by
 * AudioServiceHolder.getPlayer().
 */
package unnamed;

import android.media.AudioRecord;

public class RecordAdapter implements IRecordAdapter {
    public RecordSession recorder;
    public AudioAdapterConfig audioParams;
    /**
     * Stays -1 until configure supplies a source type; it tags every reported event.
     */
    public int sourceType = -1;
    // The check counters below are set to -1 once their check has fired or is switched off
    public int frameIndex = 0;
    /**
     * Counts frames seen since the last reset; the first one sets startTimeMillis.
     */
    public int frameCount = 0;
    public int invalidCount = 0;
    public int totalAuthInvalidCount = 0;
    public int distortCount = 0;
    public AudioPlayer2 config;
    public long startTimeMillis = 0;
    public int speakerOnFrameCount = 0;
    public int speakerOffFrameCount = 0;
    public int speakerOnErrorCount = 0;
    public int speakerOffErrorCount = 0;
    public RecordAdapter() {
        config = AudioServiceHolder.getPlayer();
    }
    @Override
    public void onAudioData(byte[] data, int offset, int length, int flags) {
        // The flags argument is used as the expected frame length in checkFrameLength.
        checkFrameLength(length, flags);
        checkDistortion(data, length);
    }
    @Override
    public void start() {
    }
    @Override
    public void configure(boolean restore, int mode, int audioPriority, int sourceType) {
        this.audioParams = new AudioAdapterConfig(mode, audioPriority);
        this.sourceType = sourceType;
    }
    @Override
    public String getStatus() {
        if (this.recorder == null) {
            // "E" marks that no recording session exists, either before createRecord or after
            // stop.
            return "E";
        }
        return this.recorder.getState();
    }
    @Override
    public void onWriteResult(boolean isSpeaker, int result, int offset) {
        if (isSpeaker) {
            speakerOnFrameCount++;
        } else {
            speakerOffFrameCount++;
        }
        // Every write counts toward its speaker state's total, and a negative result also counts
        // as an error.
        if (result < 0) {
            if (isSpeaker) {
                speakerOnErrorCount++;
            } else {
                speakerOffErrorCount++;
            }
            ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "Timer RecordThread: WriteToBuffer Failed m_ret:", result, " Current timer Buffer length:", offset);
        }
    }
    @Override
    public AudioAdapterConfig getAudioParams() {
        if (recorder == null) {
            return null;
        }
        return recorder.getParams();
    }
    @Override
    public AudioRecord createRecord(int sampleRate, int channelCount, int encoding, int bufferSize) {
        RecordSession recorder = new DefaultRecordSession(sampleRate, channelCount, encoding, bufferSize, sourceType);
        // audioParams comes from configure; without that call it is still null here.
        recorder.setAudioParams(audioParams.mode, audioParams.audioSource);
        AudioRecord record = recorder.getAudioRecord();
        recorder.onRecordCreated();
        this.recorder = recorder;
        resetCounters();
        return record;
    }

    @Override
    public void stop() {
        checkAudioBuffer();
        // After this, getStatus returns "E" and getAudioParams returns null.
        recorder = null;
    }

    public final void checkAudioBuffer() {
        try {
            float ret = 0.0f;
            float speakerOnRet = 0.0f;
            // No writes since the last reset means there is nothing to rate; the counters are
            // already zero, so the reset below is not needed.
            if (speakerOnFrameCount == 0 && speakerOffFrameCount == 0) {
                ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "checkAudioBuffer return");
                return;
            }
            if (speakerOnFrameCount != 0) {
                speakerOnRet = (speakerOnErrorCount * 1.0f) / speakerOnFrameCount;
            }
            if (speakerOffFrameCount != 0) {
                ret = (speakerOffErrorCount * 1.0f) / speakerOffFrameCount;
            }
            // Example: 3 errors in 100 speaker-on writes give 0.03; with a divisor of 20 the
            // allowed rate is 0.05, so no event is reported. Each speaker state is rated and
            // reported on its own.
            float allowedErrorRate = 1.0f / config.getBufferErrorDivisor();
            ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "checkAudioBuffer  mSeapkerOnFrameIndex: ", speakerOnFrameCount, "  mSeapkerOnFrameErrorIndex: ", speakerOnErrorCount, " speakerOnRet: ", speakerOnRet, " mSeapkerOffFrameIndex: ", speakerOffFrameCount, "  mSeapkerOffFrameErrorIndex: ", speakerOffErrorCount, " speakerOffRet: ", ret, " ret: ", allowedErrorRate);
            if (speakerOnRet >= allowedErrorRate) {
                ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "mIsRecordFail checkAudioBuffer speakerOn error, ret: ", allowedErrorRate);
                AudioServiceHolder.AudioReporter.reportEvent(2220, sourceType);
            }
            if (ret >= allowedErrorRate) {
                ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "checkAudioBuffer speakerOff error, ret: ", allowedErrorRate);
                AudioServiceHolder.AudioReporter.reportEvent(2221, sourceType);
            }
        } catch (Exception e) {
            ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "checkAudioBuffer ", e);
        }
        // Tallies are cleared whether or not a report was made, and also after an exception.
        speakerOnErrorCount = 0;
        speakerOffErrorCount = 0;
        speakerOnFrameCount = 0;
        speakerOffFrameCount = 0;
    }

    public final void checkDistortion(byte[] data, int length) {
        long elapsed;
        if (frameCount == 0) {
            startTimeMillis = System.currentTimeMillis();
        }
        frameCount++;
        long currentTime = System.currentTimeMillis();
        // Sample checks run only while at least one of the three counters is still live, the
        // buffer is not empty, and the time since the first frame lies between the start and end
        // delays inclusive.
        if ((distortCount != -1 || invalidCount != -1 || totalAuthInvalidCount != -1) && length > 0 && (elapsed = currentTime - startTimeMillis) >= config.getCheckStartDelay() && elapsed <= config.getCheckEndDelay()) {
            int i = 0;
            int distortionCount = 0, invalidCountTmp = 0;
            try {
                for (i = 0; i < length / 2; i++) {
                    // Samples are 16-bit little-endian, so the even byte is the low half. Example:
                    // bytes 0xFF then 0x7F give 32767, a clipped sample.
                    short sampleValue = (short) (((data[i * 2 + 1] << 8) & 0xff00) | (data[i * 2] & 0x00ff));
                    if (distortCount != -1 && (sampleValue == 32767 || sampleValue == -32768)) {
                        distortionCount++;
                    } else if ((invalidCount != -1 || totalAuthInvalidCount != -1) && sampleValue == 0) {
                        invalidCountTmp++;
                    }
                }
                // Order matters: checkAuthByData may switch off invalidCount, which stops
                // checkRecordValid below for good.
                checkInputDistortion(distortionCount, length);
                checkAuthByData(invalidCountTmp, length);
                checkRecordValid(invalidCountTmp, length);
                ((AudioServiceHolder.AudioLog) null).info("RecordAdapter", "checkAll data invalidNum: ", invalidCountTmp, " checkRecordValidNum: ", (length / config.getRecordValidDivisor()), " checkRecordValidCount: ", config.getRecordValidCount(), " checkRecordAuthValidCount: ", config.getAuthValidCount(), " distortionNum: ", distortionCount, "  ckeckInputDistortionNum: ", (length / config.getDistortionDivisor()), " ckeckInputDistortionCount: ", config.getDistortionCount(), " inLen: ", length, "  mCurrentFrame: ", frameCount, " mTotalAuthInvalidCount: ", totalAuthInvalidCount);
            } catch (Exception e) {
                e.printStackTrace();
                ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "ckeckInputDistortion exp:", e);
            }
        }
    }

    public final void checkFrameLength(int ret, int expected) {
        if (frameIndex == -1) {
            return;
        }
        // A short frame has a non-positive result or fewer bytes than expected. Short frames are
        // summed over the whole recording; they need not be consecutive.
        if (ret <= 0 || ret < expected) {
            frameIndex++;
            // The auth check runs first. If it fires, it sets frameIndex to -1, so checkPcmLength
            // and all later frames skip the length checks.
            checkAuthLength(ret, expected);
            checkPcmLength(ret, expected);
        }
    }

    public final void checkPcmLength(int ret, int expected) {
        // Fires once: frameIndex -1 also stops checkFrameLength from counting further.
        if (frameIndex != -1 && frameIndex >= config.getMaxPcmErrorFrames()) {
            frameIndex = -1;
            AudioServiceHolder.AudioReporter.reportEvent(2170, sourceType);
            ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "mIsRecordFail checkPcmLen is more max mFramIndex: ", config.getMaxPcmErrorFrames(), " spearkerOn: ", AudioServiceHolder.isReady(), " ret: ", ret, " frameSize: ", expected);
            AudioParamsReporter.report(getAudioParams());
            AudioServiceHolder.onVolumeChanged(5, sourceType);
        }
    }

    public final void checkAuthByData(int invalidDataCount, int totalLength) {
        ((AudioServiceHolder.AudioLog) null).info("RecordAdapter", "checkRecordAuthByData,invalid=", invalidDataCount, ",inLen=", totalLength, ",mTotalAuthInvalidCount=", totalAuthInvalidCount);
        if (totalAuthInvalidCount == -1) {
            return;
        }
        // invalidDataCount counts samples and totalLength / 2 is the sample count, so a buffer is
        // auth-invalid only when every sample is zero. A single buffer with any non-zero sample
        // turns the check off for the rest of the recording.
        if (invalidDataCount >= totalLength / 2) {
            totalAuthInvalidCount++;
        } else {
            ((AudioServiceHolder.AudioLog) null).info("RecordAdapter", "data auth valid");
            totalAuthInvalidCount = -1;
        }
        ((AudioServiceHolder.AudioLog) null).info("RecordAdapter", "auto valid count=", config.getAuthValidCount());
        if (totalAuthInvalidCount >= config.getAuthValidCount()) {
            totalAuthInvalidCount = -1;
            ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "Auth invalid count extends");
            // Reaching the limit always ends this check. The volume callback, and switching off
            // checkRecordValid, happen only when feature 6 is on.
            if (AudioServiceHolder.isFeatureEnabled(6)) {
                invalidCount = -1;
                AudioServiceHolder.onVolumeChanged(6, sourceType);
                ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "checkRecordAuthByData is error, mTotalAuthInvalidCount: ", config.getAuthValidCount(), " spearkerOn: ", isSpeakerOn());
            }
        }
    }

    public final void checkAuthLength(int ret, int expected) {
        if (frameIndex != -1 && frameIndex >= config.getAuthPcmErrorFrames() && AudioServiceHolder.isFeatureEnabled(5)) {
            frameIndex = -1;
            ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "mIsRecordFail checkPcmLen is auth: ", config.getAuthPcmErrorFrames(), " spearkerOn: ", AudioServiceHolder.isReady(), " ret: ", ret, " frameSize: ", expected);
            AudioServiceHolder.onVolumeChanged(5, sourceType);
        }
    }

    public final void checkRecordValid(int invalidBytes, int totalLength) {
        // The threshold is bytes divided by the divisor, compared with a sample count. Example:
        // 320 bytes with divisor 4 gives 80, so 100 zero samples make the buffer invalid.
        int threshold = totalLength / config.getRecordValidDivisor();
        // The first buffer under the threshold ends the check until the next reset. Only an
        // unbroken run of invalid buffers from the start of the window can reach the limit.
        if (invalidCount == -1 || invalidBytes < threshold) {
            invalidCount = -1;
            return;
        }
        invalidCount++;
        ((AudioServiceHolder.AudioLog) null).info("RecordAdapter", "checkRecordValid  invalidNum: ", invalidBytes, " checkRecordValidNum: ", threshold, "  mTotalInvalidCount: ", invalidCount, "  sCHECK_RECORDVALID_COUNT: ", config.getRecordValidCount(), " mCurrentFrame: ", frameCount, " spearkerOn: ", isSpeakerOn());
        if (invalidCount >= config.getRecordValidCount()) {
            invalidCount = -1;
            ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "mIsRecordFail checkRecordValid is error, sCHECK_RECORDVALID_COUNT: ", config.getRecordValidCount(), " spearkerOn: ", isSpeakerOn());
            AudioServiceHolder.AudioReporter.reportEvent(2171, sourceType);
            AudioParamsReporter.report(getAudioParams());
            AudioServiceHolder.onVolumeChanged(6, sourceType);
        }
    }

    public final void checkInputDistortion(int distortionCount, int totalLength) {
        int threshold = totalLength / config.getDistortionDivisor();
        // As in checkRecordValid, one buffer below the clipping threshold switches the distortion
        // count off until the next reset.
        if (distortionCount >= threshold) {
            distortCount++;
            ((AudioServiceHolder.AudioLog) null).info("RecordAdapter", "ckeckInputDistortion distortionNum is ", distortionCount, "  ckeckInputDistortionNum: ", threshold, " mDistortCount: ", distortCount, " sCHECK_INPUTDISTORTION_COUNT: ", config.getDistortionCount(), " mCurrentFrame: ", frameCount, " spearkerOn: ", isSpeakerOn());
            if (distortCount >= config.getDistortionCount()) {
                distortCount = -1;
                ((AudioServiceHolder.AudioLog) null).debug("RecordAdapter", "mIsRecordFail ckeckInputDistortion is error, INPUTDISTORTION_COUNT: ", config.getDistortionCount(), " spearkerOn: ", isSpeakerOn());
                AudioServiceHolder.AudioReporter.reportEvent(2213, sourceType);
                return;
            }
            return;
        }
        distortCount = -1;
    }

    public final boolean isSpeakerOn() {
        return AudioServiceHolder.isReady();
    }

    /**
     * Called from createRecord, so each recording gets a fresh window and fresh tallies; the first
     * frame sets startTimeMillis again.
     */
    public final void resetCounters() {
        frameIndex = 0;
        frameCount = 0;
        invalidCount = 0;
        totalAuthInvalidCount = 0;
        distortCount = 0;
        startTimeMillis = 0;
        speakerOnFrameCount = 0;
        speakerOffFrameCount = 0;
        speakerOnErrorCount = 0;
        speakerOffErrorCount = 0;
    }
}
