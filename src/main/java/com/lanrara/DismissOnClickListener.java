/*
 * Dialog click listener that dismisses its dialog, whichever button or item index was pressed.
 */
package com.lanrara;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener
{
    public DismissOnClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        dialog.dismiss();
    }
}
