package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;

/**
 * Passes focus changes on to the SearchView's query focus listener.
 */
public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    private SearchView view;

    public SearchViewFocusListener(SearchView view) {
        this.view = view;
    }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Skipped while no such listener is set.
        if (SearchView.getQueryFocusListener(this.view) != null) {
            SearchView.getQueryFocusListener(this.view).onFocusChange(this.view, hasFocus);
        }
    }
}
