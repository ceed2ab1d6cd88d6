// Stand-in for ExoPlayer's player implementation: h is its playback info.
package o4;

public class c0_2 {
    public Object h;
}
