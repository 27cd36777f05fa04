package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.controller.CustomerTagMarkSettingActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tag screen of one contact lists each tag group it loads. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTagMarkSettingActivityTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static CustomerCorpTagGroupItem group(long id, int labelType) {
        CustomerCorpTagGroupItem group = new CustomerCorpTagGroupItem();
        group.mTagGroupId = id;
        group.mLabelType = labelType;
        CustomerTagItem tag = new CustomerTagItem();
        tag.id = id * 10;
        tag.mTagName = "tag" + id;
        group.mTagItemList.add(tag);
        return group;
    }

    @Test
    public void loadedGroupsAreMergedOnceEach() {
        CustomerTagMarkSettingActivity activity = Robolectric.buildActivity(CustomerTagMarkSettingActivity.class).get();
        CustomerCorpTagGroupItem corp = group(1, 1);
        CustomerCorpTagGroupItem personal = group(2, 2);

        List<CustomerCorpTagGroupItem> merged = activity.mergeGroupList(
                Collections.singletonList(corp), Collections.singletonList(personal), null);

        assertEquals(Arrays.asList(corp, personal), merged);
    }
}
