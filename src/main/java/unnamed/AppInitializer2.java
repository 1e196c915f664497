package unnamed;

import android.app.Application;

/**
 * 初始化
 */
public interface AppInitializer2 {

    /**
     * 初始化函数
     *
     * @param app 应用
     */
    void init(Application app);

}
