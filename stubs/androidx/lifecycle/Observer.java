// Stand-in for androidx.lifecycle.Observer: the callback LiveData calls with each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
