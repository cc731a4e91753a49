/*
 * Describes one form field definition, keeping every attribute as a string, including values such
 * as mandatory that read as flags; nothing here parses or checks them.
 */
package com.lanvaza.Model;

public class FormFieldsModel {
    private String id;
    private String domainId;
    private String type;
    private String title;
    private String options;
    private String mandatory;
    private String created;
    private String deleted;

    /**
     * Stores the eight arguments in declaration order; passing them in the wrong order silently
     * swaps fields, since all of them are Strings.
     */
    public FormFieldsModel(String id, String domainId, String type, String title, String options, String mandatory, String created, String deleted) {
        this.id = id;
        this.domainId = domainId;
        this.type = type;
        this.title = title;
        this.options = options;
        this.mandatory = mandatory;
        this.created = created;
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getOptions() {
        return options;
    }

    public String getMandatory() {
        return mandatory;
    }

    public String getCreated() {
        return created;
    }

    public String getDeleted() {
        return deleted;
    }
}
