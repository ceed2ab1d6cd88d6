/*
 * Course record for a language with visit and learning flags; only its subtopic list is readable.
 */
package com.freeit.java.models.course;

import io.realm.RealmList;

public class ModelCourse {
    private int languageId;
    private boolean visited;
    private boolean learning;
    private RealmList<ModelSubtopic> modelSubtopics;

    public RealmList<ModelSubtopic> getModelSubtopics() {
        return modelSubtopics;
    }
}
