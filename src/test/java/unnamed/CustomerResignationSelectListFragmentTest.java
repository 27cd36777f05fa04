package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.views.bottombar.BottomMultiSelectListBar;
import com.tencent.wework.customerservice.workresignation.controller.CustomerResignationSelectListFragment;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customers taken out of the bottom bar are not handed back on confirm. */
@RunWith(RobolectricTestRunner.class)
public class CustomerResignationSelectListFragmentTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void preselectedCustomerRemovedFromTheBarIsNotConfirmed() {
        final WwCustomer.CustomerRelationInfo preselected = new WwCustomer.CustomerRelationInfo();
        preselected.customerId = 5L;
        final List<WwCustomer.CustomerRelationInfo> confirmed = new ArrayList<>();
        CustomerResignationSelectListFragment.CustomerSelectCallback callback =
                new CustomerResignationSelectListFragment.CustomerSelectCallback() {
                    @Override
                    public List<WwCustomer.CustomerRelationInfo> getSelectedRelationInfos() {
                        return Collections.singletonList(preselected);
                    }

                    @Override
                    public boolean onSelected(Activity activity, boolean hasProhibitSelect,
                            List<WwCustomer.CustomerRelationInfo> relationInfos) {
                        confirmed.addAll(relationInfos);
                        return true;
                    }
                };
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        Activity activity = Robolectric.buildActivity(BaseContentActivity.class,
                CustomerResignationSelectListFragment.createIntent(caller, 1L, "Ann", callback)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        BottomMultiSelectListBar bar = activity.findViewById(IdRes6.bottom_multi_select_view);
        bar.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 2000, 1000);
        bar.recyclerView.getChildAt(0).performClick();
        bar.performConfirm();

        assertEquals(0, confirmed.size());
    }
}
