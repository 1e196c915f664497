/*
 * Three int result codes; as compile-time constants, their values are copied into calling code.
 */
package unnamed;

public interface ResultCodes {
    int CODE_10129 = 10129;
    int CODE_10103 = 10103;
    int CODE_10102 = 10102;
}
