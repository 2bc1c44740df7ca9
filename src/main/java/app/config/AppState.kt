package app.config

import androidx.lifecycle.MutableLiveData

/** App-wide state. */
object AppState {
    /** Each value asks the bound VPN service to act (see observer.ServiceObserver). */
    val serviceEvent = MutableLiveData<Any?>()
}
