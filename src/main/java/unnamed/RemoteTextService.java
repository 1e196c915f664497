/*
 * Defines a Binder interface with three String-returning queries, plus a stub and proxy pair that
 * carries them across processes. A caller gets an implementation from asInterface: the local
 * object when one is attached to the binder, otherwise a RemoteTextProxy. The proxy writes the
 * interface token and arguments into a Parcel, calls transact and reads back the result. On the
 * serving side, RemoteTextStub.onTransact checks the token, reads the arguments in the same order,
 * calls the abstract method and writes the result. Descriptor strings on both sides come from two
 * private XOR-based decoders.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteTextService extends IInterface {
    String queryAll() throws RemoteException;
    String queryByKey(String key) throws RemoteException;
    String queryWithParam(String param) throws RemoteException;

    public static abstract class RemoteTextStub extends Binder implements RemoteTextService {
        /**
         * These codes are 1, 2 and 3, since FIRST_CALL_TRANSACTION is 1. Proxy and stub must agree
         * on them, so reordering them breaks callers in other processes that use different
         * numbering.
         */
        static final int TRANSACTION_queryAll = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_queryByKey = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_queryWithParam = IBinder.FIRST_CALL_TRANSACTION + 2;

        static {
            decodeString("", 116);
        }

        public static RemoteTextService getDefaultImpl() {
            return null;
        }

        /**
         * A null binder yields null. queryLocalInterface returns an attached local IInterface for
         * the matching descriptor, which skips Parcel marshalling; any other binder is wrapped in
         * a new proxy on every call.
         */
        public static RemoteTextService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface(decodeString("", 104));
            if (iIn instanceof RemoteTextService) {
                return (RemoteTextService) iIn;
            }
            return new RemoteTextProxy(obj);
        }

        // 十六进制解码后按字节链式异或还原字符串
        private static String decodeString(String encoded, int key) {
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int index = i << 1;
                    int high = "".indexOf(chars[index]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                }
                byte mask = (byte) (key ^ 0x71);
                bytes[0] ^= 0x7a;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor must equal the token the proxy writes, because enforceInterface
            // throws SecurityException when the caller's token differs.
            String descriptor = decodeString("", 30);
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;

                case TRANSACTION_queryAll: {
                    data.enforceInterface(descriptor);
                    String _result = this.queryAll();
                    // writeNoException must come before the result, so that the proxy can call
                    // readException and then readString in the same order.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_queryByKey: {
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the proxy wrote them after its token. A null
                    // key passes through writeString and readString as null.
                    String _arg0 = data.readString();
                    String _result = this.queryByKey(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_queryWithParam: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _result = this.queryWithParam(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                default:
                    // Unknown codes go to Binder's default handling, which returns false for codes
                    // it does not recognise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class RemoteTextProxy implements RemoteTextService {
            /**
             * The remote binder is fixed at construction and is what asBinder returns.
             */
            private IBinder remote;

            public RemoteTextProxy(IBinder remote) {
                this.remote = remote;
            }

            // 十六进制解码后按字节链式异或还原字符串
            private static String decodeTokenString(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int index = i << 1;
                        int high = "".indexOf(chars[index]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x26);
                    bytes[0] ^= 0x11;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String queryAll() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeTokenString("", 100));
                    // Flag 0 makes a synchronous call that blocks until the reply arrives.
                    // readException rethrows any exception the stub recorded. The finally block
                    // recycles both parcels whether the call returns, falls back to the default
                    // implementation or throws.
                    boolean _status = remote.transact(TRANSACTION_queryAll, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryAll();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryByKey(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The token is written first and then the key, the order in which onTransact
                    // reads them.
                    _data.writeInterfaceToken(decodeTokenString("", 54));
                    _data.writeString(key);
                    boolean _status = remote.transact(TRANSACTION_queryByKey, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryByKey(key);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String queryWithParam(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeTokenString("", 45));
                    _data.writeString(param);
                    boolean _status = remote.transact(TRANSACTION_queryWithParam, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryWithParam(param);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
