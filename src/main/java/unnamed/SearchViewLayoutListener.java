package unnamed;

import android.support.v7.widget.SearchView;
import android.view.ViewTreeObserver;

/**
 * Refreshes the SearchView's child views after every global layout pass.
 */
public final class SearchViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private SearchView view;

    public SearchViewLayoutListener(SearchView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        SearchView.refreshViews(this.view);
    }
}
