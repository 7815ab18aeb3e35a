/*
 * Search screen. onCreate labels the prompt and the direction button according to the translation
 * direction held in ContentStore. It also lets the keyboard's action submit the search through
 * SearchEditorActionListener. goSearchResult refuses a blank phrase with a message dialog.
 * Otherwise it writes the query into ContentStore's shared fields and navigates to the results.
 */
package com.tornero;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tornero.config.ContentStore;
import com.tornero.navigation.Navigator;

/**
 * Search panel: a phrase, contained or exact, is looked up among the words of the current side.
 */
public class SearchView extends GeneralActivity {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(registry.getSearchPanelLayout());
      // Read once so that both labels follow the same direction.
      boolean englishToRussian = ContentStore.getInstance().isEnglishToRussian();
      ((TextView) findViewById(registry.getSearchPanelNapisView())).setText(englishToRussian ? registry.getSearchEnString() : registry.getSearchPlString());
      ((Button) findViewById(registry.getPanelZjButtonView())).setText(englishToRussian ? registry.getMLangString() : registry.getSLangString());
      ((EditText) findViewById(registry.getPharaseEditTextView())).setOnEditorActionListener(new SearchEditorActionListener(this));
   }

   public void goSearchResult(View view) {
      String phrase = ((EditText) findViewById(registry.getPharaseEditTextView())).getText().toString();
      // trim makes an all-space phrase count as empty, so "  " stops here without navigating. The
      // phrase stored below keeps its spaces; a search for "CAR " is headed "Query: CAR ".
      if(phrase.trim().length() == 0) {
         Navigator.showMessageDialog(this, getString(registry.getSearchViewZlaFrazaString()), getString(registry.getDialogLabelString()));
         return;
      }
      ContentStore store = ContentStore.getInstance();
      // ListDataSource reads the query from these: the phrase, exact match, and a new filtering.
      ContentStore.searchPhrase = phrase;
      store.exactMatch = ((CheckBox) findViewById(registry.getCheckBox1View())).isChecked();
      store.searchFiltered = false;
      Navigator.goSearchResult(this);
   }
}
