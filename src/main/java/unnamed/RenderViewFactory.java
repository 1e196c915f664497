/*
 * Abstract factory; each subclass builds a RenderView for the given Context.
 */
package unnamed;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract RenderView createItem(Context context);
}
