/*
 * Closes the category dialog on cancel. When CategoryListPanel.returnToWordList is set, it clears
 * that flag and finishes the panel.
 */
package com.tornero.listpanels;

import android.app.Dialog;
import android.view.View;

final class CancelCategoryListener implements View.OnClickListener {
	final CategoryListPanel activity;
	final Dialog dialog;

	CancelCategoryListener(CategoryListPanel categoryListPanel, Dialog dialog) {
		activity = categoryListPanel;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// zamyka dialog
		dialog.dismiss();
		if (CategoryListPanel.returnToWordList) {
			CategoryListPanel.returnToWordList = false;
			activity.finish();
		}
	}
}
