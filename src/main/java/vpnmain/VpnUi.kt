/*
 * Holds the VPN screen's views together with a status code, and switches the views between looks.
 * reset() takes down the connecting animation and restores the idle ring and state image.
 * showConnected() builds on reset().
 */
package vpnmain

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.elrevel.hd.live.R
import com.elrevel.hd.live.databinding.VpnMainBinding

/** The VPN screen's button and state views. status: 0 idle, 1 connecting, 2 connected, 3 failed, 4 disconnecting. */
class VpnUi(
    val context: Context,
    val binding: VpnMainBinding,
    val stateView: ImageView,
    val buttonView: TextView,
    val animView: LottieAnimationView
) {
    var status = 0

    /** Stops the connecting animation and shows the plain ring and the state image again. */
    fun reset() {
        animView.cancelAnimation()
        animView.visibility = View.GONE
        binding.circle.setImageResource(R.drawable.ic_ring)
        binding.circle.isActivated = false
        stateView.visibility = View.VISIBLE
    }

    fun showConnected() {
        status = 2
        // reset() runs before the new image and text are set, so the animation is already hidden
        // and the state image visible again when they change.
        reset()
        stateView.setImageResource(R.drawable.status_connected)
        buttonView.text = context.getString(R.string.disconnect)
    }
}
