/*
 * Builds a StopVoiceLivePlayReq from the constructor arguments and hands it to the inherited
 * AuthResponse request setup with a link and request type. It turns response bytes into a
 * StopVoiceLivePlayRsp.
 */
package unnamed;

public class NetSceneStopVoiceLivePlay extends AuthResponse {

    public int voiceType;

    public NetSceneStopVoiceLivePlay(final String place, final int linkType, final int roomId, final long userId, final int channelType, final int voiceType, final int laneFlag) {
        Logger3.log("NetSceneStopVoiceLivePlay", "NetSceneStopVoiceLivePlay()...", place, roomId, userId, voiceType);

        // The voice type is kept on the scene as well as being copied into the request.
        this.voiceType = voiceType;

        final StopVoiceLivePlayReq request = new StopVoiceLivePlayReq();
        request.place = place;
        request.roomId = roomId;
        request.userId = userId;
        request.channelType = channelType;
        request.voiceType = voiceType;
        request.laneFlag = laneFlag;

        setLinkType(linkType);
        setRequestType(3);
        setRequest(287, request);
    }

    @Override
    public Object parseResponse(int commandId, byte[] data) {
        // Returns null when no data arrives or when parsing throws. The failure is only logged, so
        // callers must handle null.
        if (data != null) {
            try {
                return StopVoiceLivePlayRsp.parseFrom(data);
            } catch (Throwable th) {
                Logger3.log("NetSceneStopVoiceLivePlay", th.getMessage());
            }
        }
        return null;
    }

    @Override
    public String getCmdName() {
        return "CsCmd.Cmd_CSStopVoiceLivePlayReq";
    }

    @Override
    public int getCmdId() {
        return 213;
    }

}
