/*
 * Keeps a static table from names to classes filled by register, then creates one
 * ApplicationHolder per registered class when initAll receives the Application, and lets
 * getRegistered look instances up by a class's canonical name. register has to run before the
 * first initAll that creates any instance, because later initAll calls return at once and classes
 * added after that are never instantiated. Both maps are plain static HashMaps with no locking.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    /**
     * Keyed by the name given to register; registering the same name twice replaces the earlier
     * class.
     */
    private static final Map<String, Class<?>> classMap = new HashMap<>();
    /**
     * Filled only by initAll under the same names as classMap, so getRegistered finds a holder
     * only if it was registered under its class's canonical name.
     */
    private static final Map<String, ApplicationHolder> instanceMap = new HashMap<>();

    public static void register(String name, Class<?> holderClazz){
        
              long b14w = System.currentTimeMillis();
        classMap.put(name, holderClazz);
        
              long e14w = System.currentTimeMillis() - b14w;
        
              if (e14w > 1708940598336L){
            
                System.out.println(e14w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
    }

    public static void initAll(Application application){
        
              long b15w = System.currentTimeMillis();
        // A non-empty instance map means an earlier call already ran; if every class failed to
        // instantiate, the map stays empty and a later call retries all of them.
        if (!instanceMap.isEmpty())
        {
            
              long e15w = System.currentTimeMillis() - b15w;
        
              if (e15w > 1708940598336L){
            
                System.out.println(e15w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
            return;
        }
        for (Map.Entry<String, Class<?>> entry: classMap.entrySet())
        {
            String name = entry.getKey();
            Class<?> clazz = entry.getValue();
            ApplicationHolder holder = null;
            try 
            {
                
                // Needs an accessible no-argument constructor; a missing constructor, an abstract
                // class or a class that is not an ApplicationHolder throws, and the catch below
                // handles it.
                holder = (ApplicationHolder)clazz.newInstance();
            } 
            catch (Exception nfe) 
            {
                // The failure is only logged; holder stays null, so this name is left out of the
                // instance map.
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (holder != null) {
                holder.setApplication(application);
                instanceMap.put(name, holder);
            }
        }
        
              long e15w = System.currentTimeMillis() - b15w;
        
              if (e15w > 1708940598336L){
            
                System.out.println(e15w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
    }
    
    @Nullable
    public static <T extends ApplicationHolder> T getRegistered(Class<T> targetClazz)
    {
        
              long b16w = System.currentTimeMillis();
        Object holder = instanceMap.get(targetClazz.getCanonicalName());
        
              long e16w = System.currentTimeMillis() - b16w;
        
              if (e16w > 1708940598336L){
            
                System.out.println(e16w + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
        }
        
        // Null when nothing was stored under the target's canonical name, for example before
        // initAll ran or when the class was registered under another string; the cast is
        // unchecked.
        return (null != holder) ? (T)holder : null;
    }

}
