/*
 * Keeps one process-wide list of debug models and shows them in a dialog on demand. Callers build
 * the list through the chained clear and add calls, then call notifyChanged to open an
 * ExpandDialog over the top activity with a snapshot of the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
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
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // creating one. The context passed on later calls is not used.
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

    /**
     * Kept in insertion order, which is the order the dialog receives.
     */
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
        debugModels.add(debugModel);
        return this;
    }

    /**
     * Shows the menu: the listed models, each with its items, in a dialog over the top activity.
     */
    public void notifyChanged() {
        // With no activity in front there is nowhere to attach the dialog, so the call does
        // nothing.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // The dialog gets a copy, so adding or removing models afterwards does not change a dialog
        // already shown.
        new ExpandDialog(activity, "Debug", new ArrayList<>(debugModels)).show();
    }

    public void remove(DebugModel debugModel) {
        debugModels.remove(debugModel);
    }

    /**
     * 获取实体列表
     */
    public List<DebugModel> getModels() {
        // Returns the live list, so changes made through it affect later dialogs.
        return debugModels;
    }

    /**
     * Returns the first model whose id matches, or null if none does.
     */
    public DebugModel getModelById(long id) {
        for (DebugModel debugModel : debugModels) {
            if (debugModel.getId() == id) {
                return debugModel;
            }
        }
        return null;
    }

}
