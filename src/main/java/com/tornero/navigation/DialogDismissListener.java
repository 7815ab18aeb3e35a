/*
 * View click handler that dismisses the given Dialog. Navigator.showActivationDialog attaches it
 * to the back button, so leaving changes no settings.
 */
package com.tornero.navigation;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
   final Dialog dialog;

   DialogDismissListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
