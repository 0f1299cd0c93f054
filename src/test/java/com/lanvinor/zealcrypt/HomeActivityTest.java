/*
 * Drives the home screen under Robolectric by choosing items in its method and type spinners and
 * typing into its input field, then reads the output field the screen fills in. The helpers all
 * share the activity field that start sets, so each test calls start, or roundTrip, first. The
 * tests cover hashes and reversible methods, the refusal to decrypt hashes, title swapping,
 * clipboard copy and the drawer entries. The main looper is idled after each step so that queued
 * callbacks run before the assertions.
 */
package com.lanvinor.zealcrypt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set by start and read by every helper, so it stays null until start runs.
     */
    private HomeActivity home;

    /**
     * Launches whatever activity the launcher intent names rather than HomeActivity directly, so
     * the cast also checks that the launcher entry is the home screen.
     */
    private void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        home = (HomeActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Drains work posted to the main looper during setup, so tests begin from the settled
        // initial state.
        ShadowLooper.idleMainLooper();
    }

    private void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Skips positions that are already selected, and an absent item leaves the selection
            // unchanged. With duplicate labels the loop ends on the last match, because each later
            // match is not yet selected when it is reached.
            if (spinner.getItemAtPosition(i).equals(item) && spinner.getSelectedItemPosition() != i) spinner.setSelection(i);
        }
        // Runs work the selection queued on the main looper, so the screen has reacted before the
        // caller reads its views.
        ShadowLooper.idleMainLooper();
    }

    private String run(String method, String type, String text) {
        select(home.method, method);
        select(home.type, type);
        // There is no idling after setText, so the test expects the text change to update the
        // output synchronously. For example, run("MD5", "Encryption", "abc") returns a 32-digit
        // hex digest.
        home.input.setText(text);
        return home.output.getText().toString();
    }

    private void settleDrawer() {
        // Alternates idling and computeScroll so the drawer's scroll-driven animation advances.
        // Fifty rounds is a fixed bound, not a check that the drawer has stopped.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            home.drawerLayout.computeScroll();
        }
    }

    /**
     * Expects the screen to reject a Decryption choice: the given toast is shown and the type
     * spinner goes back to Encryption.
     */
    private void assertRefusesDecryption(String toast) {
        select(home.type, "Decryption");
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("Encryption", home.type.getSelectedItem());
    }

    /**
     * Invokes a drawer menu item as if it were tapped, so the item handler runs without the drawer
     * being opened.
     */
    private void pick(int id) {
        NavigationView navigationView = home.findViewById(R.id.navview);
        navigationView.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void launcherStartsHomeScreen() throws Exception {
        // Default state: SHA-1 and Encryption are preselected, the titles face the encrypt
        // direction, and the drawer menu holds four entries.
        start();
        assertEquals("SHA-1", home.method.getSelectedItem());
        assertEquals("Encryption", home.type.getSelectedItem());
        assertEquals("Decrypted Text Input", home.inputitle.getText().toString());
        assertEquals("Encrypted Text Output", home.outputitle.getText().toString());
        assertEquals(4, ((NavigationView) home.findViewById(R.id.navview)).getMenu().size());
    }

    @Test
    public void dashboardOpens() {
        // Checks only that the dashboard gets through setup and has a content view.
        assertNotNull(Robolectric.setupActivity(DashboardActivity.class).findViewById(android.R.id.content));
    }

    @Test
    public void shaHashesAndRefusesDecryption() throws Exception {
        start();
        // These are known digests of "abc" in lowercase hex. The longer SHA-384 and SHA-512
        // outputs are compared by prefix only.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", run("SHA-256", "Encryption", "abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", run("SHA-1", "Encryption", "abc"));
        assertEquals("095bebc2345a303bb27d7864148fc398b43fda7f", run("SHA-1", "Encryption", "text7"));
        assertEquals("23097d223405d8228642a477bda255b32aadbce4bda0b3f7e36c9da7", run("SHA-224", "Encryption", "abc"));
        assertTrue(run("SHA-384", "Encryption", "abc").startsWith("cb00753f45a35e8b"));
        assertTrue(run("SHA-512", "Encryption", "abc").startsWith("ddaf35a193617aba"));
        assertRefusesDecryption("SHA Is An One Way Hash Algorithm, Cannot Be Decrypted");
    }

    @Test
    public void md5HashesAndRefusesDecryption() throws Exception {
        start();
        // The 16-byte MD5 digest appears as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", run("MD5", "Encryption", "abc"));
        assertEquals("06a69079e52e286de7a554634a43f899", run("MD5", "Encryption", "text24"));
        assertRefusesDecryption("MD5 Is An One Way Hash Algorithm, Cannot Be Decrypted");
    }

    @Test
    public void base64RoundTrip() throws Exception {
        start();
        // trim removes the trailing newline that DEFAULT encoding appends. Decoding accepts the
        // text without it.
        assertEquals("aGVsbG8gd29ybGQ=", run("Base64", "Encryption", "hello world").trim());
        assertEquals("hello world", run("Base64", "Decryption", "aGVsbG8gd29ybGQ="));
        // Malformed Base64 must not crash or finish the activity; the output is not checked here.
        run("Base64", "Decryption", "not*base64");
        assertFalse(home.isFinishing());
    }

    /**
     * Shared by both AES methods. The ciphertext must differ from the plaintext and decrypt back
     * to it through the screen's own Decryption mode. Malformed input must give empty output
     * instead of an exception.
     */
    private void roundTrip(String method) throws Exception {
        start();
        String encrypted = run(method, "Encryption", "Secret message 1");
        assertNotEquals("Secret message 1", encrypted);
        assertEquals("Secret message 1", run(method, "Decryption", encrypted));
        assertEquals("", run(method, "Decryption", "not*base64"));
    }

    @Test
    public void defaultAesRoundTripAndBadCiphertext() throws Exception {
        roundTrip("Default(AES)");
    }

    @Test
    public void zealCryptAesRoundTripAndBadCiphertext() throws Exception {
        roundTrip("ZealCrypt(AES)");
    }

    @Test
    public void typeSwitchClearsAndSwapsTitles() throws Exception {
        start();
        run("Base64", "Encryption", "abc");
        select(home.type, "Decryption");
        assertEquals("", home.input.getText().toString());
        assertEquals("", home.output.getText().toString());
        assertEquals("Encrypted Text Input", home.inputitle.getText().toString());
        assertEquals("Decrypted Text Output", home.outputitle.getText().toString());
        // Fills the output again so the switch back to Encryption has something to clear.
        run("Base64", "Decryption", "YWJj");
        select(home.type, "Encryption");
        assertEquals("", home.output.getText().toString());
        assertEquals("Encrypted Text Output", home.outputitle.getText().toString());
    }

    @Test
    public void copyPutsOutputOnClipboard() throws Exception {
        start();
        String hash = run("MD5", "Encryption", "my text");
        // The clip's text must equal the output, and its label must match the encrypt-mode output
        // title.
        home.copyoutput.performClick();
        ClipData clip = home.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals(hash, clip.getItemAt(0).getText().toString());
        assertEquals("Encrypted Text Output", clip.getDescription().getLabel().toString());
        assertEquals("Text Copied To Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensFromToolbarAndHomeAndBackCloseIt() throws Exception {
        start();
        // The toolbar's navigation toggle is found by type rather than by id, so every ImageButton
        // child gets clicked.
        for (int i = 0; i < home.toolbar.getChildCount(); i++) {
            if (home.toolbar.getChildAt(i) instanceof ImageButton) home.toolbar.getChildAt(i).performClick();
        }
        settleDrawer();
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Choosing the home item is expected to close the drawer rather than start a new screen.
        pick(R.id.home);
        settleDrawer();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Opens the drawer without animation, so back is tested against a fully open drawer.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        // The first back only closes the drawer. The second, with the drawer closed, finishes the
        // activity.
        home.onBackPressed();
        settleDrawer();
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerSiteAndShare() throws Exception {
        start();
        pick(R.id.site);
        // getNextStartedActivity returns started intents in order, so each check reads the intent
        // the preceding pick produced.
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://app-site.example", site.getDataString());
        pick(R.id.share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser, and the ACTION_SEND intent travels in its
        // EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.app-site.example"));
    }

    @Test
    public void drawerAboutAndBackToHome() throws Exception {
        start();
        pick(R.id.about);
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Home finishes when it opens About, and About's back starts a new HomeActivity, so these
        // two screens replace each other rather than stacking.
        assertTrue(home.isFinishing());
        // Builds About from the intent that home sent, as the system would.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        aboutActivity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(aboutActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(aboutActivity.isFinishing());
    }
}
