/*
 * Plain data holder of eleven public String fields with no behavior. Each field stays null until
 * assigned.
 */
package unnamed;

/**
 * The WeChat user's profile a sign-in brings.
 */
public class LoginResult {
    public String openId;
    public String unionId;
    public String nickname;
    public String gender;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String privilege;
    public String accessToken;
}
