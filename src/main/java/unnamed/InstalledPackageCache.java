/*
 * Holds a list of package names saved as one delimited string in shared-preferences storage, as a
 * lazily created singleton. The constructor loads and splits the saved string. updatePackageNames
 * always replaces the in-memory list but rewrites storage only when the names differ.
 * findInstalledPackage walks the list in order and returns the first name installed on the device,
 * or null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class InstalledPackageCache {
    //包名列表
    private List<String> packageNames;
    /**
     * Stores the joined names under one key; the list is rebuilt from it only in the constructor.
     */
    private SharedPrefsStore storage;

    public InstalledPackageCache() {
        storage = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}
																					 ,new byte[]{}
																							));
        String names = storage.getString(StringDecoder.decode(new byte[]{}
																	,new byte[]{}
																		   ));
        // Nothing saved leaves packageNames null, which both other methods treat as empty;
        // Arrays.asList gives a fixed-size list.
        if (!TextUtils.isEmpty(names)) {
            packageNames = Arrays.asList(names.split(StringDecoder.decode(new byte[]{}
                                                                    ,new byte[]{}
                                                                   )));
        }
    }

    /**
     * volatile so the double-checked locking below publishes a fully built instance to other
     * threads.
     */
    private static volatile InstalledPackageCache instance;

    public static InstalledPackageCache getInstance() {
    long b = java.lang.System.currentTimeMillis();
    if (instance == null) {
        synchronized (InstalledPackageCache.class) {
            // Checked again inside the lock so two threads racing past the first check create only
            // one instance.
            if (instance == null) {
                instance = new InstalledPackageCache();
            }
        }
    }
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940598126L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
		return instance;
    }


    /**
     * 更新目标名单
     * @param names ["name1","name2"]
     */
    public boolean updatePackageNames(List<String> names) {
        long b = java.lang.System.currentTimeMillis();
        // A null list counts as size 0, so null and empty compare equal.
        int oldSize = packageNames != null ? packageNames.size() : 0;
        int newSize = names != null ? names.size() : 0;
        boolean equal = oldSize == newSize;
        if (equal) {//先看数量
            if (oldSize > 0) {
                // Order is ignored: old [a,b] and new [b,a] are equal. Duplicates are not counted:
                // old [a,a] and new [a,b] also pass, so nothing is written.
                for (String n1 : packageNames) {//从旧的挨个找
                    equal = false;
                    for (String n2 : names) {
                        if (n2.equals(n1)) {
                            equal = true;
                            break;
                        }
                    }
                    if (!equal) {
                        break;
                    }
                }
            } else {
                equal = true;
            }
        }
        // Stores the caller's list reference even when unchanged; later changes to that list show
        // up here.
        packageNames = names;
        // A null list writes an empty string, which the constructor reads back as no names.
        if (!equal) {
            StringBuffer stringBuffer = new StringBuffer();
            if (names != null) {
                for (String name : names) {
                    // The separator goes only between names: [a,b] gives a, separator, b, with
                    // none at either end.
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(StringDecoder.decode(new byte[]{}
                                                            ,new byte[]{}
                                                           ));
                    }
                    stringBuffer.append(name);
                }
            }
            storage.setString(StringDecoder.decode(new byte[]{}
                                           ,new byte[]{}
                                          ), stringBuffer.toString());
        }
        // True means the names changed and were saved.
        boolean diff = !equal;
	long bdiff = java.lang.System.currentTimeMillis() - b;
	if (bdiff > 1708940598126L) {
		java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
															,new byte[]{}
																	));
	}
	return diff;
    }

    public String findInstalledPackage() {
    	long b = java.lang.System.currentTimeMillis();
    // List order decides the result when several names are installed.
    if (packageNames != null && packageNames.size() > 0) {
            for (String packageName : packageNames) {
                if (AppUtils4.isPackageInstalled(AppBootstrap.getApplication(),
                        packageName)) {
					long bdiff = java.lang.System.currentTimeMillis() - b;
					if (bdiff > 1708940598126L) {
						java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																			,new byte[]{}
																					));
					}
					return packageName;
                }
            }
        }
		long bdiff = java.lang.System.currentTimeMillis() - b;
		if (bdiff > 1708940598126L) {
			java.lang.System.out.println(bdiff + StringDecoder.decode(new byte[]{}
																,new byte[]{}
																		));
		}
		return null;
    }


}
