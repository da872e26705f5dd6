package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation, not served by any
 * registry here), a support-library Fragment with:
 * - start(fragment) / getSupportDelegate().start/pop: a back stack of fragments in the container
 *   this fragment sits in (see SupportFragmentDelegate);
 * - visibility callbacks: the fragment is "support visible" while it is resumed, not hidden, its
 *   user-visible hint is set (the current ViewPager page) and its parent fragment, if any, is
 *   visible. onLazyInitView(savedInstanceState) runs once, the first time it becomes visible, then
 *   onSupportVisible(); onSupportInvisible() when it stops being visible. Child fragments follow
 *   their parent;
 * - onBackPressedSupport(): the host SupportActivity offers the back key to the top fragment first;
 * - getPreFragment(): the fragment below this one in the same fragment manager.
 */
public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;
    private final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    private boolean resumed;
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).isSupportVisible() : parent.isVisible());
        boolean visible = resumed && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /**
     * Runs once, when the fragment is first visible to the user.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /**
     * @return true when the fragment has handled the back key itself
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Result hook of a fragment started for a result; nothing in this app starts one.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * The animations this fragment asks for; this stand-in switches fragments without animation.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void start(SupportFragment toFragment) {
        delegate.start(toFragment);
    }

    /**
     * The fragment added just before this one in the same fragment manager, or null.
     */
    public SupportFragment getPreFragment() {
        if (getFragmentManager() == null) {
            return null;
        }
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (int i = fragments.indexOf(this) - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment) {
                return (SupportFragment) fragments.get(i);
            }
        }
        return null;
    }
}
