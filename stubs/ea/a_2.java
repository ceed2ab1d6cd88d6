// Stand-in for the Firebase components Deferred: a_3 is its deferred handler.
package ea;

public interface a_2 {
    interface a_3 {
        void b(b_2 provider);
    }
}
