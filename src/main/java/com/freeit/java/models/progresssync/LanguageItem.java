/*
 * Read-only progress entry for one language in login data: language id, topic total and current
 * course sequence.
 */
package com.freeit.java.models.progresssync;

public class LanguageItem {
    private int languageId;
    private int totalTopics;
    private int currentCourseSequence;

    public int getLanguageId() {
        return languageId;
    }

    public int getTotalTopics() {
        return totalTopics;
    }

    public int getCurrentCourseSequence() {
        return currentCourseSequence;
    }
}
