// Stand-in for appcompat-v7's internal ListPopupWindow: holds the drop-down list (a
// DropDownController) and reports real item selections to it.
package android.support.v7.internal.widget;

import android.content.Context;
import android.widget.ListAdapter;

import unnamed.DropDownController;
import unnamed.ListPopupSelectionListener;

public class ListPopupWindow {
	private final DropDownController dropDownList;

	public ListPopupWindow(Context context) {
		dropDownList = new DropDownController(context);
		dropDownList.setOnItemSelectedListener(new ListPopupSelectionListener(this));
	}

	public void setAdapter(ListAdapter adapter) {
		dropDownList.setAdapter(adapter);
	}

	/** The drop-down list of the popup. */
	public static DropDownController getDropDownList(ListPopupWindow popup) {
		return popup.dropDownList;
	}
}
