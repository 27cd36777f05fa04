package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import com.tencent.wework.collect.api.Collection;
import com.tencent.wework.collect.api.CollectionPreviewActivity_Param;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A collection without detail travels in a preview parameter and leaves the fields after it intact. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aCollectionWithoutDetailKeepsTheConversationId() {
        CollectionPreviewActivity_Param param = new CollectionPreviewActivity_Param();
        param.collection = new Collection((RTXReplaceProtocol.CollectDetail) null);
        param.conversationId = 42L;
        Parcel parcel = Parcel.obtain();
        param.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CollectionPreviewActivity_Param read = CollectionPreviewActivity_Param.CREATOR.createFromParcel(parcel);
        assertNull(read.collection.getCollectDetail());
        assertEquals(42L, read.conversationId);
    }
}
