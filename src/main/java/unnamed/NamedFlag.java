/*
 * Pairs a name with a tri-state flag: null means unset, and getFlag reads null as false.
 */
package unnamed;

import android.text.TextUtils;

public class NamedFlag {

	public Boolean flag;
	public String name;

	public boolean matchesName(String name) {
		// A null or empty query never matches, even an empty name.
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		return TextUtils.equals(this.name, name);
	}

	public boolean hasFlag() {
		return this.flag != null;
	}

	public void setFlag(boolean checked) {
		flag = checked;
	}

	public boolean getFlag() {
		return flag != null ? flag : false;
	}

	public void setName(String name) {
		this.name = name;
	}
}
