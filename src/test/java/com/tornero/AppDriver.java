package com.tornero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as Android would: launch, and open each activity that a screen starts. */
final class AppDriver {
   static Activity launch() {
      return follow(Robolectric.buildActivity(MainActivity.class).setup().get());
   }

   /** Runs posted work, then opens the activity that the given one started last. */
   @SuppressWarnings("unchecked")
   static <T extends Activity> T follow(Activity from) {
      idle();
      Intent next = shadowOf(from).getNextStartedActivity();
      try {
         Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
         T opened = Robolectric.buildActivity(type, next).setup().get();
         idle();
         return opened;
      } catch (ClassNotFoundException e) {
         throw new AssertionError(e);
      }
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   static Dialog dialog() {
      return ShadowDialog.getLatestDialog();
   }

   /** The texts of the visible text views under root, one a line. */
   static String texts(View root) {
      StringBuilder out = new StringBuilder();
      collect(root, out);
      return out.toString();
   }

   private static void collect(View view, StringBuilder out) {
      if(view.getVisibility() != View.VISIBLE) {
         return;
      }
      if(view instanceof TextView && ((TextView) view).getText().length() > 0) {
         out.append(((TextView) view).getText()).append('\n');
      }
      if(view instanceof ViewGroup) {
         for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
         }
      }
   }
}
