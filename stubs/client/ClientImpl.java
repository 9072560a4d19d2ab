package client;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import api.manager.ConnectionCallbacks;
import app.apiclient.ApiClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import ixtetec.ClientType;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for a Play services client (not the real one: the Play services service of a phone is
 * not here). Binding to the service always succeeds at once, getting the remote service connects
 * the client and tells its callbacks, and calls run on it as on a connected client. Tests alone
 * may make connections fail (connectResult) or drop a connection as a dying service would
 * (serviceDisconnected).
 */
public final class ClientImpl implements ApiClient {
    /**
     * The result the next bindings report; null lets them succeed.
     */
    public static volatile ConnectionResult connectResult;

    public final Context context;
    public final ClientType type;
    public ConnectionCallbacks callbacks;
    public volatile boolean connecting;
    public volatile boolean connected;

    public ClientImpl(Context context, ClientType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void setCallbacks(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void dispatchCallbacks() {
        if (connected) {
            callbacks.onConnected(null);
        }
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks progress) {
        ConnectionResult result = connectResult;
        connecting = result == null;
        progress.onReportServiceBinding(result == null ? ConnectionResult.RESULT_SUCCESS : result);
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        connecting = false;
        connected = true;
        dispatchCallbacks();
    }

    /**
     * The service went away: the client is no longer connected and its callbacks hear of a
     * suspension.
     */
    public void serviceDisconnected() {
        disconnect();
        callbacks.onConnectionSuspended(1);
    }

    @Override
    public void disconnect() {
        connecting = false;
        connected = false;
    }

    @Override
    public void disconnect(String reason) {
        disconnect();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * The service lives in this app.
     */
    @Override
    public String getEndpointPackageName() {
        return context.getPackageName();
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        disconnect();
        signOutCallbacks.onSignOutComplete();
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
