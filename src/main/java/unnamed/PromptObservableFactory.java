/*
 * Adapts a certificate-trust prompt into an RxJava flatMap step: the incoming item is ignored, and
 * each call returns a new Observable whose subscription runs PromptSubscribeAction with this
 * object's host, chain and validation error.
 */
package unnamed;

import java.security.cert.X509Certificate;

import rx.Observable;
import rx.functions.Func1;

public class PromptObservableFactory implements Func1<Object, Observable<Void>> {
    public final String host;
    public final X509Certificate[] certificates;
    public final CertificateValidator.ValidateError validateError;

    public PromptObservableFactory(SafeSSLStrategy strategy, String host, X509Certificate[] chain, CertificateValidator.ValidateError validateError) {
        this.host = host;
        this.certificates = chain;
        this.validateError = validateError;
    }

    @Override
    public Observable<Void> call(Object obj) {
        return Observable.create(new PromptSubscribeAction(this));
    }
}
