package unnamed;

/**
 * The VoIP engine of the calls that go through the chat app's voip service (AppContext.callUi).
 * No native engine ships, so it is the engine stand-in (VoipEngineStandIn): it keeps the state
 * that the call sets and reads back, and carries no audio or video.
 */
public class WxRawVoipApi extends VoipEngineStandIn {
}
