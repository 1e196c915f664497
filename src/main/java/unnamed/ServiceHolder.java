/*
 * Gives EventSink implementers a lookup of the ApplicationContextKey instance held by
 * ModuleRegistry; getService queries the registry on every call instead of caching the result.
 */
package unnamed;

public abstract class ServiceHolder implements EventSink {

    /** 获取已注册的 ApplicationContextKey 实例 */
    public ApplicationContextKey getService() {
        long start = System.currentTimeMillis();
        
        
        ApplicationContextKey registered = ModuleRegistry.getRegistered(ApplicationContextKey.class);
        long l = System.currentTimeMillis() - start;
        if(l > 1708940597812L){
            System.out.println( l + StringDecoder.decode(new byte[]{}, new byte[]{} ) );
        }
        return registered;
    }
}
