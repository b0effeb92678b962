// Replacement for it.sephiroth's NumberPicker, written from the app's calls: a "-" button, the value and a "+"
// button. The range comes from android:min and android:max in the layout (default 0 to 100); taps report
// to the listener as user changes, setProgress as a change not from the user.
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {

    public interface OnNumberPickerChangeListener {
        void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser);

        void onStartTrackingTouch(NumberPicker numberPicker);

        void onStopTrackingTouch(NumberPicker numberPicker);
    }

    private final TextView valueView;
    private int min = 0;
    private int max = 100;
    private int progress;
    private OnNumberPickerChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // obtainStyledAttributes wants the ids in ascending order: max (0x01010136) before min.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.min});
            max = a.getInt(0, max);
            min = a.getInt(1, min);
            a.recycle();
        }
        progress = min;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(button("-", -1));
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(2);
        addView(valueView);
        addView(button("+", 1));
        valueView.setText(String.valueOf(progress));
    }

    private Button button(String text, int step) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(v -> {
            if (listener != null) listener.onStartTrackingTouch(this);
            set(progress + step, true);
            if (listener != null) listener.onStopTrackingTouch(this);
        });
        return b;
    }

    private void set(int value, boolean fromUser) {
        int v = Math.max(min, Math.min(max, value));
        if (v == progress) return;
        progress = v;
        valueView.setText(String.valueOf(v));
        if (listener != null) listener.onProgressChanged(this, v, fromUser);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        set(value, false);
    }

    public void setNumberPickerChangeListener(OnNumberPickerChangeListener listener) {
        this.listener = listener;
    }
}
