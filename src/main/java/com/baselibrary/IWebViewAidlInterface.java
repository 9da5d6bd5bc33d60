/*
 * Written in the form the aidl tool generates from IWebViewAidlInterface.aidl.
 */
package com.baselibrary;

/**
 * Connection to WebViewService. It declares no call: binding it only keeps the service (and the
 * process it runs in) alive, and lets HomeActivity rebind when it dies.
 */
public interface IWebViewAidlInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.baselibrary.IWebViewAidlInterface {
        private static final java.lang.String DESCRIPTOR = "com.baselibrary.IWebViewAidlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.baselibrary.IWebViewAidlInterface interface,
         * generating a proxy if needed.
         */
        public static com.baselibrary.IWebViewAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.baselibrary.IWebViewAidlInterface))) {
                return ((com.baselibrary.IWebViewAidlInterface) iin);
            }
            return new com.baselibrary.IWebViewAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.baselibrary.IWebViewAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
