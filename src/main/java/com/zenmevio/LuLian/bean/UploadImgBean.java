/*
 * Pairs one Img with one Orders item. Both references start null and are held as given, not
 * copied.
 */
package com.zenmevio.LuLian.bean;

public class UploadImgBean {
    private Img img;
    private Orders item;

    public Orders getItem() {
        return item;
    }

    public void setItem(Orders item) {
        this.item = item;
    }

    public Img getImg() {
        return img;
    }

    public void setImg(Img img) {
        this.img = img;
    }
}
