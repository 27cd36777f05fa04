package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData

class LiveDataTextWatcher<T : Any?>(
    val mutable: MutableLiveData<T>,
    val mapFunction: (value: Editable?) -> T
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Every edit passes mapFunction's result for the full text to mutable.setValue; the other two
     * callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        mutable.p(mapFunction(s))
    }

}
