/*
 * Wraps the parent router's fragment choice for meetings. resolveFragment swaps the plain on-call
 * and share-doc fragments, and any invite fragment, for their meeting versions. getCurrentFragment
 * adds switch bookkeeping on top of that. Both static fields are shared by every instance, so all
 * routers update one count and one last class.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.tencent.wework.multitalk.controller.meeting.MeetingInviteFragment;
import com.tencent.wework.multitalk.controller.meeting.MeetingMainFragment;
import com.tencent.wework.multitalk.controller.meeting.MeetingShareDocFragment;
import com.tencent.wework.multitalk.controller.normal.VoipOnCallFragment;
import com.tencent.wework.multitalk.controller.normal.VoipShareDocFragment;

public class MeetingFragmentRouter extends FragmentRouter {
    // Counts how often a share-doc fragment newly became the current one.
    public static int switchCount = 0;
    /**
     * Holds the class returned by the previous getCurrentFragment call on any instance. It is null
     * before the first call, so a first share-doc result already counts as a switch.
     */
    @Nullable
    public static Class<? extends CallFragment> lastFragmentClass = null;

    public MeetingFragmentRouter() {
    }

    @Override
    public Class<? extends CallFragment> getCurrentFragment() {
        Class<? extends CallFragment> currentFragment = this.resolveFragment();
        // The same share-doc class returned twice in a row counts once, but leaving and coming
        // back counts again. For example, share-doc, main, share-doc gives 2.
        if (lastFragmentClass != currentFragment && this.isShareDocFragment(currentFragment)) {
            ++switchCount;
        }

        lastFragmentClass = currentFragment;
        return currentFragment;
    }

    @Override
    public boolean isInviteFragment(Class<? extends CallFragment> fragment) {
        boolean b = fragment == MeetingInviteFragment.class;
        // The meeting class is matched by identity; any other class falls back to the parent's
        // test.
        return b ? true : super.isInviteFragment(fragment);
    }

    @Override
    public boolean isMainFragment(Class<? extends CallFragment> fragment) {
        boolean b = fragment == MeetingMainFragment.class;
        return b ? true : super.isMainFragment(fragment);
    }

    @Override
    public boolean isShareDocFragment(Class<? extends CallFragment> fragment) {
        boolean b = fragment == MeetingShareDocFragment.class;
        return b ? true : super.isShareDocFragment(fragment);
    }

    // Maps the plain call fragments chosen by the parent router to their meeting counterparts.
    public final Class<? extends CallFragment> resolveFragment() {
        Class<? extends CallFragment> parentFragment = super.getCurrentFragment();
        if (parentFragment == VoipOnCallFragment.class) {
            return MeetingMainFragment.class;
        } else if (parentFragment == VoipShareDocFragment.class) {
            return MeetingShareDocFragment.class;
        } else {
            // This calls the override above, so MeetingInviteFragment maps to itself, the parent's
            // invite classes map to it, and other classes pass through unchanged.
            return this.isInviteFragment(parentFragment) ? MeetingInviteFragment.class : parentFragment;
        }
    }
}
