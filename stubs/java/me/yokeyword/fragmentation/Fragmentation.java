// Stand-in for the unserved Fragmentation library (me.yokeyword:fragmentationx): the global
// start-up configuration call; nothing reads its debug switch.
package me.yokeyword.fragmentation;

public class Fragmentation {
    private Fragmentation() {
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public Fragmentation install() {
            return new Fragmentation();
        }
    }
}
