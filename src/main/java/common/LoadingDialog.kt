/*
 * Builds its dialog as an AlertDialog around the loading layout, hands that layout's adContainer
 * to LoadingNativeSlot, and leaves cancelAction null until the caller sets it.
 */
package common

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ads.flow.LoadingNativeSlot
import com.elrevel.hd.live.R

/**
 * The progress dialog shown while a wallpaper downloads, with the loading native ad. Cancelling it
 * (back, or its cancel button) runs cancelAction.
 */
class LoadingDialog : DialogFragment() {
    @JvmField
    var cancelAction: Runnable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated without a parent because the AlertDialog receives it through
        // setView and places it itself.
        val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        LoadingNativeSlot.getInstance().showAd(view.findViewById<ViewGroup>(R.id.adContainer))
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setNegativeButton(android.R.string.cancel) { _, _ -> cancelAction?.run() }
            .create()
    }

    /**
     * A cancel-button tap only dismisses and never reaches here, so this covers back and outside
     * taps; each path runs cancelAction once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAction?.run()
    }
}
