/*
 * Hosts two tabbed pages in a ViewPager, built by MovesFragment1.newInstance with false for the
 * scheduled list and true for the previous list. The pager adapter serves those two prebuilt
 * instances, and the TabLayout takes its tab titles from the adapter.
 */
package com.albeza.flete.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.albeza.flete.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MyMovesFragment extends BaseFragment {

    /**
     * Rebuilt on each onCreateView; the pager adapter reads it for both count and pages.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_moves, container, false);
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);

        fragments = new ArrayList<>();
        fragments.add(MovesFragment1.Companion.newInstance(false));
        fragments.add(MovesFragment1.Companion.newInstance(true));

        // Uses the child fragment manager because the pages live inside this fragment; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other
        // stays at most started.
        MovesFragmentAdapter pagerAdapter = new MovesFragmentAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per page, with titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class MovesFragmentAdapter extends FragmentStatePagerAdapter {

        public MovesFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // Always two, matching the pages added in onCreateView.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Index 0 is the false (scheduled) page and index 1 the true (previous) page, in the
            // order they were added.
            return position == 0 ? getString(R.string.scheduled) : getString(R.string.previous);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreateView instead of creating a new one.
            return fragments.get(position);
        }
    }
}
