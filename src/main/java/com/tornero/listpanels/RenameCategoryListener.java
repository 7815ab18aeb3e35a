/*
 * Confirms the rename dialog for the clipboard named in CategoryListPanel.selectedName. The typed
 * name is cleaned, and ClipboardStore.rename is called only when it differs from the clipboard's
 * current name. A true result shows a success message and restarts the panel. A false result with
 * a new non-empty name shows the name-in-use message, and an empty name shows the one-character
 * warning. The dialog is dismissed at the end in every case.
 */
package com.tornero.listpanels;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.resources.ResourceRegistry;
import com.tornero.clipboard.Clipboard;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.navigation.Navigator;

/** zmiana nazwy schowka
 */
final class RenameCategoryListener implements View.OnClickListener  {
	final CategoryListPanel activity;
	final EditText input;
	final Dialog dialog;

	RenameCategoryListener(CategoryListPanel categoryListPanel, EditText input, Dialog dialog) {
		activity = categoryListPanel;
		this.input = input;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {

		// Stays false when the name is empty or unchanged, so neither the success message nor the
		// restart follows.
		boolean flaga = false;
		String nazwa = input.getText().toString().trim().replaceAll("[\r\n]", " ");
		if (!nazwa.trim().equals("")) {
			Clipboard clip = ClipboardStore.getInstance().findByName(
					CategoryListPanel.selectedName);
			// Assumes selectedName names an existing clipboard.
			if (!clip.getName().equals(nazwa)) {
				flaga = ClipboardStore.getInstance().rename(activity, CategoryListPanel.selectedName, nazwa);
			}
		} else {
			// ostrzezenie o pozostawionym polu
			String mess = activity.getResources().getString(
					ResourceRegistry.getCategoryPanelCoNajmniejJedenZnakString());
			Navigator
					.showMessageDialog(
							activity,
							mess,
							activity.getResources().getString(
									ResourceRegistry.getCategoryPanelKomunikatString()));
		}
		// An unchanged name shows nothing: " Verbs " trims to "Verbs", equals selectedName
		// "Verbs", and the dialog just closes.
		if (flaga) {
			// schowek zmieniony
			String mess = activity.getResources().getString(
					ResourceRegistry.getCategoryPanelZmienionoNazweSchowkaString());
			Navigator
					.showMessageDialog(
							activity,
							mess,
							activity.getResources().getString(
									ResourceRegistry.getCategoryPanelKomunikatString()));
			activity.helper.restartActivity(activity);
		} else if (!nazwa.trim().equals("") && !nazwa.equals(CategoryListPanel.selectedName)) {
			// schowek istnieje
			String mess = activity.getResources().getString(
					ResourceRegistry.getCategoryPanelSchowekIstniejeString());
			Navigator
					.showMessageDialog(
							activity,
							mess,
							activity.getResources().getString(
									ResourceRegistry.getCategoryPanelKomunikatString()));
		}
		dialog.dismiss();
	}
}
