/*
 * Runs the startup load for MainActivity as a Runnable. It reads the registration, parses the raw
 * content resource into ContentStore, reloads the clipboards, and reads the settings and review
 * status. It then marks the content ready and replaces the activity with the theme list.
 */
package com.tornero;

import android.util.Log;

import com.tornero.config.ContentStore;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.navigation.Navigator;
import com.tornero.settings.SettingsStore;

import app.resources.ResourceRegistry;

final class LoadDatabaseTask implements Runnable {
   final MainActivity mainActivity;

   LoadDatabaseTask(MainActivity activity) {
      this.mainActivity = activity;
   }

   @Override
   public final void run() {
      Log.i("LOAD DATABASE", "LOAD DATABASE");
      SettingsStore.getInstance().loadRegistration(this.mainActivity);
      ContentStore.getInstance().load(this.mainActivity.getResources().openRawResource(ResourceRegistry.getDataRaw()));
      ClipboardStore.getInstance().reload(this.mainActivity);
      SettingsStore.getInstance().loadSettings(this.mainActivity);

      SettingsStore.getInstance().loadReviewStatus(this.mainActivity);
      // Prompting is enabled only while the saved status is 0. RateAppClickListener saves 2 and
      // ReviewLaterClickListener saves 1, so either choice keeps the prompt off on later starts.
      GeneralActivity.reviewPromptEnabled = SettingsStore.getInstance().getReviewStatus() == 0;

      // ready is set only after every store above has loaded, just before the screen switch.
      ContentStore.getInstance().ready = true;
      Navigator.replaceActivity(this.mainActivity, ThemeListPanel.class.getName());
   }
}
