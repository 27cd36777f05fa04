/*
 * An OkHttp request body that uploads a fixed byte array as text/json and reports progress to a
 * ProcessListener after each chunk. contentLength() returns the array size, so the body has a
 * fixed, known length. writeTo() copies the array to the sink in chunks of at most 32768 bytes and
 * passes the running byte count and the total to the listener after each write. Afterward it logs
 * the elapsed milliseconds and the speed in KB/s.
 */
package com.tencent.moai.template.model

import android.util.Log
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import com.tencent.qqmail.utilities.log.QMLog
import kotlin.math.pow

class BaseReqRequestBody(
    private val sendBuffer: ByteArray,
    private val processListener: ProcessListener
) : RequestBody() {
    private val SEND_BUFF_LEN_INTEGER = 32768;
    private val SEND_TAG = "SendRequestBody"
    override fun contentLength(): Long {
        return sendBuffer.size.toLong()
    }

    override fun contentType(): MediaType? {
        return MediaType.parse("text/json")
    }

    override fun writeTo(sink: BufferedSink) {
        val total = sendBuffer.size

        QMLog.log(
            Log.VERBOSE,
            SEND_TAG,
            "writePostParams, start to write, total: $total"
        )
        val startTime = System.nanoTime()
        var dataWrittenLen: Long = 0
        var currentLen = 0
        // Write the buffer in chunks and report progress after each one
        while (currentLen < total) {
            var writeLen = SEND_BUFF_LEN_INTEGER
            // Trims the final chunk to what remains; for example, total 70000 gives chunks of
            // 32768, 32768 and 4464.
            if (currentLen + writeLen >= total) {
                writeLen = total - currentLen
            }
            currentLen += writeLen
            // currentLen has already moved forward, so the chunk's start offset is currentLen
            // minus writeLen.
            sink.write(sendBuffer, currentLen - writeLen, writeLen)
            dataWrittenLen += writeLen
            processListener.onProcess(dataWrittenLen, total)
        }

        val elapse = System.nanoTime() - startTime
        if (dataWrittenLen != total.toLong()) {
            QMLog.log(
                Log.WARN,
                SEND_TAG,
                "writePostParams, finish with exception!! elapse: " + nanos2Millis(
                    elapse
                ) + "ms, hasWritten: " + dataWrittenLen + ", speed: " + getSpeed(
                    dataWrittenLen,
                    elapse
                ) + "KB/s"
            )
        } else {
            QMLog.log(
                Log.VERBOSE,
                SEND_TAG,
                "writePostParams, finish write, elapse: " + nanos2Millis(
                    elapse
                ) + "ms, speed: " + getSpeed(
                    total,
                    elapse
                ) + "KB/s"
            )
        }
    }

    private fun nanos2Millis(nanos: Long): Float {
        // Converts nanoseconds to milliseconds rounded to two decimals; for example, 1,234,567 ns
        // becomes 1.23.
        return Math.round(nanos / 1000.0f / 1000.0f * 100.0f) / 100.0f
    }

    private fun percent(cur: Long, total: Long): Float {
        return (Math.round(cur / total.toFloat() * 10000) / 100.0f)
    }

    private fun percent(cur: Long, total: Int): Float {
        return percent(cur, total.toLong())
    }


    private fun getSpeed(length: Int, elapse: Long): Float {
        return getSpeed(length.toLong(), elapse)
    }

    private fun getSpeed(length: Long, elapse: Long): Float {
        // Computes KiB per second to two decimals; for example, 65536 bytes in 500,000,000 ns
        // gives 64 / 0.5 = 128.0. An elapse of 0 gives infinity, which Math.round clamps to
        // Int.MAX_VALUE.
        return Math.round((length / 1024.0f / (elapse.toFloat() / 10.0.pow(9.0)).toFloat()) * 100) / 100f;
    }
}
