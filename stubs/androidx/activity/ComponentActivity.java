// Stand-in for androidx.activity.ComponentActivity: an android.app.Activity that is a
// LifecycleOwner (its state moves in onCreate/onStart/onResume/onPause/onStop/onDestroy) and a
// ViewModelStoreOwner (cleared on destroy), with registerForActivityResult done over
// startActivityForResult/onActivityResult.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    /** Request codes of registered launchers; far above the 16-bit codes apps and fragments use. */
    private static final int FIRST_LAUNCHER_CODE = 0x7f000000;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final SparseArray<Registration<?, ?>> launchers = new SparseArray<>();
    private ViewModelStore viewModelStore;
    private int nextLauncherCode = FIRST_LAUNCHER_CODE;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // The store is cleared on every destroy; the library keeps it while the activity is
        // recreated for a configuration change.
        if (viewModelStore != null) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // There is no lifecycle check here; the library throws IllegalStateException when
        // registering at STARTED or later.
        int requestCode = nextLauncherCode++;
        Registration<I, O> registration = new Registration<>(requestCode, contract, callback);
        launchers.put(requestCode, registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?, ?> registration = launchers.get(requestCode);
        // The result is delivered at once, even before onStart; the library holds results until
        // the activity is STARTED.
        if (registration != null) {
            registration.deliver(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final class Registration<I, O> extends ActivityResultLauncher<I> {
        private final int requestCode;
        private final ActivityResultContract<I, O> contract;
        private final ActivityResultCallback<O> callback;

        Registration(int requestCode, ActivityResultContract<I, O> contract,
                     ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input) {
            // This still launches after unregister; the library throws IllegalStateException.
            startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
        }

        @Override
        public void unregister() {
            launchers.remove(requestCode);
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
