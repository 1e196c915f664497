package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {

    private ItemClickListener itemListener;

    public ExpandDialog(Context ctx, String title, List<ExpandItem> items) {
        super(ctx);
    }

    public void setItemClickListener(ItemClickListener listener) {
        long startTime = System.currentTimeMillis();

        this.itemListener = listener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598920L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ItemClickListener {
        void onItemClick(ExpandItem item);
    }
}
