/*
 * Feeds extractor samples from the first sample time up to endTimeUs, or up to the last sample
 * when endTimeUs is -1. It shifts presentation times so that repeated passes over that range form
 * one increasing timeline, adding one range length to loopBaseUs each time the current sample is
 * back at startTimeUs.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public class RangeExtractorAdvancer extends BaseExtractorAdvancer {
  /** 开始时间, 单位: 微秒 */
  public long startTimeUs;
  /** 回到起始帧的次数 */
  public int loopCount = -1;
  /** 
   * 结束时间
   * -1 视频的最后一帧
   * 其他整数时间, 必须合法 
   */
  public long endTimeUs;

  private long loopBaseUs;
  private long maxSampleUs = -1L;
  private long frameUs;

  /**
   * 从视频的结尾定位到最后的一帧
   */
  public RangeExtractorAdvancer() {
    this(-1L);
  }

  /**
   * 
   * @param endTimeUs 大于0的时间
   */
  public RangeExtractorAdvancer(long endTimeUs) {
    this.endTimeUs = endTimeUs;
  }

  @Override
  public void setExtractor(MediaExtractor extractor) {
    super.setExtractor(extractor);
    // The sample time at the moment setExtractor is called becomes startTimeUs, the time
    // readSample treats as the start of each pass.
    startTimeUs = this.extractor.getSampleTime();
    Log.i("RangeExtractorAdvancer", "first frame time: " + startTimeUs);
    this.extractor.seekTo(startTimeUs, 0/*SEEK_TO_PREVIOUS_SYNC*/);
  }

  @Override
  public boolean advance() {
    // Returns false without advancing once the current sample is out of range.
    return this.isInRange() && extractor.advance();
  }
  
  @Override
  public void readSample(MediaCodec.BufferInfo bufferInfo, @NonNull ByteBuffer byteBuffer, int offset) {
    if (this.isInRange()) {
      long cur = extractor.getSampleTime();
      if (cur == startTimeUs) {
        loopCount += 1;
        // loopCount starts at -1, so the first visit to the start sample only raises it to 0 and
        // adds no offset.
        if (loopCount > 0) {
          // With endTimeUs -1, the range length is the last sample plus one frame gap; for
          // example, start 0, last sample 960000 and frame gap 40000 add 1000000.
          loopBaseUs += (endTimeUs == -1 ? maxSampleUs + frameUs : endTimeUs) - startTimeUs;
        }
        maxSampleUs = cur;
      } else if (cur > maxSampleUs) {
        frameUs = cur - maxSampleUs;
        maxSampleUs = cur;
      }

      bufferInfo.size = extractor.readSampleData(byteBuffer, offset);
      bufferInfo.flags = extractor.getSampleFlags();
      // Example: startTimeUs 0, endTimeUs 2000000, loopCount 1 and sample time 500000 give 2500000.
      bufferInfo.presentationTimeUs = loopBaseUs + cur;
      bufferInfo.offset = offset;
    }
    else {
      // A size of -1 marks that no sample was read.
      bufferInfo.size = -1;
    }
  }

  public boolean isInRange() {
    long cur = extractor.getSampleTime();
    // getSampleTime returns -1 when no sample is left, so the end of the stream counts as out of
    // range.
    return 0 <= cur && (endTimeUs == -1 || cur <= endTimeUs);
  }
}
