/*
 * Runs the program list and search screens under Robolectric against a Realm that is reseeded
 * before each test with the language 1 ("Java") and five programs. One of those programs belongs
 * to language 2 and must never appear. rows reads the names of a screen's adapter items. tap
 * clicks a row, checks that the started intent targets ProgramDetailActivity with language 1 and
 * "Java", and returns that intent. detailRows opens the detail screen from the intent and returns
 * its rows.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ab.java.programming.R;

import android.app.ListActivity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.freeit.java.models.course.programs.ModelProgram;
import com.freeit.java.models.language.ModelLanguage;
import com.freeit.java.modules.course.programs.ProgramDetailActivity;
import com.freeit.java.modules.course.programs.SearchProgramActivity;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramScreensTest {
    @Before
    public void seed() {
        Gson gson = new Gson();
        Realm realm = Realm.getDefaultInstance();
        // Clearing first means the counts below come from this seed alone.
        realm.deleteAll();
        realm.B(gson.fromJson("{languageId:1,name:'Java'}", ModelLanguage.class));
        // Heap Sort has languageId 2, so any screen that shows it is not filtering by language.
        for (ModelProgram program : gson.fromJson("[{languageId:1,name:'Hello World',category:'Basics'},"
                + "{languageId:1,name:'Add Numbers',category:'Basics'},{languageId:1,name:'Bubble Sort',category:'Sorting'},"
                + "{languageId:1,name:'Quick Sort',category:'Sorting'},{languageId:2,name:'Heap Sort',category:'Sorting'}]",
                ModelProgram[].class)) {
            realm.B(program);
        }
    }

    /**
     * Every adapter item must be a ModelProgram, or the cast below throws.
     */
    private static List<String> rows(ListActivity screen) {
        ListAdapter adapter = screen.getListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((ModelProgram) adapter.getItem(i)).getName());
        }
        return names;
    }

    private static Intent tap(ListActivity screen, int row) {
        // The clicked view is null; the position and the id are both the row index.
        screen.getListView().performItemClick(null, row, row);
        // If the click started nothing, this is null and the next line fails with a
        // NullPointerException.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProgramDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The list screen is started with only languageId, yet the intent must carry "Java", so
        // the name has to come from the seeded language.
        assertEquals(1, intent.getIntExtra("languageId", 0));
        assertEquals("Java", intent.getStringExtra("language"));
        return intent;
    }

    private static List<String> detailRows(Intent intent) {
        return rows(Robolectric.buildActivity(ProgramDetailActivity.class, intent).setup().get());
    }

    @Test
    public void programListTapOpensTheCategory() {
        ProgramListActivity screen = Robolectric.buildActivity(ProgramListActivity.class,
                new Intent().putExtra("languageId", 1)).setup().get();
        assertEquals(Arrays.asList("Hello World", "Add Numbers", "Bubble Sort", "Quick Sort"), rows(screen));
        // Row 2 is Bubble Sort in category Sorting; the detail screen then lists only the two
        // language 1 Sorting programs, leaving out Heap Sort.
        Intent intent = tap(screen, 2);
        assertEquals("Sorting", intent.getStringExtra("category"));
        assertFalse(intent.hasExtra("skip"));
        assertEquals(Arrays.asList("Bubble Sort", "Quick Sort"), detailRows(intent));
    }

    @Test
    public void searchTapOpensTheProgramAndEmptyTextShowsTheCatalog() {
        SearchProgramActivity screen = Robolectric.buildActivity(SearchProgramActivity.class,
                new Intent().putExtra("languageId", 1).putExtra("language", "Java")).setup().get();
        EditText search = screen.findViewById(R.id.etSearch);
        // "Sort" matches three names, but Heap Sort is language 2, so two rows remain.
        search.setText("Sort");
        assertEquals(Arrays.asList("Bubble Sort", "Quick Sort"), rows(screen));
        // Row 1 is Quick Sort; a search tap, unlike a list tap, adds program.name and skip=true,
        // and the detail screen narrows to that one program.
        Intent intent = tap(screen, 1);
        assertEquals("Sorting", intent.getStringExtra("category"));
        assertEquals("Quick Sort", intent.getStringExtra("program.name"));
        assertTrue(intent.getBooleanExtra("skip", false));
        assertEquals(Arrays.asList("Quick Sort"), detailRows(intent));

        // Empty text must restore the full language 1 catalog of four; row 0 is Hello World, so
        // the category is Basics and the whole category opens without a program name.
        search.setText("");
        assertEquals(4, rows(screen).size());
        intent = tap(screen, 0);
        assertEquals("Basics", intent.getStringExtra("category"));
        assertFalse(intent.hasExtra("program.name"));
        assertEquals(Arrays.asList("Hello World", "Add Numbers"), detailRows(intent));
    }
}
