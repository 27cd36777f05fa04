/*
 * Receives the result of the chat-record range check that RangeCheckTask asks for, logs it, and
 * then starts the audit recorder with the task's session, sampleRate and groupId.
 */
package unnamed;

public class RangeCheckCallback implements
        ResultCallback13<Boolean> {

    public final RangeCheckTask task;

    public RangeCheckCallback(final RangeCheckTask outerTask) {
        super();
        this.task = outerTask;
    }

    @Override
    public void call(Boolean isInRange) {
        Logger3.info("ReportVoipArchiveHelper", "checkIsSelfInChatRecordRange",
                isInRange);
        // Runs whatever the result is, because initAudioDumperWithSelfChatRecordInfo and the
        // isRequireRecord check inside initAudioDumper test the range again themselves.
        ReportVoipArchiveHelper.initAudioDumperWithSelfChatRecordInfo(
                this.task.session, this.task.sampleRate,
                this.task.groupId);
    }
}
