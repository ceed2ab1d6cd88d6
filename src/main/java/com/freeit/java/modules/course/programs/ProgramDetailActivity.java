/*
 * Lists one language's programs whose category matches the category extra, under the title
 * "language - category". When skip is set, only the program whose name equals the program.name
 * extra is kept.
 */
package com.freeit.java.modules.course.programs;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

import app.callbacks.ProgramCatalog;

import com.freeit.java.models.course.programs.ModelProgram;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class ProgramDetailActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String category = intent.getStringExtra("category");
        String name = intent.getStringExtra("program.name");
        // Defaults to false, which keeps the whole category. Example: category Sorting with skip
        // false lists Bubble Sort and Quick Sort; with skip true and name Quick Sort, only Quick
        // Sort is listed.
        boolean skip = intent.getBooleanExtra("skip", false);
        setTitle(intent.getStringExtra("language") + " - " + category);
        Realm realm = Realm.getDefaultInstance();
        List<ModelProgram> programs = new ArrayList<>();
        for (ModelProgram program : new RealmQuery<>(realm, ModelProgram.class)
                .f("languageId", intent.getIntExtra("languageId", 0)).h()) {
            // A null category or name extra matches nothing, since equals on a null argument is
            // false.
            if (program.getCategory().equals(category) && (!skip || program.getName().equals(name))) {
                programs.add(program);
            }
        }
        // Matches are collected into a plain list before the Realm is closed.
        realm.close();
        setListAdapter(new ProgramCatalog(this, programs));
    }
}
