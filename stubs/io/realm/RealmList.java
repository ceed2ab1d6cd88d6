// Stand-in for Realm's RealmList: a list whose n() queries its items.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmQuery<E> n() {
        return new RealmQuery<>(this);
    }
}
