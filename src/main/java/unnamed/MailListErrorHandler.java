/*
 * Error consumer for an Rx mail-list request. It captures the service, callback, account, listOp,
 * model, folder, list and flags when it is built, and when an error arrives it hands all of them,
 * with the Throwable, to processMailListError on the service.
 */
package unnamed;

import com.tencent.qqmail.model.mail.QMMailProtocolService;
import com.tencent.qqmail.model.mail.callback.MailListCallback;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.protocol.Profile;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class MailListErrorHandler implements Consumer<Object> {
    public final boolean forceFromServer;
    public final MailListCallback httpCallback;
    public final boolean isNetworkApiOptimize;
    public final ArrayList list;
    public final int listOp;
    public final Profile model;
    public final QMFolder sourceFolder;
    public final Account account;
    public final CalProfile errorHandler;
    public final QMMailProtocolService service;

    /**
     * Each argument is stored as given, so the values are fixed when the request is made, not when
     * the error arrives.
     */
    public MailListErrorHandler(QMMailProtocolService service, MailListCallback httpCallback, Account account, int listOp, Profile model, QMFolder sourceFolder, ArrayList list, boolean forceFromServer, boolean isNetworkApiOptimize, CalProfile errorHandler) {
        this.service = service;
        this.httpCallback = httpCallback;
        this.account = account;
        this.listOp = listOp;
        this.model = model;
        this.sourceFolder = sourceFolder;
        this.list = list;
        this.forceFromServer = forceFromServer;
        this.isNetworkApiOptimize = isNetworkApiOptimize;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void accept(Object t) throws Exception {
        // t must be a Throwable or the cast throws, and the argument order must match
        // processMailListError.
        service.processMailListError(this.httpCallback, this.account, this.listOp, this.model, this.sourceFolder, this.list, this.forceFromServer, this.isNetworkApiOptimize, this.errorHandler, (Throwable) t);
    }
}
