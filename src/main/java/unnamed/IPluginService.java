/*
 * Defines a Binder interface with six calls that return update-related strings or a flag, plus the
 * two sides that carry those calls between processes. Proxy turns each call into a Parcel: it
 * writes an interface token and then any string argument, calls transact with a fixed code, and
 * reads back an exception marker followed by the result. Stub.onTransact reverses that on the
 * receiving side: it picks the method by code, checks the token, reads the argument and writes the
 * marker and then the result. The codes, the write order and the descriptor strings must agree on
 * both sides, or calls fail or are misread.
 */
package unnamed;

import android.os.RemoteException;

public interface IPluginService extends android.os.IInterface {
  /**
   * Local-side IPC implementation stub class.
   */
  public static abstract class Stub extends android.os.Binder implements IPluginService {
    static {
      decodeString("", 108);
    }

    /**
     * Cast an IBinder object into an IPluginService interface,
     * generating a proxy if needed.
     */
    public static IPluginService asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // When the binder lives in the same process, queryLocalInterface hands back the local
      // object, so calls skip Parcel marshalling; otherwise a Proxy wraps the remote binder.
      android.os.IInterface iin = obj.queryLocalInterface(decodeString("",
          76));
      if (((iin!=null)&&(iin instanceof IPluginService))) {
        return ((IPluginService)iin);
      }
      return new Proxy(obj);
    }

    // Turns the hex-like text into bytes, then undoes a chained XOR with the given key
    private static java.lang.String decodeString(java.lang.String text, int key) {
      try {
        int length = text.length() / 2;
        char[] chars = text.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
          int index = i << 1;
          int high = "".indexOf(chars[index]) << 4;
          bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
        }
        byte mask = (byte) (key ^ 0x32);
        bytes[0] ^= 0x71;
        byte previous = bytes[0];
        for (int i = 1; i < length; i++) {
          bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
          previous = bytes[i];
        }
        return new java.lang.String(bytes, "");
      } catch (Exception e) {
        e.printStackTrace();
        return "";
      }
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      // The descriptor serves both as the reply to INTERFACE_TRANSACTION and as the token that
      // enforceInterface checks, so it must equal what the calling Proxy writes.
      java.lang.String descriptor = decodeString("",
          82);
      switch (code) {
        // A standard Binder query for the interface name; it is answered without any token check.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getUpdateInfo: {
          // enforceInterface throws when the caller's token differs, so a mismatched client fails
          // before any argument is read.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getUpdateInfo(_arg0);
          // The exception marker is written before the result because the Proxy calls
          // readException before reading the value.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getPatchUrl: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getPatchUrl(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getDownloadUrl: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getDownloadUrl(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getPluginName: {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.getPluginName(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isForced: {
          data.enforceInterface(descriptor);
          boolean _result = this.isForced();
          reply.writeNoException();
          // Booleans travel as an int: 1 for true and 0 for false, which the Proxy reads back as
          // non-zero equals true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getUpdateContent: {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getUpdateContent();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        default: {
          // Unknown codes go to Binder's own handling, which normally reports them as not handled.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * Client-side stub that holds the remote binder and marshals each interface call into a
     * transaction.
     */
    public static final class Proxy implements IPluginService {
      private android.os.IBinder mRemote;

      public Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      // Same scheme as Stub.decodeString, with this class's own XOR constants
      private static java.lang.String decodeToken(java.lang.String text, int key) {
        try {
          int length = text.length() / 2;
          char[] chars = text.toCharArray();
          byte[] bytes = new byte[length];
          for (int i = 0; i < length; i++) {
            int index = i << 1;
            int high = "".indexOf(chars[index]) << 4;
            bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
          }
          byte mask = (byte) (key ^ 0x42);
          bytes[0] ^= 0x53;
          byte previous = bytes[0];
          for (int i = 1; i < length; i++) {
            bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
            previous = bytes[i];
          }
          return new java.lang.String(bytes, "");
        } catch (Exception e) {
          e.printStackTrace();
          return "";
        }
      }

      @Override
      public final android.os.IBinder asBinder() {
        return mRemote;
      }

      @Override public final boolean isForced() throws RemoteException {
        // Parcels come from a shared pool and are recycled in the finally block, which also runs
        // on the early return, so each obtained Parcel is returned exactly once.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(decodeToken("",
              5));
          boolean _status = mRemote.transact(Stub.TRANSACTION_isForced, _data, _reply, 0);
          // transact returns false when the code was not handled remotely; because getDefaultImpl
          // returns null, execution then continues to readException.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isForced();
          }
          // readException rethrows any exception that the remote side recorded in place of the
          // marker, so _result is read only after a successful call.
          _reply.readException();
          // Any non-zero int counts as true, matching the 1/0 encoding in Stub.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public final java.lang.String getUpdateContent() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(decodeToken("",
              45));
          boolean _status = mRemote.transact(Stub.TRANSACTION_getUpdateContent, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getUpdateContent();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public final java.lang.String getUpdateInfo(java.lang.String err) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(decodeToken("",
              69));
          // The argument is written after the token, which is the order Stub reads them in:
          // enforceInterface first, then readString.
          _data.writeString(err);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getUpdateInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getUpdateInfo(err);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public final java.lang.String getDownloadUrl(java.lang.String err) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(decodeToken("",
              22));
          _data.writeString(err);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDownloadUrl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getDownloadUrl(err);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public final java.lang.String getPatchUrl(java.lang.String err) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(decodeToken("",
              84));
          _data.writeString(err);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPatchUrl, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPatchUrl(err);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public final java.lang.String getPluginName(java.lang.String err) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(decodeToken("",
              21));
          _data.writeString(err);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPluginName, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getPluginName(err);
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * The six codes are consecutive offsets from FIRST_CALL_TRANSACTION; renumbering or reordering
     * them changes the protocol that both processes must share.
     */
    static final int TRANSACTION_getUpdateInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getPatchUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getDownloadUrl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getPluginName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_isForced = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getUpdateContent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    // No default implementation is ever installed
    public static IPluginService getDefaultImpl() {
      return null;
    }
  }
  /**
   * Every method declares RemoteException because a Proxy call can fail across the process
   * boundary; a same-process Stub returned by asInterface is called directly.
   */
  public boolean isForced() throws RemoteException;
  public java.lang.String getUpdateContent() throws RemoteException;
  public java.lang.String getUpdateInfo(java.lang.String err) throws RemoteException;
  public java.lang.String getDownloadUrl(java.lang.String err) throws RemoteException;
  public java.lang.String getPatchUrl(java.lang.String err) throws RemoteException;
  public java.lang.String getPluginName(java.lang.String err) throws RemoteException;
}
