// Stand-in for androidx.lifecycle.ViewModel: an object kept per owner; onCleared runs when the
// owner's ViewModelStore is cleared.
package androidx.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
