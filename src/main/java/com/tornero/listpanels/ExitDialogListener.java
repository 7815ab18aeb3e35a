package com.tornero.listpanels;

import android.content.DialogInterface;

/** obs³uga przycisków dialogu w panelu kategorii schowków
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	final CategoryListPanel activity;

	ExitDialogListener(CategoryListPanel categoryListPanel) {
		activity = categoryListPanel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positive sets the flag before restarting so the new panel sees it; negative goes home.
		// Other buttons do nothing.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE: {
			// ustaw flage nowego schowka i odswiez panel
			CategoryListPanel.newDialogPending = true;
			activity.helper.restartActivity(activity);
			break;
		}
		case DialogInterface.BUTTON_NEGATIVE:
			activity.helper.goHome(activity);
			break;
		}
	}
}
