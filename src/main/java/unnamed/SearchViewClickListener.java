package unnamed;

import android.support.v7.widget.SearchView;
import android.view.View;

/**
 * Matches the clicked view by identity against each SearchView getter in turn. The first match
 * wins; unmatched views are ignored.
 */
public final class SearchViewClickListener implements View.OnClickListener {
    private SearchView view;

    public SearchViewClickListener(SearchView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (v == SearchView.e(this.view)) {
            SearchView.f(this.view);
        } else if (v == SearchView.g(this.view)) {
            SearchView.h(this.view);
        } else if (v == SearchView.i(this.view)) {
            SearchView.j(this.view);
        } else if (v == SearchView.k(this.view)) {
            SearchView.l(this.view);
        } else if (v == SearchView.m(this.view)) {
            SearchView.n(this.view);
        }
    }
}
