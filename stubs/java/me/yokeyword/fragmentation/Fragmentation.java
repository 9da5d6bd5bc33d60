// Stand-in for the unserved Fragmentation library (me.yokeyword:fragmentationx): the global
// configuration installed once at start-up. Only the debug switch is configurable.
package me.yokeyword.fragmentation;

public class Fragmentation {
    private static volatile Fragmentation INSTANCE;

    private final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private boolean debug;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            INSTANCE = new Fragmentation(this);
            return INSTANCE;
        }
    }
}
