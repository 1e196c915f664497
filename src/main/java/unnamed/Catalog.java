package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The auto-strategy catalog: the strategies that came with the strategy file ({@code items}) and those
 * known only by their download address ({@code history}).
 */
public class Catalog {

    /**
     * Either list stays null until it is set. Nothing here fills the lists or copies them.
     */
    private ArrayList<Node> items;
    private ArrayList<Node> history;

    /**
     * Returns the stored list itself, so changes the caller makes show in the catalog.
     */
    public ArrayList<Node> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list, not a copy. Later changes to that list change the catalog.
     */
    public void setItems(ArrayList<Node> items) {
        this.items = items;
    }

    public ArrayList<Node> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<Node> history) {
        this.history = history;
    }

    /** One strategy: its id, the position type it serves, its groups, and the address it downloads from. */
    public static class Node {
        private String title;
        private int code;
        private ArrayList<Group> groups;
        private String note;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public ArrayList<Group> getGroups() {
            return groups;
        }

        public void setGroups(ArrayList<Group> groups) {
            this.groups = groups;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /** A bid-price range of a strategy ({@code priority} low to {@code size} high) and its metrics. */
    public static class Group {
        /**
         * The range is stored as given. Nothing here checks that priority is at or below size, or
         * that the metrics list is non-null.
         */
        private int count;
        private int size;
        private int priority;
        private ArrayList<Metrics> metrics;
        private List<String> tags;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public ArrayList<Metrics> getMetrics() {
            return metrics;
        }

        public void setMetrics(ArrayList<Metrics> metrics) {
            this.metrics = metrics;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /** An ecpm-gap range ({@code rows} low to {@code columns} high) with its ordinate and probability. */
    public static class Metrics {
        /**
         * Values are stored as given. Nothing keeps rows at or below columns, and nothing keeps
         * ratio within 0 to 1.
         */
        private int columns;
        private int rows;
        private int depth;
        private double ratio;

        public int getColumns() {
            return columns;
        }

        public void setColumns(int columns) {
            this.columns = columns;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }
}
