package com.albeza.flete.models;

/**
 * A row of the pending-document list: document type id, its title and whether it is required.
 */
public class Document {

    private final String id;
    private final String title;
    private final boolean required;

    public Document(String id, String title, boolean required) {
        this.id = id;
        this.title = title;
        this.required = required;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
