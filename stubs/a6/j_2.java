// Stand-in for ExoPlayer's timeline.
package a6;

public class j_2 {
}
