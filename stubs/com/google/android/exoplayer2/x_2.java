// Stand-in for ExoPlayer's Player: b_2 is a set of events, c_2 its listener, whose methods do
// nothing unless overridden.
package com.google.android.exoplayer2;

public interface x_2 {
    class b_2 {
    }

    interface c_2 {
        default void w(Object timelineOwner, a6.j_2 timeline) {
        }
    }
}
