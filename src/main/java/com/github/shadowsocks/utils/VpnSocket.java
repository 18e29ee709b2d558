/*
 * Drives the connection to a VPN service. The constructor binds ShadowsocksVpnService through a
 * ShadowsocksServiceConnection that receives the callback defined here. openVpn refreshes the
 * profile and state, then after one second toggles the VPN on or off. Service state reaches the
 * handler's thread and is copied into SS_SDK, while serviceStarted records whether the service
 * last reported code 2. stop unregisters the callback, unbinds and clears pending posts. openVpn
 * needs an Activity as the context, because switchVpn casts it to open the VPN permission screen.
 */
package com.github.shadowsocks.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.github.shadowsocks.ShadowsocksVpnService;
import com.github.shadowsocks.aidl.IShadowsocksServiceCallback;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.interfaces.ServiceStateImpl;
import com.github.shadowsocks.interfaces.SetProfile;
import com.github.shadowsocks.interfaces.ShadowsocksServiceConnection;

public class VpnSocket implements ServiceStateImpl {
    /**
     * Static listener shared by all instances, told about each profile picked in
     * updateCurrentProfile.
     */
    private static SetProfile setProfile;
    private final int REQUEST_CONNECT = 1;
    private boolean serviceStarted;
    private ShadowsocksServiceConnection connection;
    private Context context;
    /**
     * Holds the most recent instance. instance creates and binds a new one on every call rather
     * than reusing it.
     */
    private static VpnSocket vpnSocket;
    Profile mProfile;
    /**
     * Last known service state, starting at 4, the same code the callback treats as stopped.
     */
    int state = 4;
    SS_SDK app = SS_SDK.getInstance();
    /**
     * Starts as a fresh Profile so that the id comparison in updateCurrentProfile has an object to
     * read before any profile is loaded.
     */
    Profile currentProfile = new Profile();

    public VpnSocket(Context context) {
        this.context = context;
        attachService();
    }

    public static VpnSocket instance(Context context) {
        vpnSocket = new VpnSocket(context);
        return vpnSocket;
    }


