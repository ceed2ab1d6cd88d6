// Stand-in for ExoPlayer's cue group.
package q4;

public class c_2 {
}
