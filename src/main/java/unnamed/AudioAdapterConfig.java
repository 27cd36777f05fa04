/*
 * Holds an audio mode and source plus state and error codes. Both constructors replace the source
 * with TalkRoomSdkImpl.lastCallId whenever that is not -1, so the argument (or the default 1)
 * applies only when it is -1. clone, copyFrom, equals and hashCode all use just mode and
 * audioSource. A clone therefore starts with state and error at 0, and configs that differ only in
 * state or error compare equal.
 */
package unnamed;

public class AudioAdapterConfig {
    public int mode = 0;
    public int audioSource;
    public int state = 0;
    public int error = 0;

    public AudioAdapterConfig () {
        mode = 0;
        if(TalkRoomSdkImpl.lastCallId != -1){
            audioSource = TalkRoomSdkImpl.lastCallId;
        } else {
            audioSource = 1;
        }
    }

    public AudioAdapterConfig (int iMode,int iAudioSource) {
        mode = iMode;
        if(TalkRoomSdkImpl.lastCallId != -1){
            audioSource = TalkRoomSdkImpl.lastCallId;
        } else {
            audioSource = iAudioSource;
        }
    }

    public AudioAdapterConfig clone(){
        AudioAdapterConfig aac = new AudioAdapterConfig();
        {
            aac.mode = mode;
            aac.audioSource = audioSource;
        }
        return aac;
    }

    public void copyFrom(AudioAdapterConfig aac){
        if(aac == null){
            return;
        }
        mode = aac.mode;
        audioSource = aac.audioSource;
    }

    public String toTagString(){
        return "<" + mode + "|" + audioSource + "|" + state + "|" + error + ">";
    }

    public boolean equals(Object obj)
    {
        if(obj == null || !(obj instanceof AudioAdapterConfig))
        {
            return false;
        }
        else
        {
            AudioAdapterConfig aobj = (AudioAdapterConfig)obj;
            if(aobj.mode == mode && aobj.audioSource == audioSource)
                return true;
        }
        return false;
    }

    public int hashCode()
    {
        // Mode is shifted into the upper 16 bits and the source is added; for example, mode 2 and
        // source 3 give 131072 + 3 = 131075.
        return (mode << 16) + audioSource;
    }

    public String toString(){
        return "[AudioAdapterConfig]"
         + " mode=" + mode + ",audioSource=" + audioSource
         + ",state=" + state + ",error=" + error;
    }
}
