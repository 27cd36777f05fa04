/*
 * Audio adapter that creates an AudioRecord when the speaker is off. createRecord tries mode 3,
 * then 0, then 2, and reports the configuration that worked through its argument. The last working
 * configuration lives in a static field that all instances share. It is loaded from AudioQueue
 * when the class loads and written back by saveSpeakerOffSettings.
 */
package unnamed;

import android.media.AudioRecord;

public class SpeakerOffAudioAdapter extends BaseAudioAdapter {
    public static BaseAudioAdapter.AudioParams sDefaultAudioParams = new BaseAudioAdapter.AudioParams();
    /**
     * Stays null until the valid flag is found at class load or saveSpeakerOffSettings runs.
     */
    public static AudioAdapterConfig sSpeakerOffAudioSettings;

    static {
        // The mode and source keys are read only when the valid flag, which saveSpeakerOffSettings
        // sets, is true.
        AudioQueue config = AudioServiceHolder.getQueue();
        if (config.getBoolean("audio_adapter_speaker_off_valid", false)) {
            sSpeakerOffAudioSettings = new AudioAdapterConfig();
            sSpeakerOffAudioSettings.mode = config.getInt("audio_adapter_speaker_off_mode");
            sSpeakerOffAudioSettings.audioSource = config.getInt("audio_adapter_speaker_off_audiosource");
        }
    }

    public SpeakerOffAudioAdapter(int audioSource, int channel, int sampleRate, int bytePerSample, int bufferSize) {
        super(audioSource, channel, sampleRate, bytePerSample, bufferSize);
    }

    @Override
    public BaseAudioAdapter.AudioParams getDefaultParams() {
        return sDefaultAudioParams;
    }

    @Override
    public AudioAdapterConfig getSpeakerOffSettings() {
        return sSpeakerOffAudioSettings;
    }

    /**
     * The argument is used only for output: it receives the configuration that succeeded, and it
     * stays unchanged when all three attempts return null.
     */
    @Override
    public AudioRecord createRecord(AudioAdapterConfig audioAdapterConfig) {
        ((AudioServiceHolder.AudioLog) null).info("AudioRecordAdapterForSpeakerOff", "runAutoRetryStrategy");
        AudioAdapterConfig audioAdapterConfig2 = new AudioAdapterConfig();
        // The mode-3 attempt happens only when AudioDeviceHelper.isSupported returns true.
        if (AudioDeviceHelper.isSupported()) {
            audioAdapterConfig2.audioSource = AudioDeviceHelper.getDefaultAudioSource();
            audioAdapterConfig2.mode = 3;
            AudioRecord tryCreateRecord = tryCreateRecord(audioAdapterConfig2);
            if (tryCreateRecord != null) {
                audioAdapterConfig.copyFrom(audioAdapterConfig2);
                return tryCreateRecord;
            }
        }
        // The same config object is reused, so each attempt overwrites the source and mode of the
        // one before.
        audioAdapterConfig2.audioSource = AudioDeviceHelper.getDefaultAudioSource();
        audioAdapterConfig2.mode = 0;
        AudioRecord tryCreateRecord2 = tryCreateRecord(audioAdapterConfig2);
        if (tryCreateRecord2 != null) {
            audioAdapterConfig.copyFrom(audioAdapterConfig2);
            return tryCreateRecord2;
        }
        audioAdapterConfig2.audioSource = AudioDeviceHelper.getDefaultAudioSource();
        audioAdapterConfig2.mode = 2;
        AudioRecord tryCreateRecord3 = tryCreateRecord(audioAdapterConfig2);
        if (tryCreateRecord3 != null) {
            audioAdapterConfig.copyFrom(audioAdapterConfig2);
            return tryCreateRecord3;
        }
        return null;
    }

    @Override
    public void saveSpeakerOffSettings(AudioAdapterConfig audioAdapterConfig) {
        // The first save stores the result of clone(); later saves copy fields into that stored
        // object with copyFrom.
        if (sSpeakerOffAudioSettings == null) {
            sSpeakerOffAudioSettings = audioAdapterConfig.clone();
        } else {
            sSpeakerOffAudioSettings.copyFrom(audioAdapterConfig);
        }
        AudioQueue config = AudioServiceHolder.getQueue();
        config.putInt("audio_adapter_speaker_off_mode", audioAdapterConfig.mode);
        config.putInt("audio_adapter_speaker_off_audiosource", audioAdapterConfig.audioSource);
        // The static block checks this flag before it reads the two ints at the next class load.
        config.putBoolean("audio_adapter_speaker_off_valid", true);
        // Reports the saved values as the XML from buildSettingsXml, tagged with this adapter's
        // mAudioReporterSSRC.
        AudioServiceHolder.AudioReporter.reportEventWithMessage(2232, buildSettingsXml(audioAdapterConfig), this.mAudioReporterSSRC);
    }

    public final String buildSettingsXml(AudioAdapterConfig audioAdapterConfig) {
        // A null config gives an empty string. Otherwise, mode 3 and source 7 give
        // "<voip><audio><local><speakeroffmode>3</speakeroffmode><speakeroffsource>7</speakeroffsource></local></audio></voip>".
        if (audioAdapterConfig == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<voip>");
        sb.append("<audio>");
        sb.append("<local>");
        sb.append("<speakeroffmode>");
        sb.append(audioAdapterConfig.mode);
        sb.append("</speakeroffmode>");
        sb.append("<speakeroffsource>");
        sb.append(audioAdapterConfig.audioSource);
        sb.append("</speakeroffsource>");
        sb.append("</local>");
        sb.append("</audio>");
        sb.append("</voip>");
        return sb.toString();
    }
}
