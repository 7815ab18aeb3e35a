/*
 * Neutral button of the review prompt. It resets GeneralActivity's prompt counter to 0 and
 * re-enables prompting without saving any status, then cancels the dialog.
 */
package com.tornero.navigation;

import android.content.DialogInterface;

import com.tornero.GeneralActivity;

final class ContinueClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      GeneralActivity.reviewPromptCounter = 0;
      GeneralActivity.reviewPromptEnabled = true;
      dialog.cancel();
   }
}
