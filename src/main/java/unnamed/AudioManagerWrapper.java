/*
 * Subclasses MMAudioManager without adding behavior and passes the context straight to its
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.audio.MMAudioManager;

public class AudioManagerWrapper extends MMAudioManager {
    public AudioManagerWrapper(Context context) {
        super(context);
    }
}
