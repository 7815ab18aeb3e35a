/*
 * Routes the soft keyboard's search action to SearchView.goSearchResult with a null argument. Any
 * other editor action returns false, leaving the event unconsumed.
 */
package com.tornero;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   final SearchView searchView;

   SearchEditorActionListener(SearchView view) {
      this.searchView = view;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      if(actionId == EditorInfo.IME_ACTION_SEARCH) {
         this.searchView.goSearchResult(null);
         return true;
      }

      return false;
   }
}
