package com.talritia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import app.compat.SuppressionCompat;
import app.contract.StartIntentSenderContract;
import app.suppression.ThrowableSuppressor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Test
    public void bothSuppressorsAddTheSuppressedException() {
        for (ThrowableSuppressor suppressor : new ThrowableSuppressor[]{new SuppressionCompat() {}, new ThrowableSuppressor() {}}) {
            Throwable cause = new IllegalStateException("cause");
            Throwable suppressed = new RuntimeException("cleanup");
            suppressor.addSuppressed(cause, suppressed);
            assertArrayEquals(new Throwable[]{suppressed}, cause.getSuppressed());
        }
    }

    @Test
    public void startIntentSenderContractCarriesTheRequestAndParsesTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        IntentSenderRequest request = new IntentSenderRequest.Builder(PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE).getIntentSender()).build();
        StartIntentSenderContract contract = new StartIntentSenderContract();
        Intent intent = contract.createIntent(context, request);
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.getAction());
        assertSame(request, intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", IntentSenderRequest.class));

        Intent data = new Intent("done");
        ActivityResult result = contract.parseResult(Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertSame(data, result.getData());
    }
}
