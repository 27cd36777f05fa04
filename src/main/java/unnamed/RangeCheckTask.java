/*
 * Posted by ReportVoipArchiveHelper.init to start a call's audit recording. When audit requests
 * are available it starts the recorder at once; otherwise it first runs the chat-record range
 * check and lets RangeCheckCallback start the recorder.
 */
package unnamed;

public class RangeCheckTask implements Runnable {

    public final AbstractVoipSdkApi session;
    /**
     * Holds the voipType that init passes, despite the name; it reaches
     * initAudioDumperWithSelfChatRecordInfo unchanged.
     */
    public final int sampleRate;
    public final String groupId;

    public RangeCheckTask(final AbstractVoipSdkApi session, final int sampleRate,
                   final String groupId) {
        this.session = session;
        this.sampleRate = sampleRate;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        if (EnterpriseProvider.getInstance().isAuditRequestAvailable()) {
            ReportVoipArchiveHelper.initAudioDumperWithSelfChatRecordInfo(this.session, this.sampleRate,
                    this.groupId);
        } else {
            Logger3.info("ReportVoipArchiveHelper", "checkIsSelfInChatRecordRange");
            ActivityStackManager2.getInstance().checkIsSelfInChatRecordRange(new RangeCheckCallback(this));
        }
    }
}
