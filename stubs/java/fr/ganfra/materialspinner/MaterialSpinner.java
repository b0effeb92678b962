// Replacement for MaterialSpinner, written from the app's calls: the app uses it in layouts and only through
// Spinner's own members (adapter, selection, item listener), so it is a plain AppCompat spinner.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
