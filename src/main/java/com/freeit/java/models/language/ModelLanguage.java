/*
 * Language record with a display name, a course flag, a progress value and the subtopic in
 * progress. Progress and the ongoing subtopic are the only fields with setters, so they are the
 * values code changes after a record is loaded.
 */
package com.freeit.java.models.language;

public class ModelLanguage {
    public int languageId;
    private String name;
    private boolean learning;
    private boolean course;
    private int progress;
    private String ongoingSubtopic;

    public int getLanguageId() {
        return languageId;
    }

    public String getName() {
        return name;
    }

    public boolean isCourse() {
        return course;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getOngoingSubtopic() {
        return ongoingSubtopic;
    }

    public void setOngoingSubtopic(String ongoingSubtopic) {
        this.ongoingSubtopic = ongoingSubtopic;
    }
}
