/*
 * Holds an error's integer id and text label with plain getters and setters. Each accessor and
 * toString time themselves and print the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

public class AdErrorInfo {
    private int id;
    private String label;

    public AdErrorInfo(){

    }

    public void setId(int id){
        long time = System.currentTimeMillis();
        this.id = id;
        time = System.currentTimeMillis() - time;
        if (time > 1708940598097L)
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public String getLabel(){
        long time = System.currentTimeMillis();
        String res = this.label;
        time = System.currentTimeMillis() - time;
        if (time > 1708940598097L)
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return res;
    }

    public int getId(){
        long time = System.currentTimeMillis();
        int res = this.id;
        time = System.currentTimeMillis() - time;
        if (time > 1708940598097L)
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return res;
    }

    public void setLabel(String label){
        long time = System.currentTimeMillis();
        this.label = label;
        time = System.currentTimeMillis() - time;
        if (time > 1708940598097L)
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public String toString() {
        long time = System.currentTimeMillis();
        // Joins decoded fragments around the id and label and closes with "'}"; a null label
        // appears as the text "null".
        String res = StringDecoder.decode(new byte[] {}, new byte[] {}) + id + StringDecoder.decode(new byte[] {}, new byte[] {}) + label + "'}";
        time = System.currentTimeMillis() - time;
        if (time > 1708940598097L)
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return res;
    }

    /**
     * This constructor sets both fields without timing, while the no-arg one leaves id at 0 and
     * label null.
     */
    public AdErrorInfo(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
