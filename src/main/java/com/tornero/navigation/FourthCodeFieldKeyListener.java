/*
 * Key listener on the fourth activation code field that keeps the submit button in step with the
 * four code fields. The button is enabled only when every field holds exactly four characters, and
 * disabled otherwise.
 */
package com.tornero.navigation;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

final class FourthCodeFieldKeyListener implements View.OnKeyListener {
   final EditText codeFour;
   final EditText codeOne;
   final EditText codeThree;
   final EditText codeTwo;
   final Button submitButton;

   FourthCodeFieldKeyListener(Button button, EditText first, EditText second, EditText third, EditText fourth) {
      this.submitButton = button;
      this.codeOne = first;
      this.codeTwo = second;
      this.codeThree = third;
      this.codeFour = fourth;
   }

   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      boolean complete;
      // Four groups of four give the 16-character length that ActivationSubmitListener needs
      // before it tries to register.
      if(this.codeOne.length() == 4 && this.codeTwo.length() == 4 && this.codeThree.length() == 4 && this.codeFour.length() == 4) {
         complete = true;
      } else {
         complete = false;
      }

      this.submitButton.setEnabled(complete);
      // Returning false leaves the key event unconsumed, so the field still handles the key
      // itself.
      return false;
   }
}
