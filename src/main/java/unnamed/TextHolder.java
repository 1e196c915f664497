/*
 * Holds one mutable string and defines equality, hash code and a string form from that string
 * alone. equals asks the other object's canEqual, so a subclass that overrides canEqual can refuse
 * to equal a plain TextHolder and keep equality symmetric. Because setText can change the value
 * after the object is stored in a hash set or used as a map key, the hash it was filed under can
 * go stale.
 */
package unnamed;

public class TextHolder {

    /**
     * Null until setText is called; every other method accepts a null value.
     */
    private String text;

    public void setText(String text) {
        long startTime = System.currentTimeMillis();
        this.text = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String RESULT = this.text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return RESULT;
    }

    @Override
    public boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();
        // Identity shortcut, which also makes an object equal to itself even when text is null.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return true;
        }
        if (!(o instanceof TextHolder)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        final TextHolder where = (TextHolder) o;
        // Calls canEqual on the other object, not on this one, so the check works in both
        // directions when a subclass overrides it.
        if (!where.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        final String this$text = this.getText();
        final String where$text = where.getText();
        // Two null texts count as equal, while null against a non-null text does not.
        if (this$text == null ? where$text != null : !this$text.equals(where$text)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708940598308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        int RESULT = 1;
        final String $text = this.getText();
        // Starting from 1, this gives 59; null text yields 59 + 43 = 102, and the text "a" (hash
        // 97) yields 59 + 97 = 156.
        int n = RESULT * 59;
        if ($text == null) {
            n += 43;
        } else {
            n += $text.hashCode();
        }
        RESULT = n;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return RESULT;
    }

    /**
     * Subclasses can override this to return false for objects that are not of their own type.
     */
    public boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();
        boolean RESULT = other instanceof TextHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return RESULT;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // The text is placed between two fixed strings, and a null text appears as "null" through
        // string concatenation.
        String RESULT = StringDecoder.decode(new byte[] {  }, new byte[] {  }) + this.getText() + StringDecoder.decode(new byte[] {  }, new byte[] {  });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708940598308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return RESULT;
    }

}
