package unnamed;

public class PathHasher implements AppContextHolder2.HashProvider {
    @Override
    public int hashOf(int i, String str, String str2, boolean z) {
        return hashPath(str, str2, z);
    }

    @Override
    public int hashPath(String str, String str2, boolean z) {
        if (z) {
            return NameUtils.digest(NameUtils.buildPath("%sp%s@dir", str, str2)).hashCode();
        }
        return NameUtils.digest(NameUtils.buildPath("", str, str2)).hashCode();
    }
}
