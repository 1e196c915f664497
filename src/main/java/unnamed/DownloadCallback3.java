package unnamed;

public interface DownloadCallback3 {
	String text = StringDecoder.decode(new byte[]{}, new byte[]{});
	void onCancel();
	void onError(String message);
	void onSuccess(UserInfo2 userInfo2);
}
