package com.tornero;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.resources.ResourceRegistry;

/**
 * Launcher: shows the start screen and posts the loading of everything, which then opens the
 * theme list.
 */
public class MainActivity extends Activity {
   public static float screenDensity = 1.0F;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(ResourceRegistry.getMainLayout());
      screenDensity = getResources().getDisplayMetrics().density;
      new Handler().post(new LoadDatabaseTask(this));
   }

   /**
    * Readies an input dialog: its text field gets the keyboard as the dialog opens.
    */
   public static void prepareDialog(Dialog dialog) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
   }
}
