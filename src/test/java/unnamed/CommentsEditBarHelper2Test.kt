package unnamed

import android.app.Activity
import android.widget.EditText
import com.tencent.wework.launch.ActivityInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommentsEditBarHelper2Test {
    private val p = CommentsEditBarHelper2.prefix
    private val s = CommentsEditBarHelper2.suffix

    @After
    fun restore() {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall()
    }

    private fun helper(): Pair<CommentsEditBarHelper2, EditText> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val editText = EditText(activity)
        val helper = CommentsEditBarHelper2(activity, editText)
        editText.addTextChangedListener(helper.textWatcher)
        return helper to editText
    }

    @Test
    fun deletingAMentionsSuffixKeepsTheTextAfterIt() {
        val (_, editText) = helper()
        editText.setText("hi ${p}12$s there")
        // Backspace over the suffix of the only mention.
        editText.text.delete(6, 7)
        assertEquals("hi there", editText.text.toString())
    }

    @Test
    fun deletingAnEarlierMentionsSuffixCutsOnlyThatMention() {
        val (_, editText) = helper()
        editText.setText("a ${p}1$s b ${p}2$s c")
        editText.text.delete(4, 5)
        assertEquals("a b ${p}2$s c", editText.text.toString())
    }

    @Test
    fun userIdsAreReadWhenAMentionLostItsSuffix() {
        val (helper, _) = helper()
        assertEquals(listOf(2L), helper.extractUserIds("${p}1 x ${p}2$s"))
    }
}
