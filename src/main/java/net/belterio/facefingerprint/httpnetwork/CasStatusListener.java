package net.belterio.facefingerprint.httpnetwork;

/**
 * The answer of a CAS call, on the main thread: which call (InterfaceData's codes), its status
 * (1000 success), the server's message and the call's result.
 */
public interface CasStatusListener {
    /**
     * From InterfaceData, object is never null: an empty string means no result.
     */
    void callBack(int interfaceCode, int status, String msg, Object object);
}
