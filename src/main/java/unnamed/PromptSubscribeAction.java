/*
 * When an Observable built by PromptObservableFactory is subscribed, this shows the trust prompt
 * for a rejected chain. It passes the leaf's cached hash and common name, the error's title and
 * detail, a text description of the chain, and the subscriber to SafeSSLStrategy.askUserToTrust.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public class PromptSubscribeAction implements Observable.OnSubscribe<Void> {
    public final PromptObservableFactory factory;

    public PromptSubscribeAction(PromptObservableFactory observableFactory) {
        this.factory = observableFactory;
    }
    @Override
    public void call(Subscriber<? super Void> subscriber) {
        PromptObservableFactory observableFactory = this.factory;
        String host = observableFactory.host;
        // Element 0 is treated as the leaf, so the chain must be non-empty; a null validateError
        // fails with a NullPointerException at the next reads.
        int certId = CertificateUtils.getCachedCertHash(observableFactory.certificates[0]);
        String leafCommonName = CertificateUtils.extractCommonName(
                observableFactory.certificates[0].getSubjectX500Principal().getName());
        CertificateValidator.ValidateError error = observableFactory.validateError;
        String title = error.title;
        String detail = error.detail;
        String describeChain = CertificateUtils.describeChain(observableFactory.certificates);
        SafeSSLStrategy.askUserToTrust(
                host,
                certId,
                leafCommonName,
                title,
                detail,
                describeChain,
                subscriber);
    }
}
