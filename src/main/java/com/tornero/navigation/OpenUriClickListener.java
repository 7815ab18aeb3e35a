/*
 * Purchase button of Navigator.showConfirmDialog. It reads a URI from a string resource and starts
 * an ACTION_VIEW intent for it, without checking connectivity or saving any state.
 */
package com.tornero.navigation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import app.resources.ResourceRegistry;

final class OpenUriClickListener implements DialogInterface.OnClickListener {
   final Activity activity;

   OpenUriClickListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Resources resources = this.activity.getResources();
      // The URI comes from a string resource, so the target can change without touching this code.
      Uri uri = Uri.parse(resources.getString(ResourceRegistry.getAplikacjaFullString()));
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      this.activity.startActivity(intent);
   }
}
