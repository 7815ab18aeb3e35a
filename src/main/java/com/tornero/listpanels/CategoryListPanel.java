/*
 * Runs clipboard actions through static pending flags. A context-menu choice or the add button
 * sets a flag and calls restartActivity, and the next onCreate acts on the flag and clears it.
 * selectedName carries the clipboard picked in the context menu across that restart. Within
 * onCreate, the empty-list prompt is checked before a pending delete runs, and the adapter is
 * built last from a fresh title load. Picking a row stores its position as the current lesson
 * index and replaces this screen with WordListPanel.
 */
package com.tornero.listpanels;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface.OnClickListener;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornero.GeneralActivity;
import com.tornero.MainActivity;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.config.ContentStore;
import com.tornero.navigation.ListDataSource;
import com.tornero.navigation.Navigator;

/**
 * Lessons of the current unit. When the current unit index equals ContentStore.clipboardUnitIndex,
 * the list holds clipboards and gets the add button, the empty prompt, and rename/delete.
 */
public class CategoryListPanel extends GeneralActivity implements AdapterView.OnItemClickListener
{
    /**
     * Static so the name chosen in the context menu is still set when onCreate next runs.
     */
    static String selectedName = "";
    ListDataSource helper = new ListDataSource();
    ContentStore store = ContentStore.getInstance();
    private CategoryListAdapter adapter;
    public static boolean returnToWordList = false;
    /**
     * Each flag is set just before restartActivity and cleared in onCreate; static so it is still
     * set when onCreate next runs.
     */
    private static boolean renameDialogPending = false;
    static boolean deletePending = false;
    public static boolean newDialogPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set before loadItemTitles and headerTitle run below; ThemeListPanel sets 0.
        store.setListLevel(1);
        setContentView(registry.getCategoryListLayout());

        ListView listView = (ListView) findViewById(registry.getCategoryListPanelListView());
        if (store.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex)
        {
            TextView b100 = (TextView) findViewById(registry.getButton100View());
            b100.setVisibility(View.VISIBLE);
            // Shows the hint once. ThemeListPanel turns hintsEnabled back on when it sends the app
            // to the background.
            if (ContentStore.hintsEnabled)
            {
                Toast.makeText(this, this.getString(registry.getAdvice1String()), Toast.LENGTH_SHORT).show();
                ContentStore.hintsEnabled = false;
            }
        }
        else
        {
            TextView b100 = (TextView) findViewById(registry.getButton100View());
            b100.setVisibility(View.GONE);
        }

        // Offers to create a clipboard when the clipboard unit has none, unless an add is already
        // pending and its dialog opens below.
        if (store.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex && helper.loadItemTitles(this).length == 0 && !newDialogPending)
        {

            OnClickListener listener = new ExitDialogListener(this);
            AlertDialog.Builder pb = new AlertDialog.Builder(this).setMessage(this.getResources().getString(registry.getCategoryListPanelPustySchowekString()));
            pb.setPositiveButton(this.getResources().getString(registry.getYesString()), listener).setNegativeButton(this.getResources().getString(registry.getNoString()), listener).show();
        }
        // usuwanie
        if (deletePending)
        {
            // On success with no clipboards left, restartActivity is called again so that the
            // empty-list check above runs against the emptied list.
            if (ClipboardStore.getInstance().delete(this, selectedName))
            {
                int count = helper.loadItemTitles(this).length;
                if (count == 0)
                {
                    helper.restartActivity(this);
                }
            }
            else
            {
                String msgText = this.getResources().getString(registry.getCategoryPanelNieMoznaUsunacString());
                String title = this.getResources().getString(registry.getCategoryPanelKomunikatString());
                Navigator.showMessageDialog(this, msgText, title);
            }
            // Cleared whether or not the delete worked, so a failure is reported only once.
            deletePending = false;
        }
        // dodawanie
        if (newDialogPending)
        {
            // Full-screen dialog on the shared input layout; the add and rename branches differ
            // only in label, title, prefilled text and listeners.
            final Dialog dialog = new Dialog(this, android.R.style.Theme);
            dialog.setContentView(registry.getInputDialogLayout());


            MainActivity.prepareDialog(dialog);

            Button b1 = (Button) dialog.findViewById(registry.getInputTextButtonOkView());
            Button b2 = (Button) dialog.findViewById(registry.getInputTextDialogCancelView());

            final EditText et = ((EditText) dialog.findViewById(registry.getEt1View()));
            ((TextView) dialog.findViewById(registry.getTextView1View())).setText(this.getString(registry.getLabelNazwaSchowkaString()));

            dialog.setTitle(this.getString(registry.getPopupAddString()));

            b1.setOnClickListener(new AddCategoryListener(this, et, dialog));

            b2.setOnClickListener(new CancelCategoryListener(this, dialog));

            dialog.show();
            et.setSelected(true);
            // restore state
            newDialogPending = false;
        }
        // zmiana name
        if (renameDialogPending)
        {
            final Dialog dialog = new Dialog(this, android.R.style.Theme);
            dialog.setContentView(registry.getInputDialogLayout());

            MainActivity.prepareDialog(dialog);
            Button b1 = (Button) dialog.findViewById(registry.getInputTextButtonOkView());
            Button b2 = (Button) dialog.findViewById(registry.getInputTextDialogCancelView());
            final EditText et = ((EditText) dialog.findViewById(registry.getEt1View()));
            // Prefilled with the current name so the user edits it rather than retyping it.
            et.setText(selectedName);
            ((TextView) dialog.findViewById(registry.getTextView1View())).setText(this.getString(registry.getDialogRenameLabelString()));
            dialog.setTitle(this.getString(registry.getPopupRenameString()));

            b1.setOnClickListener(new RenameCategoryListener(this, et, dialog));

            b2.setOnClickListener(new DismissListener(this, dialog));

            dialog.show();
            et.setSelected(true);
            // restore state
            renameDialogPending = false;
        }
        Button languageButton = (Button) findViewById(registry.getPanelZjButtonView());
        if (ContentStore.getInstance().isEnglishToRussian())
        {
            languageButton.setText(registry.getMLangString());
        }
        else
        {
            languageButton.setText(registry.getSLangString());
        }

