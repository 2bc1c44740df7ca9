/*
 * A suspend function object, to be launched in a coroutine, that waits out the rest of a deadline
 * and then closes the dialog.
 */
package app.ads.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Closes the reward dialog once timeout ms have passed since startTime, unless it is gone already.
 */
class RewardTimeoutTask(
    private val startTime: Long,
    private val timeout: Long,
    private val fragment: RewardDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The remaining time; when it is zero or negative, delay returns at once. E.g. start 1000,
        // timeout 5000, now 3000: waits 3000 ms.
        delay(startTime + timeout - System.currentTimeMillis())
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
