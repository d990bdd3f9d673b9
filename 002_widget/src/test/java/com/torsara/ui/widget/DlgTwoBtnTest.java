package com.torsara.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.splits.installer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DlgTwoBtnTest {
    @Test
    public void eachButtonShowsItsTextAndColourAndCallsItsOwnListener() {
        DlgTwoBtn buttons = (DlgTwoBtn) LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dlg_two_btn, null);
        List<String> clicks = new ArrayList<>();
        buttons.setCancelText("No");
        buttons.setSureText("Yes");
        buttons.setCancelColor(Color.RED);
        buttons.setSureColor(Color.GREEN);
        buttons.setCancelClick(view -> clicks.add("cancel"));
        buttons.setSureClick(view -> clicks.add("sure"));

        TextView cancel = buttons.findViewById(R.id.dlg_two_btn_cancel);
        TextView sure = buttons.findViewById(R.id.dlg_two_btn_sure);
        assertEquals("No", cancel.getText().toString());
        assertEquals("Yes", sure.getText().toString());
        assertEquals(Color.RED, cancel.getCurrentTextColor());
        assertEquals(Color.GREEN, sure.getCurrentTextColor());
        sure.performClick();
        cancel.performClick();
        assertEquals(List.of("sure", "cancel"), clicks);
    }
}
