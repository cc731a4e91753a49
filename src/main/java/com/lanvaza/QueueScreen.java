/*
 * Loads the ticket named by the domainId and callId extras and fills the screen with its token,
 * name, contact, time, category path, message and status. The cancel button asks the server to
 * cancel that same ticket. On success it calls adminLogout, which leaves the saved domain and call
 * ids empty, and returns to MainActivity, which then starts from the subdomain search. A refused
 * cancel leaves the screen open, with the server's message shown as a toast.
 */
package com.lanvaza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvaza.Globe.SharedPrefManager;
import com.lanvaza.Model.BasicResponseModel;
import com.lanvaza.Model.CallDetailObjectModel;
import com.lanvaza.Model.CallModel;
import com.lanvaza.Model.CategoryNameModel;
import com.lanvaza.Retrofit.ApiCallback;

import java.util.ArrayList;

import static com.lanvaza.Retrofit.RetrofitClient.getApi;
import static com.lanvaza.Retrofit.RetrofitClient.text;

/**
 * Shows the ticket of the extras domainId and callId, and cancels it.
 */
public class QueueScreen extends Activity {

    String domainId;
    String callId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_screen);
        // Read once here and reused by the cancel request below.
        domainId = getIntent().getStringExtra("domainId");
        callId = getIntent().getStringExtra("callId");

        getApi().viewTicketQueueApi(text(domainId), text(callId)).enqueue(new ApiCallback(this) {
            @Override
            public void onSuccess(BasicResponseModel model) {
                CallDetailObjectModel callDetail = model.getCallDetail();
                CallModel call = callDetail.getCall();
                // Formatted through R.string.token, which produces text such as "Token 5".
                setText(R.id.tokenTv, getString(R.string.token, call.getToken()));
                setText(R.id.nameTv, call.getName());
                setText(R.id.contactTv, call.getContact());
                setText(R.id.timeTv, call.getDatetime());
                ArrayList<String> categories = new ArrayList<>();
                // Joins up to three levels and skips any level that is null, so a Cardiology
                // ticket shows "Consultation > Specialist > Cardiology" and a second-level ticket
                // shows two names.
                for (CategoryNameModel category : new CategoryNameModel[]{callDetail.getCat1(), callDetail.getCat2(), callDetail.getCat3()}) {
                    if (category != null) {
                        categories.add(category.getName());
                    }
                }
                setText(R.id.categoryTv, TextUtils.join(" > ", categories));
                setText(R.id.ticketMsgTv, model.getTicket_text_msg());
                setText(R.id.statusTv, model.getTicket_status());
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(view ->
                getApi().cancelTicketQueueApi(text(domainId), text(callId)).enqueue(new ApiCallback(this) {
                    @Override
                    public void onSuccess(BasicResponseModel model) {
                        SharedPrefManager.getInstance(QueueScreen.this).adminLogout();
                        // After adminLogout, MainActivity finds no saved call id and shows the
                        // search instead of sending the user back here.
                        startActivity(new Intent(QueueScreen.this, MainActivity.class));
                        finish();
                    }
                }));
    }

    /**
     * Assumes every id passed in is a TextView in this layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
