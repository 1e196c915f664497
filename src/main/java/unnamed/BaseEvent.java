/*
 * Generic holder that pairs an int number with a payload of type T, both kept in public fields and
 * also reachable through getters and setters. Each accessor measures the time around its single
 * read or write and prints it with a decoded suffix only when it exceeds the fixed threshold. The
 * value stored or returned is the same whether or not that print happens.
 */
package unnamed;

public class BaseEvent<T> {
    public int number;
    public T payload;

    /**
     * Leaves number at 0 and payload at null until the setters are called.
     */
    public BaseEvent() {
    }

    public void setPayload(T payload) {
        long start = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598310L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getNumber() {
        long start = System.currentTimeMillis();
        int value = this.number;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598310L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public T getPayload() {
        long start = System.currentTimeMillis();
        T result = this.payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598310L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setNumber(int number) {
        long start = System.currentTimeMillis();
        this.number = number;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708940598310L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the two-argument constructor, so the payload starts as null.
     */
    public BaseEvent(int number) {
        this(number, null);
    }

    public BaseEvent(int number, T payload) {
        this.number = number;
        this.payload = payload;
    }
}
