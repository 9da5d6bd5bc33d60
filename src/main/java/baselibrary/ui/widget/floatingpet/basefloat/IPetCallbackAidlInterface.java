/*
 * Written in the form the aidl tool generates from IPetCallbackAidlInterface.aidl.
 */
package baselibrary.ui.widget.floatingpet.basefloat;

/**
 * Calls from the floating pet back to the app (HomeActivity implements it and registers it with
 * IPetAidlInterface.registerListener).
 */
public interface IPetCallbackAidlInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface {
        /**
         * Token each call carries and enforceInterface checks; it differs from the pet service's
         * descriptor, so a binder of one interface cannot be driven through the other.
         */
        private static final java.lang.String DESCRIPTOR = "baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Lets asInterface find this object through queryLocalInterface when the caller is in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPetCallbackAidlInterface interface, generating a proxy
         * if needed.
         */
        public static baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface asInterface(android.os.IBinder obj) {
            // A null binder, as when registerListener was given null, yields a null callback.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local Stub is returned as it is, so its methods run directly on the calling
            // thread.
            if (((iin != null) && (iin instanceof baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface))) {
                return ((baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface) iin);
            }
            // For a binder from another process, each call is marshalled through a Proxy.
            return new baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // On the app side the Stub is its own binder; this is what registerListener sends
            // across.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each case checks the token, reads the arguments in Proxy order and runs the app's
            // implementation. It then writes the no-exception header that the Proxy's
            // readException consumes.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_upgradeExp: {
                    data.enforceInterface(descriptor);
                    // petId is read before exp, the order in which upgradeExp in the Proxy writes
                    // them.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.upgradeExp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showZoom: {
                    data.enforceInterface(descriptor);
                    this.showZoom();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_hidePet: {
                    data.enforceInterface(descriptor);
                    this.hidePet();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isShowing: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isShowing();
                    reply.writeNoException();
                    // Sent as 1 or 0 after the header; the Proxy reads any non-zero int as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which returns false for codes it does
                    // not handle.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Used by the side that holds a remote callback binder: every method sends a synchronous
         * transaction and waits for the reply.
         */
        private static class Proxy implements baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // This is the remote binder itself, so asInterface on it from this process gives
                // another Proxy, not a local object.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void upgradeExp(int petId, int exp) throws android.os.RemoteException {
                // Parcels are taken from the pool here and always recycled in finally, including
                // when the remote process has died and transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(petId);
                    _data.writeInt(exp);
                    // Flags 0 blocks the calling thread until the app's upgradeExp has returned,
                    // so a slow handler there holds it up.
                    mRemote.transact(Stub.TRANSACTION_upgradeExp, _data, _reply, 0);
                    // Rethrows any exception the app side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showZoom() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // showZoom carries no arguments, only the interface token.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_showZoom, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void hidePet() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // hidePet likewise sends just the token and waits for the empty reply.
                    mRemote.transact(Stub.TRANSACTION_hidePet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isShowing() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isShowing, _data, _reply, 0);
                    _reply.readException();
                    // Read after readException because the reply starts with the exception header.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Numbered from FIRST_CALL_TRANSACTION in declaration order. These codes are separate from
         * IPetAidlInterface's, where hidePet and isShowing have other offsets, and both ends must
         * agree on them.
         */
        static final int TRANSACTION_upgradeExp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_showZoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_hidePet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_isShowing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    /** The pet with this config id now has exp experience. */
    public void upgradeExp(int petId, int exp) throws android.os.RemoteException;

    /** Open the size/alpha dialog for the pet. */
    public void showZoom() throws android.os.RemoteException;

    /** The user closed the pet from its menu. */
    public void hidePet() throws android.os.RemoteException;

    /** Whether the size/alpha dialog is open. */
    public boolean isShowing() throws android.os.RemoteException;
}
