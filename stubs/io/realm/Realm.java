// Stand-in for Realm: one in-memory object store per process, reached through handles that
// getDefaultInstance() opens and close() closes.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    static final List<Object> STORE = new ArrayList<>();
    private boolean closed;

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Runs the callback with no write transaction begun, committed or cancelled on an exception,
     * unlike Realm, which does all three.
     */
    public void executeTransaction(Transaction transaction) {
        b();
        transaction.execute(this);
    }

    public void b() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    public <E> List<E> x(Iterable<E> objects) {
        b();
        List<E> copies = new ArrayList<>();
        objects.forEach(copies::add);
        return copies;
    }

    public void B(Object object) {
        b();
        if (!STORE.contains(object)) {
            STORE.add(object);
        }
    }

    public void deleteAll() {
        b();
        STORE.clear();
    }

    public void close() {
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
