// Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments added to one host
// activity (or one parent fragment, for a child manager) and moves each of them to the host's
// state, capped by its max lifecycle, detached (no view) or removed (destroyed) state.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs every state change at once on the caller's thread and keeps no back stack or saved fragment
 * state, unlike the real FragmentManager.
 */
public class FragmentManager {
    private final FragmentActivity host;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        // Always false, because commits have already run and nothing is ever pending; the real
        // manager runs its queued transactions here and returns true when it ran any.
        return false;
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(added));
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            if (tag != null && tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (Fragment f : added) {
            if (f.container != null && f.container.getId() == id) {
                return f;
            }
        }
        return null;
    }

    /** Moves the manager (and so its fragments) to one of Fragment's state constants. */
    void dispatchState(int newState) {
        boolean down = newState < state;
        state = newState;
        List<Fragment> list = new ArrayList<>(added);
        if (down) {
            Collections.reverse(list);
        }
        for (Fragment f : list) {
            moveToExpectedState(f);
        }
    }

    // ---- operations run by FragmentTransaction ----

    void add(Fragment f, int containerViewId, String tag) {
        ViewGroup container = containerViewId != View.NO_ID ? findContainer(containerViewId) : null;
        add(f, container, tag);
    }

    void add(Fragment f, ViewGroup container, String tag) {
        if (added.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.container = container;
        if (tag != null) {
            f.tag = tag;
        }
        f.added = true;
        f.removing = false;
        added.add(f);
        moveToExpectedState(f);
    }

    void remove(Fragment f) {
        f.removing = true;
        moveToState(f, Fragment.INITIALIZING);
        added.remove(f);
        f.added = false;
    }

    void attach(Fragment f) {
        if (f.detached) {
            f.detached = false;
            moveToExpectedState(f);
        }
    }

    void detach(Fragment f) {
        if (!f.detached) {
            f.detached = true;
            moveToExpectedState(f);
        }
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.hidden != hidden) {
            f.hidden = hidden;
            if (f.view != null) {
                f.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            f.onHiddenChanged(hidden);
        }
    }

    void setMaxLifecycle(Fragment f, Lifecycle.State max) {
        if (max == Lifecycle.State.RESUMED) {
            f.maxState = Fragment.RESUMED;
        } else if (max == Lifecycle.State.STARTED) {
            f.maxState = Fragment.STARTED;
        } else if (max == Lifecycle.State.CREATED) {
            f.maxState = Fragment.CREATED;
        } else {
            throw new IllegalArgumentException("Cannot set maximum Lifecycle to " + max);
        }
        moveToExpectedState(f);
    }

    private ViewGroup findContainer(int id) {
        View v = null;
        if (parent != null && parent.view != null) {
            v = parent.view.findViewById(id);
        } else if (parent == null) {
            v = host.findViewById(id);
        }
        if (!(v instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        }
        return (ViewGroup) v;
    }

    private void moveToExpectedState(Fragment f) {
        int target = Math.min(state, f.maxState);
        if (f.detached) {
            target = Math.min(target, Fragment.CREATED);
        }
        if (!f.added) {
            target = Fragment.INITIALIZING;
        }
        moveToState(f, target);
    }

    private void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    if (f.host == null) {
                        f.performAttach(host, this, parent);
                    }
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    f.performDestroy();
                    f.performDetach();
                    break;
            }
        }
    }
}
