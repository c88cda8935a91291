package unnamed;

import android.view.View;

import com.ixvolio.duoihinhbatchu.views.ListCharView;

/** Click on box id (showing c) of a ListCharView. */
public interface CharTouchListener {
	View onCharClick(View v, int id, char c, ListCharView list);
}
