/*
 * Lets a client fetch an ID string from a Binder service. Stub.asInterface returns the local
 * implementation for an in-process binder, and otherwise a Proxy2 whose getOpenId packs three
 * strings into transaction 1 and reads back a string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenIdService extends IInterface {

    abstract class Stub extends Binder implements IOpenIdService {
        public static IOpenIdService asInterface(IBinder binder) {
            IInterface iInterface;
            if (binder == null) {
                return null;
            }
            if ((iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID")) != null && iInterface instanceof IOpenIdService) {
                return (IOpenIdService) iInterface;
            }
            return new Proxy2(binder);
        }

        public static class Proxy2 implements IOpenIdService{
            public IBinder remote;
            public Proxy2(IBinder remote){
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getOpenId(String packageName, String appSecret, String deviceInfo) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Parcel fields are read by position, so the interface token and the three
                    // strings must stay in the order the service expects.
                    parcel.writeInterfaceToken("com.heytap.openid.IOpenID");
                    parcel.writeString(packageName);
                    parcel.writeString(appSecret);
                    parcel.writeString(deviceInfo);
                    remote.transact(1, parcel, reply, 0);
                    // readException rethrows any exception the service wrote into the reply,
                    // before the result string is read.
                    reply.readException();
                    return  reply.readString();
                }finally {
                    // Both parcels come from Parcel.obtain's pool and are returned here even when
                    // the call throws.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }

    }
}
