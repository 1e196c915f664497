/*
 * Holds a set of book-style fields plus a nested options object, and defines value equality,
 * hashing and a text form over them. Every public method reads or writes a field through the same
 * timing wrapper, and the wrapper never changes what the method returns or stores. equals and
 * hashCode on both classes read exactly the same fields through the getters, so the two methods
 * stay consistent. The outer class compares its options by calling BookOptions.equals and hashes
 * them with BookOptions.hashCode, so the nested values count in the outer result. Instances are
 * mutable through setters and are not synchronised.
 */
package unnamed;

import java.util.Arrays;

/**
 * Plain mutable holder: each setter assigns one field and each getter returns it, with no
 * validation, so null strings and any int value, including zero or negative, are accepted as they
 * are.
 */
public class WxLoginResult {

    private String author;
    private String title;
    private String publisher;
    private int pages;
    private String subtitle;
    private String isbn;
    /**
     * Holds whatever BookOptions reference setOptions received, or null; equals, hashCode and
     * toString all accept null here and use 43 or the text "null" in its place.
     */
    private BookOptions options;
    private String series;
    private int edition;
    /**
     * The explicit false matches the Java default for boolean, so a new instance reports
     * isAvailable() as false until setAvailable is called.
     */
    private boolean available = false;

    /**
     * Reads only pages and ignores every other field; a new instance returns true because an int
     * field starts at 0, and a negative page count returns false.
     */
    public boolean hasNoPages() {
        long start = System.currentTimeMillis();
        boolean result = pages == 0;
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is the gap between two System.currentTimeMillis calls around a single
        // field access, and only when it exceeds this constant is a line printed; the returned
        // value is computed before the check and is the same either way.
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static nested class, so an instance needs no enclosing WxLoginResult and can be shared
     * between several of them. Being final, it cannot be subclassed, which is why its equals can
     * rely on instanceof alone and has no canEqual step.
     */
    public static final class BookOptions {

        private String binding;

        /**
         * The only primitive field here; equals compares it with != and hashCode adds it straight
         * into the running hash.
         */
        private int copies;

        private String cover;

        private String format;

        private String language;

        private String notes;

        /**
         * equals and hashCode look at the array's contents through Arrays.deepEquals and
         * Arrays.deepHashCode, not at its identity, so two distinct arrays with equal elements
         * make equal options.
         */
        private String[] tags;

        private String size;

        public void setCover(String cover) {
            long start = System.currentTimeMillis();
            this.cover = cover;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the caller's array reference as given, so a caller that later changes an element
         * of that array also changes this object's equals and hashCode results.
         */
        public void setTags(String[] tags) {
            long start = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getNotes() {
            long start = System.currentTimeMillis();
            String value = notes;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setFormat(String format) {
            long start = System.currentTimeMillis();
            this.format = format;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getLanguage() {
            long start = System.currentTimeMillis();
            String value = language;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setBinding(String binding) {
            long start = System.currentTimeMillis();
            this.binding = binding;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getBinding() {
            long start = System.currentTimeMillis();
            String value = binding;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Checks run cheapest first: identity, type, the int copies, then each String, then the
         * tags array, and the method returns false at the first field that differs. Every field
         * read in hashCode is compared here, which keeps equal objects hashing alike.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // A null argument fails instanceof and returns false here without touching any field.
            if (!(o instanceof BookOptions)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final BookOptions other = (BookOptions) o;
            // Comparing the primitive first lets two options that differ in copies return early
            // before any String comparison runs.
            if (this.getCopies() != other.getCopies()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisFormat = this.getFormat();
            final Object otherFormat = other.getFormat();
            // Null-safe comparison: two nulls count as equal, while null against a value counts as
            // different. For example, a format of null against "x" returns false, and "x" against
            // "x" continues to the next field.
            if (thisFormat == null ? otherFormat != null : !thisFormat.equals(otherFormat)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisBinding = this.getBinding();
            final Object otherBinding = other.getBinding();
            if (thisBinding == null ? otherBinding != null : !thisBinding.equals(otherBinding)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisSize = this.getSize();
            final Object otherSize = other.getSize();
            if (thisSize == null ? otherSize != null : !thisSize.equals(otherSize)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisLanguage = this.getLanguage();
            final Object otherLanguage = other.getLanguage();
            if (thisLanguage == null ? otherLanguage != null : !thisLanguage.equals(otherLanguage)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisNotes = this.getNotes();
            final Object otherNotes = other.getNotes();
            if (thisNotes == null ? otherNotes != null : !thisNotes.equals(otherNotes)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisCover = this.getCover();
            final Object otherCover = other.getCover();
            if (thisCover == null ? otherCover != null : !thisCover.equals(otherCover)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Arrays.deepEquals treats two null arrays as equal, a null array against a non-null
            // one as different, and otherwise compares element by element, including null
            // elements.
            if (!Arrays.deepEquals(this.getTags(), other.getTags())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708940598309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Uses the usual running-hash pattern: start at 1 and for each field multiply by 59 and
         * add that field's hash, with 43 standing in for a null String. For example, copies = 2
         * with format and binding null gives 1*59+2 = 61, then 61*59+43 = 3642, then 3642*59+43 =
         * 214921. The int arithmetic wraps silently on overflow, which still gives a valid hash.
         * Because every setter changes a field read here, an instance must not be modified while
         * it is a key in a hash-based collection.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // The field order here matches the order of the checks in equals; changing the set of
            // fields in one method without the other would break the rule that equal objects have
            // equal hashes.
            result = result * PRIME + this.getCopies();
            final Object format = this.getFormat();
            result = result * PRIME + (format == null ? 43 : format.hashCode());
            final Object binding = this.getBinding();
            result = result * PRIME + (binding == null ? 43 : binding.hashCode());
            final Object size = this.getSize();
            result = result * PRIME + (size == null ? 43 : size.hashCode());
            final Object language = this.getLanguage();
            result = result * PRIME + (language == null ? 43 : language.hashCode());
            final Object notes = this.getNotes();
            result = result * PRIME + (notes == null ? 43 : notes.hashCode());
            final Object cover = this.getCover();
            result = result * PRIME + (cover == null ? 43 : cover.hashCode());
            // Arrays.deepHashCode returns 0 for a null array and otherwise combines the hashes of
            // the elements, matching the deepEquals check used in equals.
            result = result * PRIME + Arrays.deepHashCode(this.getTags());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setNotes(String notes) {
            long start = System.currentTimeMillis();
            this.notes = notes;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getSize() {
            long start = System.currentTimeMillis();
            String value = size;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public String getFormat() {
            long start = System.currentTimeMillis();
            String value = format;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public String[] getTags() {
            long start = System.currentTimeMillis();
            String[] value = tags;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setSize(String size) {
            long start = System.currentTimeMillis();
            this.size = size;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any int is accepted, including zero and negative values, because nothing here checks the
         * range of copies.
         */
        public void setCopies(int copies) {
            long start = System.currentTimeMillis();
            this.copies = copies;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getCopies() {
            long start = System.currentTimeMillis();
            int value = copies;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setLanguage(String language) {
            long start = System.currentTimeMillis();
            this.language = language;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getCover() {
            long start = System.currentTimeMillis();
            String value = cover;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Builds one string by joining decoded separator pieces with each field in turn. A null
         * String field is written as "null" through string concatenation, and the tags array is
         * written through Arrays.deepToString, which also gives "null" for a null array.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            // The field order here is format, copies, binding, size, language, notes, cover, tags.
            // It differs from the declaration order but follows the order used in equals and
            // hashCode.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getFormat() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCopies() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBinding() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getNotes() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCover() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(this.getTags()) + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * equals, hashCode and toString all read title through getTitle, so the value set here takes
     * part in all three.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAuthor(String author) {
        long start = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPublisher(String publisher) {
        long start = System.currentTimeMillis();
        this.publisher = publisher;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAuthor() {
        long start = System.currentTimeMillis();
        String value = author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * edition is compared and hashed as a plain int, so 0, the default, is a real value and is not
     * treated as unset.
     */
    public void setEdition(int edition) {
        long start = System.currentTimeMillis();
        this.edition = edition;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * equals and hashCode read pages through this getter, so a subclass that overrides it also
     * changes how instances compare and hash.
     */
    public int getPages() {
        long start = System.currentTimeMillis();
        int value = pages;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSeries(String series) {
        long start = System.currentTimeMillis();
        this.series = series;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same early-return pattern as BookOptions.equals, and adds a canEqual step
     * because this class is not final. The fields are compared in this order: pages, edition,
     * available, then title, author, subtitle, isbn, publisher and series, then options.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument or an object of an unrelated type fails instanceof and returns false
        // before any field is read.
        if (!(o instanceof WxLoginResult)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final WxLoginResult other = (WxLoginResult) o;
        // The check is done on the other object: a subclass that overrides canEqual to reject
        // plain WxLoginResult instances makes both a.equals(b) and b.equals(a) return false, which
        // keeps equals symmetric across the class hierarchy.
        if (!other.canEqual((Object) this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The three primitive fields are compared before any String, so instances that differ in a
        // number or in availability return early.
        if (this.getPages() != other.getPages()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getEdition() != other.getEdition()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Availability takes part in equality, so two otherwise identical instances differ if only
        // one has had setAvailable(true) called.
        if (this.isAvailable() != other.isAvailable()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object thisTitle = this.getTitle();
        final Object otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object thisAuthor = this.getAuthor();
        final Object otherAuthor = other.getAuthor();
        if (thisAuthor == null ? otherAuthor != null : !thisAuthor.equals(otherAuthor)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object thisSubtitle = this.getSubtitle();
        final Object otherSubtitle = other.getSubtitle();
        if (thisSubtitle == null ? otherSubtitle != null : !thisSubtitle.equals(otherSubtitle)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object thisIsbn = this.getIsbn();
        final Object otherIsbn = other.getIsbn();
        if (thisIsbn == null ? otherIsbn != null : !thisIsbn.equals(otherIsbn)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object thisPublisher = this.getPublisher();
        final Object otherPublisher = other.getPublisher();
        if (thisPublisher == null ? otherPublisher != null : !thisPublisher.equals(otherPublisher)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object thisSeries = this.getSeries();
        final Object otherSeries = other.getSeries();
        if (thisSeries == null ? otherSeries != null : !thisSeries.equals(otherSeries)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Delegates to BookOptions.equals, which compares the nested fields one by one; two null
        // options count as equal, and null against a non-null options returns false.
        final Object thisOptions = this.getOptions();
        final Object otherOptions = other.getOptions();
        if (thisOptions == null ? otherOptions != null : !thisOptions.equals(otherOptions)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708940598309L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Same running-hash scheme as BookOptions.hashCode, over the same fields that equals compares.
     * The boolean adds 79 for true and 97 for false. For a new instance with pages 0, edition 0
     * and available false, the first three steps give 1*59+0 = 59, then 59*59+0 = 3481, then
     * 3481*59+97 = 205476.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPages();
        result = result * PRIME + this.getEdition();
        // Two different fixed values for true and false make the availability flag change the
        // hash, so instances that differ only there still tend to land in different buckets.
        result = result * PRIME + (this.isAvailable() ? 79 : 97);
        final Object title = this.getTitle();
        result = result * PRIME + (title == null ? 43 : title.hashCode());
        final Object author = this.getAuthor();
        result = result * PRIME + (author == null ? 43 : author.hashCode());
        final Object subtitle = this.getSubtitle();
        result = result * PRIME + (subtitle == null ? 43 : subtitle.hashCode());
        final Object isbn = this.getIsbn();
        result = result * PRIME + (isbn == null ? 43 : isbn.hashCode());
        final Object publisher = this.getPublisher();
        result = result * PRIME + (publisher == null ? 43 : publisher.hashCode());
        final Object series = this.getSeries();
        result = result * PRIME + (series == null ? 43 : series.hashCode());
        final Object options = this.getOptions();
        // Uses the nested object's own hashCode, so changing any field of a shared BookOptions
        // after this instance is placed in a hash collection also changes this instance's hash.
        result = result * PRIME + (options == null ? 43 : options.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Boolean getter named with the is prefix; equals, hashCode and toString all call it rather
     * than reading the field.
     */
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean value = available;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns true for any WxLoginResult, including subclasses, and false for null; equals calls
     * it on the other object, so a subclass overrides it to narrow which objects it can equal.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof WxLoginResult;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getIsbn() {
        long start = System.currentTimeMillis();
        String value = isbn;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSubtitle() {
        long start = System.currentTimeMillis();
        String value = subtitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference it is given, so this instance and the caller share the same
     * BookOptions, and later setter calls on that object are visible through getOptions and in
     * equals and hashCode.
     */
    public void setOptions(BookOptions options) {
        long start = System.currentTimeMillis();
        this.options = options;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSeries() {
        long start = System.currentTimeMillis();
        String value = series;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setIsbn(String isbn) {
        long start = System.currentTimeMillis();
        this.isbn = isbn;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only way to change available from its initial false; the flag is then read through
     * isAvailable.
     */
    public void setAvailable(boolean b) {
        long start = System.currentTimeMillis();
        this.available = b;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPublisher() {
        long start = System.currentTimeMillis();
        String value = publisher;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * hasNoPages depends only on this value: setting 0 makes it return true, and any other value,
     * negative ones included, makes it return false.
     */
    public void setPages(int pages) {
        long start = System.currentTimeMillis();
        this.pages = pages;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, not a copy, so a caller that changes the returned
     * options also changes this object's equality and hash.
     */
    public BookOptions getOptions() {
        long start = System.currentTimeMillis();
        BookOptions value = options;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getEdition() {
        long start = System.currentTimeMillis();
        int value = edition;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes the fields in the order pages, title, author, edition, subtitle, isbn, publisher,
     * series, options, available, with decoded separator pieces between them.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // The options value goes through string concatenation, which calls BookOptions.toString
        // for a non-null value and writes "null" otherwise, so the nested fields appear inside
        // this string.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPages() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEdition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIsbn() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPublisher() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSeries() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOptions() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isAvailable() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598309L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
