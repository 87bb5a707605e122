/*
 * Holds one account's values as plain fields, each with a getter and setter that store or return
 * it unchanged, with no parsing, checks or copying. Nothing here ties the fields to each other or
 * to jwt, so setting one never updates another. Fields never set stay null, or 0 for the two int
 * fields. Values such as iat and exp are kept as text exactly as given, not as numbers or times.
 */
package account;

/**
 * The passport that JwtUtils.parsePassport reads from the stored jwt.
 */
public class AccountInfo {
    /**
     * Stored as given; the other fields are not filled from it here, so they agree with it only if
     * the caller sets them to match.
     */
    private String jwt;
    private String uid;
    private String iat;
    private String guid;
    private String appId;
    private String exp;
    private String vfp;
    private String identifier;
    private String provider;
    private String tapdbId;
    /**
     * A primitive, so an age never set reads as 0 and can't be told apart from a real 0.
     */
    private int age;
    /**
     * An int rather than a boolean; setGuest stores any number, not only 0 or 1.
     */
    private int guest;
    private String idmd5;

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getVfp() {
        return vfp;
    }

    public void setVfp(String vfp) {
        this.vfp = vfp;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getTapdbId() {
        return tapdbId;
    }

    public void setTapdbId(String tapdbId) {
        this.tapdbId = tapdbId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGuest() {
        return guest;
    }

    public void setGuest(int guest) {
        this.guest = guest;
    }

    public String getIdmd5() {
        return idmd5;
    }

    public void setIdmd5(String idmd5) {
        this.idmd5 = idmd5;
    }
}
