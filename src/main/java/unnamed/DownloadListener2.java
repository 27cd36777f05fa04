/*
 * Counts down its task's latch when the helper reports the download finished, whatever the result,
 * and ignores progress reports.
 */
package unnamed;

public class DownloadListener2 implements FileDownloadHelper.DownloadCallback{
  public final DownloadTask task;

  public DownloadListener2(DownloadTask downloadTask)
  {
    this.task = downloadTask;
  }

  @Override
  public void onProgress(String key, long current, long total)
  {
  }

  @Override
  public void onDownloadFinished(String key, int result)
  {
    this.task.latch.countDown();
  }
}
