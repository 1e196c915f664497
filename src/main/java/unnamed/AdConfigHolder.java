/*
 * Keeps one shared holder that passes a key-and-class pair and a close listener from the code that
 * sets them to the code that takes them. The set methods store a value, and each take method
 * returns it and resets the field to null. So each stored value is handed out once, and a later
 * take gives null until it is set again. Only getInstance locks; the accessors read and write the
 * fields directly.
 */
package unnamed;

import android.util.Pair;

public class AdConfigHolder {
    // 使用双重校验锁创建单例，volatile 确保可见性和禁止指令重排序
    private static volatile AdConfigHolder instance;
    /**
     * Key string paired with a WeakWebViewHolder subclass; null before the first setConfig and
     * after each takeConfig.
     */
    private Pair<String, Class<? extends WeakWebViewHolder>> config;
    private CloseListener listener;

    // 使用双重校验锁获取单例实例
    public static AdConfigHolder getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) { // 第一次判断，不加锁
                synchronized (AdConfigHolder.class) { // 加锁
                    if (instance == null) { // 第二次判断，确保只有一个线程能进入
                        instance = new AdConfigHolder();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708940598113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    // 获取并清除 listener
    public CloseListener takeListener() {
        long startTime = System.currentTimeMillis();
        try {
            // Copying to a local before clearing lets the caller get the value while the holder
            // drops it; after one setListener, two calls give the listener, then null.
            CloseListener listenerCopy = listener;
            listener = null;
            return listenerCopy;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708940598113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    // 获取并清除 config
    public Pair<String, Class<? extends WeakWebViewHolder>> takeConfig() {
        long startTime = System.currentTimeMillis();
        try {
            Pair<String, Class<? extends WeakWebViewHolder>> configCopy = config;
            config = null;
            return configCopy;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708940598113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    // 设置配置
    public void setConfig(String key, Class<? extends WeakWebViewHolder> clazz) {
        long startTime = System.currentTimeMillis();
        try {
            // Replaces any pair not yet taken, so takeConfig sees only the latest call.
            this.config = new Pair<>(key, clazz);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708940598113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    // 设置监听器
    public void setListener(CloseListener listener) {
        long startTime = System.currentTimeMillis();
        try {
            // Overwrites any listener not yet taken; passing null clears it.
            this.listener = listener;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1708940598113L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }
}
