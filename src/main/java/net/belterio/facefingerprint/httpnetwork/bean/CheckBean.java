package net.belterio.facefingerprint.httpnetwork.bean;

/**
 * The CAS account check: the account's SDK token, face and phone, and which mobile login ways it
 * has (MOBLE_MSG 1: SMS login).
 */
public class CheckBean {
    private String sdkToken;
    private boolean faceStatus;
    private String tel;
    private MobileLoginType mobileLoginType;

    public String getSdkToken() {
        return sdkToken;
    }

    public boolean isFaceStatus() {
        return faceStatus;
    }

    public String getTel() {
        return tel;
    }

    public MobileLoginType getMobileLoginType() {
        return mobileLoginType;
    }

    public static class MobileLoginType {
        /**
         * 1 means SMS login is offered; no other value is interpreted in this class.
         */
        private int MOBLE_MSG;

        public int getMOBLE_MSG() {
            return MOBLE_MSG;
        }
    }
}
