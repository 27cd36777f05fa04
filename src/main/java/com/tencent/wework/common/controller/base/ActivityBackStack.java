/*
 * Tracks a stack of weakly referenced activities for each Android task id, so they can be cleared
 * or finished as a group. pushActivity creates a task's stack on demand and adds to its top.
 * removeFromStack, popUntil and finishTask take entries out, and getTask drops cleared references
 * from the top each time it is called. ActivityRef compares by referent, so list searches match
 * either a ref or the activity itself. All stacks live in the static taskStacks map.
 */
package com.tencent.wework.common.controller.base;

import android.app.Activity;
import android.util.SparseArray;

import com.tencent.wework.foundation.annotation.Export;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import unnamed.Logger3;
import unnamed.BackStackClearListener;
import unnamed.TaskActivity;

@Export(types = {"mail", "local"})
public class ActivityBackStack {
    // Keyed by Activity.getTaskId(); popUntil is the only method here that removes a key, and it
    // does so when it empties the stack.
    public static SparseArray<ActivityTask> taskStacks = new SparseArray<>();

    // Holds the activity weakly, so a stack entry does not keep it alive; get() returns null once
    // it has been collected.
    public static class ActivityRef extends WeakReference<TaskActivity> {
        public ActivityRef(TaskActivity activity) {
            super(activity);
        }

