/*
 * Checks MainActivity's start paths against the demo business: a typed subdomain, a saved domain,
 * an empty or unknown subdomain, and a saved ticket.
 */
package com.lanvaza;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaza.Globe.FormFieldsGlobal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void subdomainLeadsToTheCategoriesAndIsSaved() throws Exception {
        MainActivity main = openDemo();
        assertEquals(Arrays.asList("Pharmacy", "Consultation"), rows(main));
        // The lookup's results are kept, so the next launch skips the search.
        assertEquals("1", prefs().getDomainId());
        assertEquals("logo.png", prefs().getLogo());
    }

    @Test
    public void savedDomainShowsItsNameLogoCategoriesAndFields() throws Exception {
        prefs().saveDomainId("1");
        prefs().saveLogo("logo.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView logo = main.findViewById(R.id.logoIv);
        // The drawable arrives only after the queue data callback has asked Picasso for the logo,
        // so waiting for it means the name, rows and fields are already set.
        waitFor(() -> logo.getDrawable() != null);
        assertEquals(Arrays.asList("Pharmacy", "Consultation"), rows(main));
        assertEquals("Demo Clinic", ((TextView) main.findViewById(R.id.domainNameTv)).getText().toString());
        FormFieldsGlobal global = (FormFieldsGlobal) main.getApplication();
        // Read from the application object, where UserDetailForm later finds them.
        assertEquals("Email", global.getFormFieldsList().get(0).getTitle());
        assertEquals("First visit,Follow-up", global.getFormFieldsList().get(1).getOptions());
        assertEquals("Please be at the desk when your token is called.", global.getNoticeMsg());
    }

    @Test
    public void emptySubdomainCallsNothingAndAnUnknownOneShowsTheServersMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText subdomainEt = main.findViewById(R.id.subdomainEt);
        main.findViewById(R.id.searchBtn).performClick();
        assertNotNull(subdomainEt.getError());
        // A fixed wait, because there is nothing to wait for; if no toast has appeared after 300
        // ms and an idle looper, no failure was reported.
        Thread.sleep(300);
        shadowOf(main.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        subdomainEt.setText("nowhere");
        main.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No business has the subdomain nowhere", ShadowToast.getTextOfLatestToast());
        // A failed lookup leaves the list empty and saves no domain id.
        assertTrue(rows(main).isEmpty());
        assertEquals("", prefs().getDomainId());
    }

    @Test
    public void savedTicketOpensTheQueueScreen() {
        prefs().saveDomainId("1");
        prefs().saveCallId("7");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing needs to be waited for, because the redirect happens inside onCreate before any
        // request.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QueueScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("domainId"));
        assertEquals("7", started.getStringExtra("callId"));
        assertTrue(main.isFinishing());
    }
}
