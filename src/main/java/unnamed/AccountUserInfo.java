package unnamed;

/**
 * A WeChat user as the account API takes and gives it (JSON): ids, profile and tokens.
 */
public class AccountUserInfo {
    /**
     * Plain public fields; any field not filled in stays null.
     */
    public String userId;
    public String nickname;
    public String avatarUrl;
    public String openId;
    public String unionId;
    public String accessToken;
    public String refreshToken;
}
