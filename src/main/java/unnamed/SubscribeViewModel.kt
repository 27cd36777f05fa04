/*
 * Exposes the SubscribeRepository singleton to the UI. One call streams the aggregated messages
 * for an account and email; the other marks messages read.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import com.tencent.qqmail.subscribe2.repository.SubscribeRepository
import io.reactivex.Completable
import io.reactivex.Observable

class SubscribeViewModel constructor(
    application: Application
) : AndroidViewModel(application) {

    private val repository = SubscribeRepository;

    fun getSortedSubscribeConvMessages(accountId: Long, email: String?): Observable<List<SubscribeMessage>> =
        repository.getAggregateByEmail(accountId, email)

    /**
     * Passes all given messages to the repository's markRead; a call with no arguments passes
     * none.
     */
    fun subscribe(vararg subscribeMessages: SubscribeMessage): Completable =
        repository.markRead(*subscribeMessages)
}
