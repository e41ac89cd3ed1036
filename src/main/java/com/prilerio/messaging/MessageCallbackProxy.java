/*
 * Caller-side binder proxy that marshals onEvent into a transaction on the remote callback object.
 */
package com.prilerio.messaging;

import android.os.RemoteException;

import cn.jiajixin.nuwa.Hack;

class MessageCallbackProxy implements MessageCallback {
    MessageCallbackProxy(android.os.IBinder remote) {
        mRemote = remote;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public android.os.IBinder asBinder() {
        return mRemote;
    }

    private android.os.IBinder mRemote;
    public static final String DESCRIPTOR = "com.prilerio.messaging.a";

    @Override
    public void onEvent(long timestamp) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            // The token and the long must be written in the order the stub's onTransact reads
            // them.
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeLong(timestamp);
            // Flags 0 makes a synchronous call; readException rethrows any exception the remote
            // side wrote into the reply.
            mRemote.transact(MessageCallbackStub.TRANSACTION_onEvent, _data, _reply, 0);
            _reply.readException();
            // no return value
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
