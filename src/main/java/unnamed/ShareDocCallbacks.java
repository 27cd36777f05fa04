/*
 * Implements CallListener with empty callbacks, so a subclass overrides only the ones it needs.
 * Two static helpers check share-document results and log failures under the given tag.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ShareDocCallbacks implements CallListener {
    /**
     * A null extraInfo fails without logging, and a nonzero code fails with its message logged.
     */
    public static boolean checkShareResponse(String str, ExtraInfo extraInfo) {
        if (extraInfo == null) {
            return false;
        }
        if (extraInfo.code != 0) {
            Logger5.E(str, "onNotifiShareDocMsg err: ", extraInfo.message);
            return false;
        }
        return true;
    }

    public static boolean checkSendCallback(String str, int i, @Nullable ExtraInfo extraInfo) {
        // Succeeds only when i is 0 and extraInfo is null or has code 0. Unlike
        // checkShareResponse, a null extraInfo counts as success.
        if (i != 0 || (extraInfo != null && extraInfo.code != 0)) {
            if (extraInfo != null) {
                Logger5.E(str, "onSendShareDocCallback err: ", i, extraInfo.code, extraInfo.message);
            } else {
                Logger5.E(str, "onSendShareDocCallback err: ", i);
            }
            return false;
        }
        return true;
    }

    /**
     * All five callbacks are intentionally empty no-ops.
     */
    @Override
    public void onShareDocMessage(ExtraInfo extraInfo, BinaryPayloadMessage binaryPayloadMessage, ShareDocEventInfo shareDocEventInfo, int i) {
    }

    @Override
    public void onAttachmentsUpdated(int i, int i2, ShareDocAttachment[] shareDocAttachmentArr) {
    }

    @Override
    public void onStatusChanged(int i, int i2, int i3) {
    }

    @Override
    public void onShareDocReceived(int i, int i2, int i3, String str, ShareDocEventInfo shareDocEventInfo, ShareDocAttachment[] shareDocAttachmentArr) {
    }

    @Override
    public void onSendResult(int i, ExtraInfo extraInfo, BinaryPayloadMessage binaryPayloadMessage) {
    }
}
