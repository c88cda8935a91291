/*
 * One click listener shared by the SearchView's buttons and query field; it picks the matching
 * SearchView handler by comparing the clicked view with each child.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;

public final class SearchViewClickListener implements View.OnClickListener {
    private SearchView view;

    public SearchViewClickListener(SearchView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Reference comparison, checked in order; a view that is none of these children is
        // ignored.
        if (v == SearchView.getSearchButton(this.view)) {
            SearchView.onSearchClicked(this.view);
        } else if (v == SearchView.getCloseButton(this.view)) {
            SearchView.onCloseClicked(this.view);
        } else if (v == SearchView.getSubmitButton(this.view)) {
            SearchView.onSubmitQuery(this.view);
        } else if (v == SearchView.getVoiceButton(this.view)) {
            SearchView.onVoiceClicked(this.view);
        } else if (v == SearchView.getQueryTextView(this.view)) {
            SearchView.onQueryTextClicked(this.view);
        }
    }
}
