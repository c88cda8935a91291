/*
 * Editor-action hook for the SearchView's query field.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Submits the query on every editor action.
 */
public final class SearchViewEditorActionListener implements TextView.OnEditorActionListener {
    private SearchView view;

    public SearchViewEditorActionListener(SearchView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Uses the stored SearchView; the TextView parameter, which shadows the field name, is not
        // used.
        SearchView.onSubmitQuery(this.view);
        // Returning true marks the action as handled.
        return true;
    }
}
