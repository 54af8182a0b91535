/* Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served
 * by any registry): an observable value; set() tells the callbacks (property 0) only when a different
 * object is stored. */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
