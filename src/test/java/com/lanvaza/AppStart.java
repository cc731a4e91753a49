/*
 * Prints every non-empty text or hint in MainActivity's view tree once the activity is set up,
 * giving a quick text view of the first screen.
 */
package com.lanvaza;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start on this machine: the stand-in queue server, then MainActivity under Robolectric
 * (the app's host here), and the texts that its screen shows. Its name keeps it out of the test run:
 * mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        System.out.println("MainActivity shows:");
        print(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first. A TextView with text prints that text, one with only a hint
     * prints the hint in brackets, and one with neither prints nothing. EditText and Button are
     * TextViews, so they print here and are never descended into.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.length() > 0 || textView.getHint() != null) {
                System.out.println("  " + (textView.length() > 0 ? textView.getText() : "[" + textView.getHint() + "]"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
