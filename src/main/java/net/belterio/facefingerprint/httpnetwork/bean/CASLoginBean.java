package net.belterio.facefingerprint.httpnetwork.bean;

/**
 * The CAS login result: the account and its password state. isChangeTip is 0 (strong password),
 * 1 (weak: must change) or 2 (weak: reminded once).
 */
public class CASLoginBean {
    private String loginName;
    private int isChangeTip;
    private String passwordRule;
    private String regularRemarksTips;

    public String getLoginName() {
        return loginName;
    }

    /**
     * Returns the 0, 1 or 2 code, not a boolean, despite the is prefix.
     */
    public int isChangeTip() {
        return isChangeTip;
    }

    public String getPasswordRule() {
        return passwordRule;
    }

    public String getRegularRemarksTips() {
        return regularRemarksTips;
    }
}
