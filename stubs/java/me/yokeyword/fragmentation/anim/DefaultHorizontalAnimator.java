// Stand-in for the unserved Fragmentation library (me.yokeyword:fragmentationx): names the
// horizontal slide style of page transitions (pages here change without animation).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
