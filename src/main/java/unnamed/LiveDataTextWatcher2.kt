/*
 * Hands each edited text to the given MutableLiveData through p, using an empty string when the
 * text is null; the before and on-change callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData

class LiveDataTextWatcher2(
    private val key: MutableLiveData<String>
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        key.p(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
