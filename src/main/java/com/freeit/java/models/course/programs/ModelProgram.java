/*
 * Program record tied to a language id, whose name and category drive listing and filtering.
 */
package com.freeit.java.models.course.programs;

public class ModelProgram {
    private int languageId;
    private String name;
    private String category;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
