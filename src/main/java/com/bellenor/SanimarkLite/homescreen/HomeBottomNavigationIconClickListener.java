/*
 * Callbacks a home screen implements to swap content on navigation taps.
 */
package com.bellenor.SanimarkLite.homescreen;

public interface HomeBottomNavigationIconClickListener {
    public void onClickBottomNavCart();

    public void onClickNotification();

    public void onClickShop();

    public void onClickAddSale();
}
