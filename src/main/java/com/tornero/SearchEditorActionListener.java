package com.tornero;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Runs the search when the keyboard's search action fires. Any other action returns false so
 * default handling applies.
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   final SearchView searchView;

   SearchEditorActionListener(SearchView view) {
      this.searchView = view;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled = false;
      // 3 is EditorInfo.IME_ACTION_SEARCH
      if(actionId == 3) {
         this.searchView.goSearchResult(null);
         handled = true;
      }

      return handled;
   }
}
