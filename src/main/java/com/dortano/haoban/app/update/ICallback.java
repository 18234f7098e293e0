/*
 * The update service's callback, in the form that AIDL generates from ICallback.aidl (no AIDL
 * compiler runs in this build). CheckUpdateCallbackImpl extends Stub; CheckUpdateService calls it
 * within the app's own process.
 */
package com.dortano.haoban.app.update;

public interface ICallback extends android.os.IInterface {

    /** The callback's binder, in the app's own process: asInterface hands back the local object. */
    public static abstract class Stub extends android.os.Binder implements com.dortano.haoban.app.update.ICallback {
        private static final java.lang.String DESCRIPTOR = "com.dortano.haoban.app.update.ICallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.dortano.haoban.app.update.ICallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.dortano.haoban.app.update.ICallback))) {
                return ((com.dortano.haoban.app.update.ICallback) iin);
            }
            return null;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }

    public void onCheckError(java.lang.String message) throws android.os.RemoteException;

    public void onError(java.lang.String message) throws android.os.RemoteException;

    public void onUpdateReceive(com.dortano.haoban.app.update.repository.UpdateInfo info) throws android.os.RemoteException;

    public void onStart() throws android.os.RemoteException;

    public void onProgress(int progress) throws android.os.RemoteException;

    public void onFinish(java.lang.String apkPath) throws android.os.RemoteException;
}
