/*
 * Looks up four hidden methods by reflection once, at construction, so later calls skip the
 * lookup; ensureImeVisible is the only one this class invokes itself.
 */
package unnamed;

import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import java.lang.reflect.Method;

// Looks up hidden framework methods by reflection; missing ones stay null
public final class AutoCompleteReflector {
    /**
     * Readable from outside so other code can invoke these directly; each is null when its lookup
     * failed and must be checked first.
     */
    public Method doAfterTextChangedMethod;
    public Method doBeforeTextChangedMethod;
    private Method ensureImeVisibleMethod;
    Method showSoftInputUnchecked;

    public AutoCompleteReflector() {
        try {
            // getDeclaredMethod also finds non-public methods, but only ones declared on
            // AutoCompleteTextView itself; setAccessible is needed to call them.
            this.doBeforeTextChangedMethod = AutoCompleteTextView.class.getDeclaredMethod("doBeforeTextChanged");
            this.doBeforeTextChangedMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
        try {
            this.doAfterTextChangedMethod = AutoCompleteTextView.class.getDeclaredMethod("doAfterTextChanged");
            this.doAfterTextChangedMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
        try {
            // getMethod finds only public methods, including inherited ones; Boolean.TYPE matches
            // a primitive boolean parameter.
            this.ensureImeVisibleMethod = AutoCompleteTextView.class.getMethod("ensureImeVisible", Boolean.TYPE);
            this.ensureImeVisibleMethod.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
        try {
            // Looked up on InputMethodManager, matching an int and a ResultReceiver parameter.
            this.showSoftInputUnchecked = InputMethodManager.class.getMethod("showSoftInputUnchecked", Integer.TYPE, ResultReceiver.class);
            this.showSoftInputUnchecked.setAccessible(true);
        } catch (NoSuchMethodException e) {
        }
    }

    public final void ensureImeVisible(AutoCompleteTextView autoCompleteTextView, boolean visible) {
        // Does nothing when the lookup failed; any error from the call is swallowed.
        if (this.ensureImeVisibleMethod != null) {
            try {
                this.ensureImeVisibleMethod.invoke(autoCompleteTextView, true);
            } catch (Exception e) {
            }
        }
    }
}
