/*
 * Decides at start where the user goes. A saved call id goes straight to QueueScreen, and a saved
 * domain id loads that business's queue data. Otherwise the user types a subdomain, and the lookup
 * saves the domain id and logo before loading. Loading fills the name, logo and category list, and
 * stores the form fields and notice in the FormFieldsGlobal application object for UserDetailForm
 * to read later. Replies reach onSuccess only through ApiCallback, that is, only when the status
 * is "1".
 */
package com.lanvaza;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.Adapter.CategoryAdapter;
import com.lanvaza.Globe.ApiUrls;
import com.lanvaza.Globe.FormFieldsGlobal;
import com.lanvaza.Globe.SharedPrefManager;
import com.lanvaza.Model.BasicResponseModel;
import com.lanvaza.Retrofit.ApiCallback;
import com.squareup.picasso.Picasso;

import static com.lanvaza.Retrofit.RetrofitClient.getApi;
import static com.lanvaza.Retrofit.RetrofitClient.text;

/**
 * Launcher: finds the business by its subdomain, then lists its categories under its name and logo.
 */
public class MainActivity extends CategoryListActivity {

    EditText subdomainEt;
    SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        subdomainEt = findViewById(R.id.subdomainEt);
        sharedPrefManager = SharedPrefManager.getInstance(this);

        // A ticket in hand opens its screen; a business already found shows its categories.
        if (!sharedPrefManager.getCallId().isEmpty()) {
            Intent intent = new Intent(this, QueueScreen.class);
            intent.putExtra("domainId", sharedPrefManager.getDomainId());
            intent.putExtra("callId", sharedPrefManager.getCallId());
            startActivity(intent);
            // finish followed by return keeps this screen out of the back stack and skips the rest
            // of the setup, including the search button.
            finish();
            return;
        }
        if (!sharedPrefManager.getDomainId().isEmpty()) {
            loadQueueData();
        }

        findViewById(R.id.searchBtn).setOnClickListener(view -> {
            String subdomain = subdomainEt.getText().toString().trim();
            // A blank or spaces-only subdomain shows an error and sends no request.
            if (subdomain.isEmpty()) {
                subdomainEt.setError(getString(R.string.required));
                return;
            }
            getApi().getDomainId(text(subdomain)).enqueue(new ApiCallback(this) {
                @Override
                public void onSuccess(BasicResponseModel model) {
                    // Saved before loadQueueData runs, because that method reads the domain id
                    // back from preferences.
                    sharedPrefManager.saveDomainId(model.getDomainId());
                    sharedPrefManager.saveLogo(model.getLogo());
                    loadQueueData();
                }
            });
        });
    }

    /**
     * Requires a saved domain id; for domain "1" the reply lists Pharmacy and Consultation.
     */
    private void loadQueueData() {
        getApi().queueDataApi(text(sharedPrefManager.getDomainId())).enqueue(new ApiCallback(this) {
            @Override
            public void onSuccess(BasicResponseModel model) {
                ((TextView) findViewById(R.id.domainNameTv)).setText(model.getDetail().getDetail().getName());
                // The logo file name comes from preferences, not from this reply, so it is
                // whatever the subdomain lookup saved.
                Picasso.get().load(ApiUrls.USER_MEDIA_URL + sharedPrefManager.getLogo()).into((ImageView) findViewById(R.id.logoIv));
                // MainActivity.this is needed because inside the callback this is the ApiCallback.
                // The fields stored on the next line are what UserDetailForm builds its inputs
                // from, so the form depends on this load having run.
                categoryList().setAdapter(new CategoryAdapter(MainActivity.this, model.getCategories()));
                ((FormFieldsGlobal) getApplication()).setFormFieldsList(model.getFormfields(), model.getNotice_msg());
            }
        });
    }
}
