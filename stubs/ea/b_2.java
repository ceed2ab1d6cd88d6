// Stand-in for the Firebase components Provider handed to deferred handlers.
package ea;

public class b_2 {
}
