package unnamed;

/**
 * 运行时解码的字符串常量
 */
public interface AdStringKeys {
    String primaryValue = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    String secondaryValue = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
}
