// Stand-in for the unserved Fragmentation library (me.yokeyword:fragmentationx): the style of page
// transitions an activity asks for. Pages here change without animation, so it carries no settings.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
