// Stand-in for ExoPlayer's playback parameters.
package com.google.android.exoplayer2;

public class w_2 {
}
