/*
 * Defines a Binder interface that exposes five read-only configuration values, along with the two
 * sides that carry them between processes. A caller gets an instance through Stub.asInterface. An
 * object in the same process is returned as is; otherwise the binder is wrapped in Proxy2. Each
 * Proxy2 method writes an interface token, sends a numbered transaction and reads the reply. On
 * the serving side, Stub.onTransact maps the same numbers 1 to 5 back to the abstract getters.
 * Both sides build their descriptor strings with their own decode routine, so the decoded texts
 * must match or enforceInterface rejects the call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConfigService extends IInterface {
    boolean isConfigReady() throws RemoteException;
    String getRegion() throws RemoteException;
    String getToken() throws RemoteException;
    String getAppId() throws RemoteException;
    String getVersionName() throws RemoteException;
    /**
     * Stub is abstract and does not implement asBinder or the five getters, so a concrete service
     * must subclass it and supply them; onTransact then dispatches incoming calls to that
     * subclass.
     */
    public abstract class Stub extends Binder implements ConfigService {
        static {
            // 解码一次，结果不使用
            decode("", 39);
        }

        /**
         * Turns a string of character pairs into bytes, then undoes a chained XOR. For each pair,
         * the index of the first character in the lookup string forms the high four bits and the
         * index of the second forms the low four. For example, indices 3 and 10 give 0x3A. The
         * first byte is then XORed with 10. Every later byte is XORed with the already restored
         * previous byte and with timems ^ 0x3D, so timems selects the key. The integer division
         * drops an odd trailing character. An input with fewer than two characters makes the
         * access to byteArray[0] throw, and that exception is caught below.
         */
        private static String decode(String password, int timems) {
            try {
                // 每两个字符按字母表还原为一个字节
                int arrLength = password.length() / 2;
                char[] charArr = password.toCharArray();
                byte[] byteArray = new byte[arrLength];

                for (int i = 0; i < arrLength; i++) {
                    // h is the index of the pair's first character, 2 * i; h + 1 is its second.
                    int h = (i << 1);
                    int v1 = "".indexOf(charArr[h]) << 4;
                    byteArray[i] = (byte) ("".indexOf(charArr[h + 1]) | v1);
                }

                // 按规则异或
                byte xorByteA = (byte) (timems ^ 0x3D);
                // The first byte is unmasked with a fixed 10 that does not depend on timems; only
                // the later bytes use xorByteA.
                byteArray[0] = (byte) (byteArray[0] ^ (byte) (1 * 10));

                byte xorByteB = byteArray[0];
                for (int i = 1; i < arrLength; i++) {
                    // xorByteB holds the previously restored byte, so each byte depends on every
                    // byte before it, and the loop must run in ascending order.
                    byteArray[i] = (byte) (xorByteB ^ byteArray[i] ^ xorByteA);
                    xorByteB = byteArray[i];
                }

                // 转字符串
                return new String(byteArray, "");
            } catch (Exception e) {
                // Any failure, including a bad charset name or an out-of-range index, is printed
                // and turned into the empty-string return below.
                e.printStackTrace();
            }
            return "";
        }

        /**
         * This always returns null, so the fallback branch in every Proxy2 method is never taken,
         * and a failed transact falls through to readException.
         */
        public static ConfigService getDefaultImpl() {
            return null;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // The descriptor is decoded again on every incoming transaction, using key 62.
            String descriptor = decode("", 62);
            switch (code) {
                // The interface query is answered with the descriptor alone; no enforceInterface
                // check is made for it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1: {
                    // Checks the token the proxy wrote with writeInterfaceToken; a mismatch throws
                    // SecurityException before the getter runs.
                    data.enforceInterface(descriptor);
                    boolean _configReady = this.isConfigReady();
                    // The no-exception header must come before the value, because the proxy calls
                    // readException before it reads the result.
                    reply.writeNoException();
                    // The boolean travels as 1 or 0, and the proxy reads it back as readInt() !=
                    // 0.
                    reply.writeInt((_configReady) ? 1 : 0);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    String _region = this.getRegion();
                    reply.writeNoException();
                    reply.writeString(_region);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    String _token = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_token);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    String _appId = this.getAppId();
                    reply.writeNoException();
                    reply.writeString(_appId);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    String _version = this.getVersionName();
                    reply.writeNoException();
                    reply.writeString(_version);
                    return true;
                }
                default: {
                    // Any code outside 1 to 5 and the interface query goes to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * 将一个 IBinder 转换为 ConfigService 接口
         * 如果非同进程（Binder 代理），返回 Proxy，可跨进程通信
         */
        public static ConfigService asInterface(IBinder binder) {
            if (binder == null) return null;
            // queryLocalInterface finds an interface attached in the same process under this
            // descriptor, decoded here with key 100.
            IInterface local = binder.queryLocalInterface(decode("", 100));
            // instanceof is false for null, so a remote binder, or one with no matching local
            // interface, gets a Proxy2.
            return (local instanceof ConfigService) ?
                    (ConfigService) local : new Proxy2(binder);
        }
        /**
         * 跨进程代理（仅与远端 Stub.onTransact 对接）
         */
        public static final class Proxy2 implements ConfigService {
            /**
             * IBinder 对象，用于与远程服务通信
             */
            private IBinder remote;
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Uses the same pair and chained-XOR scheme as Stub.decode, but masks the first byte
             * with 0x75 and derives the key from timems ^ 0x2C, so equal arguments decode
             * differently from Stub's version.
             */
            private static String decode(String password, int timems) {
                try {
                    // 每两个字符按字母表还原为一个字节
                    int arrLength = password.length() / 2;
                    char[] charArr = password.toCharArray();
                    byte[] byteArray = new byte[arrLength];

                    for (int i = 0; i < arrLength; i++) {
                        int h = (i << 1);
                        int v1 = "".indexOf(charArr[h]) << 4;
                        byteArray[i] = (byte) ("".indexOf(charArr[h + 1]) | v1);
                    }

                    // 按规则异或
                    byte xorByteA = (byte) (timems ^ 0x2C);
                    byteArray[0] = (byte) (byteArray[0] ^ 0x75);

                    byte xorByteB = byteArray[0];
                    for (int i = 1; i < arrLength; i++) {
                        byteArray[i] = (byte) (xorByteB ^ byteArray[i] ^ xorByteA);
                        xorByteB = byteArray[i];
                    }

                    // 转字符串
                    return new String(byteArray, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getVersionName() throws RemoteException {
                // Each call takes two pooled Parcels and recycles both in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // 写入接口描述符
                    data.writeInterfaceToken(decode("", 45));
                    // 向远端发送事务 (5=getVersionName)
                    boolean ok = this.remote.transact(5, data, reply, 0);
                    // A false result from transact would fall back to the default implementation,
                    // but that is null here, so the code goes straight on to readException.
                    if (!ok && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersionName();
                    }
                    // readException rethrows an exception the serving side wrote into the reply;
                    // otherwise it consumes the header so readString reads the value.
                    reply.readException();
                    String ret = reply.readString();
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Code 3 must match the getToken case in Stub.onTransact; the token is decoded
                    // with key 119.
                    data.writeInterfaceToken(decode("", 119));
                    boolean ok = this.remote.transact(3, data, reply, 0);
                    if (!ok && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    reply.readException();
                    String ret = reply.readString();
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getAppId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Code 4 pairs with the getAppId case; the token key is 64.
                    data.writeInterfaceToken(decode("", 64));
                    boolean ok = this.remote.transact(4, data, reply, 0);
                    if (!ok && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAppId();
                    }
                    reply.readException();
                    String ret = reply.readString();
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isConfigReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Code 1 pairs with isConfigReady; the reply holds an int, not a string.
                    data.writeInterfaceToken(decode("", 24));
                    boolean ok = this.remote.transact(1, data, reply, 0);
                    if (!ok && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isConfigReady();
                    }
                    reply.readException();
                    return (reply.readInt() != 0);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getRegion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // 写入接口描述符
                    data.writeInterfaceToken(decode("", 81));
                    // 向远端发送事务 (2=getRegion)
                    boolean ok = this.remote.transact(2, data, reply, 0);
                    if (!ok && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRegion();
                    }
                    reply.readException();
                    String ret = reply.readString();
                    return ret;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
