/*
 * Shows a tree of ExpandItems as a flat, scrollable column of text rows, where indentation marks
 * each row's depth. Clicking a row passes that row's item to whichever listener is set when the
 * click happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {

    /**
     * Stays null until setItemClickListener is called. Clicks made before then do nothing.
     */
    private ItemClickListener itemListener;

    public ExpandDialog(Context ctx, String title, List<ExpandItem> items) {
        super(ctx);
        setTitle(title);
        LinearLayout list = new LinearLayout(ctx);
        list.setOrientation(LinearLayout.VERTICAL);
        for (ExpandItem item : items) {
            // Top-level items start at depth 1, so their left padding is 32 px.
            addRow(list, item, 1);
        }
        ScrollView scroll = new ScrollView(ctx);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** One row for the item, then its entries below it, indented one step further. */
    private void addRow(LinearLayout list, ExpandItem item, int depth) {
        TextView row = new TextView(getContext());
        row.setText(item.getTitle());
        // Only the left padding grows with depth: depth 1 gives 32, depth 3 gives 96. The other
        // sides stay fixed.
        row.setPadding(32 * depth, 16, 32, 16);
        row.setOnClickListener(view -> {
            if (itemListener != null) {
                itemListener.onItemClick(item);
            }
        });
        list.addView(row);
        // Recursion adds rows depth-first, so each item's row comes directly before the rows of
        // all its descendants.
        for (ExpandItem sub : item.getSubItems()) {
            addRow(list, sub, depth + 1);
        }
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
