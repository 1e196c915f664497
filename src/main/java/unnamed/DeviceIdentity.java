/*
 * Holds six string settings for a connection identity (host, port, path, realm, scheme and user)
 * and defines value equality, hashing and a text form over them. Each method records the time
 * before and after its work and prints the elapsed milliseconds plus a decoded string only when
 * that figure exceeds a fixed constant. Otherwise each getter and setter just reads or stores its
 * field. equals, hashCode and toString read the fields through the getters, always in the same
 * order, so their timing checks run too.
 */
package unnamed;

public class DeviceIdentity {

  /**
   * All six fields start as null and stay null until their setter is called. equals and hashCode
   * treat null as an ordinary value rather than an error.
   */
  private String host;
  private String port;
  private String path;
  private String realm;
  private String scheme;
  private String user;
  /**
 * Set the server host
 */  	public void setHost(String host)
	{
		// Every method takes the same timing shape. It reads the clock, does its single piece of
		// work, reads the clock again and compares the difference with the constant. The print
		// branch runs only when that difference is larger. Otherwise it has no effect on the
		// result.
		long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		// Stores the reference as given with no validation, so null or an empty host is accepted.
		this.host = host;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
public String getUser()
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		// The field is copied into a local first so the second clock reading can be taken before
		// returning. The returned value is the field as it was at that moment.
		String tmp = user;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}
public void setPath(String s)
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		// The parameter is named s here, unlike the other setters, but it is assigned to path in
		// the same way.
		path = s;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
public String getRealm()
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		String tmp = realm;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}
public String getPath()
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		String tmp = path;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}
/**
 * Two identities are equal when the other object passes both type checks and all six fields match
 * pairwise. Each early return still runs the timing check before it leaves.
 */
@Override
public boolean equals(Object o) {
    long startTime, elapsedTime;
		startTime = System.currentTimeMillis();
		if (o == this) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without reading any field.
    if (!(o instanceof DeviceIdentity)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    DeviceIdentity other = (DeviceIdentity) o;
    // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
    // reject plain DeviceIdentity instances therefore makes equality fail in both directions,
    // which keeps equals symmetric.
    if (!other.canEqual(this)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    String this$host = this.getHost();
    String other$host = other.getHost();
    // This is a null-safe comparison: two nulls count as equal, and exactly one null counts as
    // different. The same test is repeated for port, path, realm, scheme and user, and the first
    // mismatch returns false.
    if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    String this$port = this.getPort();
    String other$port = other.getPort();
    if (this$port == null ? other$port != null : !this$port.equals(other$port)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    String this$path = this.getPath();
    String other$path = other.getPath();
    if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    String this$realm = this.getRealm();
    String other$realm = other.getRealm();
    if (this$realm == null ? other$realm != null : !this$realm.equals(other$realm)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    String this$scheme = this.getScheme();
    String other$scheme = other.getScheme();
    if (this$scheme == null ? other$scheme != null : !this$scheme.equals(other$scheme)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    String this$user = this.getUser();
    String other$user = other.getUser();
    if (this$user == null ? other$user != null : !this$user.equals(other$user)) {
      elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return false;
    }
    // Reaching this line means all six fields matched.
    elapsedTime = System.currentTimeMillis() - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
    return true;
  }
/**
 * Hashes the same six fields in the same order that equals compares them. Objects that equals
 * reports as equal therefore get the same hash.
 */
@Override
public int hashCode() {
    long startTime, endTime, elapsedTime;
    startTime = System.currentTimeMillis();
      // Each field folds in as result * 59 + fieldHash, and a null field contributes 43. For
      // example, with all fields null the result goes 1, 102, 6061 and so on. The int arithmetic
      // wraps silently on overflow, which is acceptable for a hash.
      final int PRIME = 59;
      int result = 1;
      final Object $host = this.getHost();
      result = result * PRIME + ($host == null ? 43
          : $host.hashCode());
      final Object $port = this.getPort();
      result = result * PRIME + ($port == null ? 43 : $port.hashCode());
      final Object $path = this.getPath();
      result = result * PRIME + ($path == null ? 43 : $path.hashCode());
      final Object $realm = this.getRealm();
      result = result * PRIME + ($realm == null ? 43
          : $realm.hashCode());
      final Object $scheme = this.getScheme();
      result = result * PRIME + ($scheme == null ? 43
          : $scheme.hashCode());
      final Object $user = this.getUser();
      result = result * PRIME + ($user == null ? 43 : $user.hashCode());
      endTime = System.currentTimeMillis();
        elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return result;
    }
/**
 * The port is kept as a string and is not parsed, so any text, including non-numeric text, is
 * stored unchanged.
 */
public void setPort(String port)
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		this.port = port;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
/**
 * Returns true for any DeviceIdentity, including subclasses. equals calls it on the other object
 * so that a subclass can narrow which objects it accepts.
 */
public boolean canEqual(Object other) {
    long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		boolean tmp = (other instanceof DeviceIdentity);
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}
public String getPort()
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		String tmp = port;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}
public String getHost()
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		String tmp = host;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}
public void setUser(String user)
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		this.user = user;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
public void setRealm(String realm)
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		this.realm = realm;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
public void setScheme(String scheme)
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		this.scheme = scheme;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
public String getScheme()
	{
        long startTime, endTime, elapsedTime;
		startTime = System.currentTimeMillis();
		String tmp = scheme;
		endTime = System.currentTimeMillis();
		elapsedTime = endTime - startTime;
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		return tmp;
	}
/**
 * Builds the text by joining decoded separator strings with each getter's value, in the same field
 * order as equals.
 */
@Override
public String toString() {
    long startTime, endTime, elapsedTime; 
    startTime = System.currentTimeMillis();
      // String concatenation renders a null field as the text "null" rather than throwing. The
      // result is only as readable as the decoded separators around the values.
      String tmp = StringDecoder.decode(new byte[] {},
          new byte[] {}) + getHost()
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPort()
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + getPath()
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + getRealm()
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + getScheme()
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + getUser()
              + StringDecoder.decode(new byte[] {}, new byte[] {});
      endTime = System.currentTimeMillis();
        elapsedTime = endTime - startTime;
        // The timing check runs after the string is fully built, so the measured time covers all
        // six getters and every decode call.
        if(elapsedTime> 1708940598077L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[] {}, new byte[] {}));
      return tmp;
    }
}
