package app.vpn.core.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the VPN service, in the shape that AIDL generates; in-process only.
 */
public interface RemoteVpnService extends IInterface {

    void startVPN(String config) throws RemoteException;

    void disconnect() throws RemoteException;

    void registerStatusCallback(StatusCallback callback) throws RemoteException;

    /** Gets the tunnel state, such as "CONNECTING", "CONNECTED" or "NOPROCESS". */
    interface StatusCallback {
        void newStatus(String state);
    }

    abstract class Stub extends Binder implements RemoteVpnService {
        private static final String DESCRIPTOR = "app.vpn.core.ipc.RemoteVpnService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteVpnService asInterface(IBinder obj) {
            if (obj == null) return null;
            return (RemoteVpnService) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
