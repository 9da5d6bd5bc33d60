// Stand-in for the unserved Fragmentation library (me.yokeyword:fragmentationx): a page of the
// fragment stack, with the launch modes, the result codes and the calls the stack makes on a page.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** Back was pressed while this page is shown; true when handled. */
    boolean onBackPressedSupport();

    /** A page started with startForResult was popped. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Started again with SINGLETASK: the arguments of the new start. */
    void onNewBundle(Bundle args);
}
