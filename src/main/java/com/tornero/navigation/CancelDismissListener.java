/*
 * Dialog button handler that only dismisses its dialog; Navigator.showConfirmDialog uses it as the
 * negative button.
 */
package com.tornero.navigation;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
