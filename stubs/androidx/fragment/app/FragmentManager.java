// Stand-in for AndroidX FragmentManager: runs committed transactions in order, keeps the back stack and moves fragments along with the activity's lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public static final int NONE = 0, CREATED = 1, STARTED = 2, RESUMED = 3; // STARTED: its view is on screen

    private final AppCompatActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private final List<Fragment> active = new ArrayList<>();
    private final List<FragmentTransaction> backStack = new ArrayList<>();
    private int hostState = NONE;

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Pops the top back-stack entry; runs in order with the pending transactions. */
    public void popBackStack() {
        enqueue(this::pop);
    }

    void enqueue(Runnable op) {
        pending.add(op);
        if (pending.size() == 1) handler.post(this::executePending);
    }

    void executePending() {
        if (hostState < CREATED) return;
        while (!pending.isEmpty()) pending.remove(0).run();
    }

    void run(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.ops) {
            if (op.replace) {
                for (Fragment f : new ArrayList<>(active)) {
                    if (f.added && f.containerId == op.containerId) {
                        remove(f, t.onBackStack);
                        t.removed.add(f);
                    }
                }
            }
            op.fragment.containerId = op.containerId;
            add(op.fragment);
            t.added.add(op.fragment);
        }
        if (t.onBackStack) backStack.add(t);
    }

    private void pop() {
        if (backStack.isEmpty()) return;
        FragmentTransaction t = backStack.remove(backStack.size() - 1);
        for (Fragment f : t.added) remove(f, false);
        for (Fragment f : t.removed) add(f);
    }

    private void add(Fragment f) {
        f.added = true;
        if (!active.contains(f)) active.add(f);
        move(f);
    }

    /** Takes the fragment off the screen; one kept for the back stack stays created. */
    private void remove(Fragment f, boolean keep) {
        f.added = false;
        if (!keep) active.remove(f);
        move(f, keep ? Math.min(hostState, CREATED) : NONE);
    }

    private void move(Fragment f) {
        move(f, f.added ? hostState : Math.min(hostState, CREATED));
    }

    private void move(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case NONE:
                    f.host = activity;
                    f.onAttach(activity);
                    // Here savedInstanceState is always null, even for fragments that restore
                    // re-creates; AndroidX passes their saved state.
                    f.onCreate(null);
                    break;
                case CREATED:
                    ViewGroup container = activity.findViewById(f.containerId);
                    f.view = f.onCreateView(activity.getLayoutInflater(), container, null);
                    if (f.view != null) {
                        if (f.view.getLayoutParams() == null) {
                            container.addView(f.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        } else {
                            container.addView(f.view);
                        }
                    }
                    f.onActivityCreated(null);
                    break;
                case STARTED:
                    f.onResume();
                    break;
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case STARTED:
                    if (f.view != null && f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
                    f.view = null;
                    break;
                case CREATED:
                    f.onDestroy();
                    f.host = null;
                    break;
            }
            f.state--;
        }
    }

    /** Follows the activity's lifecycle; from created on, pending transactions run first. */
    public void moveHost(int state) {
        hostState = state;
        executePending();
        for (Fragment f : new ArrayList<>(active)) move(f);
        if (state == NONE) {
            active.clear();
            backStack.clear();
        }
    }

    /**
     * Only the class, container id and arguments of each added fragment are kept; AndroidX also
     * saves each fragment's own state and the back stack.
     */
    public void save(Bundle out) {
        ArrayList<Bundle> saved = new ArrayList<>();
        for (Fragment f : active) {
            if (!f.added) continue;
            Bundle b = new Bundle();
            b.putString("class", f.getClass().getName());
            b.putInt("container", f.containerId);
            b.putBundle("args", f.getArguments());
            saved.add(b);
        }
        out.putParcelableArrayList("androidx.fragments", saved);
    }

    /** Re-creates the fragments that were on screen when the activity's state was saved. */
    public void restore(Bundle in) {
        if (in == null || in.getParcelableArrayList("androidx.fragments") == null) return;
        for (Object o : in.getParcelableArrayList("androidx.fragments")) {
            Bundle b = (Bundle) o;
            try {
                Fragment f = (Fragment) Class.forName(b.getString("class")).getConstructor().newInstance();
                f.setArguments(b.getBundle("args"));
                beginTransaction().add(b.getInt("container"), f, null).commit();
            } catch (ReflectiveOperationException e) {
                // AndroidX throws Fragment.InstantiationException here, not IllegalStateException.
                throw new IllegalStateException("Unable to instantiate fragment " + b.getString("class"), e);
            }
        }
    }
}
