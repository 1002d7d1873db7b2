/*
 * Opens NumberList, Callloginfo and ContactInfo with the extras each one reads, and checks what
 * they show and which intents their buttons start. Images are compared by the resource id they
 * were created from. The CALL_PHONE permission is granted only where a test expects a call to
 * start.
 */
package com.DorvaTec.realtruecaller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.DorvaTec.realtruecaller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The number list and the call-log and contact detail screens, as Android opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static int imageOf(Activity activity, int id) {
        // Reads the resource id the view's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void grantCalls() {
        // Granted on the application, which the activities check at click time, so granting after
        // start still counts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void numberListAddsTenDigitNumbersOnly() {
        NumberList activity = Robolectric.buildActivity(NumberList.class).setup().get();
        EditText field = activity.findViewById(R.id.editNumber);
        ListView list = activity.getListView();
        field.setText("12345");
        activity.findViewById(R.id.btnSave).performClick();
        // A five-digit entry is refused with a toast and not added to the list.
        assertEquals("Enter 10 digit number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        field.setText("9876543210");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("9876543210", list.getAdapter().getItem(0));
        // A ten-digit entry becomes the first list item and the field is emptied for the next one.
        assertEquals("", field.getText().toString());
    }

    private static Activity callLog(String calltype) {
        // Extras as Callloginfo reads them: three-line caller text, a call type word, date text
        // and the duration as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Callloginfo.class)
                .putExtra("CallerInfo", "9869123456\nMTNL \u2013 DOLPHIN\nMumbai")
                .putExtra("Calltype", calltype)
                .putExtra("CallDate", "12 Dec 2026 10:00")
                .putExtra("CallDur", "65");
        return Robolectric.buildActivity(Callloginfo.class, intent).setup().get();
    }

    @Test
    public void callLogEntryShowsItsDetailsAndIcons() {
        Activity activity = callLog("OUTGOING");
        assertEquals("65", textOf(activity, R.id.tv1));
        assertEquals("9869123456\nMTNL \u2013 DOLPHIN\nMumbai", textOf(activity, R.id.tv2));
        assertEquals("12 Dec 2026 10:00", textOf(activity, R.id.tv3));
        // The operator line of CallerInfo picks the icon, the same drawable the receiver's toast
        // shows for that operator.
        assertEquals(R.drawable.mtnldolphin, imageOf(activity, R.id.icon));
        // Each call type word maps to its own mipmap: OUTGOING, INCOMING and MISSED.
        assertEquals(R.mipmap.cd, imageOf(activity, R.id.calltype));
        assertEquals(R.mipmap.cr, imageOf(callLog("INCOMING"), R.id.calltype));
        assertEquals(R.mipmap.mc, imageOf(callLog("MISSED"), R.id.calltype));
    }

    @Test
    public void callLogCallsOnlyWithPermission() {
        Activity activity = callLog("MISSED");
        activity.findViewById(R.id.call).performClick();
        // Without the permission the click starts nothing. After granting it, the same click
        // starts a call.
        assertNull(shadowOf(activity).getNextStartedActivity());
        grantCalls();
        activity.findViewById(R.id.call).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void contactCallsAndTextsTheDigitsAfterTheName() {
        grantCalls();
        // Here "number" carries the operator name, which picks the icon, and "data" carries the
        // name and the digits on two lines.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactInfo.class)
                .putExtra("number", "Vodafone India")
                .putExtra("data", "Ravi\n9820123456")
                .putExtra("state", "Mumbai");
        Activity activity = Robolectric.buildActivity(ContactInfo.class, intent).setup().get();
        assertEquals(R.drawable.vodafone, imageOf(activity, R.id.icon));
        activity.findViewById(R.id.call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The digits are taken from the line after the name in "data". Both the call and the text
        // use them, as tel: and sms: URIs.
        assertEquals("tel:9820123456", call.getDataString());
        activity.findViewById(R.id.msg).performClick();
        assertEquals("sms:9820123456", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
