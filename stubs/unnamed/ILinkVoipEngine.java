package unnamed;

/**
 * The VoIP engine of the calls through the iLink voip service (VoipSdkByILink.voipEngine). No
 * native engine ships, so it is the engine stand-in (VoipEngineStandIn): it keeps the state that
 * the call sets and reads back, and carries no audio or video.
 */
public class ILinkVoipEngine extends VoipEngineStandIn {
}
