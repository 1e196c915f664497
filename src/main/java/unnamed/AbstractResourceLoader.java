package unnamed;

public abstract class AbstractResourceLoader {
    public abstract UpdateInfo openResource(String str) throws Exception;
}
