// Stand-in for androidx.lifecycle.ViewModelStoreOwner: anything that keeps a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
