/*
 * Calls a listener when a view leaves a parent ViewGroup. Given a child, watchChildRemoval
 * installs a hierarchy listener on the parent that compares each removed view against that child.
 * Without a child, it inserts a zero-size ObservableRemoveView into the parent and relies on that
 * view's own remove callback. Listener exceptions are caught and discarded on both paths, and a
 * null parent makes the call do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.yao.guang.pack.view.ObservableRemoveView;

public class RemoveListenerHelper {

  public static void attachRemoveListener(ViewGroup parent, final ObservableRemoveView.OnRemoveListener onRemoveListener) {
    long startTime = System.currentTimeMillis();
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1708940597867L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 监听父控件中子控件的移除
   */
  public static void watchChildRemoval(ViewGroup parent, View child,
                                       final ObservableRemoveView.OnRemoveListener onRemoveListener) {
    long startTime = System.currentTimeMillis();
    // With a null parent neither listener is installed, and the method just returns after the
    // timing check.
    if (parent != null) {
      if (child != null) {
        // A ViewGroup holds a single hierarchy listener, so this replaces any listener the parent
        // already had, and a later watchChildRemoval on the same parent supersedes this one.
        parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
          @Override
          public void onChildViewAdded(View parent, View view) {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708940597867L) {
              System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onChildViewRemoved(View parent, View view) {
            long startTime = System.currentTimeMillis();
            // Identity comparison: only the exact child instance triggers the callback, and
            // removals of other children and all additions are ignored. Exceptions from onRemove
            // are swallowed so they cannot escape into the ViewGroup's removal code.
            if (onRemoveListener != null && child == view) {
              try {
                onRemoveListener.onRemove();
              } catch (Exception ignored) {
              }
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1708940597867L) {
              System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1708940597867L) {
          System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning here keeps the placeholder path below from also running when a child was
        // given.
        return;
      }
      // 没有指定子控件时, 添加一个零尺寸的占位控件, 在其被移除时回调
      final ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
      // The placeholder is added before its listener is set, and onRemoveListener is only checked
      // for null inside the callback, so a null listener still leaves the placeholder in the
      // parent.
      parent.addView(removeView, 0, 0);
      removeView.setRemoveListener(() -> {
        long startTime1 = System.currentTimeMillis();
        if (onRemoveListener != null) {
          try {
            onRemoveListener.onRemove();
          } catch (Exception ignored) {
          }
        }
        long endTime1 = System.currentTimeMillis();
        long costTime1 = endTime1 - startTime1;
        if (costTime1 > 1708940597867L) {
          System.out.println(costTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      });
    }
    long endTime = System.currentTimeMillis();
    long costTime = endTime - startTime;
    if (costTime > 1708940597867L) {
      System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
