package unnamed;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试实体管理
 */
public class DebugModelManager {

    /**
     * 获取实例
     */
    public static DebugModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        return instance;
    }

    private static volatile DebugModelManager instance;

    private List<DebugModel> debugModels = new ArrayList<>();

    private DebugModelManager(Context context) {
    }

    /**
     * 清除
     */
    public DebugModelManager clear() {
        debugModels.clear();
        return this;
    }

    public DebugModelManager add(DebugModel debugModel) {
        return this;
    }

    public void notifyChanged() {
    }

    public void remove(DebugModel debugModel) {
    }

    /**
     * 获取实体列表
     */
    public List<DebugModel> getModels() {
        return debugModels;
    }

    public DebugModel getModelById(long id) {
        return null;
    }

}
