/*
 * Collects the user's name, country code and phone number, plus one input for each business field
 * stored in FormFieldsGlobal. Submitting sends these with the domain id from preferences and the
 * three category ids from the starting intent to create a ticket. On success it saves the call id,
 * opens QueueScreen and returns RESULT_OK, so the category screens that led here close too. The
 * country code starts from the device locale and can be changed in a searchable dialog. A Firebase
 * messaging token is fetched in the background and sent with the ticket.
 */
package com.lanvaza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lanvaza.Adapter.CountryCodeAdapter;
import com.lanvaza.Globe.FormFieldsGlobal;
import com.lanvaza.Globe.SharedPrefManager;
import com.lanvaza.Model.BasicResponseModel;
import com.lanvaza.Model.CountryCodeModel;
import com.lanvaza.Model.FormFieldsModel;
import com.lanvaza.Retrofit.ApiCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static com.lanvaza.Retrofit.RetrofitClient.getApi;
import static com.lanvaza.Retrofit.RetrofitClient.text;

/**
 * The user's details and the business's own fields for the category chosen; submitting makes the
 * ticket.
 */
public class UserDetailForm extends Activity {

    EditText nameEt, contactEt;
    TextView countryCodeTv;
    // one input per form field: a Spinner for "select", else an EditText
    LinkedHashMap<FormFieldsModel, View> fieldInputs = new LinkedHashMap<>();
    /**
     * Stays empty until the token task succeeds, so a submit made before then sends it empty.
     */
    String firebaseToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail_form);
        nameEt = findViewById(R.id.nameEt);
        contactEt = findViewById(R.id.contactEt);
        countryCodeTv = findViewById(R.id.countryCodeTv);
        // libphonenumber maps the locale's region to its calling code, for example "SE" to 46,
        // shown as "+46"; a region it does not know gives 0.
        countryCodeTv.setText("+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry()));
        countryCodeTv.setOnClickListener(view -> showCountryCodes());

        FormFieldsGlobal formFieldsGlobal = (FormFieldsGlobal) getApplication();
        LinearLayout fieldsLayout = findViewById(R.id.fieldsLayout);
        // Requires MainActivity's load to have stored the fields. The LinkedHashMap keeps their
        // order, so the JSON sent follows the order on screen.
        for (FormFieldsModel field : formFieldsGlobal.getFormFieldsList()) {
            TextView title = new TextView(this);
            title.setText(field.getTitle());
            fieldsLayout.addView(title);
            View input;
            if ("select".equals(field.getType())) {
                Spinner spinner = new Spinner(this);
                // Options arrive as one comma-separated string, so "First visit,Follow-up" becomes
                // two choices.
                spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, field.getOptions().split(",")));
                input = spinner;
            } else {
                input = new EditText(this);
            }
            fieldsLayout.addView(input);
            fieldInputs.put(field, input);
        }
        ((TextView) findViewById(R.id.noticeTv)).setText(formFieldsGlobal.getNoticeMsg());

        // The listener runs on the main thread, the same thread as submit, so firebaseToken is
        // only ever touched from one thread.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                firebaseToken = task.getResult();
            }
        });
        findViewById(R.id.submitBtn).setOnClickListener(view -> submit());
    }

    /**
     * Builds the dialog anew on each tap, with one entry per region libphonenumber supports,
     * sorted by display name. The lambda passed to CountryCodeAdapter writes the chosen code into
     * countryCodeTv, and typing in searchEt runs the adapter's filter.
     */
    private void showCountryCodes() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_country_code);
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        ArrayList<CountryCodeModel> countryCodeList = new ArrayList<>();
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            // An empty language with a region code gives the country's name in the device
            // language, for example "Sweden" for "SE" in English.
            countryCodeList.add(new CountryCodeModel(new Locale("", region).getDisplayCountry(),
                    "+" + phoneNumberUtil.getCountryCodeForRegion(region)));
        }
        countryCodeList.sort((a, b) -> a.getCountryName().compareTo(b.getCountryName()));
        CountryCodeAdapter adapter = new CountryCodeAdapter(this, countryCodeList, dialog, code -> countryCodeTv.setText(code));
        RecyclerView countryRv = dialog.findViewById(R.id.countryRv);
        countryRv.setLayoutManager(new LinearLayoutManager(this));
        countryRv.setAdapter(adapter);
        ((EditText) dialog.findViewById(R.id.searchEt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    private void submit() {
        // The non-short-circuit & runs both checks, so an empty name and an empty contact both
        // show their errors at once.
        boolean valid = required(nameEt) & required(contactEt);
        Map<String, String> formfields = new LinkedHashMap<>();
        for (Map.Entry<FormFieldsModel, View> entry : fieldInputs.entrySet()) {
            View input = entry.getValue();
            // A spinner is not validated; its selected option's text is sent as the value.
            if (input instanceof Spinner) {
                formfields.put(entry.getKey().getId(), ((Spinner) input).getSelectedItem().toString());
            } else {
                // Only fields whose mandatory is "1" are checked, because || skips required for
                // the rest, so an optional empty field sends "" without an error. &= still
                // evaluates its right side after an earlier failure, so every mandatory field
                // shows its error.
                valid &= !"1".equals(entry.getKey().getMandatory()) || required((EditText) input);
                formfields.put(entry.getKey().getId(), ((EditText) input).getText().toString().trim());
            }
        }
        // Values are collected before this check, but nothing is sent while any check has failed.
        if (!valid) {
            return;
        }

        String domainId = SharedPrefManager.getInstance(this).getDomainId();
        Intent extras = getIntent();
        getApi().generateQueueApi(text(domainId), text(extras.getStringExtra("parentId")), text(extras.getStringExtra("childId")),
                text(extras.getStringExtra("subId")), text(nameEt.getText().toString().trim()), text(countryCodeTv.getText().toString()),
                text(contactEt.getText().toString().trim()), text(new JSONObject(formfields).toString()), text("1"),
                text(firebaseToken), text("android")).enqueue(new ApiCallback(this) {
            @Override
            public void onSuccess(BasicResponseModel model) {
                // Saved first, so the next launch of MainActivity reopens QueueScreen for this
                // ticket.
                SharedPrefManager.getInstance(UserDetailForm.this).saveCallId(model.getCallId());
                Intent intent = new Intent(UserDetailForm.this, QueueScreen.class);
                intent.putExtra("domainId", domainId);
                intent.putExtra("callId", model.getCallId());
                startActivity(intent);
                // RESULT_OK makes the calling list screen finish and pass the result on up the
                // chain, leaving QueueScreen, which was started first.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    // an empty input gets an error and fails the form
    private boolean required(EditText input) {
        // Spaces alone count as empty.
        if (input.getText().toString().trim().isEmpty()) {
            input.setError(getString(R.string.required));
            return false;
        }
        return true;
    }
}
