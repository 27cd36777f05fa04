/*
 * Decodes animated emoji files one at a time. Each frame is written as a PNG beside the emoji's
 * stored file, and a frame count with durations is saved on its EmojiInfo and in the emoji
 * database. enqueueDecode adds work to the shared decodeQueue and starts an EmojiDecodeTask only
 * when the queue was empty. Each task decodes the queue head in the background, then its
 * onPostExecute notifies the callbacks for that md5, drops the head and starts a task for the next
 * entry, so the queue drains as a chain. Requests for an md5 already queued are parked as
 * duplicates and get the head's frames string instead of a second decode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Process;
import android.util.Log;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.WwUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class EmojiLoader {
    /**
     * Pending decodes in order; the head is the one the running task works on. enqueueDecode
     * checks attachIfQueued before adding, so it does not add a second entry for an md5 already
     * queued.
     */
    public static final Vector<EmojiInfo> decodeQueue = new Vector<>();
    /**
     * Callbacks waiting per md5, held softly so the loader does not keep them alive; one the
     * garbage collector has cleared is skipped when results are delivered, and onPostExecute
     * removes the whole set after notifying it.
     */
    public static final HashMap<String, Set<SoftReference<EmojiLoadCallback>>> callbacksByMd5 = new HashMap<>();
    public static final HashMap<String, String> pathsByMd5 = new HashMap<>();
    /**
     * Later requests whose md5 matched a queued entry, keyed by md5; created lazily by
     * attachIfQueued and emptied per md5 by updateFramesInfo.
     */
    public static HashMap<String, ArrayList<EmojiInfo>> duplicatesByMd5 = null;

    /**
     * The callback is registered before the duplicate check, so a caller whose request is merged
     * into an earlier one is still notified when that earlier decode finishes; a null callback
     * only makes sure the md5 has a set.
     */
    public static void enqueueDecode(EmojiInfo info, Context context, String path, EmojiLoadCallback callback) {
        Set<SoftReference<EmojiLoadCallback>> existing = callbacksByMd5.get(info.getMd5());
        if (existing == null) {
            existing = new HashSet<>();
            callbacksByMd5.put(info.getMd5(), existing);
        }
        if (callback != null) {
            existing.add(new SoftReference<>(callback));
        }

        if (attachIfQueued(info)) {
            return;
        }

        decodeQueue.add(info);
        pathsByMd5.put(info.getMd5(), path);

        // A size of 1 means the queue was empty, so no task is running; otherwise the running
        // task's onPostExecute starts the next one, and a second task here would also read the
        // head.
        if (decodeQueue.size() == 1) {
            new EmojiDecodeTask(path, callback).execute(context);
        }
    }

    /**
     * Decodes on the calling thread without touching the queue or callback sets, and reports
     * success straight to the given callback.
     */
    public static void decodeBytes(EmojiInfo info, Context context, byte[] bytes, EmojiLoadCallback callback) {
        boolean result = EmojiDecodeTask.decodeRawData(info, bytes, context);
        if (callback != null) {
            callback.onEmojiLoaded(info, result);
        }
    }

    public static synchronized void setDecodingBusy(boolean busy) {
        // No-op.
    }

    /**
     * Compares md5 against a snapshot array of the queue rather than iterating the Vector live. On
     * a match the new info is recorded as a duplicate and true tells the caller not to enqueue it;
     * a null info or md5 gives false.
     */
    public static boolean attachIfQueued(EmojiInfo info) {
        if (info == null || info.getMd5() == null) {
            return false;
        }
        Vector<EmojiInfo> queue = decodeQueue;
        EmojiInfo[] snapshot = new EmojiInfo[queue.size()];
        queue.toArray(snapshot);
        for (EmojiInfo item : snapshot) {
            if (item == null || item.getMd5() == null) {
                continue;
            }
            if (item.getMd5().equals(info.getMd5())) {
                if (duplicatesByMd5 == null) {
                    duplicatesByMd5 = new HashMap<>();
                }
                ArrayList<EmojiInfo> dupes = duplicatesByMd5.get(item.getMd5());
                if (dupes == null) {
                    dupes = new ArrayList<>();
                    duplicatesByMd5.put(item.getMd5(), dupes);
                }
                dupes.add(info);
                return true;
            }
        }
        return false;
    }

    public static class EmojiDecodeTask extends AsyncTask<Context, Integer, EmojiInfo> {
        public EmojiLoadCallback callback;
        public String path;

        public EmojiDecodeTask() {
        }

        public EmojiDecodeTask(String path, EmojiLoadCallback callback) {
            this.path = path;
            this.callback = callback;
        }

        /**
         * Always decodes the queue head, not anything passed in; the single Context is only handed
         * to decodeFile, and a null result tells onPostExecute the decode failed.
         */
        @Override
        public EmojiInfo doInBackground(Context... params) {
            if (params == null || params.length != 1) {
                return null;
            }
            EmojiInfo info = (EmojiInfo) getDecodeQueue().get(0);
            setDecodingBusy(false);
            // AsyncTask workers run at background priority; this moves the thread to default
            // priority for the decode.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            if (decodeFile(info, params[0])) {
                return info;
            }
            Logger7.d("EmojiLogic", "loadEmojiFile decode err return null", (info == null) ? "null" : info.getEmoUrl());
            return null;
        }

        /**
         * Reads from this task's path when it is non-empty, otherwise from the emoji's stored file
         * found by emoji dir, group id and md5. Returns true only if at least one frame produced a
         * duration and the database update did not throw; any Throwable is logged and gives false.
         */
        public final boolean decodeFile(EmojiInfo info, Context context) {
            AnimatedImageDecoder decoder = null;
            try {
                Logger7.d("EmojiLogic", "loadEmojiFile decode begin", (info == null) ? "null" : info.getEmoUrl(), info.getMd5());
                InputStream input;
                if (path != null && path.length() > 0) {
                    input = new FileInputStream(path);
                    Logger7.d("EmojiLogic", "loadEmojiFile decode", "mPath", path, info.getMd5());
                } else if (info.getType() == EmojiInfo.TYPE_GIF) {
                    input = new FileInputStream(EmojiPathUtil.getEmojiPath(EmojiDbHelper.getEmojiDir(), info.getGroupId(), info.getMd5()));
                } else {
                    input = new FileInputStream(EmojiPathUtil.getEmojiPath(EmojiDbHelper.getEmojiDir(), info.getGroupId(), info.getMd5()));
                }

                byte[] data = new byte[input.available()];
                input.read(data);
                try {
                    input.close();
                } catch (IOException e) {
                    Logger7.v("EmojiLogic", "decode err", e);
                }

                decoder = new AnimatedImageDecoder(data);
                if (!decoder.isReady()) {
                    Logger7.d("EmojiLogic", "loadEmojiFile", "decoder.ready not");
                    return false;
                }

                // frameIndex counts frames that carried a bitmap; the loop ends when readNextFrame
                // returns true.
                int frameIndex = 0;
                boolean done;
                StringBuilder durations = new StringBuilder();
                do {
                    AnimatedImageDecoder.DecodedFrame frame = new AnimatedImageDecoder.DecodedFrame();
                    done = decoder.readNextFrame(frame);
                    if (frame.bitmap != null) {
                        writeFrame(frame, info, context, frameIndex++, durations);
                    }
                } while (!done);

                decoder.release();
                if (StringUtils3.isBlankString(durations.toString())) {
                    Logger7.d("EmojiLogic", "loadEmojiFile", "durations null");
                    return false;
                }

                // Drops the trailing comma writeFrame leaves: three frames with durations 100, 100
                // and 80 build "100,100,80," and give framesInfo "3_100,100,80".
                durations.deleteCharAt(durations.length() - 1);
                String framesInfo = frameIndex + "_" + durations.toString();
                info.setFramesInfo(framesInfo);
                Logger7.d("EmojiLogic", "loadEmojiFile", "setFrames path receive", info.getGroup(), info.getMd5(), framesInfo);
                EmojiDbHelper.getInstance().updateEmoji(info);
            } catch (Throwable e) {
                Logger7.v("EmojiLogic", "loadEmojiFile decode", e);
                e.printStackTrace();
                return false;
            } finally {
                if (decoder != null) {
                    decoder.release();
                }
            }
            return true;
        }

        /**
         * Same frame loop and frames string as decodeFile, but over bytes already in memory; being
         * static, decodeBytes can call it without a task.
         */
        public static boolean decodeRawData(EmojiInfo info, byte[] data, Context context) {
            AnimatedImageDecoder decoder = null;
            try {
                decoder = new AnimatedImageDecoder(data);
                if (!decoder.isReady()) {
                    Logger7.d("EmojiLogic", "loadEmojiFile", "decodeRawData.ready not");
                    return false;
                }

                boolean done;
                int frameIndex = 0;
                StringBuilder durations = new StringBuilder();
                do {
                    AnimatedImageDecoder.DecodedFrame frame = new AnimatedImageDecoder.DecodedFrame();
                    done = decoder.readNextFrame(frame);
                    if (frame.bitmap != null) {
                        writeFrame(frame, info, context, frameIndex++, durations);
                    }
                } while (!done);

                decoder.release();
                if (StringUtils3.isBlankString(durations.toString())) {
                    Logger7.d("EmojiLogic", "loadEmojiFile", "decodeRawData durations null");
                    return false;
                }

                durations.deleteCharAt(durations.length() - 1);
                info.setFramesInfo(frameIndex + "_" + durations.toString());
                Logger7.d("EmojiLogic", "loadEmojiFile", "decodeRawData finish suc", info.getEmoUrl());
                EmojiDbHelper.getInstance().updateEmoji(info);
            } catch (Throwable e) {
                Logger7.v("EmojiLogic", "loadEmojiFile decodeRawData decode", e);
                e.printStackTrace();
                return false;
            } finally {
                if (decoder != null) {
                    decoder.release();
                }
            }
            return true;
        }

        /**
         * Saves one frame as a quality-100 PNG at the emoji's stored path with an underscore and
         * the index appended, then appends its duration and a comma. A null or recycled bitmap
         * writes nothing and appends nothing.
         */
        public static void writeFrame(AnimatedImageDecoder.DecodedFrame frame, EmojiInfo info, Context context, int index, StringBuilder durations) throws IOException {
            if (frame == null || frame.bitmap == null || frame.bitmap.isRecycled()) {
                Logger7.v("EmojiLogic", "[dealFrame] frame or bm is null. or bm is recycled.");
                return;
            }

            String path = EmojiPathUtil.getEmojiPath(EmojiDbHelper.getEmojiDir(), info.getGroupId(), info.getMd5());
            BitmapSaver.saveBitmap(frame.bitmap, 100, Bitmap.CompressFormat.PNG, path + "_" + index, true);
            Log.v("EmojiLogic", "jacks duration: " + frame.duration);
            durations.append(frame.duration).append(",");
        }

        /**
         * Hands the decoded frames string to each parked duplicate of md5 and drops that md5's
         * list, so a later decode of the same md5 starts with no leftover duplicates.
         */
        public final void updateFramesInfo(String md5, String framesInfo) {
            if (duplicatesByMd5 == null) {
                return;
            }
            ArrayList<EmojiInfo> dupes = duplicatesByMd5.get(md5);
            if (dupes == null) {
                return;
            }
            for (EmojiInfo dup : dupes) {
                dup.setFramesInfo(framesInfo);
                Logger7.d("EmojiLogic", "isDecoding notify ", dup.hashCode());
            }
            duplicatesByMd5.remove(md5);
        }

        @Override
        public void onPostExecute(EmojiInfo result) {
            setDecodingBusy(true);
            if (result == null) {
                Logger7.d("EmojiLogic", "loadEmojiFile onPostExecute", result == null);
            }

            if (getDecodeQueue().size() > 0) {
                EmojiInfo head = (EmojiInfo) getDecodeQueue().firstElement();
                // Duplicates share the md5 and therefore the same frame files, so they only need
                // the frames string. It is copied here on the main thread, before any callback runs.
                if (result != null) {
                    updateFramesInfo(head.getMd5(), head.getFramesInfo());
                }
                Set<SoftReference<EmojiLoadCallback>> callbacks = (Set<SoftReference<EmojiLoadCallback>>) getCallbacksByMd5().get(EmojiInfo.getMd5(head));
                if (!WwUtil.isEmpty(callbacks)) {
                    for (SoftReference<EmojiLoadCallback> ref : callbacks) {
                        if (ref.get() != null) {
                            ref.get().onEmojiLoaded(head, result != null);
                        }
                    }
                    getCallbacksByMd5().remove(EmojiInfo.getMd5(head));
                }
                getDecodeQueue().remove(0);
            }

            // Starts the next decode with the path stored for its md5; with no path the task falls
            // back to the stored file in decodeFile. A new task is built because an AsyncTask
            // instance can execute only once.
            if (getDecodeQueue().size() > 0) {
                EmojiInfo next = (EmojiInfo) getDecodeQueue().firstElement();
                if (next == null) {
                    return;
                }
                Set<SoftReference<EmojiLoadCallback>> callbacks = (Set<SoftReference<EmojiLoadCallback>>) getCallbacksByMd5().get(((EmojiInfo) getDecodeQueue().firstElement()).getMd5());
                if (WwUtil.isEmpty(callbacks) && StringUtils3.isBlankString((String) getPathsByMd5().get(next.getMd5()))) {
                    new EmojiDecodeTask().execute(WwUtil.appContext);
                } else {
                    new EmojiDecodeTask((String) getPathsByMd5().get(next.getMd5()), null).execute(WwUtil.appContext);
                }
            } else {
                Logger7.v("EmojiLogic", "loadEmojiFile decoding queue empty");
            }
        }
    }

    public static Vector getDecodeQueue() {
        return decodeQueue;
    }

    public static HashMap getCallbacksByMd5() {
        return callbacksByMd5;
    }

    public static HashMap getPathsByMd5() {
        return pathsByMd5;
    }
}
