/*
 * Hands an empty list to an ActionCallback run as a transaction on the default Realm, then closes
 * the Realm and returns that list.
 */
package progress;

import app.callbacks.ActionCallback;

import com.freeit.java.models.language.ModelLanguage;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class LanguageProgressUpdater {
    public List<ModelLanguage> update() {
        List<ModelLanguage> languages = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new ActionCallback(this, languages));
        realm.close();
        return languages;
    }
}
