package unnamed;

import io.reactivex.annotations.NonNull;

/**
 * 事件源，订阅时通过 emitter 发送事件
 * @param <T> the value type
 */
public interface EmitterSource<T> {

	/**
	 * @param emitter the emitter instance
	 * @throws Exception on error
	 */
	void subscribe(@NonNull Emitter<T> emitter) throws Exception;
}
