// Stand-in for the datatransport synchronization guard: a_3 is its critical section.
package l4;

public interface a_2 {
    interface a_3 {
        Object execute();
    }
}
