/*
 * Starts MainActivity through its full lifecycle and works its fragments by clicks. It checks
 * effects outside the views: receiver component states in the package manager, the mode string in
 * myPrefs, and intents the activity starts. start gives a new activity on each call, and savedMode
 * and enabledSetting read the stored state back.
 */
package com.DorvaTec.realtruecaller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.DorvaTec.realtruecaller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The launcher with its caller-id, call-blocking and report fragments. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Activity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String savedMode(Activity activity) {
        // A null default tells a never-saved mode apart from any saved one.
        return activity.getSharedPreferences("myPrefs", 0).getString("mode", null);
    }

    private static int enabledSetting(Activity activity, Class<?> receiver) {
        // Returns the component state as it was explicitly set, or the default state if no click
        // has changed it.
        return activity.getPackageManager().getComponentEnabledSetting(new ComponentName(activity, receiver));
    }

    @Test
    public void showsAllThreeFragments() {
        Activity activity = start();
        // isShown is true only if the view and all its parents are visible, so each fragment must
        // be attached and shown.
        for (int id : new int[] {R.id.incoming, R.id.outgoing, R.id.blockAll, R.id.blockUnsaved, R.id.cancelBlocker, R.id.mail}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void opensForNewerTargets() {
        // Android 7 and up refuse world-readable preferences to apps that target them.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
        assertTrue(start().findViewById(R.id.blockAll).isShown());
    }

    @Test
    public void callerIdBoxesSwitchTheReceivers() {
        Activity activity = start();
        CheckBox incoming = activity.findViewById(R.id.incoming);
        CheckBox outgoing = activity.findViewById(R.id.outgoing);
        // The manifest switches both receivers on.
        assertTrue(incoming.isChecked() && outgoing.isChecked());
        // The first click on each box unchecks it and disables its receiver. The second click
        // checks it again and enables it.
        incoming.performClick();
        outgoing.performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledSetting(activity, IncomigReeciver.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, enabledSetting(activity, OutgoingCallReceiver.class));
        incoming.performClick();
        outgoing.performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabledSetting(activity, IncomigReeciver.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, enabledSetting(activity, OutgoingCallReceiver.class));
    }

    @Test
    public void blockingChoicesAreSaved() {
        Activity activity = start();
        activity.findViewById(R.id.blockAll).performClick();
        assertEquals("all", savedMode(activity));
        // Blocking all starts nothing. Choosing unsaved saves the mode and opens NumberList.
        // Cancelling saves "cancel".
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.blockUnsaved).performClick();
        assertEquals("unsaved", savedMode(activity));
        assertEquals(NumberList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.cancelBlocker).performClick();
        assertEquals("cancel", savedMode(activity));
    }

    @Test
    public void savedBlockingModeIsCheckedAgainWithoutOpeningNumberList() {
        // The mode is stored before start, as if left by an earlier run.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0).edit().putString("mode", "unsaved").commit();
        Activity again = start();
        assertTrue(((RadioButton) again.findViewById(R.id.blockUnsaved)).isChecked());
        // Checking the saved button again while it loads must not act like a click, so NumberList
        // is not opened.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void mailButtonOffersToMailSupport() {
        Activity activity = start();
        activity.findViewById(R.id.mail).performClick();
        // The mail button wraps a send intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The EMAIL extra holds exactly one recipient.
        assertEquals(Arrays.asList("support@mail.example"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("RealTrueCaller Problem", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
