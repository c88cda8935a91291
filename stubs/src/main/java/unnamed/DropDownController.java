// Stand-in for appcompat-v7's drop-down list of a ListPopupWindow: a ListView that keeps whether
// its list selection is active.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class DropDownController extends ListView {
	private boolean selectionActive = true;

	public DropDownController(Context context) {
		super(context);
	}

	public static void setSelectionActive(DropDownController controller, boolean active) {
		controller.selectionActive = active;
	}

	public boolean isSelectionActive() {
		return selectionActive;
	}
}
