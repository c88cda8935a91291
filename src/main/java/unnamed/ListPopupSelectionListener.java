/*
 * On a valid selection, turns off the selection-active flag of the popup's drop-down list, when
 * the popup has one.
 */
package unnamed;

import android.support.v7.internal.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;

/**
 * Reacts only to real selections: AdapterView.INVALID_POSITION is ignored.
 */
public final class ListPopupSelectionListener implements AdapterView.OnItemSelectedListener {
    private ListPopupWindow popupWindow;

    public ListPopupSelectionListener(ListPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }


    @Override
    public final void onItemSelected(AdapterView<?> parentView, View selectedView, int position, long id) {
        if (position != AdapterView.INVALID_POSITION) {
            DropDownController dropDownController = ListPopupWindow.getDropDownList(this.popupWindow);
            // Null when the popup has no drop-down list; then nothing happens.
            if (dropDownController != null) {
                DropDownController.setSelectionActive(dropDownController, false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {}
}
