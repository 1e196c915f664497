package unnamed;

public interface ResultCallback9 {
    public void onResult(CacheEntryInfo result);
}
