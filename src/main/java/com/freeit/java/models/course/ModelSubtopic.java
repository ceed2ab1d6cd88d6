/*
 * Subtopic record with visit and learning flags; only its name is readable.
 */
package com.freeit.java.models.course;

public class ModelSubtopic {
    private boolean visited;
    private boolean learning;
    private String subtopicName;

    public String getSubtopicName() {
        return subtopicName;
    }
}
