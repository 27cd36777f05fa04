package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * 事件源，订阅时通过 emitter 发送事件
 * @param <T> the value type
 */
public interface EmitterSource<T> extends ObservableOnSubscribe<T> {

	/**
	 * @param emitter the emitter instance
	 * @throws Exception on error
	 */
	void subscribe(@NonNull Emitter<T> emitter) throws Exception;

	/**
	 * As the library's ObservableOnSubscribe, so that Observable.create takes this source: the
	 * library's emitter is handed on as an Emitter.
	 */
	@Override
	default void subscribe(@NonNull final ObservableEmitter<T> emitter) throws Exception {
		subscribe(new Emitter<T>() {
			@Override
			public void onNext(@NonNull T value) {
				emitter.onNext(value);
			}

			@Override
			public void onError(@NonNull Throwable error) {
				emitter.onError(error);
			}

			@Override
			public void onComplete() {
				emitter.onComplete();
			}

			@Override
			public boolean isDisposed() {
				return emitter.isDisposed();
			}
		});
	}
}
