/*
 * Filters one language's programs by name as the user types. onCreate loads the full catalog once.
 * Each text change then rebuilds both the adapter and the click listener from the entries whose
 * name contains the text. The two are always replaced together, so a click position refers to the
 * list currently shown.
 */
package com.freeit.java.modules.course.programs;

import ab.java.programming.R;

import android.app.ListActivity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.callbacks.ActionCallback;
import app.callbacks.ProgramCatalog;

import com.freeit.java.models.course.programs.ModelProgram;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import listeners.OnItemClickListener;

public class SearchProgramActivity extends ListActivity implements TextWatcher {
    public int languageId;
    public String language;
    private ProgramCatalog catalog;
    private OnItemClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_program);
        languageId = getIntent().getIntExtra("languageId", 0);
        language = getIntent().getStringExtra("language");
        Realm realm = Realm.getDefaultInstance();
        catalog = new ProgramCatalog(this,
                new RealmQuery<>(realm, ModelProgram.class).f("languageId", languageId).h());
        realm.close();
        EditText search = findViewById(R.id.etSearch);
        search.addTextChangedListener(this);
        // Called once directly so the full list and a listener are in place before any typing;
        // without it, listener would be null on an early click.
        afterTextChanged(search.getText());
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Empty text restores the full catalog, and a listener over it, instead of filtering.
        if (text.length() == 0) {
            listener = new ActionCallback(this, catalog);
            setListAdapter(catalog);
            return;
        }
        List<ModelProgram> found = new ArrayList<>();
        for (ModelProgram program : catalog.programList) {
            // A case-sensitive substring test: with the sample programs, Quick matches only Quick
            // Sort, while quick matches nothing.
            if (program.getName().contains(text)) {
                found.add(program);
            }
        }
        listener = new ActionCallback(this, found);
        setListAdapter(new ProgramCatalog(this, found));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // The position indexes the adapter set by the latest afterTextChanged.
        listener.onItemClick(position);
    }
}
