/*
 * Written in the form the aidl tool generates from IPetAidlInterface.aidl.
 */
package baselibrary.ui.widget.floatingpet.basefloat;

/**
 * The floating pet service as the app sees it (FloatWindowService returns a Stub from onBind).
 */
public interface IPetAidlInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface {
        /**
         * Sent as the interface token at the start of every call and checked by enforceInterface
         * on the receiving side, so the Proxy and the Stub must carry the same string; it is also
         * the answer to INTERFACE_TRANSACTION.
         */
        private static final java.lang.String DESCRIPTOR = "baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // stub itself and asInterface can skip the Proxy for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPetAidlInterface interface, generating a proxy if
         * needed.
         */
        public static baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface asInterface(android.os.IBinder obj) {
            // A null binder gives a null interface, so callers must check the result before using
            // it.
            if ((obj == null)) {
                return null;
            }
            // This is non-null only when the binder is a Stub in this process; calls then go
            // straight to its methods on the caller's thread, with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface))) {
                return ((baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface) iin);
            }
            // A binder from another process is wrapped in a Proxy that turns each method into a
            // transaction.
            return new baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Each case reads the arguments in the order the Proxy wrote them and calls the
            // implementation. It then writes the no-exception header before any result, which is
            // the layout the Proxy reads back with readException and then readInt.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isShowing: {
                    // enforceInterface throws a SecurityException if the caller's token is not
                    // DESCRIPTOR, so a mismatched client never reaches the implementation.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isShowing();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false; the Proxy treats
                    // any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_hidePet: {
                    data.enforceInterface(descriptor);
                    this.hidePet();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showPet: {
                    data.enforceInterface(descriptor);
                    // Read in the Proxy's write order: petId, level, cfgId. Swapping two reads
                    // would silently pass the level as the pet id.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    this.showPet(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_doAction: {
                    data.enforceInterface(descriptor);
                    // value comes first, then type, matching doAction in the Proxy; a null string
                    // written by the caller is read back as null.
                    java.lang.String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    this.doAction(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListener: {
                    data.enforceInterface(descriptor);
                    // The caller's callback arrives as a binder and is wrapped by the callback
                    // Stub's asInterface. It is a Proxy when the caller is another process, and
                    // null when the caller passed null.
                    baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface _arg0 =
                            baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here fall to Binder.onTransact, which handles the system
                    // codes and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side of the calls when the service lives in another process: each method marshals
         * its arguments, makes a blocking transact on mRemote and unpacks the reply.
         */
        private static class Proxy implements baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not this Proxy, so passing the interface onward hands
                // out the service's own binder.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isShowing() throws android.os.RemoteException {
                // Both parcels come from the pool and go back to it in the finally block, even
                // when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: the thread waits until the service has
                    // run isShowing and replied.
                    mRemote.transact(Stub.TRANSACTION_isShowing, _data, _reply, 0);
                    // Rethrows an exception the service side reported in the reply header; it must
                    // come before readInt because the header comes first.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void hidePet() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_hidePet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showPet(int petId, int level, int cfgId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the order onTransact reads them; since all three values are plain
                    // ints, only their position fixes their meaning.
                    _data.writeInt(petId);
                    _data.writeInt(level);
                    _data.writeInt(cfgId);
                    mRemote.transact(Stub.TRANSACTION_showPet, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void doAction(java.lang.String value, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(value);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_doAction, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListener(baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder; otherwise the callback's own
                    // binder goes across, so the service can call back into this process.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus the method's position. Stub and Proxy on both ends
         * must share this numbering, or a call would reach a different method.
         */
        static final int TRANSACTION_isShowing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_hidePet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_showPet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_doAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /** Whether the pet is on the screen. */
    public boolean isShowing() throws android.os.RemoteException;

    /** Takes the pet off the screen. */
    public void hidePet() throws android.os.RemoteException;

    /** Shows pet petId (skin) at this level; cfgId is its config id. */
    public void showPet(int petId, int level, int cfgId) throws android.os.RemoteException;

    /** type 1: value is the alpha in percent; type 2: value is the width. */
    public void doAction(java.lang.String value, int type) throws android.os.RemoteException;

    /** The app's callback for the pet's events. */
    public void registerListener(baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface listener) throws android.os.RemoteException;
}
