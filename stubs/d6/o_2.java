// Stand-in for ExoPlayer's ListenerSet: a_2 is an event for each listener, b_2 runs after an
// iteration with the flags of the events that were sent.
package d6;

public class o_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void h(Object listener, l_2 flags);
    }
}
