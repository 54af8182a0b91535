/* Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served
 * by any registry): an observable boolean; set() tells the callbacks (property 0) only when the value
 * changes. */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
