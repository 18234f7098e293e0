/*
 * The update service's interface, in the form that AIDL generates from IUpdateServiceProxy.aidl
 * (no AIDL compiler runs in this build). CheckUpdateService (in this app's own process) returns a
 * Stub from onBind; Bind.kt turns the IBinder back into this interface with Stub.asInterface.
 */
package com.dortano.haoban.app.update;

public interface IUpdateServiceProxy extends android.os.IInterface {

    /** The service's binder, in the app's own process: asInterface hands back the local object. */
    public static abstract class Stub extends android.os.Binder implements com.dortano.haoban.app.update.IUpdateServiceProxy {
        private static final java.lang.String DESCRIPTOR = "com.dortano.haoban.app.update.IUpdateServiceProxy";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.dortano.haoban.app.update.IUpdateServiceProxy asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.dortano.haoban.app.update.IUpdateServiceProxy))) {
                return ((com.dortano.haoban.app.update.IUpdateServiceProxy) iin);
            }
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    public void checkUpdate() throws android.os.RemoteException;

    public void startDownload() throws android.os.RemoteException;

    public void cancelUpdate() throws android.os.RemoteException;

    public void setCallback(com.dortano.haoban.app.update.ICallback cb) throws android.os.RemoteException;
}
