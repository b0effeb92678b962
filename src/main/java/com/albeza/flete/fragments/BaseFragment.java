package com.albeza.flete.fragments;

import androidx.fragment.app.Fragment;

import com.albeza.flete.eventbus.GlobalBus;

import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the drawer fragments: while resumed, a fragment receives the GlobalBus events its
 * @Subscribe methods name (sticky ones on registering). A fragment without such methods, or one
 * that registered itself already, is skipped.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!GlobalBus.getBus().isRegistered(this)) {
                GlobalBus.getBus().register(this);
            }
        } catch (EventBusException ignored) {
        }
    }

    @Override
    public void onPause() {
        GlobalBus.getBus().unregister(this);
        super.onPause();
    }
}
