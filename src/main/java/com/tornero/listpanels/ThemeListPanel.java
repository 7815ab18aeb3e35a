/*
 * Shows the units as a three-column grid of titled icons and opens the chosen unit's lesson list.
 * A pick stores the grid position as the current unit index in ContentStore and replaces this
 * screen with CategoryListPanel, which checks that index for the clipboard unit. A unit with no
 * lessons, other than the clipboard unit, gets a dialog instead. Back and home send the app to the
 * background and turn the clipboard hint back on.
 */
package com.tornero.listpanels;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import app.resources.ResourceRegistry;

import com.tornero.GeneralActivity;
import com.tornero.config.ContentStore;
import com.tornero.navigation.ItemAdapter;
import com.tornero.navigation.ListDataSource;
import com.tornero.navigation.Navigator;

public class ThemeListPanel extends GeneralActivity implements AdapterView.OnItemClickListener
{
    private ListDataSource helper = new ListDataSource();
    private ContentStore store = ContentStore.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(registry.getThemeListLayout());
        Button languageButton = (Button) findViewById(registry.getPanelZjButtonView());
        if (ContentStore.getInstance().isEnglishToRussian())
        {
            languageButton.setText(registry.getMLangString());
        }
        else
        {
            languageButton.setText(registry.getSLangString());
        }
        // Level 0 is set here, before loadItemTitles runs; CategoryListPanel sets 1.
        store.setListLevel(0);
        String[] titles = helper.loadItemTitles(this);
        // Titles and icons go to the adapter together. Grid positions double as unit indexes in
        // onItemClick.
        Integer[] icons = registry.getCategoryIcons();
        GridView gridview = (GridView) findViewById(registry.getThemeListPanelGridView());
        int w = getWindowManager().getDefaultDisplay().getWidth();
        // Each cell gets a third of the grid width less one pixel. The grid has no width before its
        // first layout, so the screen's, which it spans, is read. For example, a 480-pixel screen
        // gives 159 per cell.
        gridview.setAdapter(new ItemAdapter(this, titles, icons, (w / 3) - 1));
        gridview.setNumColumns(3);
        gridview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id)
    {
        // units without lessons (other than the clipboard unit) cannot be opened
        if (position != ContentStore.clipboardUnitIndex && store.getUnit(position).getLessonCount() == 0)
        {
            String msg = this.getResources().getString(ResourceRegistry.getInstance(null).getRegistrationIntro2String());
            String title = this.getResources().getString(ResourceRegistry.getInstance(null).getRegistrationTitle2String());
            Navigator.showConfirmDialog(this, msg, title);
        }
        else
        {
            store.setCurrentUnitIndex(position);
            Navigator.replaceActivity(this, CategoryListPanel.class.getName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The key is consumed instead of finishing the activity. hintsEnabled is reset so
        // CategoryListPanel shows its clipboard hint again on the next entry.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME))
        {
            Navigator.sendToBackground(this);
            ContentStore.hintsEnabled = true;
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
}
