/*
 * Keys a session by id, tag and flagged while ignoring visible; TextUtils.equals lets two null
 * tags match.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class SessionKey {

    public final long sessionId;
    public final String tag;
    public boolean visible;
    /**
     * flagged takes part in equals and hashCode, so it must not change while the key sits in a
     * hashed set or map; visible may change freely.
     */
    public boolean flagged;

    public SessionKey(long sessionId) {
        this(sessionId, "");
    }

    public SessionKey(long sessionId, String tag) {
        this(sessionId, tag, false,false);
    }

    public SessionKey(long sessionId, String tag, boolean visible, boolean flagged) {
        this.sessionId = sessionId;
        this.tag = tag;
        this.visible = visible;
        this.flagged = flagged;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SessionKey.class != o.getClass()) return false;
        SessionKey that = (SessionKey) o;
        return sessionId == that.sessionId &&
                flagged == that.flagged &&
                TextUtils.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, tag, flagged);
    }
}
