/*
 * Negative button of the review prompt. It resets the counter, turns prompting off and saves
 * review status 1. LoadDatabaseTask reads that status back at the next start and keeps prompting
 * off, since only status 0 enables it.
 */
package com.tornero.navigation;

import android.app.Activity;
import android.content.DialogInterface;

import com.tornero.GeneralActivity;
import com.tornero.settings.SettingsStore;

final class ReviewLaterClickListener implements DialogInterface.OnClickListener {
   final Activity activity;

   ReviewLaterClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      GeneralActivity.reviewPromptCounter = 0;
      GeneralActivity.reviewPromptEnabled = false;
      SettingsStore.getInstance().setReviewStatus(1);
      SettingsStore.getInstance().saveReviewStatus(this.activity);
   }
}
