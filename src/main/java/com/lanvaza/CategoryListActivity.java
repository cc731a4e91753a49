/*
 * Shared base for the category screens. categoryList sets up the categoryRv list, and
 * onActivityResult passes a successful result back to the caller, so every list screen in the
 * chain closes once a ticket exists.
 */
package com.lanvaza;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen that lists categories. Once the form that one of its rows opened has made a ticket
 * (RESULT_OK), it reports RESULT_OK to its own caller and closes.
 */
public class CategoryListActivity extends Activity {

    /**
     * Needs setContentView to have run, since it looks up categoryRv in the current layout; each
     * call sets a new LinearLayoutManager.
     */
    protected RecyclerView categoryList() {
        RecyclerView categoryRv = findViewById(R.id.categoryRv);
        categoryRv.setLayoutManager(new LinearLayoutManager(this));
        return categoryRv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from the form or from a deeper list screen
        // closes this one too.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
