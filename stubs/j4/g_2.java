// Stand-in for the datatransport uploader: its event store counts each event's failures, and its
// client health metrics store adds up the dropped counts per payload and reason.
package j4;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final EventStore c = new EventStore();
    public final HealthMetricsStore i = new HealthMetricsStore();

    public static class EventStore {
        public final Map<Object, Integer> failures = new HashMap<>();

        public void m(Iterable<?> events) {
            for (Object event : events) {
                failures.merge(event, 1, Integer::sum);
            }
        }
    }

    public static class HealthMetricsStore {
        public final Map<String, Map<h4.c_2.a_2, Integer>> dropped = new HashMap<>();

        public void c(int count, h4.c_2.a_2 reason, String payload) {
            dropped.computeIfAbsent(payload, key -> new HashMap<>()).merge(reason, count, Integer::sum);
        }
    }
}
