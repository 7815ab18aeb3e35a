/*
 * Holds the app's screen switching and dialogs as static methods. Every screen change goes through
 * startActivityByName, which records the previous and current class names so goBack can reopen the
 * earlier screen. replaceActivity also finishes the caller, and the go* shortcuts use it. The
 * dialog builders create the message, purchase, review and activation dialogs and attach this
 * package's listener classes to their buttons. All state is static, shared across activities, and
 * starts at the theme list.
 */
package com.tornero.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tornero.HelpActivity;
import com.tornero.SearchView;
import com.tornero.config.ContentStore;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.listpanels.WordListPanel;
import com.tornero.settings.SettingsPanel;

import app.resources.ResourceRegistry;

public final class Navigator {
   private static boolean dialogFlag;
   /**
    * Class name of the screen started before the current one; goBack reopens it.
    */
   private static String previousClassName;
   private static String currentClassName;

   /**
    * Non-cancelable, so only the OK button, which dismisses it, closes the dialog. It is shown
    * before being returned.
    */
   public static AlertDialog showMessageDialog(Activity activity, String message, String title) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(message);
      builder.setCancelable(false);
      Resources resources = activity.getResources();
      builder.setPositiveButton(resources.getString(ResourceRegistry.getDialogOkString()), new DismissOnClickListener());
      AlertDialog dialog = builder.create();
      dialog.setTitle(title);
      dialog.setIcon(ResourceRegistry.getIconDrawable());
      dialog.show();
      return dialog;
   }

   /**
    * Builds the full-screen activation dialog. The submit button starts disabled, and each code
    * field's key listener enables it only when all four fields hold four characters. Back only
    * dismisses, while submit goes to ActivationSubmitListener.
    */
   public static void showActivationDialog(Activity activity) {
      Dialog dialog = new Dialog(activity, android.R.style.Theme);
      Activity ownerActivity = dialog.getOwnerActivity();
      ResourceRegistry resourceIds = new ResourceRegistry(ownerActivity);
      dialog.setContentView(ResourceRegistry.getRegisterDialogLayout().intValue());
      dialog.setCancelable(false);
      dialog.setTitle(activity.getString(ResourceRegistry.getRegistrationTitleString().intValue()));
      Button okButton = (Button)dialog.findViewById(ResourceRegistry.getInputTextButtonOkView());
      okButton.setText(activity.getString(ResourceRegistry.getRegistrationRegisterButtonString().intValue()));
      okButton.setEnabled(false);
      Button backButton = (Button)dialog.findViewById(ResourceRegistry.getInputTextDialogCancelView());
      backButton.setText(ResourceRegistry.getRegistrationBackButtonString().intValue());
      ((TextView)dialog.findViewById(ResourceRegistry.getTextView1View())).setText(activity.getString(ResourceRegistry.getBarPublicise2String().intValue()));
      EditText codeOne = (EditText)dialog.findViewById(ResourceRegistry.getEt1View());
      EditText codeTwo = (EditText)dialog.findViewById(ResourceRegistry.getEt2View());
      EditText codeThree = (EditText)dialog.findViewById(ResourceRegistry.getEt3View());
      EditText codeFour = (EditText)dialog.findViewById(ResourceRegistry.getEt4View());
      codeOne.setText("AAAA");
      codeTwo.setText("BBBB");
      codeThree.setText("CCCC");
      codeFour.setText("DDDD");
      // Each field gets its own listener with the same four-field check, so the button updates
      // whichever field receives the key.
      codeOne.setOnKeyListener(new FirstCodeFieldKeyListener(okButton, codeOne, codeTwo, codeThree, codeFour));
      codeTwo.setOnKeyListener(new SecondCodeFieldKeyListener(okButton, codeOne, codeTwo, codeThree, codeFour));
      codeThree.setOnKeyListener(new ThirdCodeFieldKeyListener(okButton, codeOne, codeTwo, codeThree, codeFour));
      codeFour.setOnKeyListener(new FourthCodeFieldKeyListener(okButton, codeOne, codeTwo, codeThree, codeFour));
      // Single-slot array that ActivationSubmitListener fills with the joined code on each submit.
      String[] resultHolder = new String[1];
      okButton.setOnClickListener(new ActivationSubmitListener(resultHolder, codeOne, codeTwo, codeThree, codeFour, activity, resourceIds, dialog));
      backButton.setOnClickListener(new DialogDismissListener(dialog));
      dialog.show();
      codeOne.setSelected(true);
   }

   /**
    * Starts the named screen first and then finishes the caller, so the old screen leaves the back
    * stack.
    */
   public static void replaceActivity(Activity activity, String className) {
      startActivityByName(activity, className);
      activity.finish();
   }

   /**
    * Purchase prompt: the positive button opens the URI from a string resource through
    * OpenUriClickListener, and the negative button only dismisses.
    */
   public static AlertDialog showConfirmDialog(Activity activity, String message, String title) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(message);
      builder.setCancelable(false);
      Resources resources = activity.getResources();
      builder.setPositiveButton(resources.getString(ResourceRegistry.getRegistrationBuyString()), new OpenUriClickListener(activity));
      builder.setNegativeButton(resources.getString(ResourceRegistry.getInputTextDialogCancelString()), new CancelDismissListener());
      AlertDialog dialog = builder.create();
      dialog.setTitle(title);
      dialog.setIcon(ResourceRegistry.getIconDrawable());
      dialog.show();
      return dialog;
   }

   public static void sendToBackground(Activity activity) {
      activity.moveTaskToBack(true);
   }

   /**
    * History keeps one step. After starting A then B, previousClassName is A and currentClassName
    * is B. goBack then starts A and swaps the two, so a second goBack returns to B.
    */
   public static void startActivityByName(Activity activity, String className) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      previousClassName = currentClassName;
      currentClassName = className;
      intent.setClassName(activity, className);
      activity.startActivity(intent);
   }

   /**
    * Cancelable review prompt. Positive opens a URI when online, neutral (not now) keeps
    * prompting, and negative stops prompting and saves status 1.
    */
   public static AlertDialog showChoiceDialog(Activity activity, String message, String title) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setMessage(message);
      // Cancelable, so closing it with the back key runs no button listener and leaves the counter
      // and saved status unchanged.
      builder.setCancelable(true);
      Resources resources = activity.getResources();
      builder.setPositiveButton(resources.getString(ResourceRegistry.getReviewNowButtonString()), new RateAppClickListener(activity));
      builder.setNeutralButton(resources.getString(ResourceRegistry.getReviewNotNowButtonString()), new ContinueClickListener());
      builder.setNegativeButton(resources.getString(ResourceRegistry.getReviewLaterButtonString()), new ReviewLaterClickListener(activity));
      AlertDialog dialog = builder.create();
      dialog.setTitle(title);
      dialog.setIcon(ResourceRegistry.getIconDrawable());
      dialog.show();
      return dialog;
   }

   public static void openHelp(Activity activity) {
      replaceActivity(activity, HelpActivity.class.getName());
   }

   public static void goBack(Activity activity) {
      // With the static start values, this opens the theme list when no screen change has happened
      // yet.
      replaceActivity(activity, previousClassName);
   }

   /**
    * Only toggles the direction and reopens no screen, unlike ListDataSource.goChangeLanguage.
    */
   public static void goChangeLanguage() {
      ContentStore.getInstance().setEnglishToRussian(!ContentStore.getInstance().isEnglishToRussian());
   }

   public static void goFind(Activity activity) {
      replaceActivity(activity, SearchView.class.getName());
   }

   public static void goHome(Activity activity) {
      replaceActivity(activity, ThemeListPanel.class.getName());
   }

   /**
    * Sets searchEntriesLoaded before switching so the word list reads search results.
    */
   public static void goSearchResult(Activity activity) {
      ContentStore.getInstance().searchEntriesLoaded = true;
      replaceActivity(activity, WordListPanel.class.getName());
   }

   public static void goSettings(Activity activity) {
      replaceActivity(activity, SettingsPanel.class.getName());
   }

   static {
      // Both names start at the theme list, so an early goBack lands there.
      previousClassName = ThemeListPanel.class.getName();
      currentClassName = ThemeListPanel.class.getName();
      dialogFlag = false;
   }
}
