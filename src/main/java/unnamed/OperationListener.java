package unnamed;

/**
 * Callbacks for a batch operation; this interface sets no order or thread for the calls.
 */
public interface OperationListener {
	/**
	 * 批量操作开始
	 * @param totalBytes 总字节数
	 */
	void onStart(int totalBytes);
	/**
	 * 批量操作进度
	 * @param currentBytes 当前字节数
	 * @param percentage 百分比
	 */
	void onProgress(int currentBytes, int percentage);
	/**
	 * 单个操作结果
	 * @param errorCode 错误码
	 * @param resultData 结果数据
	 */
	void onResult(int errorCode, String resultData);
	/**
	 * 操作消息
	 * @param status 状态码
	 * @param message 消息内容
	 */
	void onMessage(int status, String message);
	/**
	 * 批量操作完成
	 * @param totalBytes 总字节数
	 * @param classification 分类信息
	 */
	void onComplete(int totalBytes, int classification);
	
	/**
	 * 发生错误
	 * @param errorCode 错误码
	 * @param message 错误消息
	 */
	void onError(int errorCode, String message);
}
