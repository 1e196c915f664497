package unnamed;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract AdImageView createItem(Context context);
}
