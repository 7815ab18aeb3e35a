/*
 * Handles the confirm button of the new-clipboard dialog. It cleans the typed name, asks
 * ClipboardStore to create the clipboard, then either finishes or restarts the category panel, or
 * shows a message. The static CategoryListPanel.returnToWordList flag picks the exit path after a
 * successful add and is cleared once used.
 */
package com.tornero.listpanels;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.resources.ResourceRegistry;
import com.tornero.clipboard.Clipboard;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.navigation.Navigator;

/** wywolanie dialogu dodawania nowego schowka
 */
final class AddCategoryListener implements View.OnClickListener {
	final CategoryListPanel activity;
	final EditText input;
	final Dialog dialog;

	AddCategoryListener(CategoryListPanel categoryListPanel, EditText input, Dialog dialog) {
		activity = categoryListPanel;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// Line breaks become spaces so the name stays on one line; "a\nb" becomes "a b".
		String newName = input.getText().toString().trim().replaceAll("[\r\n]", " ");
		Clipboard clip = null;
		if (!newName.trim().equals("")) {
			clip = ClipboardStore.getInstance().create(activity, newName);
		} else {
			String mess = activity.getResources().getString(
					ResourceRegistry.getCategoryPanelCoNajmniejJedenZnakString());
			Navigator.showMessageDialog(
					activity,
					mess,
					activity.getResources().getString(
							ResourceRegistry.getCategoryPanelKomunikatString()));
		}
		// A null clip with a non-empty name means create gave no clipboard, reported below as a
		// name already in use.
		if (clip != null) {
			// schowek zosta³ dodany
			if (CategoryListPanel.returnToWordList) {
				CategoryListPanel.returnToWordList = false;
				activity.finish();
			} else {
				// odœwie¿ ekran kategorii
				activity.helper.restartActivity(activity);
			}
		} else if (!newName.trim().equals("")) {
			String mess = activity.getResources().getString(
					ResourceRegistry.getCategoryPanelSchowekIstniejeString());
			Navigator.showMessageDialog(
					activity,
					mess,
					activity.getResources().getString(
							ResourceRegistry.getCategoryPanelKomunikatString()));
		}
		// The dialog closes in every branch, even after an error message.
		dialog.dismiss();
	}
}
