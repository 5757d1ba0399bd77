// Stand-in for androidx.fragment.app.Fragment: a piece of UI hosted by a FragmentActivity through a
// FragmentManager, which calls onAttach/onCreate/onCreateView (its view goes into the container)/
// onViewCreated/onActivityCreated/onStart/onResume and back as the host moves. A LifecycleOwner and
// ViewModelStoreOwner of its own.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    int maxState = RESUMED;
    boolean added;
    boolean removing;
    boolean detached;
    boolean hidden;
    String tag;
    FragmentActivity host;
    FragmentManager fragmentManager;
    Fragment parent;
    ViewGroup container;
    View view;
    private FragmentManager childFragmentManager;
    private Bundle arguments;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore;
    private boolean called;

    public Fragment() {
    }

    // ---- arguments, host and context ----

    public void setArguments(Bundle args) {
        // Arguments can be set at any time here; the library throws IllegalStateException once the
        // fragment is added and its state saved.
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final String getTag() {
        return tag;
    }

    public final Fragment getParentFragment() {
        return parent;
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(host, this);
            childFragmentManager.dispatchState(state);
        }
        return childFragmentManager;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()"
                    + " or this was called before onCreateView().");
        }
        return view;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isDetached() {
        return detached;
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null
                && view.getVisibility() == View.VISIBLE;
    }

    // ---- activities ----

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- owners ----

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (host == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    // ---- callbacks for subclasses ----

    public void onAttach(Context context) {
        called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        called = true;
    }

    public void onStart() {
        called = true;
    }

    public void onResume() {
        called = true;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onDestroy() {
        called = true;
    }

    public void onDetach() {
        called = true;
    }

    // ---- steps run by FragmentManager ----

    private void checkCalled(String method) {
        if (!called) {
            // The library throws SuperNotCalledException here, an AndroidRuntimeException, not
            // IllegalStateException.
            throw new IllegalStateException("Fragment " + this + " did not call through to super." + method + "()");
        }
        called = false;
    }

    void performAttach(FragmentActivity host, FragmentManager manager, Fragment parent) {
        this.host = host;
        this.fragmentManager = manager;
        this.parent = parent;
        called = false;
        onAttach(host);
        checkCalled("onAttach");
    }

    void performCreate() {
        // Always passes null, here and in performCreateView; the library passes the saved state
        // when the fragment is restored.
        onCreate(null);
        checkCalled("onCreate");
        state = CREATED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        dispatchChildren();
    }

    void performCreateView() {
        View created = onCreateView(getLayoutInflater(), container, null);
        if (created != null) {
            view = created;
            if (container != null && created.getParent() == null) {
                container.addView(created);
            }
            if (hidden) {
                created.setVisibility(View.GONE);
            }
            onViewCreated(created, null);
        }
        onActivityCreated(null);
        checkCalled("onActivityCreated");
        state = VIEW_CREATED;
        dispatchChildren();
    }

    void performStart() {
        onStart();
        checkCalled("onStart");
        state = STARTED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        dispatchChildren();
    }

    void performResume() {
        onResume();
        checkCalled("onResume");
        state = RESUMED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        dispatchChildren();
    }

    void performPause() {
        state = STARTED;
        dispatchChildren();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
        checkCalled("onPause");
    }

    void performStop() {
        state = VIEW_CREATED;
        dispatchChildren();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
        checkCalled("onStop");
    }

    void performDestroyView() {
        state = CREATED;
        dispatchChildren();
        onDestroyView();
        checkCalled("onDestroyView");
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    void performDestroy() {
        state = INITIALIZING;
        dispatchChildren();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        checkCalled("onDestroy");
        // The store is cleared on every destroy; the library keeps it while the host is recreated
        // for a configuration change.
        if (viewModelStore != null) {
            viewModelStore.clear();
            viewModelStore = null;
        }
    }

    void performDetach() {
        onDetach();
        checkCalled("onDetach");
        host = null;
        fragmentManager = null;
        parent = null;
        childFragmentManager = null;
    }

    private void dispatchChildren() {
        if (childFragmentManager != null) {
            childFragmentManager.dispatchState(state);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (tag != null ? " tag=" + tag : "") + "}";
    }
}
