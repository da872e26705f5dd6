/*
 * Holds one card's image URL, set in the constructor and exposed only through a getter.
 */
package com.dalvoto.morebeauty.home.fragment.account.api;

public class CardItem {

    private String imageUrl;

    public CardItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
