/*
 * Lists the programs of the language given by the languageId extra. It loads them and the language
 * record from the default Realm in onCreate, and hands each row click to an ActionCallback built
 * over the same adapter.
 */
package app.callbacks;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.freeit.java.models.course.programs.ModelProgram;
import com.freeit.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmQuery;

public class ProgramListActivity extends ListActivity {
    public Context context;
    public ModelLanguage language;
    private ActionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A missing extra falls back to 0.
        int languageId = getIntent().getIntExtra("languageId", 0);
        Realm realm = Realm.getDefaultInstance();
        language = new RealmQuery<>(realm, ModelLanguage.class).f("languageId", languageId).i();
        ProgramCatalog catalog = new ProgramCatalog(this,
                new RealmQuery<>(realm, ModelProgram.class).f("languageId", languageId).h());
        // Closed once both queries have run, before any click can be handled.
        realm.close();
        callback = new ActionCallback(this, catalog);
        setListAdapter(catalog);
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // Only the row position is forwarded; the view and row id are dropped.
        callback.onItemClick(position);
    }
}
