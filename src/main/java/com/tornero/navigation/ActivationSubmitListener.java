/*
 * Handles the activation dialog's submit button. It joins the four code fields into one string
 * and, when that string is 16 characters, registers it through RegistrationClient with the app id
 * from resources and the user and GUI ids from SettingsStore. The result is stored and saved. The
 * dialog is dismissed either way: a registered state then opens MainActivity, otherwise an
 * invalid-registration message dialog appears.
 */
package com.tornero.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import com.tornero.MainActivity;
import com.tornero.registration.RegistrationClient;
import com.tornero.settings.SettingsStore;

import app.resources.ResourceRegistry;

final class ActivationSubmitListener implements View.OnClickListener {
   final Activity activity;
   final Dialog dialog;
   final EditText codeFour;
   final EditText codeOne;
   final EditText codeThree;
   final EditText codeTwo;
   /**
    * One-element array created by Navigator.showActivationDialog; slot 0 receives the joined code
    * on every click.
    */
   final String[] resultHolder;
   final ResourceRegistry resourceIds;

   ActivationSubmitListener(String[] resultHolder, EditText first, EditText second, EditText third, EditText fourth, Activity activity, ResourceRegistry resourceIds, Dialog dialog) {
      this.resultHolder = resultHolder;
      this.codeOne = first;
      this.codeTwo = second;
      this.codeThree = third;
      this.codeFour = fourth;
      this.activity = activity;
      this.resourceIds = resourceIds;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // the activation code is entered as four groups of four characters
      this.resultHolder[0] = this.codeOne.getText().toString() + this.codeTwo.getText().toString() + this.codeThree.getText().toString() + this.codeFour.getText().toString();
      // For example, fields holding four, four, four and three characters join to 15 characters
      // and skip registration. The outcome below then depends only on the isRegistered value
      // already in SettingsStore.
      if(this.resultHolder[0].length() == 16) {
         try {
            RegistrationClient client = new RegistrationClient();
            SettingsStore settings = SettingsStore.getInstance();
            Resources resources = this.activity.getResources();
            // The app id string resource is parsed as an int, so a non-numeric value throws
            // NumberFormatException into the catch below, before isRegistered is assigned.
            settings.isRegistered = client.register(Integer.parseInt(resources.getString(ResourceRegistry.getAppIdString().intValue())),
                  SettingsStore.getInstance().getUserId(), SettingsStore.getInstance().getGuiId(), this.resultHolder[0]);
            SettingsStore.getInstance().command = client.resultMessage;
            SettingsStore.getInstance().regData = client.detail;
            // Saved only after the command and regData fields are copied from the client, so the
            // stored record matches this attempt.
            SettingsStore.getInstance().saveRegistration(this.activity);
         } catch (Exception e) {
            // a failed registration leaves the stored state unregistered
         }
      }

      if(SettingsStore.getInstance().isRegistered) {
         Navigator.replaceActivity(this.activity, MainActivity.class.getName());
         this.dialog.dismiss();
      } else {
         this.dialog.dismiss();
         // Both strings come from resources, and the message dialog's OK button only dismisses it.
         String message = this.activity.getString(ResourceRegistry.getRegistrationInvalidString().intValue());
         String title = this.activity.getString(ResourceRegistry.getRegistrationTitleString().intValue());
         Navigator.showMessageDialog(this.activity, message, title);
      }
   }
}
