package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.wework.doccommon.comment.TcntDocCommentAdapter;
import com.tencent.wework.doccommon.comment.cell.TcntDocBaseCommentCell;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new main comment lands at the index its anchor was given, the end of the list included. */
@RunWith(RobolectricTestRunner.class)
public class TcntDocCommentAdapterTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static ChatMessage comment(String tempAnchorId, String anchorId, String commentId) {
        ChatMessage message = new ChatMessage();
        message.pendingText = tempAnchorId;
        message.senderId = anchorId;
        message.messageId = commentId;
        return message;
    }

    @Test
    public void mainCommentGoesToItsAnchorIndex() {
        TcntDocCommentAdapter adapter = new TcntDocCommentAdapter(new CommentCellListener() {
            public void onCommentClick(TcntDocBaseCommentCell cell) {}
            public void onCommentLongClick(TcntDocBaseCommentCell cell) {}
            public void onCommentAvatarClick(TcntDocBaseCommentCell cell) {}
            public void onCommentNumClick(TcntDocBaseCommentCell cell, boolean isEntry) {}
            public void onCommentReplyClick(TcntDocBaseCommentCell cell) {}
        });
        adapter.getNewAnchorIndexMap().put("temp1", 0);
        adapter.addComment(comment("temp1", "anchor1", "c1"));
        adapter.getNewAnchorIndexMap().put("temp2", 0);
        ChatMessage second = comment("temp2", "anchor2", "c2");

        assertEquals(0, adapter.addComment(second));
        assertSame(second, adapter.getMainComments().get(0));

        adapter.getNewAnchorIndexMap().put("temp3", 2);
        ChatMessage last = comment("temp3", "anchor3", "c3");
        assertEquals(2, adapter.addComment(last));
        assertSame(last, adapter.getMainComments().get(2));
    }
}
