/*
 * Dialog button handler with no action; the activity passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvolio.duoihinhbatchu.LeaderBoardActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(LeaderBoardActivity activity) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