        /**
         * Equal to another ref with the same referent, or to the activity object itself, so
         * ArrayList searches given a bare activity still find its entry.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            } else if (this == o) {
                return true;
            } else if (o instanceof ActivityRef) {
                return (this.get() == ((ActivityRef) o).get());
            } else {
                return (this.get() == o);
            }
        }

        @Override
        public int hashCode() {
            if (this.get() == null) {
                return 0;
            } else {
                return this.get().hashCode();
            }
        }
    }

    public static class ActivityTask extends ArrayList<ActivityRef> {
        /**
         * Calls each entry's equals with o, so o may be an ActivityRef or the TaskActivity itself;
         * any error is logged and reported as not found.
         */
        @Override
        public boolean contains(Object o) {
            try {
                final Iterator<ActivityRef> itr = ActivityTask.this.iterator();
                while (itr.hasNext()) {
                    if (itr.next().equals(o)) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                Logger3.E("ActivityBackStack", "contains err: ", e);
            }
            return false;
        }

        /**
         * Returns the top of the stack, or null when the stack is empty, because get(-1) throws
         * and the exception is caught.
         */
        public ActivityRef peek() {
            try {
                return ActivityTask.this.get(ActivityTask.this.size() - 1);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * On an empty stack this returns null and removes nothing.
         */
        public ActivityRef pop() {
            final ActivityRef ref = this.peek();
            try {
                ActivityTask.this.remove(ActivityTask.this.size() - 1);
            } catch (Exception e) {

            }
            return ref;
        }

        public void push(ActivityRef ref) {
            ActivityTask.this.add(ref);
        }

        /**
         * Scans from the top for an entry that refers to activity and removes one such entry. The
         * inner call is ArrayList.remove(Object), not this method, because ActivityRef does not
         * declare TaskActivity.
         */
        public boolean remove(TaskActivity activity) {
            try {
                final ListIterator<ActivityRef> litr = ActivityTask.this.listIterator(ActivityTask.this.size());
                while (litr.hasPrevious()) {
                    final ActivityRef ref = litr.previous();
                    if (ref.equals(activity)) {
                        ActivityTask.this.remove(ref);
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                Logger3.E("ActivityBackStack", "remove err: ", e);
            }
            return false;
        }
    }

    // The stack is created when missing, so a push on a new task is never lost; a null activity is
    // ignored.
    public static final void pushActivity(TaskActivity activity) {
        if (activity == null) {
            return;
        }
        final int taskId = activity.getTaskId();
        final ActivityTask task = ActivityBackStack.getTask(taskId, true);
        if (task != null) {
            task.push(new ActivityRef(activity));
            Logger3.E("ActivityBackStack", "task#" + taskId, " push: ", activity);
        }
    }

    // Never creates a stack; a missing or empty stack means there is nothing to remove.
    public static final void removeFromStack(TaskActivity activity) {
        if (activity == null) {
            return;
        }
        final int taskId = activity.getTaskId();
        final ActivityTask task = ActivityBackStack.getTask(taskId, false);
        if (task == null || task.isEmpty()) {
            return;
        }
        final boolean result = task.remove(activity);
        if (result) {
            Logger3.E("ActivityBackStack", "task#" + taskId, " pop: ", activity);
        }
    }

    /**
     * Will remove non-trivial activities inside the back stack, make sure to save activity states
     * before calling this function.
     */
    public static final void finishTask(int taskid, Class<? extends Activity> cls) {
        // Matching uses isInstance, so subclasses of cls are finished too; cleared refs are
        // skipped and stay in the stack.
        if (cls == null) {
            return;
        }
        final ActivityTask task = ActivityBackStack.taskStacks.get(taskid);
        if (task == null) {
            return;
        }
        // Matches are collected first and removed together, so the list is not changed while it is
        // being iterated; only after that are the activities finished.
        final List<ActivityRef> toRemove = new ArrayList<>();
        final Iterator<ActivityRef> itr = task.iterator();
        while (itr.hasNext()) {
            final ActivityRef aRef = itr.next();
            final TaskActivity activity = aRef.get();
            if (activity == null) {
                continue;
            }
            if (cls.isInstance(activity)) {
                toRemove.add(aRef);
            }
        }
        task.removeAll(toRemove);
        for (final ActivityRef aRef : toRemove) {
            final TaskActivity activity = aRef.get();
            if (activity == null) {
                continue;
            }
            Logger3.E("ActivityBackStack", "task#" + taskid, " remove: ", activity);
            // Entries are TaskActivity, and only those that are also an Activity can be finished.
            if (activity instanceof Activity) {
                final Activity act = (Activity) activity;
                act.finish();
            }
        }
    }

    /**
     * Pops entries off the task's stack down to and including the given activity.
     */
    public static final void popUntil(TaskActivity activity) {
        // Example: for a stack [A, B, C] with B given, C and then B are popped and each gets
        // onRequestBackStackClear, leaving [A]. Every live popped entry is cast to
        // BackStackClearListener, so pushed activities must implement that interface.
        if (activity == null) {
            return;
        }
        final int taskId = activity.getTaskId();
        final ActivityTask task = ActivityBackStack.getTask(taskId, false);
        if (task == null || task.isEmpty()) {
            return;
        }
        if (task.contains(activity)) {
            // activity found.
            ActivityRef ref;
            do {
                if (task.isEmpty()) {
                    // error, activity not in stack.
                    break;
                }
                ref = task.pop();
                Logger3.E("ActivityBackStack", "task#" + taskId, " clear: ", ref.get());
                if (ref.get() != null) {
                    // tell this guy that it's ready to die.
                    ((BackStackClearListener) ref.get()).onRequestBackStackClear();
                }
            } while (ref.get() != activity);
        }
        // The map key is dropped once nothing is left, whether or not the activity was found.
        if (task.isEmpty()) {
            ActivityBackStack.taskStacks.remove(taskId);
        }
    }

    // Pops only from the top while the top ref is cleared and stops at the first live one: [A,
    // cleared, cleared] becomes [A], but [cleared, A] is unchanged.
    public static void trimStack(ActivityTask task) {
        if (task == null || task.isEmpty()) {
            return;
        }
        do {
            final ActivityRef aRef = task.peek();
            if (aRef != null && aRef.get() != null) {
                break;
            }
            task.pop();
        } while (task.isEmpty() == false);
    }

    // With create false, a missing task yields null; otherwise a new stack is created and stored.
    // Either way the returned stack is trimmed first and may be empty.
    public static ActivityTask getTask(int taskid, boolean create) {
        ActivityTask task = ActivityBackStack.taskStacks.get(taskid);
        if (task == null) {
            if (create == false) {
                return null;
            }
            task = new ActivityTask();
            ActivityBackStack.taskStacks.put(taskid, task);
        }
        // trim null entries.
        ActivityBackStack.trimStack(task);

        return task;
    }
}
