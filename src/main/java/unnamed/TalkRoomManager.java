package unnamed;

import com.tencent.wecall.talkroom.model.TalkRoomService;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the talk-room engine's manager (a native engine that is not rebuilt here). It holds
 * the one talk-room service and the listeners registered with it; with no engine, no room is ever
 * entered, so it is never in a room or invited to one.
 */
public final class TalkRoomManager {
    private static final TalkRoomManager INSTANCE = new TalkRoomManager();
    private static final TalkRoomService SERVICE = new TalkRoomService();

    private final CopyOnWriteArrayList<TalkRoomService.TalkRoomListener> listeners = new CopyOnWriteArrayList<>();

    private TalkRoomManager() {
    }

    public static TalkRoomManager getInstance() {
        return INSTANCE;
    }

    public static TalkRoomManager instance() {
        return INSTANCE;
    }

    public static TalkRoomService getService() {
        return SERVICE;
    }

    /** The service whose room the call is in. */
    public static TalkRoomService getRoomContext() {
        return SERVICE;
    }

    public void register(TalkRoomService.TalkRoomListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isCurrentRoom(int roomId, long roomKey, int roomType, boolean strict) {
        return isInRoom() && SERVICE.getRoomId() == roomId && SERVICE.getRoomKey() == roomKey;
    }

    /** 0: no room; the engine's other states (entering, in the room) are never reached here. */
    public int getRoomState() {
        return 0;
    }

    public boolean isInRoom() {
        return !SERVICE.getGroupId().isEmpty();
    }

    public boolean isInvitedRoom() {
        return false;
    }

    public boolean isServiceWorking() {
        return isInRoom();
    }
}
