/*
 * Receiving side of the messaging service binder. asInterface returns the local object for callers
 * in the same process and a proxy otherwise. onTransact checks the interface token, unpacks the
 * arguments in a fixed order, calls the matching method and writes the reply. The transaction
 * codes and argument order form the wire contract with callers.
 */
package com.prilerio.messaging;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.jiajixin.nuwa.Hack;

public abstract class MessageServiceStub extends Binder implements IMessageService {
    public MessageServiceStub() {
        // Registering under DESCRIPTOR lets queryLocalInterface return this object to callers in
        // the same process, which skips parceling.
        attachInterface(this, DESCRIPTOR);
        Class<Hack> hack = Hack.class;
    }

    public static IMessageService asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IMessageService))) {
            return ((IMessageService) iin);
        }
        return new MessageServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_registerCallback: {
                data.enforceInterface(DESCRIPTOR);
                MessageCallback _arg0;
                // A null binder becomes a null callback, which MessageServiceBinder ignores.
                _arg0 = MessageCallbackStub.asInterface(data.readStrongBinder());
                this.registerCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_subscribe: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                // Strings are read in token, user id, device id, IMEI order, matching subscribe's
                // parameters.
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                String _arg2;
                _arg2 = data.readString();
                String _arg3;
                _arg3 = data.readString();
                this.subscribe(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_unsubscribe: {
                data.enforceInterface(DESCRIPTOR);
                this.unsubscribe();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getPid: {
                data.enforceInterface(DESCRIPTOR);
                int _result = this.getPid();
                // The no-exception marker comes before the result, so callers read the exception
                // status before the int.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
        }
        // Codes not handled here go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    private static final String DESCRIPTOR = "com.prilerio.messaging.e";

    /**
     * Codes are FIRST_CALL_TRANSACTION plus 0 to 3; changing any of them breaks callers that still
     * send the old code.
     */
    static final int TRANSACTION_subscribe = (IBinder.FIRST_CALL_TRANSACTION + 1);

    static final int TRANSACTION_unsubscribe = (IBinder.FIRST_CALL_TRANSACTION + 2);

    static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);

    static final int TRANSACTION_getPid = (IBinder.FIRST_CALL_TRANSACTION + 3);
}
