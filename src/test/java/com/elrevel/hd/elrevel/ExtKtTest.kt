/*
 * Tests ExtKt's activity helpers. Values parked in pendingValues get increasing int keys and are
 * dropped when their activity is destroyed. Launching passes a Parcelable extra that the new
 * activity reads back. Also covered are dp conversion and a Glide callback that fires on both
 * outcomes.
 */
package com.elrevel.hd.elrevel

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.model.TypeEntity
import com.bumptech.glide.Glide
import com.elrevel.hd.elrevel.module.detail.DetailActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class ExtKtTest {
    @Test
    fun storedValuesLiveAsLongAsTheirActivity() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = Fragment()
        // commitNow attaches the fragment at once rather than on a later looper pass.
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val first = ExtKt.storeForActivity(controller.get(), "a")
        val second = ExtKt.storeForFragment(fragment, "b")
        assertTrue(second > first && ExtKt.pendingValues[first] == "a" && ExtKt.pendingValues[second] == "b")
        // xxhdpi is a density of 3, so 16 dp becomes 48 px.
        assertEquals(48, ExtKt.dpToPx(fragment, 16))
        controller.destroy()
        // Destroying the activity removes both keys, the fragment's included.
        assertFalse(ExtKt.pendingValues.containsKey(first) || ExtKt.pendingValues.containsKey(second))
    }

    @Test
    fun launchedDataIsReadBackAndTypeEntityParcels() {
        val type = TypeEntity("Nature", 1, 0, "自然", "id")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ExtKt.launchActivityWithData(activity, DetailActivity::class.java, type)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        // A second activity built from the captured intent reads the same TypeEntity back.
        assertEquals(type, ExtKt.getParcelableData<TypeEntity>(Robolectric.buildActivity(FragmentActivity::class.java, intent).get()))
        val parcel = Parcel.obtain()
        type.writeToParcel(parcel, 0)
        // The parcel must be rewound before reading, or reading starts at the end of what was
        // written.
        parcel.setDataPosition(0)
        assertEquals(type, TypeEntity.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun loadCallbackRunsOnSuccessAndOnFailure() {
        val glide = Glide.with(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        var calls = 0
        ExtKt.addLoadCallback(glide.load(ColorDrawable(0))) { calls++ }.submit(8, 8)
        // A file that doesn't exist makes Glide fail, so this call tests the failure branch.
        ExtKt.addLoadCallback(glide.load(File("/missing.png"))) { calls++ }.submit(8, 8)
        val end = System.currentTimeMillis() + 5000
        // Glide works on its own threads. The loop therefore idles the main looper for posted
        // callbacks and also sleeps, for up to 5 seconds.
        while (calls < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(2, calls)
    }
}
