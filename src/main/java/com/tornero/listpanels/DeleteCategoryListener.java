/*
 * Answers the delete-clipboard confirmation. Yes marks a pending delete and restarts the panel; No
 * leaves everything unchanged.
 */
package com.tornero.listpanels;

import android.content.DialogInterface;

/** obs³uga dialogu usuniecia schowka, przyciskaj¹c "yes" 
 */
final class DeleteCategoryListener implements DialogInterface.OnClickListener{
	final CategoryListPanel activity;

	DeleteCategoryListener(CategoryListPanel categoryListPanel) {
		activity = categoryListPanel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// The static flag is set before the restart, so it is already in place when the panel
			// starts again.
			CategoryListPanel.deletePending = true;
			activity.helper.restartActivity(activity);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			// dialog sam siê zamknie
			break;
		}
	}
}
