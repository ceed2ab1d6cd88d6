// Stand-in for ExoPlayer's AnalyticsListener: every method does nothing unless overridden, and a_2
// is an event time.
package p4;

public interface t_2 {
    default void M() {
    }

    default void d0() {
    }

    default void j0() {
    }

    default void L() {
    }

    default void r0() {
    }

    default void r() {
    }

    default void i() {
    }

    default void K() {
    }

    default void S() {
    }

    class a_2 {
    }
}
