/*
 * Holds two string constants, each computed once by StringDecoder when the interface is
 * initialized.
 */
package unnamed;

/**
 * 运行时解码的字符串常量
 */
public interface AdStringKeys {
    String primaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
