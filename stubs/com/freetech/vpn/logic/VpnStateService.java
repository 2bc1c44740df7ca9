/*
 * Stand-in for com.freetech.vpn.logic.VpnStateService, the device's VPN tunnel service, which no
 * registry serves: a bound service whose state moves through CONNECTING to CONNECTED and through
 * DISCONNECTING to DISABLED, one step per main-looper turn, telling its listeners at each step.
 * No tunnel is built.
 */
package com.freetech.vpn.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.freetech.vpn.data.VpnProfile;

import java.util.ArrayList;
import java.util.List;

public class VpnStateService extends Service {

    public enum State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    public enum ErrorState { NO_ERROR, SERVICE_UNAVAILABLE }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final List<VpnStateListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.DISABLED;
    private ErrorState errorState = ErrorState.NO_ERROR;
    private VpnProfile profile;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    /** Starts the tunnel to the gateway of the "profile" in data. */
    public void connect(Bundle data, boolean fromScratch) {
        VpnProfile next = (VpnProfile) data.getSerializable("profile");
        profile = next;
        errorState = ErrorState.NO_ERROR;
        setState(State.CONNECTING);
        handler.post(() -> {
            if (state == State.CONNECTING && profile == next) setState(State.CONNECTED);
        });
    }

    public void disconnect() {
        profile = null;
        setState(State.DISCONNECTING);
        handler.post(() -> {
            if (state == State.DISCONNECTING) setState(State.DISABLED);
        });
    }

    private void setState(State state) {
        this.state = state;
        for (VpnStateListener listener : new ArrayList<>(listeners)) {
            listener.stateChanged();
        }
    }
}
