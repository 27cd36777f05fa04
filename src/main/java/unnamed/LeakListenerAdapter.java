/*
 * Memory-leak listener with a default answer for every callback: the notice callbacks do nothing,
 * onLeaked returns true, onFilter returns false for any object, and onPrepareDump returns a new
 * empty list each time, so a subclass overrides only the callbacks it needs.
 */
package unnamed;

import com.tencent.rmonitor.base.meta.InspectUUID;
import com.tencent.rmonitor.base.plugin.listener.IMemoryLeakListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LeakListenerAdapter implements IMemoryLeakListener {
    @Override
    public void onCheckingLeaked(int phase, @NotNull String reason) {

    }

    @Override
    public boolean onLeaked(@NotNull InspectUUID uuid) {
        return true;
    }

    @Override
    public boolean onFilter(@NotNull Object object) {
        return false;
    }

    @Nullable
    @Override
    public List<String> onPrepareDump(@NotNull String tag) {
        return new ArrayList<>();
    }

    @Override
    public void onHprofDumped(@NotNull String path) {

    }

    @Override
    public void onFinishDump(boolean isSuccess, @NotNull String path, @NotNull String leakTag) {

    }
}
