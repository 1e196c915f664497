/*
 * Binder contract for a remote service that answers six queries: two identifier strings and a
 * tracking-limited flag, each for the caller and for a given package name. Stub is the receiving
 * side: onTransact checks the interface token, maps each transaction code to its method, and
 * writes a no-exception header followed by the result. Proxy2 is the calling side: each method
 * writes the same token, plus the package name where there is one, sends the matching code and
 * reads the reply in the same layout. Stub.asInterface picks between a local Stub and a new
 * Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String getOaid() throws RemoteException;

    String getVaid() throws RemoteException;

    boolean isTrackingLimited() throws RemoteException;

    String getOaidByPackage(String mPkgName) throws RemoteException;

    String getVaidByPackage(String mPkgName) throws RemoteException;

    boolean isTrackingLimitedByPackage(String mPkgName) throws RemoteException;

    abstract class Stub extends Binder implements DeviceIdInterface
    {
        /**
         * Proxy2 writes this token and Stub checks it; if the strings differ, enforceInterface
         * throws SecurityException.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface" ;
        /**
         * Stub and Proxy2 share these codes; both sides must agree on every value for calls to
         * reach the right method.
         */
        public static final int TRANSACTION_isTrackingLimited = 3;
        public static final int TRANSACTION_getOaid = 1;
        public static final int TRANSACTION_getVaid = 2;
        public static final int TRANSACTION_getVaidByPackage = 5;
        public static final int TRANSACTION_getOaidByPackage = 4;
        public static final int TRANSACTION_isTrackingLimitedByPackage = 6;
        public Stub()
        {
            // Registers this object as the local implementation for DESCRIPTOR, which lets
            // asInterface return it directly in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when queryLocalInterface
         * finds one that implements this interface, and otherwise wraps the binder in a new
         * Proxy2.
         */
        public static DeviceIdInterface asInterface(IBinder obj)
        {
            if (obj == null) {
                return null;
            }
            IInterface localIInterface = obj.queryLocalInterface(DESCRIPTOR);
            if ((localIInterface != null) && ((localIInterface instanceof DeviceIdInterface))) {
                return (DeviceIdInterface)localIInterface;
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                // The position of default does not matter; codes not listed go to Binder's own
                // handling.
                default:
                    return super.onTransact(code, data, reply, flags);
                // Same value as IBinder.INTERFACE_TRANSACTION: the caller asks for the descriptor,
                // so no token is checked.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_getOaid:
                    // Each method case rejects a parcel without the matching token before calling
                    // the method. It writes the no-exception header before the value, the layout
                    // Proxy2 reads back.
                    data.enforceInterface(DESCRIPTOR);
                    String str1 = getOaid();
                    reply.writeNoException();
                    reply.writeString(str1);
                    return true;

                case TRANSACTION_getVaid:
                    data.enforceInterface(DESCRIPTOR);
                    String str2 = getVaid();
                    reply.writeNoException();
                    reply.writeString(str2);
                    return true;

                case TRANSACTION_isTrackingLimited:
                    data.enforceInterface(DESCRIPTOR);
                    boolean bool3 = isTrackingLimited();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0; Proxy2 treats any nonzero value as true.
                    reply.writeInt(bool3 ? 1 : 0);
                    return true;

                case TRANSACTION_getOaidByPackage:
                    data.enforceInterface(DESCRIPTOR);
                    // The package name is the single string Proxy2 wrote after the token.
                    String str4 = getOaidByPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(str4);
                    return true;

                case TRANSACTION_getVaidByPackage:
                    data.enforceInterface(DESCRIPTOR);
                    String str5 = getVaidByPackage(data.readString());
                    reply.writeNoException();
                    reply.writeString(str5);
                    return true;

                case TRANSACTION_isTrackingLimitedByPackage:
                    data.enforceInterface(DESCRIPTOR);
                    boolean bool6 = isTrackingLimitedByPackage(data.readString());
                    reply.writeNoException();
                    reply.writeInt(bool6 ? 1 : 0);
                    return true;
            }

        }

        @Override
        public IBinder asBinder()
        {
            // A local Stub is its own binder.
            return this;
        }

        public static class Proxy2 implements DeviceIdInterface
        {
            /**
             * Every call goes through this binder's transact.
             */
            private IBinder remote;

            public Proxy2(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            /**
             * Not part of DeviceIdInterface; it returns the token that every call writes.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public String getOaid()
                    throws RemoteException
            {
                // Both parcels come from the pool and are recycled in finally, also when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that blocks until the reply arrives.
                    remote.transact(Stub.TRANSACTION_getOaid, data, reply, 0);
                    // Rethrows an exception the service reported in the reply header, before the
                    // value is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVaid()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_getVaid, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTrackingLimited()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_isTrackingLimited, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOaidByPackage(String paramString)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name follows the token, the order in which Stub reads it.
                    data.writeString(paramString);
                    remote.transact(Stub.TRANSACTION_getOaidByPackage, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVaidByPackage(String paramString)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(paramString);
                    remote.transact(Stub.TRANSACTION_getVaidByPackage, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTrackingLimitedByPackage(String paramString)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(paramString);
                    remote.transact(Stub.TRANSACTION_isTrackingLimitedByPackage, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
