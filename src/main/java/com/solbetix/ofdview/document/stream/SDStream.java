/*
 * Implements OFDStream over one file, opened through a content-resolver descriptor when
 * DocumentsUtils yields a document Uri and directly by path otherwise. A single FileChannel is
 * kept and swapped between a read channel and a write channel as read and write calls alternate.
 * The stream's own position field carries the offset across those swaps. Every public method
 * except getPath first calls initData, so a stream that was closed reopens on its next use.
 */
package com.solbetix.ofdview.document.stream;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.solbetix.ofdview.tools.DocumentsUtils;
import com.dorvador.api.OFDStream;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * OFDStream流
 */
public class SDStream implements OFDStream {
    private static final String TAG = "OFDStream";
    private FileChannel fileChannel;
    private boolean isInputChannel;
    private String path;
    private long position;
    /**
     * Starts true so the constructor's initData call performs the first open; close sets it back
     * so the next call reopens.
     */
    private boolean isClose = true;
    private ParcelFileDescriptor parcelFileDescriptor;
    private Context context;

    public SDStream(Context context, String path) {
        this.context = context;
        this.path = path;
        initData();
    }

    /**
     * Opens only while the stream is marked closed. On any exception it prints the trace and
     * leaves isClose true, so the next call retries and fileChannel may still be null.
     */
    private void initData() {
        if (isClose) {
            FileInputStream fileInputStream = null;
            try {
                Uri uri = DocumentsUtils.getDocumentFileUri(path, context);
                if (null != uri) {
                    // "rw" mode lets the same descriptor later back the write channel.
                    parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "rw");
                }
                fileInputStream = parcelFileDescriptor == null ? new FileInputStream(path) : new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                fileChannel = fileInputStream.getChannel();
                isInputChannel = true;
                isClose = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void close() throws IOException {
        isClose = true;
        if (parcelFileDescriptor != null) {
            parcelFileDescriptor.close();
        }
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public long position() {
        initData();
        return position;
    }

    @Override
    public long read(ByteBuffer byteBuffer) throws IOException {
        initData();
        // After a write the channel is write-only, so it is closed and replaced by a read channel
        // over the same descriptor or path.
        if (!isInputChannel) {
            try {
                fileChannel.close();
                FileInputStream fileInputStream = parcelFileDescriptor == null ? new FileInputStream(path) : new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                fileChannel = fileInputStream.getChannel();
                isInputChannel = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The stored position is reapplied because the channel may have just been recreated at
            // offset zero.
            fileChannel.position(position);
            // A buffer that is untouched (position 0) or already full is cleared first, so its
            // whole capacity can be filled; a partly filled buffer is appended to. For example, an
            // empty 1024-byte buffer reads up to 1024 bytes.
            if (byteBuffer.position() == 0 || !byteBuffer.hasRemaining()) {
                byteBuffer.clear();
            }
            int read = fileChannel.read(byteBuffer);
            // The position advances by the bytes read; at end of file read returns -1 and the
            // position is unchanged.
            this.position = fileChannel.position();
            return read;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public int seek(long position) throws IOException {
        initData();
        // The position is stored even when out of range; only the return value reports it. With a
        // 100-byte file, seek(99) returns 1, while seek(100) and seek(-1) return 0.
        this.position = position;
        int ret = 1;
        if (this.position > fileChannel.size() - 1 || this.position < 0) {
            ret = 0;
        }
        return ret;
    }

    @Override
    public long size() throws IOException {
        initData();
        return fileChannel.size();
    }

    @Override
    public long write(ByteBuffer byteBuffer) {
        initData();
        if (isInputChannel) {
            try {
                fileChannel.close();
                // A RandomAccessFile opened in "rw" keeps the existing content, so the write lands
                // at the stored position.
                fileChannel = parcelFileDescriptor == null ? new RandomAccessFile(path, "rw").getChannel() : new FileOutputStream(parcelFileDescriptor.getFileDescriptor()).getChannel();
                isInputChannel = false;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            fileChannel.position(position);
            long ret = fileChannel.write(byteBuffer);
            position = fileChannel.position();
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
            // Write failures come back as -1, whereas read rethrows its IOException.
            return -1;
        }

    }
}
