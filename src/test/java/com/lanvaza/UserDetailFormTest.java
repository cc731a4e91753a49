/*
 * Robolectric tests of UserDetailForm as it opens when Pharmacy is tapped in the demo's category
 * list. They cover three paths: picking a country code from a searchable dialog, submitting a
 * filled form that becomes a ticket and opens QueueScreen, and refusing a form that lacks required
 * input. Each test builds the form through openForm and types into its fields. It then checks the
 * views, the started intent, or the tickets recorded by the base class's server, waiting on
 * background work with waitFor.
 */
package com.lanvaza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserDetailFormTest extends AppTestBase {

    // the form as the category list opens it for Pharmacy, with name, contact and Email typed in
    private static UserDetailForm openForm(String name, String contact, String email) throws Exception {
        UserDetailForm form = Robolectric.buildActivity(UserDetailForm.class, tap(openDemo(), "Pharmacy")).setup().get();
        ((EditText) form.findViewById(R.id.nameEt)).setText(name);
        ((EditText) form.findViewById(R.id.contactEt)).setText(contact);
        ((EditText) emailInput(form)).setText(email);
        return form;
    }

    private static EditText emailInput(UserDetailForm form) {
        // The email box is taken as the second child of fieldsLayout, so reordering the generated
        // fields breaks every test that uses this.
        return (EditText) ((LinearLayout) form.findViewById(R.id.fieldsLayout)).getChildAt(1);
    }

    // the search leaves one row, that country
    private static void search(RecyclerView list, EditText searchEt, String search, String country) throws Exception {
        searchEt.setText(search);
        // Checking the row's country name as well as the counts keeps a later search from passing
        // on the previous one's single row: after "+46" leaves Sweden, "norw" would otherwise
        // match at once.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && country.equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.countryName)).getText().toString()));
    }

    @Test
    public void countryCodeIsPickedFromAListSearchedByNameOrCode() throws Exception {
        UserDetailForm form = openForm("", "", "");
        TextView countryCodeTv = form.findViewById(R.id.countryCodeTv);
        countryCodeTv.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.countryRv);
        EditText searchEt = dialog.findViewById(R.id.searchEt);
        // Before any search the list holds one row for each region PhoneNumberUtil supports.
        assertEquals(PhoneNumberUtil.getInstance().getSupportedRegions().size(), list.getAdapter().getItemCount());
        search(list, searchEt, "+46", "Sweden");
        search(list, searchEt, "norw", "Norway");
        // Tapping the remaining Norway row should set its dial code and close the dialog.
        list.getChildAt(0).performClick();
        assertEquals("+47", countryCodeTv.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void filledFormMakesATicketAndOpensIt() throws Exception {
        UserDetailForm form = openForm("Ann", "5550100", "ann@example.org");
        form.findViewById(R.id.submitBtn).performClick();
        // Submitting is asynchronous, and the form finishes only once the ticket is made.
        waitFor(form::isFinishing);
        String callId = prefs().getCallId();
        Intent queue = shadowOf(form).getNextStartedActivity();
        assertEquals(QueueScreen.class.getName(), queue.getComponent().getClassName());
        assertEquals("1", queue.getStringExtra("domainId"));
        assertEquals(callId, queue.getStringExtra("callId"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The server's call ids count up from one in the order tickets are made, so call id N is
        // found at index N - 1.
        Map<String, String> ticket = server.tickets.get(Integer.parseInt(callId) - 1);
        assertEquals("Ann", ticket.get("name"));
        // The form fields go up as JSON of field id to value: the typed email under 1, and "First
        // visit" under 2, which the test never types.
        assertEquals("{\"1\":\"ann@example.org\",\"2\":\"First visit\"}", ticket.get("formfields"));
        assertEquals(Arrays.asList("1", "android", ""),
                Arrays.asList(ticket.get("ticket_app"), ticket.get("device"), ticket.get("firebase_token")));
    }

    @Test
    public void emptyNameOrRequiredFieldSendsNothing() throws Exception {
        UserDetailForm form = openForm("", "5550100", "");
        // Count the tickets first so the comparison does not depend on tickets made by earlier
        // tests.
        int tickets = server.tickets.size();
        form.findViewById(R.id.submitBtn).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.nameEt)).getError());
        assertNull(((EditText) form.findViewById(R.id.contactEt)).getError());
        assertNotNull(emailInput(form).getError());
        // Sleeping and then idling the main looper gives a stray request time to reach the server
        // before the counts are compared.
        Thread.sleep(300);
        shadowOf(form.getMainLooper()).idle();
        assertEquals(tickets, server.tickets.size());
        assertFalse(form.isFinishing());
    }
}
