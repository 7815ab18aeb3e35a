/*
 * Tests the registration dialog against a local HTTP server. The server starts on a free port
 * before each test, and its URL is set in the registration.url system property. One test fills the
 * four code fields, sends the code, and checks the refusal message and what was saved in
 * SharedPreferences. The other checks that the register button stays disabled while a field is
 * short. After each test the server stops and the property is cleared.
 */
package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.tornero.ENRU.FREE.R;
import com.tornero.settings.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import registration.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
   HttpServer server;

   @Before
   public void startTheStandIn() throws Exception {
      // Port 0 lets the system choose a free port, which is then read back from the server's
      // address.
      server = RegistrationServer.start(0);
      System.setProperty("registration.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/Home/Register");
   }

   @After
   public void stopTheStandIn() {
      server.stop(0);
      // Cleared so that later tests do not see this test's port.
      System.clearProperty("registration.url");
   }

   static Dialog openRegistration() {
      // pick chooses the register item from the options menu, so the registration dialog is the
      // latest one.
      SettingsHelpTest.pick(AppDriver.launch(), R.id.bar_register);
      return AppDriver.dialog();
   }

   static void type(Dialog dialog, int field, String code) {
      EditText text = dialog.findViewById(field);
      text.setText(code);
      // The text is set directly, and then only the key-down of Enter is sent.
      text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
   }

   @Test
   public void aCodeIsSentToTheServerWhichRefusesIt() {
      Dialog dialog = openRegistration();
      Button register = dialog.findViewById(R.id.input_text_button_ok);
      // Disabled at first; four characters in each of the four fields enables it, while a
      // two-character field keeps it off.
      assertFalse(register.isEnabled());
      type(dialog, R.id.et1, "ABCD");
      type(dialog, R.id.et2, "EFGH");
      type(dialog, R.id.et3, "IJKL");
      type(dialog, R.id.et4, "MNOP");
      assertTrue(register.isEnabled());
      register.performClick();
      AppDriver.idle();

      assertFalse(dialog.isShowing());
      assertEquals("The registration code is not valid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
      // isRegistered defaults to true here, so a missing value fails the assertion instead of
      // passing.
      SharedPreferences stored = dialog.getContext().getSharedPreferences("regFasoftSettings", 0);
      assertFalse(stored.getBoolean("isRegistered", true));
      assertEquals("Serial key is not exists", stored.getString("command", ""));
      SettingsStore settings = SettingsStore.getInstance();
      // The saved reply names the four fields joined into one code, together with the user and
      // device ids from SettingsStore.
      assertEquals("no key ABCDEFGHIJKLMNOP for product 14, user " + settings.getUserId() + ", device " + settings.getGuiId(),
            stored.getString("regData", ""));
   }

   @Test
   public void registerStaysOffWhileAFieldIsShort() {
      Dialog dialog = openRegistration();
      type(dialog, R.id.et1, "ABCD");
      type(dialog, R.id.et2, "EF");
      type(dialog, R.id.et3, "IJKL");
      assertFalse(((Button) dialog.findViewById(R.id.input_text_button_ok)).isEnabled());
   }
}
