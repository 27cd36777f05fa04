// Stand-in for the screen-cast renderer library (com.android.cast.dlna), which no registry serves and which is not
// rebuilt: the Android service that hosts its renderer; the project names only the type, and nothing binds to it.
package com.android.cast.dlna.dmr;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DLNARendererService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
