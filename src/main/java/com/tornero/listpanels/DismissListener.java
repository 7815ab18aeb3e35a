package com.tornero.listpanels;

import android.app.Dialog;
import android.view.View;

/** zamkniecie dialogu
 */
final class DismissListener implements View.OnClickListener {
	final CategoryListPanel activity;
	final Dialog dialog;

	DismissListener(CategoryListPanel categoryListPanel, Dialog dialog) {
		activity = categoryListPanel;
		this.dialog = dialog;
	}

	/**
	 * This only closes the dialog and leaves returnToWordList as it is, unlike CancelCategoryListener.
	 */
	@Override
	public final void onClick(View view) {
		//metoda zamyka dialog
		dialog.dismiss();
	}
}
