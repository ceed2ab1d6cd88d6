/*
 * Tests ActionCallback in several roles by building it from different argument pairs and asserting
 * the side effects. It counts failure ids into a field of its first argument and turns a count map
 * into dropped entries. It runs chained handlers in order, needs an event time for every flag, and
 * sends each event payload to its own listener method. The last test shares one proxy listener and
 * one recording list across all event rows, and clears the list before each row.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.w_2;
import com.google.android.exoplayer2.x_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p4.s_2;
import p4.t_2;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    @Test
    public void eventStoreRecordsFailuresAndDroppedPayloads() {
        j4.g_2 uploader = new j4.g_2();
        // The id "a" appears twice, so the expected map tallies repeats (a→2, b→1) rather than
        // collapsing them.
        new ActionCallback(uploader, List.of("a", "b", "a")).execute();
        assertEquals(Map.of("a", 2, "b", 1), uploader.c.failures);

        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("p1", 3);
        counts.put("p2", 1);
        new ActionCallback(uploader, counts).execute();
        // Each key and count becomes its own map of INVALID_PAYLOD to that count, e.g. p1=3
        // becomes {INVALID_PAYLOD=3}; Map.equals ignores the LinkedHashMap's order.
        assertEquals(Map.of("p1", Map.of(h4.c_2.a_2.INVALID_PAYLOD, 3), "p2", Map.of(h4.c_2.a_2.INVALID_PAYLOD, 1)),
                uploader.i.dropped);

        // A fresh object, so entries from the calls above cannot leak in; an empty count map must
        // add nothing.
        j4.g_2 empty = new j4.g_2();
        new ActionCallback(empty, new HashMap<>()).execute();
        assertTrue(empty.i.dropped.isEmpty());
    }

    @Test
    public void deferredHandlersRunTargetThenArgument() {
        List<String> order = new ArrayList<>();
        ea.a_2.a_3 first = provider -> order.add("first");
        ea.a_2.a_3 second = provider -> order.add("second");
        ea.a_2.a_3 third = provider -> order.add("third");
        // The outer callback's first argument is itself a callback over first and second, so the
        // expected order shows that this nested callback runs fully before third.
        new ActionCallback(new ActionCallback(first, second), third).b(new ea.b_2());
        assertEquals(List.of("first", "second", "third"), order);
    }

    @Test
    public void analyticsEventsNeedAnEventTimeForEachFlag() {
        s_2 collector = new s_2();
        // Only flags 1 and 4 get an entry in o, so a flag outside that pair has no event time.
        collector.o.put(1, new t_2.a_2());
        collector.o.put(4, new t_2.a_2());
        int[] calls = {0};
        t_2 listener = new t_2() {
            @Override
            public void M() {
                calls[0]++;
            }
        };
        ActionCallback callback = new ActionCallback(collector, null);
        // Both flags have entries, so one call reaches the listener's M exactly once.
        callback.h(listener, new d6.l_2(1, 4));
        assertEquals(1, calls[0]);
        // Flag 7 has no entry, so the call throws NullPointerException, and the unchanged count
        // shows that M was not reached first.
        assertThrows(NullPointerException.class, () -> callback.h(listener, new d6.l_2(1, 7)));
        assertEquals(1, calls[0]);
    }

    @Test
    public void eachPlayerEventCallsItsOwnListenerMethod() {
        List<String> calls = new ArrayList<>();
        // The proxy implements both listener interfaces and records the name of every method
        // called on it; the ternary only makes the handler return null whatever add returns.
        Object listener = Proxy.newProxyInstance(t_2.class.getClassLoader(), new Class<?>[] {t_2.class, x_2.c_2.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        t_2.a_2 time = new t_2.a_2();
        // Each row pairs a callback with the exact list of method names it must trigger; the
        // e6.l_2 payload must cause two calls, r0 then r, in that order.
        Object[][] events = {{new ActionCallback(new o4.c0_2(), new a6.j_2()), "[w]"},
                {new ActionCallback(time, new q4.c_2()), "[d0]"}, {new ActionCallback(time, new Metadata()), "[j0]"},
                {new ActionCallback(time, new PlaybackException()), "[L]"}, {new ActionCallback(time, new e6.l_2()), "[r0, r]"},
                {new ActionCallback(time, new h0_2()), "[i]"}, {new ActionCallback(time, new w_2()), "[K]"},
                {new ActionCallback(time, new x_2.b_2()), "[S]"}};
        for (Object[] event : events) {
            // Clearing first makes each comparison see only the calls from the current row.
            calls.clear();
            ((ActionCallback) event[0]).invoke(listener);
            // The message carries the callback's kind, so a failing row can be told apart from the
            // others.
            assertEquals("kind " + ((ActionCallback) event[0]).kind, event[1], calls.toString());
        }
    }
}
