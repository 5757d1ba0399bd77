/*
 * Pairs an int image value with a menu text for one entry. The constructor sets both, and the
 * setters can replace either later.
 */
package com.zenmevio.LuLian.bean;

public class HomeMenuBean {
    private int menuImage;
    private String menuMsg;

    public HomeMenuBean(int menuImage, String menuMsg) {
        this.menuImage = menuImage;
        this.menuMsg = menuMsg;
    }

    public int getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(int menuImage) {
        this.menuImage = menuImage;
    }

    public String getMenuMsg() {
        return menuMsg;
    }

    public void setMenuMsg(String menuMsg) {
        this.menuMsg = menuMsg;
    }
}
