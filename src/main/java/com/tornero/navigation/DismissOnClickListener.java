/*
 * Dialog button handler that just dismisses its dialog; Navigator.showMessageDialog uses it for
 * the OK button.
 */
package com.tornero.navigation;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
