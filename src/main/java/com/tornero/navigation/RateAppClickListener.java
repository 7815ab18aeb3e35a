/*
 * Positive button of the review prompt. When a network is active, it saves review status 2, turns
 * prompting off and opens the URI from a string resource. Offline, it only resets the counter and
 * cancels, so prompting stays enabled or disabled as before. The counter is reset and the dialog
 * cancelled in both cases.
 */
package com.tornero.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.tornero.GeneralActivity;
import com.tornero.settings.SettingsStore;

import app.resources.ResourceRegistry;

final class RateAppClickListener implements DialogInterface.OnClickListener {
   final Activity activity;

   RateAppClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // getActiveNetworkInfo returns null when no network is connected, which skips saving the
      // status and opening the URI.
      if(((ConnectivityManager)this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
         SettingsStore.getInstance().setReviewStatus(2);
         // The status is saved before the intent starts, so leaving for another app cannot lose
         // it.
         SettingsStore.getInstance().saveReviewStatus(this.activity);
         GeneralActivity.reviewPromptCounter = 0;
         GeneralActivity.reviewPromptEnabled = false;
         Resources resources = this.activity.getResources();
            Uri uri = Uri.parse(resources.getString(ResourceRegistry.getAplikacjaFullString()));
         Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         this.activity.startActivity(intent);
      }

      GeneralActivity.reviewPromptCounter = 0;
      dialog.cancel();
   }
}
