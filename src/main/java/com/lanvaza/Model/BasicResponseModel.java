/*
 * Holds one server response: status and message strings plus optional nested parts, namely a
 * detail object, a call detail, category trees and form field definitions. There is no constructor
 * or setter, so each field stays null until something assigns the private fields directly, and
 * each getter returns the stored reference as is.
 */
package com.lanvaza.Model;

import java.util.ArrayList;

public class BasicResponseModel {
    
    private String status;
    private String message;
    private String domainId;
    private String notice_msg;
    private String logo;
    private String ticket_text_msg;
    private String ticket_status;
    private String callId;
    private DetailObjectModel detail;
    private CallDetailObjectModel callDetail;
    /**
     * Each entry pairs one top-level category with its child categories, which in turn carry their
     * sub-categories.
     */
    private ArrayList<CategoriesObject> categories;
    private ArrayList<FormFieldsModel> formfields;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getNotice_msg() {
        return notice_msg;
    }

    public String getLogo() {
        return logo;
    }

    public String getCallId() {
        return callId;
    }

    public String getTicket_text_msg() {
        return ticket_text_msg;
    }

    public String getTicket_status() {
        return ticket_status;
    }

    public DetailObjectModel getDetail() {
        return detail;
    }

    public CallDetailObjectModel getCallDetail() {
        return callDetail;
    }

    public ArrayList<CategoriesObject> getCategories() {
        return categories;
    }

    public ArrayList<FormFieldsModel> getFormfields() {
        return formfields;
    }
}
