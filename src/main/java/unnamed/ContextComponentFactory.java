package unnamed;

import android.content.Context;

public class ContextComponentFactory extends PresenterFactory<ContextBoundComponent> {
    public static ContextComponentFactory create() {
        return new ContextComponentFactory();
    }
    @Override
    public ContextBoundComponent createPresenter(Context context) {
        return new ContextBoundComponent(context);
    }
}
