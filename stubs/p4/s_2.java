// Stand-in for ExoPlayer's analytics collector: o holds the event time of each event flag.
package p4;

import android.util.SparseArray;

public class s_2 {
    public final SparseArray<t_2.a_2> o = new SparseArray<>();
}
