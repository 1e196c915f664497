/*
 * Binder interface with six calls that take no arguments: three return strings, two return
 * booleans and one returns nothing. Stub is the service side: onTransact matches the incoming
 * transaction code, checks the interface token, calls the local method and writes the result to
 * the reply parcel. Proxy2 is the client side: each method writes the token, sends the matching
 * code through transact and reads the result back. Both sides must agree on the six codes, on the
 * token and on the order of writes and reads in each reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteStringService extends IInterface {

    /**
     * Each method is linked to Stub only by its transaction code, not by where it is declared.
     */
    String getToken() throws RemoteException;

    String getName() throws RemoteException;

    String getSummary() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isActive() throws RemoteException;

    void reset() throws RemoteException;

    abstract class Stub extends Binder implements RemoteStringService {
        /**
         * Codes do not follow declaration order: isReady is 1, isActive 2, getName 3, getSummary
         * 4, getToken 5 and reset 6. onTransact uses literals 1 and 2 for the first two, so any
         * renumbering has to change both places.
         */
        private static final int TRANSACTION_getToken = 5;
        private static final int TRANSACTION_getName = 3;
        private static final int TRANSACTION_getSummary = 4;
        private static final int TRANSACTION_isReady = 1;
        private static final int TRANSACTION_isActive = 2;
        private static final int TRANSACTION_reset = 6;

        static {
            decodeString("", 0);
        }

        /**
         * No default implementation is set; always returns null.
         */
        public static RemoteStringService getDefaultImpl() {
            return null;
        }

        /**
         * Returns null for a null binder. Otherwise it returns the object found by
         * queryLocalInterface when that object implements this interface, so calls skip parceling,
         * or else wraps the binder in a Proxy2.
         */
        public static RemoteStringService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(decodeString("", 19));
            if (iInterface != null && iInterface instanceof RemoteStringService) {
                return (RemoteStringService) iInterface;
            }
            return new Proxy2(iBinder);
        }

        /**
         * Each pair of input characters becomes one byte from their positions in key, as high and
         * low nibble. The first byte is then XORed with 13, and each later byte with the previous
         * result byte and with random XOR 27. Example: with random 0 the mask is 27, so byte i
         * becomes byte i XOR decoded byte i-1 XOR 27. Any exception is printed and gives an empty
         * result.
         */
        private static String decodeString(String input, int random) {
            try {
                String key = "";
                int length = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] dataBytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    dataBytes[i] = (byte) (key.indexOf(chars[i * 2]) << 4 | key.indexOf(chars[i * 2 + 1]));
                }
                byte A = (byte) (random ^ 27);
                dataBytes[0] = (byte) (dataBytes[0] ^ 13);
                byte B = (byte) dataBytes[0];
                for (int i = 1; i < length; i++) {
                    dataBytes[i] ^= B ^ A;
                    B = (byte) dataBytes[i];
                }
                return new String(dataBytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Decoded on every transaction. INTERFACE_TRANSACTION replies with it, and
            // enforceInterface throws SecurityException when the caller's token differs.
            String descriptor = decodeString("", 28);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Booleans travel as an int, 1 for true and 0 for false, and Proxy2 treats any
                // non-zero value as true.
                case 1: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isReady();
                    // writeNoException must come before the value, because the proxy calls
                    // readException before reading the result.
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isActive();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? 1 : 0));
                    return true;
                }

                case TRANSACTION_getName: {
                    data.enforceInterface(descriptor);
                    String _result = this.getName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSummary: {
                    data.enforceInterface(descriptor);
                    String _result = this.getSummary();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(descriptor);
                    String _result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // Only the no-exception header is written; the proxy reads nothing more.
                case TRANSACTION_reset: {
                    data.enforceInterface(descriptor);
                    this.reset();
                    reply.writeNoException();
                    return true;
                }

            }
            // Codes not matched above go to Binder's own onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side proxy around the remote binder. Every method repeats one pattern: obtain two
         * parcels, write the token, transact, read the reply and recycle the parcels.
         */
        public static final class Proxy2 implements RemoteStringService {
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            /**
             * Same chained-XOR scheme as Stub.decodeString but with constants 54 and 47. Its
             * output is written as the interface token, so it must equal the descriptor Stub
             * decodes, or the service's enforceInterface rejects the call.
             */
            private static String decodeString(String input, int random) {
                try {
                    String key = "";
                    int length = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] dataBytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        dataBytes[i] = (byte) (key.indexOf(chars[i * 2]) << 4 | key.indexOf(chars[i * 2 + 1]));
                    }
                    byte A = (byte) (random ^ 54);
                    dataBytes[0] = (byte) (dataBytes[0] ^ 47);
                    byte B = (byte) dataBytes[0];
                    for (int i = 1; i < length; i++) {
                        dataBytes[i] ^= B ^ A;
                        B = (byte) dataBytes[i];
                    }
                    return new String(dataBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isReady() throws RemoteException {
                // Parcels come from a pool and are recycled in finally, so they go back even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 4));
                    // Flag 0 makes a two-way call that blocks until the reply is written.
                    boolean _status = remote.transact(Stub.TRANSACTION_isReady, _data, _reply, 0);
                    // getDefaultImpl returns null, so this branch is not taken and a false status
                    // still goes on to read the reply.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isReady();
                    }
                    // Rethrows an exception that the service side wrote into the reply.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isActive() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 66));
                    boolean _status = remote.transact(Stub.TRANSACTION_isActive, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isActive();
                    }
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 50));
                    boolean _status = remote.transact(TRANSACTION_getName, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    _reply.readException();
                    // Returns whatever string the service wrote, null included.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSummary() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 103));
                    boolean _status = remote.transact(Stub.TRANSACTION_getSummary, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSummary();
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
            public String getToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(decodeString("", 64));
                    boolean _status = remote.transact(Stub.TRANSACTION_getToken, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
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
            public void reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeString("", 118));
                    // reset still waits for the reply so a service-side exception can be rethrown
                    // by readException.
                    boolean _status = remote.transact(TRANSACTION_reset, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reset();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
