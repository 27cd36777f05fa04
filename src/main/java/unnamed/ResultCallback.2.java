package unnamed;

/**
 * Completion callback carrying no data: either onError or onFinish.
 */
public interface ResultCallback {
  void onError();

  void onFinish();
}
