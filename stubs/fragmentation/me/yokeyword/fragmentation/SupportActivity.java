package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation, not served by any
 * registry here): an AppCompatActivity that hosts SupportFragments. loadRootFragment puts the
 * first fragment into a container; the fragments started from it stack up in the same container
 * (SupportFragmentDelegate). The back key goes to the top fragment first (its children before it,
 * see SupportFragment.onBackPressedSupport); if none takes it, onBackPressedSupport() goes back one
 * fragment, or closes the activity when only the root is left.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (!SupportFragmentDelegate.dispatchBackPressed(getSupportFragmentManager(), false)) {
            onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
