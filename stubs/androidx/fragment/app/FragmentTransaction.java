// Stand-in for AndroidX FragmentTransaction: a set of fragment adds and replaces, committed to its FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    static class Op {
        final boolean replace;
        final int containerId;
        final Fragment fragment;

        Op(boolean replace, int containerId, Fragment fragment) {
            this.replace = replace;
            this.containerId = containerId;
            this.fragment = fragment;
        }
    }

    private final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();
    final List<Fragment> added = new ArrayList<>();
    final List<Fragment> removed = new ArrayList<>();
    boolean onBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(false, containerViewId, fragment));
        return this;
    }

    /** Replaces the fragments in the container view by this one. */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(true, containerViewId, fragment));
        return this;
    }

    /** Puts this transaction on the back stack, so a pop reverses it. */
    public FragmentTransaction addToBackStack(String name) {
        onBackStack = true;
        return this;
    }

    /** Commits: the transaction runs on the main thread soon after (at the latest when the activity starts). */
    public void commit() {
        manager.enqueue(() -> manager.run(this));
    }
}
