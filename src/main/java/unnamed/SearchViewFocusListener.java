package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;

/**
 * Passes focus changes on to the listener from SearchView.c.
 */
public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    private SearchView view;

    public SearchViewFocusListener(SearchView view) {
        this.view = view;
    }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Skipped while SearchView.c returns null.
        if (SearchView.c(this.view) != null) {
            SearchView.c(this.view).onFocusChange(this.view, hasFocus);
        }
    }
}
