// Stand-in for the datatransport dropped-log record: a_2 is the reason a log was dropped.
package h4;

public class c_2 {
    public enum a_2 {
        INVALID_PAYLOD
    }
}
