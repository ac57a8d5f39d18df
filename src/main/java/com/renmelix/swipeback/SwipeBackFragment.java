/*
 * Fragment base that owns a SwipeBackLayout, inflated in onCreate, and can replace its own
 * transition animations with a single fixed one. getSwipeBackHelper finds the nearest earlier
 * fragment in the same FragmentManager that still has a view. onHiddenChanged uses it to set that
 * fragment's view to GONE when this one is hidden. The layout field stays null until onCreate has
 * run, so attachSwipeBackLayout and setSwipeGestureEnabled throw NullPointerException if called
 * earlier, and getSwipeBackLayout returns null.
 */
package com.renmelix.swipeback;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SwipeBackFragment extends Fragment implements SwipeBackHelper {
    private SwipeBackLayout swipeBackLayout;
    /**
     * Read by onCreateAnimation and starts true. While true, the default Fragment animation is
     * used; while false, every transition of this fragment uses the no_anim animation.
     */
    private boolean defaultAnimation = true;

    protected final SwipeBackLayout attachSwipeBackLayout(View view) {
        swipeBackLayout.attachToFragment(this, view);
        return swipeBackLayout;
    }

    @Override
    public final void setSwipeBackEnabled(boolean swipeBackEnabled) {
        // Only the animation flag changes here. False makes later transitions use no_anim, and
        // true restores the default.
        defaultAnimation = swipeBackEnabled;
    }

    public final void setSwipeGestureEnabled(boolean swipeGestureEnabled) {
        swipeBackLayout.setGestureEnabled(swipeGestureEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so the layout is not added to any view here and gets no
        // parent layout params.
        swipeBackLayout = (SwipeBackLayout) View.inflate(getActivity(), LayoutIds.swipeback, null);
    }

    /**
     * Loaded on first need and then reused for every enter and exit transition while
     * defaultAnimation is false.
     */
    private Animation noAnimation;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (defaultAnimation) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            if (noAnimation == null) {
                noAnimation = AnimationUtils.loadAnimation(getContext(), AnimIds.no_anim);
            }
            return noAnimation;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            // Targets the closest earlier fragment that has a view, not this fragment. Only the
            // hidden branch acts, so that view is not made visible again when this fragment is
            // shown.
            Fragment swipeBackFragment = (Fragment) getSwipeBackHelper();
            if (swipeBackFragment != null && swipeBackFragment.getView() != null) {
                swipeBackFragment.getView().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public SwipeBackHelper getSwipeBackHelper() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return null;
        }

        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.size() > 1) {
            // Walks backward from the slot just before this fragment. Example: with fragments [A,
            // B, C] and this = C, the loop starts at index 1 and tries B, then A, and returns null
            // if neither has a view. If this fragment is not in the list, indexOf gives -1, the
            // loop starts at -2 and does not run.
            for (int i = fragments.indexOf(this) - 1; i >= 0; --i) {
                Fragment fragment = fragments.get(i);
                if (fragment != null && fragment.getView() != null) {
                    // Null slots and fragments without a view are skipped. The cast throws
                    // ClassCastException if the fragment it finds does not implement
                    // SwipeBackHelper.
                    return (SwipeBackHelper) fragment;
                }
            }
        }

        return null;
    }

    @Override
    public final SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
