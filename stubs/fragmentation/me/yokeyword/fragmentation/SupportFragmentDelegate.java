package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword.fragmentation, not served by
 * any registry here). It does a fragment's navigation in the fragment manager that holds it:
 * start() adds the new fragment to the same container, hides the fragment on top and records the
 * step on the back stack; pop() takes the top step back off, which shows the fragment below again.
 */
public class SupportFragmentDelegate {
    private final SupportFragment fragment;

    public SupportFragmentDelegate(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public void start(SupportFragment to) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null || to == null) {
            return;
        }
        String tag = to.getClass().getName();
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction()
                .add(fragment.getId(), to, tag);
        SupportFragment top = topFragment(fm);
        if (top != null) {
            ft.hide(top);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Goes back one step in this fragment's fragment manager; a root fragment (no step to take
     * back) stays.
     */
    public void pop() {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    /**
     * The fragment the user sees on top of the given manager: the last added one that is shown.
     */
    static SupportFragment topFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /**
     * Offers a back press to the top fragment of the manager, its own children first. A fragment
     * that does not take it lets a nested manager go back one step.
     */
    static boolean dispatchBackPressed(FragmentManager fm, boolean nested) {
        SupportFragment top = topFragment(fm);
        if (top == null) {
            return false;
        }
        if (dispatchBackPressed(top.getChildFragmentManager(), true) || top.onBackPressedSupport()) {
            return true;
        }
        if (nested && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }
}
