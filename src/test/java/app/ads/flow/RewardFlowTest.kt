/*
 * Robolectric tests of the reward dialog on the detail screen. Before each test, launch.Host is
 * started, the stored interstitial is cleared and the ad placements come from AppNet.
 * rewardDialog() opens a detail page whose media needs a reward and taps its button. It then runs
 * the pending fragment transactions so the dialog can be found by its tag at once.
 */
package app.ads.flow

import android.view.View
import ads.InterAdStore
import com.common.ads.Ad
import com.common.ads.ad.Counter
import com.elrevel.hd.elrevel.module.detail.*
import com.elrevel.hd.live.R
import common.LoadingDialog
import kotlinx.coroutines.runBlocking
import net.AppNet
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp")
class RewardFlowTest {
    @Before
    fun setUp() {
        launch.Host.start()
        InterAdStore.interAd = null
        Ad.INSTANCE.deal(runBlocking { AppNet.instance.loadAdHolder() }!!.pos)
    }

    private fun rewardDialog(): Pair<com.elrevel.hd.elrevel.module.detail.DetailActivity, RewardDialogFragment> {
        val activity = openDetail(listOf(media(5, 2, needReward = 1)), 0).get()
        activity.page(0).button.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        return activity to activity.supportFragmentManager.findFragmentByTag("translationDialog") as RewardDialogFragment
    }

    @Test
    fun rewardAdThenTheDownloadSettles() {
        // The count is read before the flow, so the check below needs exactly one more show
        // whatever ran before.
        val shows = Counter.counter["300512:GG"]?.show ?: 0
        val (activity, dialog) = rewardDialog()
        dialog.dialog!!.findViewById<View>(R.id.button)!!.performClick()
        idleUntil { message() == activity.getString(R.string.loading_complete) }
        assertEquals(shows + 1, Counter.counter["300512:GG"]!!.show)
        // Once loading completes, the animation dialog is gone, but the loading dialog still holds
        // a cancel action.
        assertFalse(activity.supportFragmentManager.findFragmentByTag("anim")?.isAdded == true)
        assertNotNull(activity.loadingDialog!!.cancelAction)
        // After 10 more seconds the reward dialog has dismissed itself.
        idle(10000)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closeCancelsTheDownload() {
        val (activity, dialog) = rewardDialog()
        dialog.dialog!!.findViewById<View>(R.id.close)!!.performClick()
        idle(2000)
        assertFalse(dialog.isAdded)
        assertNull(activity.supportFragmentManager.findFragmentByTag("anim") as LoadingDialog?)
        // Closing the dialog must stop the download before it can report completion.
        assertFalse(message() == activity.getString(R.string.loading_complete))
    }
}
