package unnamed;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.wework.launch.ActivityInterceptor;

import java.lang.ref.WeakReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackFragmentWeaverTest {
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void backStackFragmentGetsItsViewBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SwipeBackFragmentWeaver weaver = new SwipeBackFragmentWeaver(new WeakReference<Activity>(activity));
        weaver.layoutRef = new WeakReference<>(null);
        weaver.onActivityCreated(activity, null);
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment first = new PageFragment();
        fm.beginTransaction().add(android.R.id.content, first).commitNow();
        fm.beginTransaction().replace(android.R.id.content, new PageFragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();

        // Going back recreates the first page's view, whose weaver went with the old view.
        fm.popBackStackImmediate();
        assertNotNull(weaver.getWeaver(first));
    }
}
