/*
 * Holds room-template selection state; the mode starts at 1 and no template is chosen at first.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.tencent.wework.foundation.model.pb.ConversationTemplate

class RoomSelectViewModel : ViewModel() {

    val modeLiveData = MutableLiveData<Int>(1)

    val roomTemplateLiveData = MutableLiveData<ConversationTemplate.RoomTemplate?>(null)

    val nameLiveData = MutableLiveData<String>()


    /**
     * Becomes true once a non-null template is set and false when it is cleared; as a
     * Transformations.map result it only recomputes while observed.
     */
    val hasSelectionLiveData: LiveData<Boolean> =
        Transformations.map(roomTemplateLiveData) { it != null }

}
