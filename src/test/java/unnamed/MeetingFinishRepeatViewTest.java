package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import com.tencent.wemeet.module.periodmeeting.view.MeetingFinishRepeatView;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each rule row shows the subtitle of the rule it holds now. */
@RunWith(RobolectricTestRunner.class)
public class MeetingFinishRepeatViewTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restore() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aRuleWithoutSubtitleHidesTheEarlierOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeetingFinishRepeatView view = new MeetingFinishRepeatView(activity, Robolectric.buildAttributeSet().build());
        view.initUI(activity);
        activity.setContentView(view);
        view.onSelectedUpdate(rules("2025-01-01"));
        layout(view);
        view.onSelectedUpdate(rules(null));
        layout(view);
        View row = view.getBinding().ruleList.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(IdResources.tvFinishRepeatSubtitle).getVisibility());
    }

    private static Variant.List rules(String subtitle) {
        Variant.Map rule = Variant.newMap();
        rule.set("rule_title", "End date");
        rule.set("rule_type", 0);
        if (subtitle != null) {
            rule.set("rule_subtitle", subtitle);
        }
        Variant.List list = Variant.newList();
        list.add(rule);
        return list;
    }

    private static void layout(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
    }
}
