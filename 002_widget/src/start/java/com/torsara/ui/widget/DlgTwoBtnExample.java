package com.torsara.ui.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.splits.installer.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The widget's example, with Robolectric as the Android host: it inflates the two-button row, sets
 * both texts, colours and click listeners, clicks each button and prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class DlgTwoBtnExample {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DlgTwoBtnExample.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        DlgTwoBtn buttons = (DlgTwoBtn) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dlg_two_btn, null);
        buttons.setCancelText("Not now");
        buttons.setSureText("Play");
        buttons.setCancelColor(Color.DKGRAY);
        buttons.setSureColor(Color.BLUE);
        buttons.setCancelClick(view -> print("cancel", (TextView) view));
        buttons.setSureClick(view -> print("sure", (TextView) view));
        buttons.findViewById(R.id.dlg_two_btn_cancel).performClick();
        buttons.findViewById(R.id.dlg_two_btn_sure).performClick();
    }

    private static void print(String button, TextView view) {
        System.out.printf("%s button clicked: '%s' in #%08X%n", button, view.getText(), view.getCurrentTextColor());
    }
}
