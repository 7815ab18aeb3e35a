/*
 * Shared base for the app's screens. onCreate caches the ResourceRegistry instance that subclasses
 * read layouts, strings and view ids from, so a subclass must call super.onCreate before it
 * touches registry. The methods taking a View delegate to Navigator. The settings one opens a
 * context menu, and the menu's items come back through onContextItemSelected to Navigator too. The
 * static review-prompt fields belong to the class, so every activity sees the same values.
 */
package com.tornero;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.tornero.navigation.ListDataSource;
import com.tornero.navigation.Navigator;

import app.resources.ResourceRegistry;

/**
 * Base of every panel: the bottom bar's handlers and the options menu.
 */
public class GeneralActivity extends Activity {
   // The review prompt shows on every clickLimit-th lesson tap while it is enabled.
   public static boolean reviewPromptEnabled = false;
   public static int reviewPromptCounter = 0;
   protected static final int clickLimit = 5;

   protected ResourceRegistry registry;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.registry = ResourceRegistry.getInstance(this);
   }

   public void goChangeLanguage(View view) {
      Navigator.goChangeLanguage();
      // Reopened so the language button and the lists show the new side.
      ListDataSource.restartActivity(this);
   }

   public void goHome(View view) {
      Navigator.goHome(this);
   }

   public void goFind(View view) {
      Navigator.goFind(this);
   }

   public void goSettings(View view) {
      // The view must be registered before openContextMenu, or it has no context menu to show.
      registerForContextMenu(view);
      openContextMenu(view);
   }

   public void goPlayer(View view) {
   }

   @Override
   public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
      super.onCreateContextMenu(menu, view, menuInfo);
      // Only the panel's option button gets the inflated items; other views get only what the
      // superclass adds.
      if(view.getId() == ResourceRegistry.getPanelOptionButtonView()) {
         getMenuInflater().inflate(ResourceRegistry.getOptionContextMenu(), menu);
      }
   }

   @Override
   public boolean onContextItemSelected(MenuItem item) {
      if(item.getItemId() == ResourceRegistry.getBarSettingsView()) {
         Navigator.goSettings(this);
      } else if(item.getItemId() == ResourceRegistry.getBarHelpView()) {
         Navigator.openHelp(this);
      } else if(item.getItemId() == ResourceRegistry.getBarRegisterView()) {
         Navigator.showActivationDialog(this);
      } else {
         // Items not handled here go to the superclass, whose return value then decides whether
         // the selection counts as consumed.
         return super.onContextItemSelected(item);
      }
      // Returning true marks the chosen item as handled.
      return true;
   }
}