        TextView title = (TextView) findViewById(registry.getThemeTextView());
        title.setText(helper.headerTitle(this));

        // Loaded after any delete above, so the list does not show a clipboard just removed.
        String[] rowArray = helper.loadItemTitles(this);
        int itemLayout = registry.getItemLayout();

        adapter = new CategoryListAdapter(this, this, itemLayout, rowArray);
        listView.setAdapter(adapter);
        listView.setTextFilterEnabled(false);
        listView.setOnItemClickListener(this);
        listView.setDivider(new ColorDrawable(android.graphics.Color.DKGRAY));
        listView.setDividerHeight(0);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // The options button keeps the default menu. Any other view is cast to TextView, and its
        // text is taken as the clipboard name.
        if (v == findViewById(registry.getPanelOptionButtonView()))
        {
            super.onCreateContextMenu(menu, v, menuInfo);
        }
        else
        {
            MenuInflater mi = getMenuInflater();
            mi.inflate(registry.getSchowekContextMenu(), menu);

            selectedName = ((TextView) v).getText().toString();
            menu.setHeaderTitle(selectedName);

            super.onCreateContextMenu(menu, v, menuInfo);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // A clipboard with cards asks for confirmation through DeleteCategoryListener. An empty
        // one is deleted directly through the pending flag and restart.
        if (item.getItemId() == registry.getSRemoveView())
        {
            OnClickListener listener = new DeleteCategoryListener(this);
            if (ClipboardStore.getInstance().findByName(selectedName).size() > 0)
            {
                AlertDialog.Builder pb = new AlertDialog.Builder(this).setMessage(getResources().getString(registry.getDialogCzyUsunacPustyString()));
                pb.setPositiveButton(getResources().getString(registry.getYesString()), listener).setNegativeButton(getResources().getString(registry.getNoString()), listener).show();
            }
            else
            {
                deletePending = true;
                helper.restartActivity(this);
            }
        }
        else if (item.getItemId() == registry.getSRenameView())
        {
            renameDialogPending = true;
            helper.restartActivity(this);
        }
        else
        {
            super.onContextItemSelected(item);
        }
        // Returns true for every item, including those passed to the superclass.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id)
    {
        store.setCurrentLessonIndex(position);
        Navigator.replaceActivity(this, WordListPanel.class.getName());
    }

    /**
     * The counter resets only when the prompt is shown. With reviewPromptEnabled false, every
     * click opens the list.
     */
    public void onItemClicked(View v)
    {
        // every clickLimit clicks the review prompt is shown instead of opening the list
        if (++reviewPromptCounter >= clickLimit && reviewPromptEnabled)
        {
            reviewPromptCounter = 0;
            String msg = this.getResources().getString(registry.getRegistrationIntro3String());
            String title = this.getResources().getString(registry.getRegistrationTitle3String());
            Navigator.showChoiceDialog(this, msg, title);
        }
        else
        {

            ListView list = (ListView) findViewById(registry.getCategoryListPanelListView());
            // Maps a click on any view inside a row to that row's index.
            int pos = list.getPositionForView(v);

            store.setCurrentLessonIndex(pos);
            Navigator.replaceActivity(this, WordListPanel.class.getName());
        }
    }

    /**
     * Handler for the add button, which is visible only in the clipboard unit; the dialog opens in
     * the next onCreate.
     */
    public void button100(View view)
    {
        newDialogPending = true;
        helper.restartActivity(this);
    }
}