    public static void setProfile(SetProfile setProfile) {
        VpnSocket.setProfile = setProfile;
    }
    /**
     * Created on the thread that builds this object, which is where callback state changes and the
     * delayed switch run.
     */
    private Handler handler = new Handler();
    private IShadowsocksServiceCallback.Stub callback = new IShadowsocksServiceCallback.Stub() {
        @Override
        public void stateChanged(final int state, String profileName, String m) throws RemoteException {
            // Binder callbacks arrive off that thread, so state is handled through the handler.
            // Code 2 marks the service started and 4 marks it stopped. Other codes leave
            // serviceStarted unchanged but are still stored and passed to SS_SDK.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case 2:
                            changeSwitch(true);
                            break;
                        case 4:
                            changeSwitch(false);
                            break;
                    }
                    VpnSocket.this.state=state;
                    app.setState(VpnSocket.this.state);
                }
            });

        }

        @Override
        public void trafficUpdated(long txRate, long rxRate, long txTotal, long rxTotal) throws RemoteException {
            Log.d("hello", "txRate " + txRate + "        rxRate  " + rxRate + "       txTotal  " + txTotal + "          rxTotal " + rxTotal);
            // Only the received total is formatted and passed to SS_SDK; the rates and the sent
            // total go only to the log.
            String traffic = TrafficMonitor.formatTraffic(rxTotal);
            app.setTraffic(traffic);
        }
    };

    private void changeSwitch(boolean checked) {
        this.serviceStarted = checked;
    }

    public void cancelStart() {
        changeSwitch(false);
    }

    /**
     * The profile and state are refreshed at once, but switchVpn runs a second later, after
     * onServiceConnected may have filled bgService. The callback is registered straight away.
     */
    public void openVpn() {
        updateCurrentProfile();
        updateState();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchVpn((Activity) context);
            }
        }, 1000);
        connection.registerCallback();
    }


    public void attachService() {
        // Binds at most once per connection object. detachService nulls the connection, so a later
        // call binds again.
        if (connection == null) {
            Intent intent = new Intent(context, ShadowsocksVpnService.class);
            intent.setAction("com.victor.zhen.shadowsocksr.SERVICE");
            connection = new ShadowsocksServiceConnection(context, this, callback);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Acts as a toggle: a started service is stopped. Otherwise the service starts only if its
     * binder is available; if not, the switch is just marked off.
     */
    public void switchVpn(Activity activity) {
        if (serviceStarted) {
            serviceStop();
        } else {
            if (connection.bgService != null) {
                prepareStartService(activity);
            } else {
                changeSwitch(false);
            }
        }

    }

    private void prepareStartService(Activity activity) {
        // VpnService.prepare returns an Intent when the user still has to grant VPN permission,
        // and that screen is opened with REQUEST_CONNECT. A null result means permission is
        // already held, and the start goes ahead.
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_CONNECT);
        } else {
            getresultOk();
        }
    }

    private void getresultOk() {

        // The remote use call runs on its own thread, so the isVpnEnabled check below may run
        // before it finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    connection.bgService.use(app.profileId());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        if (app.isVpnEnabled()) {

            changeSwitch(false);

        }

    }


    private void serviceStop() {
        if (connection.bgService != null) {
            try {
                // A profile id of -1 is what this class passes to stop the service.
                connection.bgService.use(-1);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void refreshProfile() {
        app.profileId(mProfile.id);
        app.profileManager.updateProfile(mProfile);
    }

    private boolean updateCurrentProfile() {

        // Same profile as last time: it is only pushed again to SS_SDK and the profile manager,
        // and the method reports false.
        if (mProfile != null && currentProfile.id == mProfile.id) {
            refreshProfile();
            Log.d("profile id ", "id = " + currentProfile.id);
            return false;
        }


        // Falls back from SS_SDK's current profile to the first stored profile, then to a newly
        // created default one.
        Profile profile = app.currentProfile();

        if (profile == null) {
            profile = app.profileManager.getFirstProfile();

        }
        if (profile == null) {
            profile = app.profileManager.createDefault();

        }
        currentProfile = profile;
        updatePreferenceScreen(profile);

        // If the service is already running, the new profile is applied to it at once.
        if (serviceStarted) {
            serviceLoad();
        }
        refreshProfile();
        Log.d("profile id ", "id = " + currentProfile.id);
        return true;
    }

    public void serviceLoad() {
        try {
            connection.bgService.use(app.profileId());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (app.isVpnEnabled()) {
            changeSwitch(false);
        }

    }

    private void updateState() {
        if (connection.bgService != null) {
            try {
                int state = connection.bgService.getState();
                // Code 2 counts as started; 1, 4 and any other code count as stopped. Unlike the
                // callback, this updates only the field and does not tell SS_SDK.
                switch (state) {
                    case 1:
                        serviceStarted = false;
                        break;
                    case 2:
                        serviceStarted = true;
                        break;
                    case 4:
                        serviceStarted = false;
                        break;
                    default:
                        serviceStarted = false;
                }

                this.state = state;

            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Notifies the static listener first, then keeps the profile so later updateCurrentProfile and
     * refreshProfile calls use it.
     */
    private void updatePreferenceScreen(Profile mProfile) {
        if (setProfile != null) {
            setProfile.set(mProfile);
        }
        this.mProfile = mProfile;
    }


    public void stop() {
        if (connection != null) {
            connection.unregisterCallback();
        }
        detachService();
        handler.removeCallbacksAndMessages(null);
    }


    public void detachService() {
        // Already detached: nothing left to unbind. The callback is kept for a later attachService.
        if (connection == null) {
            return;
        }
        // The callback is unregistered before unbinding, and the death link is removed so the
        // binder no longer reports to this connection.
        connection.unregisterCallback();
        if (connection.binder != null) {
            connection.binder.unlinkToDeath(connection, 0);
            connection.binder = null;
        }
        connection.bgService = null;
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }


    }

    @Override
    public void onServiceConnected() {
        // Once bound, reads the service state so that serviceStarted matches the running service
        // before any switch.
        updateState();

    }

    @Override
    public void onServiceDisconnected() {

    }
}
