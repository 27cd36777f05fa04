/*
 * Streams one slice of a file as an HTTP request body, reading it from disk only when OkHttp
 * writes the request. The declared length is the slice size. The bytes start at fileOffset minus
 * size, because fileOffset marks the slice's end.
 */
package com.tencent.qqmail.fileupload

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import unnamed.FileSliceInfo

class SliceRequestBody(private val sliceInfo: FileSliceInfo, private val file: File) : RequestBody() {

    override fun contentLength(): Long = sliceInfo.size

    override fun contentType(): MediaType? = MediaType.parse("application/octet-stream")

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        QMLog.log(Log.DEBUG, "FileUploadManager", "uploadSlice generateSliceRequestBody writeTo sliceInfo.size = ${sliceInfo.size} seek = ${sliceInfo.fileOffset - sliceInfo.size}")
        // Each write opens and closes its own file handle and seeks again, so writing the body a
        // second time sends the same bytes.
        val raf = RandomAccessFile(file, "r")
        val buf = ByteArray(1024 * 8)
        try {
            // For example, part 2 of a 20 MiB file starts at 16777216 - 8388608 = 8388608.
            raf.seek(sliceInfo.fileOffset - sliceInfo.size)
            var readSum = 0
            var readSize: Int
            while (readSum < sliceInfo.size) {
                readSize = raf.read(buf)
                if (readSize <= 0) {
                    break
                }
                sink.write(buf, 0, readSize)
                readSum += readSize
            }
        } catch (e: Exception) {
            QMLog.log(Log.ERROR, "FileUploadManager", Log.getStackTraceString(e))
            throw e
        } finally {
            try {
                raf.close()
            } catch (e: IOException) {
                QMLog.log(Log.ERROR, "FileUploadManager", Log.getStackTraceString(e))
            }
        }
    }

}
