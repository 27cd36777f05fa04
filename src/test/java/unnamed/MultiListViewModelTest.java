package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.tencent.wework.common.list.datalist.MultiListViewModel;
import com.tencent.wework.common.list.datalist.cgi.DataSrc;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paging on reset goes on to the later sources when an earlier one has no next page. */
@RunWith(RobolectricTestRunner.class)
public class MultiListViewModelTest {
    private final List<Object> sent = new ArrayList<>();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A source that has shown one page and whose next request is the given one, or none. */
    private class Source extends DataSrc<Object, Object> {
        private final Object next;

        Source(Object next) {
            super((request, onSuccess, onFailure) -> {
                sent.add(request);
                return Unit.INSTANCE;
            });
            this.next = next;
            setResponses(new ArrayList<>(Collections.singletonList("page 1")));
        }

        @Override
        public Object createRequest(Bundle data) {
            return "first";
        }

        @Override
        public Object buildNextRequest(Object lastRsp, Bundle bundle) {
            return next;
        }
    }

    @Test
    public void aLaterSourceLoadsItsNextPage() {
        MultiListViewModel viewModel = new MultiListViewModel() {
            @Override
            protected List<PagedRequestHandler<Object, Object>> createDataSrcList() {
                return Arrays.<PagedRequestHandler<Object, Object>>asList(new Source(null), new Source("page 2"));
            }
        };
        viewModel.onReset();
        assertEquals(Collections.singletonList("page 2"), sent);
    }
}
