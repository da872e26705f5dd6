package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation, not served by any
 * registry here): the enter/exit/pop-enter/pop-exit animation resources a fragment asks for in
 * onCreateFragmentAnimator(). This stand-in switches fragments without animation; it ignores the
 * values.
 */
public class FragmentAnimator {

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
    }
}
