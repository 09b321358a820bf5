/*
 * Static helpers that start the main activity, click views, fill dialogs and read the torrent
 * list, each action ending by running the main looper's pending tasks so the screen is up to date
 * before a test asserts.
 */
package com.syranor.torrentdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syranor.torrentdownloader.presentation.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would, from its launcher activity.
 */
class Ui {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Clicks the button, types the text into the dialog that it opens and presses OK.
     */
    static void enterInDialog(Activity activity, int buttonId, String text) {
        click(activity, buttonId);
        // The latest dialog must be a support AlertDialog, or the cast fails; the first EditText
        // found in it gets the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The item of the first list on screen that shows this name, or null.
     */
    static View item(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.list);
        // An explicit 1000 by 2000 px measure and layout makes the RecyclerView bind its current
        // items as children; items that do not fit are not searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Every child must have a torrent_name TextView, or this throws.
            if (name.equals(((TextView) child.findViewById(R.id.torrent_name)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    static int count(Activity activity) {
        // Counts the adapter's items, including those not laid out on screen.
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks the view itself before its children and returns the first
        // match, or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
