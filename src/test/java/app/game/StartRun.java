/*
 * Launches MainActivity through Robolectric's full setup, then prints the Activity's class and
 * title, PageHost's current page class, and an indented tree of every view.
 */
package app.game;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.pagehost.PageHost;

/**
 * README's start command: starts the launcher Activity under Robolectric and prints what it shows.
 * Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Started " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        System.out.println("Current page: " + PageHost.getInstance().getCurrent().getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Only TextViews, including their subclasses such as Button, get their text appended in
        // quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName()
                + " " + view.getWidth() + "x" + view.getHeight() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth-first in child order, adding two spaces of indent per level, so
            // each child prints beneath its parent.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
