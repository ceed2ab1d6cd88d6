/*
 * Tests LanguageProgressUpdater.update, which recomputes progress and the ongoing subtopic of
 * languages marked both course and learning from their ModelCourse rows in Realm. When no course
 * of a language is visited, it falls back to the user status in the saved login data. language and
 * courses seed Realm from Gson-built models. update returns the updated languages keyed by id.
 */
package progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.freeit.java.models.course.ModelCourse;
import com.freeit.java.models.language.ModelLanguage;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;
import utils.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LanguageProgressUpdaterTest {
    private static final Gson GSON = new Gson();
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void emptyRealm() {
        realm.deleteAll();
    }

    private ModelLanguage language(int id, boolean course, boolean learning) {
        ModelLanguage language = GSON.fromJson("{languageId:" + id + ",course:" + course + ",learning:" + learning + "}",
                ModelLanguage.class);
        realm.B(language);
        return language;
    }

    private void courses(int languageId, int visited, int unvisited, String subtopics) {
        // The first `visited` courses are marked visited and the rest are not; all of them share
        // the same subtopic JSON.
        for (int i = 0; i < visited + unvisited; i++) {
            realm.B(GSON.fromJson("{languageId:" + languageId + ",visited:" + (i < visited) + ",learning:true,"
                    + "modelSubtopics:" + subtopics + "}", ModelCourse.class));
        }
    }

    private static Map<Integer, ModelLanguage> update() {
        Map<Integer, ModelLanguage> byId = new HashMap<>();
        for (ModelLanguage language : new LanguageProgressUpdater().update()) {
            byId.put(language.getLanguageId(), language);
        }
        return byId;
    }

    private static void saveLogin(String json) {
        AppPreferences.getPreferences().edit().putString(SessionManager.LOGIN_DATA, json).apply();
    }

    @Test
    public void learningCoursesGetProgressAndOngoingSubtopic() {
        language(1, true, true);
        courses(1, 3, 5, "[{subtopicName:'Intro',visited:true,learning:true},{subtopicName:'Loops',learning:false},"
                + "{subtopicName:'Arrays',learning:true}]");
        language(2, true, true);
        courses(2, 1, 1, "[{subtopicName:'Basics',learning:true}]");
        Map<Integer, ModelLanguage> updated = update();
        // 3 of 8 courses visited gives 3 * 100 / 8 = 37.5, and the expected 37 shows truncation;
        // Arrays is chosen over Intro (visited) and Loops (not learning).
        assertEquals(37, updated.get(1).getProgress());
        assertEquals("Arrays", updated.get(1).getOngoingSubtopic());
        assertEquals(50, updated.get(2).getProgress());
        assertEquals("Basics", updated.get(2).getOngoingSubtopic());
        // Querying Realm again checks that the values were stored, not only returned.
        List<ModelLanguage> stored = new RealmQuery<>(realm, ModelLanguage.class).f("languageId", 1).h();
        assertEquals(37, stored.get(0).getProgress());
        assertEquals("Arrays", stored.get(0).getOngoingSubtopic());
    }

    @Test
    public void noVisitedCourseFallsBackToTheSyncedProgress() {
        ModelLanguage language = language(3, true, true);
        courses(3, 0, 2, "[]");
        update();
        // With no visited course and no login data, progress stays 0.
        assertEquals(0, language.getProgress());
        // The only status entry is for language 4, so language 3 still gets 0.
        saveLogin("{userCurrentStatus:[{languageId:4,totalTopics:10,currentCourseSequence:9}]}");
        update();
        assertEquals(0, language.getProgress());
        // Expected 20 rather than the 25 that 5 of 20 would give, which fits (5 - 1) * 100 / 20.
        saveLogin("{userCurrentStatus:[{languageId:4,totalTopics:10,currentCourseSequence:9},"
                + "{languageId:3,totalTopics:20,currentCourseSequence:5}]}");
        update();
        assertEquals(20, language.getProgress());
    }

    @Test
    public void otherLanguagesAreLeftAloneAndNoUnvisitedCourseGivesNoSubtopic() {
        // A language missing either the course or the learning flag keeps progress 0 and a null
        // subtopic.
        ModelLanguage notCourse = language(5, false, true);
        ModelLanguage notLearning = language(6, true, false);
        courses(5, 1, 1, "[{subtopicName:'Basics',learning:true}]");
        courses(6, 1, 1, "[{subtopicName:'Basics',learning:true}]");
        ModelLanguage finished = language(7, true, true);
        // With every course visited, progress is 100 and the ongoing subtopic is the empty string
        // rather than null.
        courses(7, 2, 0, "[{subtopicName:'Basics',learning:true}]");
        update();
        assertEquals(0, notCourse.getProgress());
        assertNull(notCourse.getOngoingSubtopic());
        assertNull(notLearning.getOngoingSubtopic());
        assertEquals(100, finished.getProgress());
        assertEquals("", finished.getOngoingSubtopic());
    }
}
