/*
 * Holds one test-group entry. toString joins the match flag, owner and test name between decoded
 * labels, quotes the last two, and ends with a brace.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 测试分组记录，字段通过 fastjson 注解与 JSON 属性对应
 */

public class TestRecord {

    /**
     * Kept as an int. Its JSON key differs from the field name, while owner and testName keep
     * their own names.
     */
    @JSONField(name = "isMatch")
    public int matchFlag;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        String mKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchFlag
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        byte[] contentParms = new byte[]{};
        byte[] mValue = new byte[]{};
        String mPadding = StringDecoder.decode(contentParms, mValue);
        mKey += owner + "'";
        mKey += mPadding;
        mKey += testName + "'}";
        return mKey;
    }
}
