/*
 * Walks the demo business's category tree through the real screens. It checks which screen each
 * tap starts and which ids reach the form, and then checks that a list screen closes only for
 * RESULT_OK.
 */
package com.lanvaza;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTreeTest extends AppTestBase {

    /**
     * Compares the three ids as one list, so a failure shows all of them together.
     */
    private static void assertForm(Intent form, String parentId, String childId, String subId) {
        assertEquals(UserDetailForm.class.getName(), form.getComponent().getClassName());
        assertEquals(Arrays.asList(parentId, childId, subId), Arrays.asList(form.getStringExtra("parentId"),
                form.getStringExtra("childId"), form.getStringExtra("subId")));
    }

    @Test
    public void leavesAtEveryLevelOpenTheFormWithTheirIds() throws Exception {
        MainActivity main = openDemo();
        // A top-level leaf sends its own id as parentId, with "0" for both childId and subId.
        assertForm(tap(main, "Pharmacy"), "1", "0", "0");

        Intent children = tap(main, "Consultation");
        assertEquals(ChildCategory.class.getName(), children.getComponent().getClassName());
        ChildCategory child = Robolectric.buildActivity(ChildCategory.class, children).setup().get();
        assertEquals(Arrays.asList("General physician", "Specialist"), rows(child));
        // A second-level leaf sends its parent's id "2" and its own id "3", with subId "0".
        assertForm(tap(child, "General physician"), "2", "3", "0");

        Intent subcategories = tap(child, "Specialist");
        assertEquals(SubCategories.class.getName(), subcategories.getComponent().getClassName());
        SubCategories sub = Robolectric.buildActivity(SubCategories.class, subcategories).setup().get();
        assertEquals(Arrays.asList("Cardiology", "Dermatology"), rows(sub));
        // A subcategory sends all three ids, here 2, 4 and 6.
        assertForm(tap(sub, "Dermatology"), "2", "4", "6");
    }

    @Test
    public void listScreenClosesOnlyOnceTheFormMadeATicket() throws Exception {
        MainActivity main = openDemo();
        Intent form = tap(main, "Pharmacy");
        // receiveResult delivers the result straight to onActivityResult; RESULT_CANCELED must
        // leave the list open.
        shadowOf(main).receiveResult(form, Activity.RESULT_CANCELED, null);
        assertFalse(main.isFinishing());
        shadowOf(main).receiveResult(form, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
    }
}
