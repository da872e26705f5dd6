/*
 * Event object with one flag telling whether the sex setting changed; the constructor sets the
 * flag and the setter can change it later.
 */
package com.dalvoto.morebeauty.home.fragment.account.eventbus;

public class SexEvent {
    /**
     * 是否更换性别
     */
    private boolean isSexchange;

    public boolean isSexchange() {
        return isSexchange;
    }

    public void setSexchange(boolean sexchange) {
        isSexchange = sexchange;
    }

    public SexEvent(boolean isSexchange) {
        this.isSexchange = isSexchange;
    }
}
