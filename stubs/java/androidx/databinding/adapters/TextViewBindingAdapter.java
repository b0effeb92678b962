// Replacement of the data-binding runtime (androidx.databinding), written from the app's calls.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The android:text adapter that the binding classes call. */
public class TextViewBindingAdapter {
    /**
     * Sets the text only when it differs from the shown one, so an unchanged rebind keeps the
     * cursor and selection of an EditText. Null clears the text.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(text, old) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
