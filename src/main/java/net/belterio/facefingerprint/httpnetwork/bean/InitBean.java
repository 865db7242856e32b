/*
 * Plain mutable holder for a list of request path strings and a boolean flag, read and written
 * only through these getters and setters.
 */
package net.belterio.facefingerprint.httpnetwork.bean;

import java.util.List;

public class InitBean {
    private List<String> whiteRequestPath;
    //服务器控制参数配置
    private boolean isOpen;
    public List<String> getWhiteRequestPath() {
        return whiteRequestPath;
    }
    /**
     * Keeps the caller's list reference as is, so later changes to that list show through the
     * getter; null is stored unchecked.
     */
    public void setWhiteRequestPath(List<String> whiteRequestPath) {
        this.whiteRequestPath = whiteRequestPath;
    }
    public boolean isIsOpen() {
        return isOpen;
    }
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
