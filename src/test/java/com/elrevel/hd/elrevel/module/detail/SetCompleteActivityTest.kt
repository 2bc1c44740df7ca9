/*
 * Tests that SetCompleteActivity shows a list handed over through ExtKt.pendingValues, and that
 * tapping an item starts DetailActivity with DetailArgs carrying the tapped position, the style,
 * the category and a key under which the same list can be found.
 */
package com.elrevel.hd.elrevel.module.detail

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import ads.InterAdStore
import app.model.TypeEntity
import com.elrevel.hd.elrevel.ExtKt
import com.elrevel.hd.live.R
import common.DetailArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SetCompleteActivityTest {
    @Test
    fun listsTheWallpapersAndATapOpensTheDetailScreen() {
        // Clears any stored interstitial, so the tap's next started activity can be checked as
        // DetailActivity.
        InterAdStore.interAd = null
        val list = (1..5).map { media(it, 2) }
        // The list goes through the shared pendingValues map; DetailArgs carries only its key,
        // 90000.
        ExtKt.pendingValues[90000] = list
        val type = TypeEntity("Nature", 1, 0, "Nature", "id")
        val intent = Intent(RuntimeEnvironment.getApplication(), SetCompleteActivity::class.java)
            .putExtra("data", DetailArgs(0, 90000, 2, type))
        val activity = Robolectric.buildActivity(SetCompleteActivity::class.java, intent).setup().get()
        idle(0)
        val grid = activity.findViewById<RecyclerView>(R.id.list)!!
        assertEquals(5, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component!!.className)
        val args = next.getParcelableExtra<DetailArgs>("data")!!
        assertEquals(3, args.position)
        assertEquals(2, args.style)
        assertEquals(type, args.category)
        // Looks the list up by the key the intent carries, so this holds whether the screen reuses
        // 90000 or stores the list under a new key.
        assertEquals(list, ExtKt.pendingValues[args.key])
    }
}
