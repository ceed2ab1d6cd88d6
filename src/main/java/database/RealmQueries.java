/*
 * Calls b on one Realm, then builds a query of the given type on a possibly different target
 * Realm.
 */
package database;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RealmQueries {
    public static <E> RealmQuery<E> query(Realm realm, Realm target, Class<E> type) {
        realm.b();
        return new RealmQuery<>(target, type);
    }
}
