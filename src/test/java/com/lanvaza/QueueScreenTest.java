/*
 * Creates real tickets on the queue server through the app's own RetrofitApi, then opens
 * QueueScreen on them. It checks what the screen shows and how cancel behaves, including a second
 * cancel of the same ticket.
 */
package com.lanvaza;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.lanvaza.Retrofit.RetrofitClient.getApi;
import static com.lanvaza.Retrofit.RetrofitClient.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QueueScreenTest extends AppTestBase {

    // a Cardiology ticket made through the app's own Retrofit interface, as the form makes it
    private static String makeTicket(String name) throws IOException {
        // execute runs synchronously on the test thread, unlike the enqueue calls in the app; the
        // ids 2, 4 and 5 select the Consultation, Specialist, Cardiology path, and the Firebase
        // token is empty.
        return getApi().generateQueueApi(text("1"), text("2"), text("4"), text("5"), text(name), text("+46"),
                text("5550100"), text("{\"1\":\"x@example.org\"}"), text("1"), text(""), text("android"))
                .execute().body().getCallId();
    }

    private static QueueScreen open(String callId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueueScreen.class);
        intent.putExtra("domainId", "1");
        intent.putExtra("callId", callId);
        return Robolectric.buildActivity(QueueScreen.class, intent).setup().get();
    }

    private static String shown(QueueScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ticketShowsItsDetailsAndTheTicketsAhead() throws Exception {
        makeTicket("Ahead");
        // Counted after the first ticket and before Ann's, so it equals the waiting tickets ahead
        // of hers, whatever earlier tests left on the shared server.
        long ahead = server.tickets.stream().filter(t -> t.get("status").equals("waiting")).count();
        String callId = makeTicket("Ann");
        QueueScreen screen = open(callId);
        waitFor(() -> !shown(screen, R.id.tokenTv).isEmpty());
        // Subtracting one from callId indexes server.tickets, so call ids count from 1 in creation
        // order.
        assertEquals("Token " + server.tickets.get(Integer.parseInt(callId) - 1).get("token"), shown(screen, R.id.tokenTv));
        assertEquals("Ann", shown(screen, R.id.nameTv));
        assertEquals("5550100", shown(screen, R.id.contactTv));
        assertEquals("Consultation > Specialist > Cardiology", shown(screen, R.id.categoryTv));
        assertEquals("Tickets ahead of you: " + ahead, shown(screen, R.id.ticketMsgTv));
        assertEquals("waiting", shown(screen, R.id.statusTv));
    }

    @Test
    public void cancelEndsTheTicketAndGoesBackToTheStartButOnlyOnce() throws Exception {
        String callId = makeTicket("Bob");
        prefs().saveDomainId("1");
        prefs().saveCallId(callId);
        QueueScreen screen = open(callId);
        screen.findViewById(R.id.cancelBtn).performClick();
        waitFor(screen::isFinishing);
        // Concatenating the two values checks that the domain id and the call id are both empty.
        assertEquals("", prefs().getDomainId() + prefs().getCallId());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("cancelled", server.tickets.get(Integer.parseInt(callId) - 1).get("status"));

        // The ticket is now cancelled, so a second screen's cancel gets the server's refusal as a
        // toast and stays open.
        QueueScreen again = open(callId);
        again.findViewById(R.id.cancelBtn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This ticket is already cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }
}
