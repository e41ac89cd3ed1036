/*
 * Receiving side of the event callback binder. It registers itself under a descriptor, and
 * asInterface returns the local object when the binder lives in this process or a proxy otherwise.
 * Incoming transactions are unpacked in onTransact and forwarded to the subclass's onEvent.
 */
package com.prilerio.messaging;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import cn.jiajixin.nuwa.Hack;

public abstract class MessageCallbackStub extends Binder implements MessageCallback {
    public MessageCallbackStub() {
        // Registering the descriptor lets queryLocalInterface in asInterface find this object for
        // callers in the same process.
        attachInterface(this, DESCRIPTOR);
        Class<Hack> hack = Hack.class;
    }

    /**
     * Cast an IBinder object into an com.prilerio.messaging.a interface,
     * generating a proxy if needed.
     */
    public static MessageCallback asInterface(android.os.IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof MessageCallback))) {
            return ((MessageCallback) iin);
        }
        return new MessageCallbackProxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                              int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onEvent: {
                // Rejects a parcel whose interface token differs from DESCRIPTOR before the
                // timestamp is read.
                data.enforceInterface(DESCRIPTOR);
                long _arg0;
                _arg0 = data.readLong();
                this.onEvent(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    private static final String DESCRIPTOR = "com.prilerio.messaging.a";

    static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
