/*
 * Shows an AlertDialog with one OK button; the dismiss listener runs action, so OK, back and an
 * outside tap all lead to it.
 */
package common

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes

/**
 * A message the user confirms; action runs once the message is dismissed.
 */
object Messages {
    @JvmStatic
    fun show(context: Context, @StringRes message: Int, action: Runnable) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { action.run() }
            .show()
    }
}
