/*
 * Process-wide static state for the active call session. selectSession picks an implementation by
 * integer type and records it, getCurrentSession returns that session or a fallback, and
 * endSession resets it and clears the type and mode. The type predicates read either the stored
 * sessionType or the type reported by getCurrentSession, so they can disagree while no session is
 * selected.
 */
package unnamed;

public class CallStateHolder {

    public static int mode;

    public static AbstractVoipSdkApi defaultSession = new VoipSdkNull();

    public static int sessionType;
    public static AbstractVoipSdkApi currentSession = null;


    /**
     * @param type {@link CallStateHolder#sessionType}
     */
    public static boolean selectSession(int type) {
        // This stays null for an unlisted type, or when the stub is already busy with another
        // type. Either way the call returns false without changing any state.
        AbstractVoipSdkApi session = null;
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                VoipSdkStub voipSdk = VoipSdkStub.INSTANCE;
                if (voipSdk.isVoipWorking()) {
                    if (voipSdk.getType() != type) {
                        break;
                    }
                } else {
                    voipSdk.setMeetingType(type);
                }
                session = voipSdk;
                break;
            case 2:
                session = AppContext.DEFAULT_INSTANCE;
                break;
            case 7:
                session = VoipSdkByILink.INSTANCE;
                break;
        }

        if (session == null) {
            return false;
        }

        // A switch is refused while a session of a different type is still busy. For example, if
        // the current session is type 2 and not idle and type 7 is requested, VoipSdkByILink is
        // reset with true and the current session is kept.
        if (currentSession != null && currentSession.getType() != type && !currentSession.isIdle()) {
            session.reset(true);
            return false;
        }

        CallStateHolder.sessionType = type;
        CallStateHolder.currentSession = session;

        return true;
    }


    public static AbstractVoipSdkApi getCurrentSession() {

        // With nothing selected, debug builds return the stub forced to type 5, and other builds
        // return the VoipSdkNull default.
        if (currentSession == null) {
            if (Config2.DEBUG) {
                VoipSdkStub.INSTANCE.setMeetingType(5);
                return VoipSdkStub.INSTANCE;
            }
            return defaultSession;
        }

        return currentSession;
    }

    public static boolean isModeFour() {
        return mode == 4;
    }

    public static boolean isCurrentTypeFour() {
        return getCurrentSession().getType() == 4;
    }

    public static boolean isTypeThree() {
        return sessionType == 3;
    }

    public static boolean isTypeSeven() {
        return getCurrentSession().getType() == 7;
    }

    public static boolean isTypeFive() {
        return getCurrentSession().getType() == 5;
    }

    @Deprecated
    public static boolean isDefaultSessionLegacy() {
        return isDefaultSession();
    }

    public static boolean isDefaultSession() {

        return currentSession == null
                || defaultSession == currentSession;
    }

    public static boolean isTypeTwo() {
        return sessionType == 2;
    }

    public static void endSession() {
        if (currentSession == null) {
            return;
        }

        currentSession.reset(false);
        sessionType = 0;
        mode = 0;
        currentSession = null;
    }


    public static void setMode(int mode) {
        CallStateHolder.mode = mode;
    }

}
