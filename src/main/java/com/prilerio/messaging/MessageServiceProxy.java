/*
 * Each call obtains a data parcel and a reply parcel, writes the interface token and then its
 * arguments, and sends them with transact under the stub's transaction code. It then calls
 * readException, so an exception raised on the remote side is thrown here. Parcels are recycled in
 * finally, so they go back to the pool even when transact throws RemoteException.
 */
package com.prilerio.messaging;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that marshals IMessageService calls across a remote binder, in the order and
 * with the codes MessageServiceStub reads.
 */
class MessageServiceProxy implements IMessageService {
    /**
     * Written first in every request; it has to equal the descriptor the receiving stub expects.
     */
    private static final String DESCRIPTOR = "com.prilerio.messaging.e";

    private final IBinder mRemote;

    MessageServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public void subscribe(String token, String userId, String deviceId, String imei) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The four strings go in this exact order, and the stub must read them back in the
            // same order.
            data.writeString(token);
            data.writeString(userId);
            data.writeString(deviceId);
            data.writeString(imei);
            mRemote.transact(MessageServiceStub.TRANSACTION_subscribe, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void unsubscribe() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(MessageServiceStub.TRANSACTION_unsubscribe, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void registerCallback(MessageCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A null callback travels as a null binder.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            mRemote.transact(MessageServiceStub.TRANSACTION_registerCallback, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public int getPid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(MessageServiceStub.TRANSACTION_getPid, data, reply, 0);
            reply.readException();
            // Read only after readException, since a reported exception comes first in the reply.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
