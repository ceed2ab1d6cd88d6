// Stand-in for ExoPlayer's FlagSet: c() is the number of flags, b(i) the flag at index i.
package d6;

public class l_2 {
    private final int[] flags;

    public l_2(int... flags) {
        this.flags = flags;
    }

    public int b(int index) {
        return flags[index];
    }

    public int c() {
        return flags.length;
    }
}
