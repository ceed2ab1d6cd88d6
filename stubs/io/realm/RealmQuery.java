// Stand-in for Realm's RealmQuery: equalTo filters on a field of the stored objects, by its name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final List<E> matches = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> type) {
        realm.b();
        for (Object object : Realm.STORE) {
            if (type.isInstance(object)) {
                matches.add(type.cast(object));
            }
        }
    }

    RealmQuery(List<E> objects) {
        matches.addAll(objects);
    }

    public RealmQuery<E> e(String field, boolean value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> f(String field, int value) {
        return equalTo(field, value);
    }

    /**
     * Filters at once and looks the field up only on the objects still held, so a bad name passes
     * on an empty list, unlike Realm, which rejects it anyway.
     */
    private RealmQuery<E> equalTo(String name, Object value) {
        matches.removeIf(object -> {
            try {
                Field field = object.getClass().getDeclaredField(name);
                field.setAccessible(true);
                return !Objects.equals(field.get(object), value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(name, e);
            }
        });
        return this;
    }

    public List<E> h() {
        return new ArrayList<>(matches);
    }

    public E i() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    public long c() {
        return matches.size();
    }
}
