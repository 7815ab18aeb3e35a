/*
 * Builds the word list rows. The row at selectedPosition is drawn orange with a square info
 * button, and other rows alternate two blue tints at full display width. PlaybackThread,
 * PronunciationThread and ShowWordRunnable read selectedPosition as the current word.
 * ShowWordRunnable changes it through setSelectedPosition, which redraws the rows.
 */
package com.tornero.listpanels;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ResourceRegistry;
import com.tornero.config.ContentStore;

final class WordListAdapter extends ArrayAdapter<String>
{
	public WordListAdapter(WordListPanel wordlistpanel, Context context, int i, int j, String items[])
    {
        super(context, i, j, items);
        // Starts at 0, so the first row is highlighted and playback begins at the first word.
        selectedPosition = 0;
        selectedView = null;
        wordListPanel = wordlistpanel;
    }

    /**
     * notifyDataSetChanged makes the list rebuild its visible rows, so the orange highlight moves
     * to the new position.
     */
    public final void setSelectedPosition(int i)
    {
        selectedPosition = i;
        notifyDataSetChanged();
    }

    public final boolean areAllItemsEnabled()
    {
        return true;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	/**
    	 * Zwraca widok wiersza listy ze słowem.
    	 */
        View rowView = view;


        // Row views are reused. Every branch below therefore sets background, width and info
        // visibility again, or a reused row would keep its previous state.
        if(rowView == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = layoutinflater.inflate(ResourceRegistry.getWordListRowLayout(), null);
        }
        TextView textview = (TextView)rowView.findViewById(ResourceRegistry.getListOfWordsTextView());
        LinearLayout infoLayout = (LinearLayout)rowView.findViewById(ResourceRegistry.getTextView1View());
        RelativeLayout relativelayout = (RelativeLayout)rowView.findViewById(ResourceRegistry.getRelativeLayout1View());
        if(selectedPosition == i)
        {
            // Holds the text view of the last selected row drawn. A reused row can later show a
            // different word.
            selectedView = textview;
            textview.setBackgroundColor(Color.parseColor("#DA6500"));
            infoLayout.setBackgroundColor(Color.parseColor("#DA6500"));
            relativelayout.setBackgroundColor(Color.parseColor("#DA6500"));
            infoLayout.setVisibility(View.VISIBLE);
            /**
             * W zależności od ustawień przycisk informacji jest ukrywany, a słowo zajmuje całą szerokość ekranu
             */
            if((!ContentStore.getInstance().isEnglishToRussian())||wordListPanel.appState.getCurrentUnitIndex()==ContentStore.noAllEntryUnitIndex) {
            	// The info area is hidden outside the English-to-Russian direction or for the
            	// noAllEntryUnitIndex unit, and the word takes the full display width.
            	infoLayout.setVisibility(View.GONE);
            	textview.setWidth(wordListPanel.getWindowManager().getDefaultDisplay().getWidth());
            } else {
            	// The word leaves room for the info area's fixed width. A 480 px display with a 60
            	// px info area gives 420 px.
            	textview.setWidth(wordListPanel.getWindowManager().getDefaultDisplay().getWidth() - infoLayout.getLayoutParams().width);
            }
            // The info button becomes a square whose side equals the info area's layout width.
            int width = infoLayout.getLayoutParams().width;
            Button button = (Button)rowView.findViewById(ResourceRegistry.getBtInfoView());
            button.getLayoutParams().width = width;
            button.getLayoutParams().height = width;
            button.requestLayout();
        } else
        if(i%2==0)
        {
            // Even rows get the darker tint and odd rows the lighter one, which gives a striped
            // list.
            textview.setBackgroundColor(Color.rgb(203, 222, 228));
            relativelayout.setBackgroundColor(Color.rgb(203, 222, 228));
            textview.setWidth(wordListPanel.getWindowManager().getDefaultDisplay().getWidth());
            infoLayout.setVisibility(View.GONE);
        } else
        {
            textview.setBackgroundColor(Color.rgb(233, 244, 248));
            relativelayout.setBackgroundColor(Color.rgb(233, 244, 248));
            textview.setWidth(wordListPanel.getWindowManager().getDefaultDisplay().getWidth());
            infoLayout.setVisibility(View.GONE);
        }
        // Registering the word view on every draw gives the long-press menu to reused rows as
        // well.
        wordListPanel.registerForContextMenu(rowView.findViewById(ResourceRegistry.getListOfWordsTextView()));
        textview.setText(getItem(i));
        textview.setTextColor(Color.BLACK);
        return rowView;
    }

    /**
     * Every row is clickable, including the highlighted one.
     */
    public final boolean isEnabled(int i)
    {
        return true;
    }

    /**
     * Zmienna przechowująca numer zaznaczonego tekstu w liscie
     */
    int selectedPosition;
    /**
     * Zmienna przechowująca referencję do zaznaczonego widoku
     */
    public View selectedView;
    /**
     * Zmienna przechowująca referencję do listy słów
     */
    final WordListPanel wordListPanel;
}
