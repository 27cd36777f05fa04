/*
 * Cuts a time range out of a video file into a fixed MP4 in a temporary folder, copying compressed
 * samples without re-encoding them. cutVideo reads the rotation through MediaMetadataRetriever,
 * then opens a MediaExtractor and a MediaMuxer and adds the video and audio tracks it finds. It
 * copies video samples from the sync sample at or before the start, then audio samples, each until
 * the end point. Output timestamps begin at 0 and grow by a fixed per-sample interval that the
 * helper methods measure. Extractor, muxer, track format and mime type are instance fields shared
 * across one call, and the companion hands out one lazily created instance.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaFormat.KEY_CHANNEL_COUNT
import android.media.MediaFormat.KEY_DURATION
import android.media.MediaFormat.KEY_HEIGHT
import android.media.MediaFormat.KEY_MAX_INPUT_SIZE
import android.media.MediaFormat.KEY_MIME
import android.media.MediaFormat.KEY_SAMPLE_RATE
import android.media.MediaFormat.KEY_WIDTH
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.abs

class VideoCutHelper {

    /**
     * Reader of the input samples; cutVideo creates it, and it is released and set to null after a
     * successful cut or by releaseCutResources.
     */
    @JvmField
    var extractor: MediaExtractor? = null
    /**
     * Format of the track being examined in cutVideo's track loop; getKeyFrameRate reads it, so it
     * must be assigned before that call.
     */
    @JvmField
    var trackFormat: MediaFormat? = null
    /**
     * Writes the output file; tracks must all be added through addTrack before start is called.
     */
    @JvmField
    var muxer: MediaMuxer? = null
    @JvmField
    var retriever: MediaMetadataRetriever? = null

    @JvmField
    var mimeType: String? = null

    /**
     * Set by cutVideo from getOutputPath and passed to onSuccess.
     */
    @JvmField
    var outputPath: String = ""

    /**
     * The file name is fixed, so each cut writes over the output of the previous one.
     */
    fun getOutputPath(): String {
        return StringBuffer().append(getVideoSavedDir()).append("CustomCameraVideo.mp4").toString()
    }

    /**
     * Returns the track's declared frame rate, or 0 when the format has no frame-rate key;
     * trackFormat must be non-null or the !! throws.
     */
    fun getKeyFrameRate(): Int {
        val trackFormat = trackFormat!!
        return if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE).apply {
                Logger3.info(TAG, "getMediaFormatFrameRate", this)
            }
        } else {
            0
        }
    }

    /**
     * A frame rate of 0 cannot give an expected interval, so the interval is taken from two
     * adjacent samples instead of the closest-match search.
     */
    fun getFrameInterval(extractor: MediaExtractor, buffer: ByteBuffer, frameRate: Int): Long {
        return if (frameRate == 0) {
            //帧率为零，无法根据帧率计算帧间隔，直接读取相邻样本的时间差
            readFirstSampleInterval(extractor, buffer)
        } else {
            // Reads eleven samples and moves the extractor forward; cutVideo seeks afterwards, so
            // these samples are read again during copying.
            val sampleTimeList = collectSampleTimes(extractor, 10)
            computeFrameInterval(sampleTimeList, frameRate)
        }
    }


    /**
     * The range 0..sampleCount is inclusive, so sampleCount + 1 samples are read. Times of 0 or
     * less are dropped, which removes a first frame at 0 and the -1 returned at end of stream.
     */
    fun collectSampleTimes(extractor: MediaExtractor, sampleCount: Int): List<Long> {
        val sampleTimes = ArrayList<Long>()
        for (i in 0..sampleCount) {
            val sampleTime = extractor.sampleTime
            if (sampleTime > 0) {
                sampleTimes.add(sampleTime)
            }
            extractor.advance()
            Logger3.info(TAG, "AudioSampleTime", sampleTime)
        }
        return sampleTimes
    }

    /**
     * Returns the gap between neighbouring timestamps that lies closest to 1,000,000 / frameRate
     * microseconds. For the last timestamp there is no next one, so the previous pair's gap is
     * added again, and a single timestamp yields 0. Example at 30 fps the target is 33,333; gaps
     * [40000, 33366, 66733] give 33366. An empty or null list returns 0.
     */
    fun computeFrameInterval(pts: List<Long>?, frameRate: Int): Long {
        val differenceList = ArrayList<Long>()
        var startTime = 0L
        var endTime = 0L
        if (pts != null) {
            for ((index, time) in pts.withIndex()) {
                val nextIndex = index + 1
                if (nextIndex < pts.size) {
                    startTime = pts[index]
                    endTime = pts[nextIndex]
                }
                val difference = abs(endTime - startTime)
                Logger3.verbose(TAG, "相邻两帧之间的差值", difference)
                differenceList.add(difference)
            }
        }
        // frameRate must be nonzero here; getFrameInterval sends 0 to readFirstSampleInterval
        // instead.
        val frameInterval = (1000_000 / frameRate)
        var interval = 0L
        if (differenceList.size > 0) {
            interval = differenceList[0]
            for (difference in differenceList) {
                // The strict comparison keeps the earlier gap when two are equally close to the
                // target.
                if (abs(interval - frameInterval) > abs(difference - frameInterval)) {
                    interval = difference
                }
            }
        }
        return interval
    }

    /**
     * Measures one sample interval from the current extractor position and leaves the extractor
     * advanced past the samples it read.
     */
    fun readFirstSampleInterval(extractor: MediaExtractor, buffer: ByteBuffer): Long {
        extractor.readSampleData(buffer, 0)
        // A leading sync sample is skipped so the two times measured come from the samples after
        // it; the flags are compared for exact equality.
        if (extractor.sampleFlags == MediaExtractor.SAMPLE_FLAG_SYNC) {
            extractor.advance()
        }
        extractor.readSampleData(buffer, 0)
        val firstSampleTime = extractor.sampleTime
        extractor.advance()
        extractor.readSampleData(buffer, 0)
        val secondSampleTime = extractor.sampleTime
        val videoSampleTime = abs(secondSampleTime - firstSampleTime)
        Logger3.info(TAG, "videoSampleTime", videoSampleTime)
        return videoSampleTime
    }

    /**
     * 获取视频文件存储地址
     */
    fun getVideoSavedDir(): String {
        // The base directory comes from TakePhotoUtil, and the trailing separator lets callers
        // append a file name directly.
        return StringBuffer().append(TakePhotoUtil.getBaseDir())
                .append("tempVideo")
                .append(File.separator) //路径分隔符
                .toString()
    }

    /**
     * 视频剪切
     * @param inputPath 视频原地址
     * @param startTimeUs 开始剪切位置（单位微秒）
     * @param durationTimeUs 剪切时长 （单位为微秒）
     */
    fun cutVideo(inputPath: String, startTimeUs: Long, durationTimeUs: Long, callback: VideoCutCallback?, cutToEnd: Boolean): Boolean {
        // A durationTimeUs of 0 means no end point, because both copy loops only stop early when
        // it is nonzero; cutToEnd replaces it with the rest of the track's duration.
        var durationTimeUs = durationTimeUs
        Logger3.info(TAG, "videoCut", inputPath, startTimeUs, durationTimeUs, cutToEnd)
        if (TextUtils.isEmpty(inputPath)) {
            callback?.run {
                onError("Null Path")
                return false
            }
        } else if (!File(inputPath).exists()) {
            callback?.onError("File Not Exist")
            return false
        }

        retriever =  MediaMetadataRetriever()
        // Stays 90 when the rotation metadata is missing or not a number, since the !! or toInt
        // then throws into the catch.
        var rotationValue = 90
        try {
            retriever?.setDataSource(inputPath)
            rotationValue = retriever?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()
        } catch (e: Exception) {
            Logger3.error(TAG, "Error To Get RotationValue", e.message)
        } finally {
            retriever?.release()
        }

        outputPath = getOutputPath()

        //判断是否存在视频缓存文件夹
        val tempFolder = File(getVideoSavedDir())
        // The folder must exist before MediaMuxer creates the output file inside it.
        if (!tempFolder.exists()) {//不存在新建目录
            tempFolder.mkdirs()
        }

        extractor = MediaExtractor()
        try {
            extractor?.setDataSource(inputPath)
            muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Exception) {
            Logger3.error(TAG, "Error Path", e.message)
            // The error is reported and the call stops only when the exception carries a message.
            e.message?. run {
                callback?.onError(this)
                return false
            }
        }

        Logger3.info(TAG, "Media Track Count", extractor!!.trackCount)
        //保存音频信息
        var audioOutTrack = -1
        var audioInTrack = -1
        //保存视频信息
        var videoInTrack = -1
        var videoOutTrack = -1

        var maxInputSize = 0
        var keyFrameRate = 0
        var width = 0
        var height = 0
        var duration: Long = 0

        var audioMaxInputSize = 0
        var sampleRate = 0
        var channelCount = 0
        var audioDuration: Long = 0

        //选择视音频轨道
        val trackCount = extractor!!.trackCount
        // Tracks are taken in index order; if two tracks share a kind, the later one overwrites
        // the saved indices.
        for (i in 0 until trackCount) {
            try {
                trackFormat = extractor?.getTrackFormat(i)
                mimeType = trackFormat?.getString(KEY_MIME)

                if (mimeType!!.startsWith("video/")) {
                    videoInTrack = i
                    keyFrameRate = getKeyFrameRate()
                    Logger3.info(TAG, "keyFrameRate", keyFrameRate)

                    if (trackFormat?.containsKey(KEY_WIDTH)!!) {
                        width = trackFormat?.getInteger(KEY_WIDTH)!!
                    }
                    if (trackFormat?.containsKey(KEY_HEIGHT)!!) {
                        height = trackFormat?.getInteger(KEY_HEIGHT)!!
                    }
                    if (trackFormat?.containsKey(KEY_MAX_INPUT_SIZE)!!) {
                        maxInputSize = trackFormat?.getInteger(KEY_MAX_INPUT_SIZE)!!
                    }
                    if (trackFormat?.containsKey(KEY_DURATION)!!) {
                        duration = trackFormat?.getLong(KEY_DURATION)!!
                    }

                    // Without a duration key, duration stays 0, so every start time fails this
                    // check.
                    if (startTimeUs >= duration) {
                        Logger3.error(TAG, "Clip Point Error Step1", startTimeUs, durationTimeUs, duration)
                        callback?.onError("Clip Point Error Step1")
                        releaseCutResources()
                        return false
                    }

                    if (cutToEnd) {
                        // 剪切到结尾时，时长为视频总时长减去开始位置和帧偏移
                        durationTimeUs = duration - startTimeUs - frameOffset
                    }

                    // Example: duration 10 s, start 8 s and length 3 s gives 11 s, which is past
                    // the end and fails.
                    if ((durationTimeUs != 0L)
                            && (startTimeUs + durationTimeUs) > duration) {
                        callback?.run {
                            Logger3.error(TAG, "Clip Point Error Step2", startTimeUs, durationTimeUs, duration)
                            onError("Clip Point Error Step2")
                        }
                        releaseCutResources()
                        return false
                    }
                    Logger3.info(TAG, "Width", width, "Height", height, "keyFrameRate", keyFrameRate, "MaxInputSize", maxInputSize, "Duration", duration)

                    // Video and audio tracks are added here, before muxer.start, because tracks
                    // cannot be added after the muxer starts.
                    videoOutTrack = muxer!!.addTrack(trackFormat!!)
                } else if (mimeType!!.startsWith("audio/")) {
                    audioInTrack = i
                    if (trackFormat?.containsKey(KEY_SAMPLE_RATE)!!) {
                        sampleRate = trackFormat?.getInteger(KEY_SAMPLE_RATE)!!
                    }
                    if (trackFormat?.containsKey(KEY_CHANNEL_COUNT)!!) {
                        channelCount = trackFormat?.getInteger(KEY_CHANNEL_COUNT)!!
                    }
                    if (trackFormat?.containsKey(KEY_MAX_INPUT_SIZE)!!) {
                        audioMaxInputSize = trackFormat?.getInteger(KEY_MAX_INPUT_SIZE)!!
                    }
                    if (trackFormat?.containsKey(KEY_DURATION)!!) {
                        audioDuration = trackFormat?.getLong(KEY_DURATION)!!
                    }
                    Logger3.info(TAG, "SampleRate", sampleRate, "ChannelCount", channelCount, "AudioMaxInputSize", audioMaxInputSize, "AudioDuration", audioDuration)

                    audioOutTrack = muxer!!.addTrack(trackFormat!!)
                }
                Logger3.info(TAG, "File Mime", mimeType)
            } catch (e: Exception) {
                Logger3.error(TAG, " Read Error", e.message)
                e.message?. run {
                    callback?. onError(this)
                    releaseCutResources()
                    return false
                }
            }
        }

        if (videoInTrack < 0) {
            callback?.onError("No Video Track")
            releaseCutResources()
            return false
        }

        //开始剪切
        val buffer = ByteBuffer.allocate(if (maxInputSize > 0) maxInputSize else width * height * 3 / 2)
        // Orientation must be set before start, so the rotation read earlier is written into the
        // output's header.
        muxer!!.setOrientationHint(rotationValue)
        muxer!!.start()

        //视频提取
        extractor!!.selectTrack(videoInTrack)

        val videoInfo = MediaCodec.BufferInfo()
        videoInfo.presentationTimeUs = 0

        // The interval is measured before the seek below, and the seek moves the read position
        // back to the cut start.
        val videoSampleTime = getFrameInterval(extractor!!, buffer, keyFrameRate)
        Logger3.verbose(TAG, "通过该算法获取到的PTS", videoSampleTime, "帧率", keyFrameRate, "帧率计算的PTS")

        // The seek goes back to the previous sync sample, so output can begin before startTimeUs;
        // videoStartTimeUs records where it really begins.
        extractor!!.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        val videoStartTimeUs = extractor!!.sampleTime
        while (true) {
            val sampleSize = extractor!!.readSampleData(buffer, 0)
            if (sampleSize < 0) {
                extractor!!.unselectTrack(videoInTrack)
                break
            }

            val trackIndex = extractor!!.sampleTrackIndex
            val presentationTimeUs = extractor!!.sampleTime
            val sampleFlag = extractor!!.sampleFlags
            Logger3.info(TAG, "TrackIndex", trackIndex, "PresentationTimeUs", presentationTimeUs, "SampleFlag", sampleFlag, "SampleSize", sampleSize, "videoSampleTime", videoSampleTime)

            //当前帧的时间已经超过结束时间，退出视频提取
            if (durationTimeUs != 0L && presentationTimeUs + videoSampleTime >= startTimeUs + durationTimeUs) {
                extractor!!.unselectTrack(videoInTrack)
                break
            }

            // Advancing before writing is possible because this sample's bytes are already in the
            // buffer.
            extractor!!.advance() //移动到下一帧

            videoInfo.offset = 0
            videoInfo.size = sampleSize
            videoInfo.flags = sampleFlag
            muxer!!.writeSampleData(videoOutTrack, buffer, videoInfo)
            // Output timestamps are rebuilt from 0 in steps of the measured interval instead of
            // being copied from the source.
            videoInfo.presentationTimeUs += videoSampleTime
        }

        Logger3.info(TAG, "SourceAudioTrack", audioInTrack, findTrackIndex(extractor!!, true))
        // Scans the formats again; -6 means the file has no audio track, while the index found in
        // the track loop is the one selected.
        if (findTrackIndex(extractor!!, true) != -6) {
            //音频提取
            extractor!!.selectTrack(audioInTrack)

            val audioInfo = MediaCodec.BufferInfo()
            audioInfo.presentationTimeUs = 0

            var audioSampleTime: Long = 0

            // Measures the audio sample interval from two adjacent samples, skipping a sample at
            // time 0 first.
            extractor!!.readSampleData(buffer, 0)
            if (extractor!!.sampleTime == 0L) {
                extractor!!.advance()
            }
            extractor!!.readSampleData(buffer, 0)
            val firstAudioSampleTime = extractor!!.sampleTime
            extractor!!.advance()
            extractor!!.readSampleData(buffer, 0)
            val secondSampleTime = extractor!!.sampleTime
            audioSampleTime = abs(secondSampleTime - firstAudioSampleTime)
            Logger3.info(TAG, "AudioSampleTime", audioSampleTime)

            // Audio seeks to the sync sample closest to where the video output begins.
            extractor!!.seekTo(if (videoStartTimeUs >= 0) videoStartTimeUs else startTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            while (true) {
                val audioSampleSize = extractor!!.readSampleData(buffer, 0)
                if (audioSampleSize < 0) {
                    extractor!!.unselectTrack(audioInTrack)
                    break
                }

                val audioTrackIndex = extractor!!.sampleTrackIndex
                val audioPresentationTimeUs = extractor!!.sampleTime
                Logger3.info(TAG, "TrackIndex", audioTrackIndex, "PresentationTimeUs", audioPresentationTimeUs, "audioSampleTime", audioSampleTime)

                // Uses the same end point as the video loop, measured against the audio sample
                // interval.
                if (durationTimeUs != 0L && audioPresentationTimeUs + audioSampleTime >= startTimeUs + durationTimeUs) {
                    extractor!!.unselectTrack(audioInTrack)
                    break
                }

                extractor!!.advance() //移动到下一帧

                audioInfo.offset = 0
                audioInfo.size = audioSampleSize
                // Audio flags are never set, so they keep BufferInfo's initial value of 0.
                muxer!!.writeSampleData(audioOutTrack, buffer, audioInfo)
                audioInfo.presentationTimeUs += audioSampleTime
            }
        }

        try {
            // stop completes the output file; if it throws IllegalStateException with a message,
            // the error is reported and the call returns false.
            muxer!!.stop()
            muxer!!.release()
        } catch (e: IllegalStateException) {
            e.message?. run {
                callback?. onError(this)
                releaseCutResources()
                return false
            }
        }

        // On success, only the extractor remains to release, because the muxer was released just
        // above.
        extractor!!.release()
        extractor = null
        callback?.onSuccess(outputPath)
        return true
    }

    /**
     * Releasing the muxer is guarded because release can throw; both fields are nulled so later
     * calls start fresh.
     */
    private fun releaseCutResources() {
        try {
            muxer?.release()
        } catch (e: Exception) {
            Logger3.error(TAG, "Release Error", e.message)
        }
        muxer = null
        extractor?.release()
        extractor = null
    }

    /**
     * 获取media中对应类型轨道的索引，找不到时返回-6
     * @param isAudio 为true获取音频轨道，否则获取视频轨道
     */
    fun findTrackIndex(mediaExtractor: MediaExtractor, isAudio: Boolean): Int {
        val numTracks = mediaExtractor.trackCount
        for (i in 0 until numTracks) {
            val format = mediaExtractor.getTrackFormat(i)
            val mediaFormat = "${format.getString(KEY_MIME)}"
            if (isAudio) {
                if (mediaFormat.startsWith("audio/")) return i
            } else {
                if (mediaFormat.startsWith("video/")) return i
            }
        }
        return -6
    }

    /**
     * onSuccess receives the output path; onError receives either a fixed message or an
     * exception's message.
     */
    interface VideoCutCallback {
        @Throws(IOException::class)
        fun onSuccess(filePath: String?)
        fun onError(errorMsg: String)
    }

    companion object {
        private const val TAG = "VideoCutHelper"
        /**
         * Zero, so cutToEnd uses the full remaining duration.
         */
        private val frameOffset: Long = 0

        @Volatile
        private var instance: VideoCutHelper? = null

        /**
         * Double-checked locking on the volatile field creates at most one instance, which every
         * caller then shares along with its fields.
         */
        fun getInstance(): VideoCutHelper? {
            if (instance == null) {
                synchronized(VideoCutHelper::class.java) {
                    if (instance == null) {
                        instance = VideoCutHelper()
                    }
                }
            }
            return instance
        }

        fun getFrameOffset(): Long {
            return frameOffset
        }
    }
}
