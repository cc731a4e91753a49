/*
 * Holds app-wide state. When the process starts it initializes Firebase and installs one Picasso
 * instance for image loading. It also keeps the latest form field list and notice message for
 * screens to read later.
 */
package com.lanvaza.Globe;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.lanvaza.Model.FormFieldsModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FormFieldsGlobal extends Application {

    private ArrayList<FormFieldsModel> formFieldsList;

    private String noticeMsg;

    public ArrayList<FormFieldsModel> getFormFieldsList() {
        return formFieldsList;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }



    /**
     * Both values are replaced together, so the notice message stays paired with its field list.
     */
    public void setFormFieldsList(ArrayList<FormFieldsModel> formFieldsList, String notice) {
        this.formFieldsList = formFieldsList;
        this.noticeMsg = notice;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());

    }

}
