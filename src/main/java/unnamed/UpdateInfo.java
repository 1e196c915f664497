/*
 * Plain data holder for one update: title, content, download address, version code and name, a
 * checksum string, and the ignore and forced flags. Each field has a getter and setter that store
 * and return values as given, with no checks. toString reports six of these fields.
 */
package unnamed;

/**
 * A new instance has both flags false, versionCode 0 and every string field null until set.
 */
public class UpdateInfo {
    //更新描述
    private String updateContent;
    //是否忽略
    private boolean ignore;
    //强制更新
    private boolean forced;
    //版本号
    private int versionCode;
    //版本名字
    private String versionName;
    //更新地址
    private String updateUrl;
    //标题
    private String updateTitle;

    /**
     * Kept as given; nothing here computes or compares it against downloaded data.
     */
    private String md5;


    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    /**
     * Any int is accepted, and nothing ties it to versionName.
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String toString() {
        // For forced true and versionCode 3, the text starts "Update{, forced=true,
        // updateContent='…'" and ends "ignore=false}". updateTitle and md5 never appear, so code
        // reading this string must expect that shape.
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }
}
