/*
 * Sends call broadcasts to the receivers the manifest registers, with a content provider at the
 * contacts authority that knows one saved number. Each helper sends a broadcast and then idles the
 * main looper, so the receiver and anything it posts finish before the assertions. The assertions
 * read the latest toast's text and icon. The blocking tests write the mode into the same
 * preferences file and key that the incoming receiver reads.
 */
package com.DorvaTec.realtruecaller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaTec.realtruecaller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Calls as Android announces them, to the receivers that the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class CallReceiversTest {

    /** The contacts provider with one saved contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A lookup gets the display name and id columns. Only the saved number's last path
            // segment gets a row, so any other number finds no contact and counts as unsaved.
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID});
            if ("9869123456".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {"Ravi", "7"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void saveContact() {
        // Runs before each test, so every contact lookup in the receivers reaches this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private void dial(String number) {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        // Broadcasts are delivered on the main looper. Idling it runs the receiver and its posted
        // work before the caller reads the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void ring(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setMode(String mode) {
        // commit writes at once, so the mode is stored before the next ring is sent.
        app.getSharedPreferences("myPrefs", 0).edit().putString("mode", mode).commit();
    }

    private String toastText() {
        // The toast has its own view. textView1 holds three lines: the name or number, then
        // operator, then state.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView1)).getText().toString();
    }

    private int toastIcon() {
        ImageView icon = (ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.imageView1);
        // The icon is checked by the resource id its drawable was created from, not by its pixels.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void outgoingCallShowsNameOperatorAndState() {
        dial("9869123456");
        // A saved contact's name replaces the number on the first line, while operator and state
        // still come from the number's series.
        assertEquals("Ravi\nMTNL \u2013 DOLPHIN\nMumbai", toastText());
        assertEquals(R.drawable.mtnldolphin, toastIcon());
    }

    @Test
    public void outgoingCallWithCountryCodeShowsItsOwnSeries() {
        // The series is looked up in the background: here it finishes late, as on a busy phone.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(() -> {
            // Each background task runs on its own thread after a fixed delay, so the lookup for
            // an earlier dial may still be pending when the next dial is sent.
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            task.run();
        }).start());
        dial("9840123456");
        dial("+919331123456");
        // The toast shows the number as dialled, prefix included, with the operator and state of
        // the series that follows the prefix.
        assertEquals("+919331123456\nReliance Mobile GSM\nKolkata", toastText());
        assertEquals(R.drawable.reliancemobilegsm, toastIcon());
        dial("09869123456");
        // A leading zero also stays in the shown number, but the series still matches the
        // unprefixed number of the first test.
        assertEquals("09869123456\nMTNL \u2013 DOLPHIN\nMumbai", toastText());
    }

    @Test
    public void outgoingCallOfUnknownSeriesHasNoOperatorOrState() {
        dial("9999123456");
        // An unknown series leaves the operator and state lines empty, so the text ends in two
        // newlines.
        assertEquals("9999123456\n\n", toastText());
    }

    @Test
    public void shortNumberGetsNoToast() {
        dial("12345");
        // Five digits are too few for a series lookup, so no toast is made at all.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void ringingCallShowsCallerInfo() {
        ring(TelephonyManager.EXTRA_STATE_RINGING, "9840123456");
        // No mode is saved here, so the ringing call falls through to the caller-info toast for
        // the incoming number.
        assertEquals("9840123456\nAIRCEL\nChennai", toastText());
    }

    @Test
    public void blockAllEndsTheCall() {
        setMode("all");
        ring(TelephonyManager.EXTRA_STATE_RINGING, "9869123456");
        // With mode all even the saved contact is ended, and the receiver returns before any
        // toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void blockUnsavedEndsOnlyUnsavedNumbers() {
        setMode("unsaved");
        ring(TelephonyManager.EXTRA_STATE_RINGING, "9840123456");
        // The unsaved number is ended without a toast. The saved one then rings through and shows
        // its name.
        assertNull(ShadowToast.getLatestToast());
        ring(TelephonyManager.EXTRA_STATE_RINGING, "9869123456");
        assertEquals("Ravi\nMTNL \u2013 DOLPHIN\nMumbai", toastText());
    }

    @Test
    public void otherPhoneStatesDoNothing() {
        // Only the ringing state is handled, so off-hook passes nothing on.
        ring(TelephonyManager.EXTRA_STATE_OFFHOOK, "9840123456");
        assertNull(ShadowToast.getLatestToast());
    }
}
