/*
 * Wraps the map's view in a frame layout that calls a listener when a finger goes down or moves on
 * the map, before the event reaches the map. onCreateView builds the wrapper around whatever view
 * the superclass returns. The listener is read on every dispatch, so it can be set or replaced at
 * any time; with none set, touches pass through unchanged.
 */
package com.albeza.flete.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * A map fragment that reports touches on the map, so a screen holding the map inside a
 * ScrollView can stop the scroll view from taking the drag (requestDisallowInterceptTouchEvent).
 */
public class WorkaroundMapFragment extends SupportMapFragment {

    /**
     * Null until setListener is called; dispatchTouchEvent then skips the callback.
     */
    private OnTouchListener listener;

    public interface OnTouchListener {
        void onTouch();
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View map = super.onCreateView(inflater, container, savedInstanceState);
        TouchableWrapper wrapper = new TouchableWrapper(inflater.getContext());
        if (map != null) {
            wrapper.addView(map);
        }
        return wrapper;
    }

    private class TouchableWrapper extends FrameLayout {

        TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            // Only down and move fire the callback; up and cancel do not.
            if (listener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                listener.onTouch();
            }
            // The event still reaches the map, so panning and zooming keep working; the callback
            // only observes.
            return super.dispatchTouchEvent(event);
        }
    }
}
