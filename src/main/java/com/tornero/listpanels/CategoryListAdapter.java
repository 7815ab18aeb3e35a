package com.tornero.listpanels;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tornero.config.ContentStore;

/**
 * Category list adapter that stripes rows by index parity; even rows, starting with row 0, get the
 * darker shade.
 */
final class CategoryListAdapter extends ArrayAdapter<String>
{
    public CategoryListAdapter(CategoryListPanel categorylistpanel, CategoryListPanel context, int i, String items[])
    {
    	/**
    	 * Konstruktor klasy CategoryListAdapter..
    	 */
    	super(context, i, items);
        categoryPanel = categorylistpanel;
    }
    
    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	/**
    	 * Parzyste i nieparzyste wiersze dostają różne kolory tła, dzięki czemu tworzony jest efekt paskowanej tabeli.
    	 */
        view = super.getView(i, view, viewgroup);
        if(i%2==0)
        	view.setBackgroundColor(Color.rgb(203, 222, 228));
        else view.setBackgroundColor(Color.rgb(233, 244, 248));
        // Rows are registered for the context menu only when the store's mode equals
        // ContentStore.clipboardUnitIndex; in any other mode a long press on a row opens no menu.
        if(categoryPanel.store.getCurrentUnitIndex()==ContentStore.clipboardUnitIndex) categoryPanel.registerForContextMenu(view);
        return view;
    }

    /**
     * Zmienna przechowująca referencję do panelu kategorii
     */
    final CategoryListPanel categoryPanel;
}
