// Stand-in for ExoPlayer's track selection parameters.
package e6;

public class l_2 {
    public int k;
}
